package com.elrotra.mone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.api.request.PlaceOrderApiImpl;
import app.api.request.SocialLoginApiImpl;
import com.elrotra.backend.BackendServer;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.PlaceOrderInfoRequest;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.utils.AddressConfig;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.utils.AppUtils;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test support shared by the job tests: the backend replacement, the launcher, and waiting on replies. */
public final class AppRun {
    private static BackendServer backend;
    private static String backendOwner;
    private static boolean hooked;

    private AppRun() {
    }

    /** Starts the backend replacement, from its seed for each test class, on a free port and points the app at it. */
    public static BackendServer backend() {
        String owner = testClass();
        if (backend != null && !owner.equals(backendOwner)) {
            backend.stop();
            backend = null;
        }
        backendOwner = owner;
        if (backend == null) {
            // The dashboard pages go over https (the LIVE Paytm client takes nothing else); only these runs trust its certificate.
            for (String key : new String[] {"mone.backend.tls", "javax.net.ssl.trustStore"}) System.setProperty(key, "target/backend-tls.p12");
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            try {
                backend = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            if (!hooked) Runtime.getRuntime().addShutdownHook(new Thread(() -> backend.stop()));
            hooked = true;
        }
        AddressConfig.ADDRESS_BASE_URL = "http://localhost:" + backend.port() + "/AddressConfig.xml";
        // Each test is a new process, but MoneApp keeps its first instance (loadPreferences reads through it).
        org.robolectric.util.ReflectionHelpers.setStaticField(MoneApp.class, "instance", org.robolectric.RuntimeEnvironment.getApplication());
        // So does the local broadcast manager: it would hand broadcasts an old application (and its preferences).
        Object lbm = org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.LocalBroadcastManager.class, "mInstance");
        if (lbm != null && org.robolectric.util.ReflectionHelpers.getField(lbm, "mAppContext") != org.robolectric.RuntimeEnvironment.getApplication())
            org.robolectric.util.ReflectionHelpers.setStaticField(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        deviceHttp();
        return backend;
    }

    private static String testClass() {
        for (StackTraceElement e : new Throwable().getStackTrace())
            if (e.getClassName().endsWith("Test") || e.getClassName().endsWith("StartApp")) return e.getClassName();
        return "";
    }

    /** Replaces the backend replacement with a fresh one from its seed, so a test neither sees nor leaves other tests' changes. */
    public static BackendServer freshBackend() {
        if (backend != null) backend.stop();
        backend = null;
        return backend();
    }

    /** Logs in through the app's REST client and stores the reply as the log-in screen does (SocialLoginPresenter.saveLoginData, manual log-in). */
    public static CustomerLoginResponse seedLogin(String user, String password) {
        EventBus bus = new EventBus();
        CustomerLoginRequest request = new CustomerLoginRequest();
        request.setUserName(user);
        request.setPassword(password);
        request.setAppId("One111");
        CustomerLoginResponse reply = reply(bus, CustomerLoginResponse.class, () -> new SocialLoginApiImpl(bus).login(request));
        AppUtils.saveCustomerDetails(reply, "token", "device");
        ModelApp.openEditor("login").putString("manualCustomerId", CipherUtils.encrypt(String.valueOf(reply.getCustomerId())))
                .putString("user_name", CipherUtils.encrypt(user)).putString("password", CipherUtils.encrypt(password))
                .putBoolean("isProfileUpdated", true).putBoolean("catalog_only", reply.isCatalogOnly()).commit();
        return reply;
    }

    /** Collects what the app's REST wrappers post on a bus. */
    public static class Replies {
        final List<Object> got = new ArrayList<>();

        public void onEvent(Object e) {
            got.add(e);
        }
    }

    /** Sends through an app wrapper and waits for its reply of this type. */
    public static <T> T reply(EventBus bus, Class<T> type, Runnable send) {
        Replies r = new Replies();
        bus.register(r);
        send.run();
        waitFor(() -> r.got.stream().anyMatch(e -> type.isInstance(e) || e instanceof ApiError), 10000);
        bus.unregister(r);
        for (Object e : r.got) if (type.isInstance(e)) return type.cast(e);
        throw new AssertionError(((ApiError) r.got.get(0)).getMessage());
    }

    /** The customer orders this many kilos of onions for pick-up, cash, through the app's order wrapper; gives the order's reference. */
    public static String orderOnions(int customerId, int kilos) {
        SelectedProductInfo onions = new SelectedProductInfo("INR", 40, 1003, "Red Onions", kilos, "");
        onions.setHaveSKU(true);
        onions.setSKUId(5004);
        PlaceOrderInfoRequest o = new PlaceOrderInfoRequest();
        o.setOrderDetails(new ArrayList<>(List.of(onions)));
        o.setStoreId(1);
        o.setBranchId(101);
        o.setCustomerId(customerId);
        o.setOrderType("Pickup");
        o.setPaymentGatewayOptionId(1);
        o.setCurrency("INR");
        o.setOrderTotal(40 * kilos);
        EventBus bus = new EventBus();
        return reply(bus, PlaceOrderResponse.class, () -> new PlaceOrderApiImpl(bus).placeOrder(o)).getOrderReferenceNumber();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
    }

    /** Waits until the screen shows the text; fails with what it shows. */
    public static String shows(Activity screen, String text) {
        waitFor(() -> visibleText(screen).contains(text), 10000, true);
        String all = visibleText(screen);
        assertTrue(all, all.contains(text));
        return all;
    }

    /**
     * Retrofit delivers replies on the main looper only when it sees the device's VM, as the app expects;
     * OkHttp keeps the JVM's platform.
     */
    private static void deviceHttp() {
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppRun.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Seeds the preferences as the start-up XML and the store picker write them: backend URLs, chosen store and branch. */
    public static void seedStore(int storeId, int branchId, String code, String name) {
        String base = "http://localhost:" + backend().port() + "/";
        ModelApp.openEditor("version").putString("apiUrl", CipherUtils.encrypt(base + "api/"))
                .putString("dashboardUrl", CipherUtils.encrypt(backend().dashboardUrl())).putString("imageUrl", CipherUtils.encrypt(base + "images/")).commit();
        ModelApp.openEditor("user_info").putInt("SId", storeId).putInt("storeId", storeId).putInt("BId", branchId)
                .putString("init_store_code", code).putString("init_store_name", name).commit();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        LAUNCHED.add(c);
        return c.setup().get();
    }

    private static final java.util.List<ActivityController<?>> LAUNCHED = new java.util.ArrayList<>();

    /**
     * Ends every screen launched so far, newest first, as Android does when the process goes (call it @After): the
     * statics they registered with (event buses, sign-in listeners) then don't outlive the test.
     */
    public static void closeAll() {
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) end(LAUNCHED.get(i));
        LAUNCHED.clear();
        MoneApp.setCart(null);
        MoneApp.setActivity(null);
        // A new process starts with a new default event bus and nobody signed in to the sign-in services (statics here).
        org.robolectric.util.ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(ModelApp.class, "eventBus", null);
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        com.facebook.login.LoginManager.getInstance().logOut();
    }

    /** Takes a screen through the rest of its life (pause, stop, destroy), as Android does once it finishes or the process goes. */
    private static void end(ActivityController<?> c) {
        if (c.get().isDestroyed()) return;
        for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
            try {
                step.run();
            } catch (RuntimeException e) {
                System.out.println("end: " + c.get().getClass().getSimpleName() + ": " + e);
            }
        }
    }

    /** Ends the screens that have finished, so they stop listening (event buses, sign-in listeners) as on a device. */
    private static void endFinished() {
        for (ActivityController<?> c : new ArrayList<>(LAUNCHED)) if (c.get().isFinishing()) end(c);
    }

    /** Runs the main looper until the condition holds, letting network replies arrive. */
    public static void waitFor(BooleanSupplier condition, long millis) {
        waitFor(condition, millis, false);
    }

    /** As waitFor; with quiet set, a timeout just returns. */
    public static boolean waitFor(BooleanSupplier condition, long millis, boolean quiet) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            endFinished();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) {
                if (quiet) return false;
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the activity to start another one, then launches that one as Android would. */
    public static Activity follow(Activity from, long millis) {
        Activity next = followIfStarted(from, millis);
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        return next;
    }

    /** As follow, or null when the activity starts none in time. */
    public static Activity followIfStarted(Activity from, long millis) {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, millis, true)) return null;
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(next[0]), next[0]);
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(from).peekNextStartedActivityForResult();
        if (r != null && r.intent == next[0] && r.requestCode >= 0) shadowOf(c.get()).setCallingActivity(from.getComponentName());
        LAUNCHED.add(c);
        return c.setup().get();
    }

    /** Pauses and stops a launched screen, as Android does to the one a newly started screen covers. */
    public static void cover(Activity screen) {
        for (ActivityController<?> c : LAUNCHED) if (c.get() == screen) c.pause().stop();
    }

    /** Starts and resumes a covered screen again, as Android does once the screen over it goes. */
    public static void uncover(Activity screen) {
        for (ActivityController<?> c : LAUNCHED) if (c.get() == screen) c.restart().resume();
    }

    /** Once a screen started for a result has finished, hands its result to the screen that started it, as Android does. */
    public static void returnResult(Activity finished, Activity caller) {
        if (!finished.isFinishing()) throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        endFinished(); // gone before the caller's request is answered, as on a device
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible text views of a screen, in layout order. */
    public static String visibleText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) sb.append(s).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
