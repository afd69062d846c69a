/*
 * Robolectric tests that drive the app's background paths against AppRun's backend replacement:
 * the alarm and boot refresh of the start-up XML, push messages turned into notifications and the
 * screens they open, those screens' owner checks, token refresh reaching the backend, and the
 * Firebase chat. Each test seeds preferences through signIn or AppRun.seedStore, and the Firebase
 * database through user and message. It then calls the app's services directly through
 * Robolectric.setupService and checks posted notifications, started intents, preferences, visible
 * text and the backend's push outbox. setUp and tearDown keep one test's screens, buses and chat
 * data out of the next.
 */
package com.elrotra.mone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.EditText;

import app.api.request.CustomerListApi;
import com.elrotra.backend.BackendServer;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.FilterCustomerRequest;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.AddressConfig;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.chat.utils.ChatMessage;
import com.elrotra.mone.chat.utils.UserPresence;
import com.elrotra.mone.gcm.MyFCMMessageListenerService;
import com.elrotra.mone.gcm.MyInstanceIDListenerService;
import com.elrotra.mone.receivers.AlarmReceiver;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.BranchInfoActivity;
import com.elrotra.mone.views.activities.FirebaseChatActivity;
import com.elrotra.mone.views.activities.FirebaseChatUserListActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.MerchantOrderInboxActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.activities.SearchProductActivity;
import com.elrotra.mone.views.activities.SplashScreenActivity;
import com.elrotra.mone.views.fragments.MerchantOrderDetailsActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import de.greenrobot.event.EventBus;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Background work: start-up XML refresh on alarm and boot, pushes opening screens, token refresh, chat. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * One day in milliseconds, 86,400,000; DAY / 2 is 43,200,000, twelve hours, which the boot
     * check expects for a stored reload time of "12".
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private int port;

    @Before
    public void setUp() {
        // AppRun keeps one backend for all tests of this class and restarts it only when the test
        // class changes, so changes one test makes on the backend stay for the later ones.
        port = AppRun.backend().port();
        // Setting the root to null empties the whole database, so users and messages written by
        // earlier tests cannot add to the chat lists or unread counts.
        FirebaseDatabase.getInstance().getReference("").setValue(null);
    }

    @After
    public void tearDown() {
        // Ends every launched screen, resets the default event bus and signs out of Firebase and
        // Facebook, so listeners from this test do not receive the next test's events.
        AppRun.closeAll();
    }

    /** A customer logged in on the chosen store, stored as the log-in screen stores it. */
    private static CustomerLoginResponse signIn(String user, String password) {
        // The store must be seeded first: seedStore writes the backend URLs that the log-in
        // request goes through.
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        CustomerLoginResponse me = AppRun.seedLogin(user, password);
        String id = String.valueOf(me.getCustomerId());
        AppUtils.saveLoginInfo(me, new UserInfo(2, id, user, password, id));
        return me;
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private AlarmManager alarms() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void theAlarmFetchesTheStartUpXmlAgainAndBootReArmsIt() throws Exception {
        AppRun.follow(AppRun.launch(SplashScreenActivity.class), 15000); // the start arms the alarm
        PendingIntent alarm = shadowOf(alarms()).getNextScheduledAlarm().operation;
        // A stale API URL lets the wait below tell that the refresh really rewrote it; the test
        // expects a one-day interval after the refresh even though "6" was stored before it.
        prefs("version").edit().putString("apiUrl", CipherUtils.encrypt("http://localhost:1/old/")).putString("addressXmlReloadTime", "6").commit();
        alarm.send();
        AppRun.waitFor(() -> ("http://localhost:" + port + "/api/").equals(CipherUtils.decrypt(prefs("version").getString("apiUrl", null))), 10000);
        assertEquals(DAY, shadowOf(alarms()).getNextScheduledAlarm().interval);

        // Without cancelling, the old alarm would still be scheduled and the wait after the boot
        // broadcast would pass before the receiver re-armed anything.
        alarms().cancel(alarm);
        prefs("version").edit().putString("addressXmlReloadTime", "12").commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppRun.waitFor(() -> shadowOf(alarms()).peekNextScheduledAlarm() != null, 5000);
        assertEquals(DAY / 2, shadowOf(alarms()).peekNextScheduledAlarm().interval);
    }

    @Test
    public void aRefreshWithoutTheAppsEntryMarksTheAddressesExpired() throws Exception {
        // Port 0 takes a free port; this server answers every path with XML that has an entry for
        // another AppId only, so the app's own entry is absent.
        HttpServer other = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        other.createContext("/", x -> {
            byte[] body = "<AddressConfig><AppId value=\"Other\"><Address serviceVersion=\"52.0\"/></AppId></AddressConfig>".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        other.start();
        try {
            // Starting from false makes the wait below prove that this refresh set the flag.
            prefs("version").edit().putBoolean("addressUrlExpired", false).commit();
            // The next setUp puts the address back, because AppRun.backend() always rewrites
            // ADDRESS_BASE_URL.
            AddressConfig.ADDRESS_BASE_URL = "http://localhost:" + other.getAddress().getPort() + "/AddressConfig.xml";
            app.sendBroadcast(new Intent(app, AlarmReceiver.class));
            AppRun.waitFor(() -> prefs("version").getBoolean("addressUrlExpired", false), 10000);
        } finally {
            // Stopped in finally so a timed-out wait does not leave the server holding its port.
            other.stop(0);
        }
    }

    /** Plays the push service: hands the message to the app's listener and returns the notification it posted. */
    private Notification push(String notificationInfo) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Snapshot of the notifications already posted; the difference after the call is what this
        // one message posted, and exactly one is required.
        List<Notification> before = shadowOf(nm).getAllNotifications();
        Robolectric.setupService(MyFCMMessageListenerService.class)
                .onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("NotificationInfo", notificationInfo).build());
        List<Notification> posted = new ArrayList<>(shadowOf(nm).getAllNotifications());
        posted.removeAll(before);
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** Taps the notification and returns the screen it opens. */
    private Activity tap(Notification notification) throws Exception {
        // Sending the content intent records the started activity on the shadow application;
        // launch then builds it and adds it to the list that closeAll ends.
        notification.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        return AppRun.launch(AppRun.activityClass(started), started);
    }

    private static String ashasOpenOrder() {
        // The date part is the day of the moment two hours ago in Kolkata time, so at 01:00 there
        // it gives the previous day's date.
        return "MO" + LocalDateTime.now(ZoneId.of("Asia/Kolkata")).minusHours(2).format(DateTimeFormatter.ofPattern("yyMMdd")) + "-0002";
    }

    @Test
    public void tappingAnOrderPushOpensThatOrder() throws Exception {
        signIn("asha@example.com", "asha1234");
        String ref = ashasOpenOrder();
        Activity screen = tap(push("{\"Destination\":1,\"CustomerId\":1,\"OrderReferenceNo\":\"" + ref
                + "\",\"OrderInquiryType\":0,\"Title\":\"Green Basket Grocers\",\"Message\":\"Your order is ready\"}"));
        assertTrue(screen instanceof OrderHistoryDetailActivity);
        shows(screen, ref);
    }

    @Test
    public void pushDestinationsRouteToTheirScreens() throws Exception {
        // Each row holds a Destination value, the activity the notification must open, and an
        // extra that intent must carry; null skips the extra check.
        String[][] cases = {
                {"1", OrderHistoryDetailActivity.class.getName(), "order_ref_no"},
                {"2", BranchInfoActivity.class.getName(), "BranchId"},
                {"3", MerchantOrderInboxActivity.class.getName(), "NOTIF_WARNING_DATE"},
                {"4", MerchantOrderDetailsActivity.class.getName(), "MerchantId"},
                {"6", SplashScreenActivity.class.getName(), null},
                {"7", FirebaseChatActivity.class.getName(), "receiver_id"}};
        for (String[] c : cases) {
            // One payload carries every field that any destination reads, so only Destination
            // changes between rows.
            Notification n = push("{\"Destination\":" + c[0] + ",\"CustomerId\":1,\"MerchantId\":2,\"PushBranchId\":101,\"OrderReferenceNo\":\"MO1\","
                    + "\"WarningOrderDateTime\":\"2024-01-02\",\"Title\":\"Green Basket Grocers\",\"Message\":\"m\"}");
            // getSavedIntent reads the intent wrapped in the PendingIntent without sending it, so
            // no screen is launched here.
            Intent opens = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(c[1], opens.getComponent().getClassName());
            if (c[2] != null) assertTrue(c[0], opens.hasExtra(c[2]));
        }
    }

    @Test
    public void aPushForSomeoneElseIsRefusedByTheScreensOwnerCheck() throws Exception {
        // Nobody is signed in yet, so the detail screen first asks for a log-in for a result.
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        Activity detail = tap(push("{\"Destination\":1,\"CustomerId\":4,\"OrderReferenceNo\":\"MO1\",\"OrderInquiryType\":0,\"Title\":\"t\",\"Message\":\"m\"}"));
        Intent login = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
        signIn("asha@example.com", "asha1234");
        // The test expects Asha's log-in not to match the push's customer 4, so the screen must
        // show the unauthorized message and finish.
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        shows(detail, detail.getString(R.string.msg_unauthorized_user));
        assertTrue(detail.isFinishing());

        signIn("ravi@greenbasket.example", "merchant123");
        // The merchant id in this push is 4, and the test expects Ravi's log-in to be refused with
        // the unauthorized-access text.
        Activity inbox = tap(push("{\"Destination\":3,\"CustomerId\":4,\"MerchantId\":4,\"WarningOrderDateTime\":\"2024-01-02\",\"Title\":\"t\",\"Message\":\"m\"}"));
        shows(inbox, inbox.getString(R.string.unauthorized_access));
    }

    @Test
    public void aMerchantsOrderPushOpensTheInboxWithOneFilterDrawer() throws Exception {
        signIn("ravi@greenbasket.example", "merchant123");
        String order = "{\"Destination\":3,\"CustomerId\":2,\"MerchantId\":2,\"WarningOrderDateTime\":\"2024-01-02\",\"Title\":\"t\",\"Message\":\"m\"}";
        Activity inbox = tap(push(order));
        ViewGroup filters = inbox.findViewById(R.id.right_drawer);
        assertEquals(1, filters.getChildCount());
        // onNewIntent is called through reflection because a shown intent would otherwise have to
        // go through the launcher; the saved intent is exactly what a second tap would deliver.
        ReflectionHelpers.callInstanceMethod(inbox, "onNewIntent", // a second push reaching the open inbox (singleTop)
                ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(push(order).contentIntent).getSavedIntent()));
        // Runs the work the inbox posted for the new intent before the drawer is counted, so a
        // second filter panel added later would still be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, filters.getChildCount());
    }

    @Test
    public void anInboxPushWhoseLoginIsBackedOutOfOpensTheStore() throws Exception {
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        Activity inbox = tap(push("{\"Destination\":3,\"CustomerId\":4,\"MerchantId\":4,\"WarningOrderDateTime\":\"2024-01-02\",\"Title\":\"t\",\"Message\":\"m\"}"));
        // Backing out of the log-in screen is played by answering the inbox's pending request with
        // RESULT_CANCELED.
        shadowOf(inbox).receiveResult(shadowOf(inbox).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(AppRun.follow(inbox, 5000) instanceof BannerListActivity);
    }

    @Test
    public void aRefreshedTokenIsStoredAndSentToTheBackend() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE); // so the app has no device id to send
        signIn("asha@example.com", "asha1234");
        Activity home = AppRun.follow(AppRun.launch(SplashScreenActivity.class), 15000);
        assertTrue(home instanceof BannerListActivity);
        shadowOf(home).clickMenuItem(R.id.action_search_product);
        assertTrue(AppRun.follow(home, 5000) instanceof SearchProductActivity);
        AppRun.cover(home); // a screen the search covers hears no token broadcast

        // The refresh below sends this same token; its presence in the gateway payload shows that
        // the backend stored it for Asha.
        String token = FirebaseInstanceId.getInstance().getToken();
        List<String> calls = AccountJobsTest.answered(() -> {
            Robolectric.setupService(MyInstanceIDListenerService.class).onTokenRefresh();
            AppRun.waitFor(() -> pushToAsha().contains(token), 10000);
            // The count below is only complete once OkHttp has no call left running, so the
            // device-info update has finished before it is counted.
            AppRun.waitFor(() -> ModelApp.getHttpClient().dispatcher().runningCallsCount() == 0, 10000);
        });
        assertEquals(token, PreferenceManager.getDefaultSharedPreferences(app).getString("token", null));
        assertEquals(token, prefs("login").getString("tokenId", null));
        // Exactly one device-info update is allowed: the covered home screen and the search screen
        // must not both send the token.
        assertEquals(calls.toString(), 1, calls.stream().filter(u -> u.endsWith("/Customer/UpdateCustomerDeviceInfo")).count());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE); // granted later: the token now comes with a device id
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        // A fresh splash launch reads the permission and device id that are now available before
        // the next refresh.
        AppRun.follow(AppRun.launch(SplashScreenActivity.class), 15000);
        Robolectric.setupService(MyInstanceIDListenerService.class).onTokenRefresh();
        AppRun.waitFor(() -> ModelApp.getHttpClient().dispatcher().runningCallsCount() == 0, 10000);
        String push = pushToAsha();
        // indexOf equals lastIndexOf only when the token occurs once in the newest gateway
        // payload.
        assertTrue(push, push.contains(token) && push.indexOf(token) == push.lastIndexOf(token)); // one device, one push
    }

    /** The merchant sends Asha a push through the app's merchant client; returns what the backend's push gateway was given. */
    private String pushToAsha() {
        // Sent records the wrapper's Boolean reply; null means no reply yet, and a false reply
        // also ends the wait.
        Sent sent = new Sent();
        EventBus bus = new EventBus();
        bus.register(sent);
        FilterCustomerRequest request = new FilterCustomerRequest();
        request.setStoreId(1);
        request.setNotificationType(3);
        request.setTitle("Offer");
        request.setBodyText("Fresh mangoes today");
        // Only customer 1 is addressed, so the gateway payload holds the tokens stored for that
        // one customer.
        request.setIds(Collections.singletonList(1));
        request.setIsCustomer(true);
        new CustomerListApi(bus).filterCustomers(request);
        AppRun.waitFor(() -> sent.reply != null, 10000);
        List<String> box = BackendServer.outbox();
        // The newest outbox entry is taken, which is this push's only as long as nothing else was
        // sent between the reply and this read.
        return box.get(box.size() - 1);
    }

    private static void send(FirebaseChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edit_chat_message)).setText(text);
        chat.findViewById(R.id.button_chat_send).performClick();
    }

    private static void shows(Activity screen, String text) {
        // The quiet wait lets the assertion below fail with the whole visible text instead of a
        // bare timeout.
        AppRun.waitFor(() -> AppRun.visibleText(screen).contains(text), 10000, true);
        String all = AppRun.visibleText(screen);
        assertTrue(all, all.contains(text));
    }

    @Test
    public void theCustomerAndTheStoresMerchantChat() {
        signIn("asha@example.com", "asha1234");
        BannerListActivity home = (BannerListActivity) AppRun.follow(AppRun.launch(SplashScreenActivity.class), 15000);
        home.openFirebaseChat();
        FirebaseChatActivity asha = (FirebaseChatActivity) AppRun.follow(home, 5000);
        send(asha, "Are the mangoes ripe?");
        // visibleText joins the visible texts in layout order with newlines, so the store name,
        // the sender name and the message must appear in that order.
        shows(asha, "Green Basket Grocers\nAsha Rao\nAre the mangoes ripe?");

        signIn("ravi@greenbasket.example", "merchant123");
        BannerListActivity shop = (BannerListActivity) AppRun.follow(AppRun.launch(SplashScreenActivity.class), 15000);
        shop.openChatUserList();
        Activity users = AppRun.follow(shop, 5000);
        shows(users, "Asha Rao\n1\n");
        RecyclerView list = users.findViewById(R.id.list);
        // The status view's background must come from the online drawable, since Asha's chat
        // screen is still open.
        assertEquals(R.drawable.online, shadowOf(list.getChildAt(0).findViewById(R.id.iuStatus).getBackground()).getCreatedFromResId());

        list.getChildAt(0).performClick();
        FirebaseChatActivity ravi = (FirebaseChatActivity) AppRun.follow(users, 5000);
        shows(ravi, "Asha Rao\nAre the mangoes ripe?");
        // The unread badge of 1 must disappear once Ravi has opened the conversation.
        AppRun.waitFor(() -> !AppRun.visibleText(users).contains("Asha Rao\n1"), 5000);
        send(ravi, "Yes, picked this morning.");
        shows(asha, "Ravi Kumar\nYes, picked this morning.");
        shows(asha, asha.getString(R.string.label_online));
    }

    /** A message as the chat screen writes it. */
    private static void message(String dialog, int sender, String name, String text, boolean read) {
        ChatMessage m = new ChatMessage();
        m.setDialog_id(dialog);
        m.setSenderId(sender);
        m.setSenderName(name);
        m.setMessage(text);
        m.setRead(read);
        // push() gives each message a new key under messages, so the writes never overwrite one
        // another.
        FirebaseDatabase.getInstance().getReference("messages").push().setValue(m);
    }

    private static void user(int id, String name) {
        UserPresence u = new UserPresence();
        u.setUserId(id);
        u.setUserName(name);
        FirebaseDatabase.getInstance().getReference("users").child(String.valueOf(id)).setValue(u);
    }

    @Test
    public void theUserListCountsEachUsersUnreadMessagesToTheMerchant() {
        user(1, "Asha Rao");
        user(2, "Ravi Kumar");
        user(3, "Meera Iyer");
        // The counts expected below follow from these writes: Asha has two unread messages to the
        // merchant, giving 2; Ravi's own message and Meera's read one are not counted, and nor is
        // her message in dialog 4_3, so Meera shows 1.
        message("2_1", 1, "Asha Rao", "Are the mangoes ripe?", false);
        message("2_1", 1, "Asha Rao", "I need 2 kg.", false);
        message("2_1", 2, "Ravi Kumar", "Yes.", false);
        message("2_3", 3, "Meera Iyer", "Open today?", true);
        message("2_3", 3, "Meera Iyer", "Do you deliver?", false);
        message("4_3", 3, "Meera Iyer", "Any coffee?", false);
        signIn("ravi@greenbasket.example", "merchant123");
        Activity users = AppRun.launch(FirebaseChatUserListActivity.class);
        shows(users, "Chat Users\nAsha Rao\n2\nMeera Iyer\n1\n");
        // The signed-in merchant must not list himself as a chat user.
        assertTrue(!AppRun.visibleText(users).contains("Ravi Kumar"));
    }

    /**
     * EventBus calls onEvent through reflection, so the method is public; reply stays null until
     * the wrapper posts its Boolean.
     */
    public static final class Sent {
        Boolean reply;

        public void onEvent(Boolean b) {
            reply = b;
        }
    }
}
