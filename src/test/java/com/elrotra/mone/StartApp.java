/*
 * Runs the app's start as a single Robolectric test with native graphics. It calls AppRun.backend
 * first, then launches the activity the package manager names as the launcher. It keeps replacing
 * the current screen with whatever it starts until AppRun.followIfStarted returns null, allowing
 * 15000 ms per step. It then prints the last activity's simple class name and visible text, and
 * writes a PNG of its window.
 */
package com.elrotra.mone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (tools/start.sh): the backend replacement, then the manifest's launcher as Android starts it, following each
 * activity the app starts; prints the visible texts of the screen it lands on and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun.backend();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = AppRun.launch(AppRun.activityClass(launcher), launcher);
        Activity next;
        while ((next = AppRun.followIfStarted(screen, 15000)) != null) screen = next;
        // The condition is never true, so this call always runs to its full 1500 ms before the
        // screen is read.
        AppRun.waitFor(() -> false, 1500, true);
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(AppRun.visibleText(screen));
        View root = screen.getWindow().getDecorView().getRootView();
        // The bitmap takes the root view's laid-out size; a window never laid out has size 0, and
        // createBitmap throws on that.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // mkdirs comes first because FileOutputStream fails when the folder is missing; the path
        // is relative to the working directory.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot target/screens/start.png");
    }
}
