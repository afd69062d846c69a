package com.elrotra.mone.views.widgets;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View helpers for the fast scroller.
 */
public class ViewUtils {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
