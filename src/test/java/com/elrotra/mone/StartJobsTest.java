/*
 * Checks the start-up paths that begin at SplashScreenActivity, against the backend from
 * AppRun.backend. The first is a first start that stores the server address and schedules a daily
 * alarm before opening the store picker. The second is a start with a saved store that opens the
 * store home. The others are a start-up XML with no entry for this app, and a start with no
 * network. Results are read from the "version" and "user_info" shared preferences and from the
 * shadows of the alarm and connectivity services.
 */
package com.elrotra.mone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import com.elrotra.model.utils.AddressConfig;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.InitCatalogActivity;
import com.elrotra.mone.views.activities.SplashScreenActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start chain from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Backend port recorded in setUp; the first test expects the stored API address to use it.
     */
    private int port;

    @Before
    public void setUp() {
        port = AppRun.backend().port();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void aFirstStartStoresTheServerAddressesAndOpensTheStorePicker() {
        Activity next = AppRun.follow(AppRun.launch(SplashScreenActivity.class), 15000);
        assertTrue(next instanceof InitCatalogActivity);
        assertEquals("http://localhost:" + port + "/api/", CipherUtils.decrypt(prefs("version").getString("apiUrl", null)));
        // The default is true, so this passes only if the splash actually wrote false.
        assertEquals(false, prefs("version").getBoolean("addressUrlExpired", true));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // 24 * 3600 * 1000 = 86,400,000 ms, so the next alarm must repeat once a day.
        assertEquals(24 * 3600 * 1000L, shadowOf(alarms).getNextScheduledAlarm().interval);
    }

    @Test
    public void aChosenStoreOpensTheStoreHome() {
        // A saved store (SId 1, BId 101) makes the splash skip the picker; commit writes
        // synchronously, so the values exist before the launch.
        prefs("user_info").edit().putInt("SId", 1).putInt("BId", 101).commit();
        Activity next = AppRun.follow(AppRun.launch(SplashScreenActivity.class), 15000);
        assertTrue(next instanceof BannerListActivity);
        // The default of 0 makes both checks fail if the StoreId or BranchId extra is missing.
        assertEquals(1, next.getIntent().getIntExtra("StoreId", 0));
        assertEquals(101, next.getIntent().getIntExtra("BranchId", 0));
    }

    @Test
    public void aStartUpXmlWithoutTheAppsEntryExpiresTheAddressesAndCloses() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer other = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        other.createContext("/", x -> {
            // The only AppId here is Other, so the app finds no entry of its own in this config.
            byte[] body = "<AddressConfig><AppId value=\"Other\"><Address serviceVersion=\"52.0\"/></AppId></AddressConfig>"
                    .getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        other.start();
        try {
            // Points the app's address lookup at this local server for the launch below.
            AddressConfig.ADDRESS_BASE_URL = "http://localhost:" + other.getAddress().getPort() + "/AddressConfig.xml";
            SplashScreenActivity splash = AppRun.launch(SplashScreenActivity.class);
            AppRun.waitFor(splash::isFinishing, 15000);
            // The default is false, so only a stored true passes.
            assertTrue(prefs("version").getBoolean("addressUrlExpired", false));
            // No activity was started, so the splash closed instead of moving on.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // Runs even when an assertion fails, so the server is always stopped and its port
            // freed.
            other.stop(0);
        }
    }

    @Test
    public void withoutANetworkTheSplashShowsItsErrorView() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the splash sees as having no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = AppRun.launch(SplashScreenActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.errorViewSplash).getVisibility());
        // The no-internet message must be among the texts actually shown, not only present in the
        // layout.
        assertTrue(AppRun.visibleText(splash).contains(splash.getString(R.string.msg_no_internet_message)));
    }
}
