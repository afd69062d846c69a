/*
 * End-to-end tests of the order and account screens, run under Robolectric against the local
 * backend through AppRun's helpers. Each test starts from a freshly seeded backend and closes its
 * activities afterwards. A test signs a customer in either by storing the log-in directly (signIn)
 * or through the log-in screen. It places any orders or inquiries it needs through the app's API
 * wrappers, then walks the screens from the store home's drawer, following each started activity
 * with AppRun.follow. Checks read visible text, dialogs, started intents, preferences, the local
 * database, the backend's message outbox and the REST calls logged by the HTTP client.
 */
package com.elrotra.mone;

import static com.elrotra.mone.AppRun.reply;
import static com.elrotra.mone.AppRun.shows;
import static com.elrotra.mone.AppRun.click;
import static com.elrotra.mone.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.api.request.CustomerProfileApi;
import app.api.request.OrderDetailApiImpl;
import app.api.request.PlaceInquiryApiImpl;
import com.elrotra.backend.BackendServer;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ChangeOrderStatusRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetCustomerInfoRequest;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.MerchantCancelOrderResponse;
import com.elrotra.model.entities.PlaceInquiryRequest;
import com.elrotra.model.entities.PlaceInquiryResponse;
import com.elrotra.model.entities.ProductItem;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.presenter.OrderDetailPresenter;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.AboutUsActivity;
import com.elrotra.mone.views.activities.BankTransferActivity;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.ChangePasswordActivity;
import com.elrotra.mone.views.activities.DeliveryAddressActivity;
import com.elrotra.mone.views.activities.DeliveryAddress_Edit_AddActivity;
import com.elrotra.mone.views.activities.InitCatalogActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.OrderHistoryActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.activities.OrderListActivity;
import com.elrotra.mone.views.activities.UserProfileActivity;
import com.elrotra.mone.views.activities.WebviewActivity;
import com.elrotra.mone.views.adapters.OrderHistoryForOrdersListAdapter;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders and account: history, detail, cancel, return, rate; profile, password, addresses, log out, exit store, about us, pages, intents. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The log-in reply of the signed-in customer. Only signIn sets it, so a test that logs in on
     * the log-in screen must not call order or inquiry, because both read its customer id.
     */
    private CustomerLoginResponse me;

    /** Orders, passwords and profiles change here: each test starts from the seed (the next class gets its own). */
    @Before
    public void seedState() {
        // Puts the backend back to its seed data before each test.
        AppRun.freshBackend();
    }

    @After
    public void close() {
        // Runs after each test, whether it passed or failed.
        AppRun.closeAll();
    }

    // ---- helpers ----

    /** A customer logged in on the chosen store, stored as the log-in screen stores it. */
    private void signIn(String user, String password) {
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        me = AppRun.seedLogin(user, password);
        // The customer id, as a string, fills two of the UserInfo fields.
        String id = String.valueOf(me.getCustomerId());
        AppUtils.saveLoginInfo(me, new UserInfo(2, id, user, password, id));
    }

    /** Texts shown by the dialog on top. */
    private static String dialogText() {
        StringBuilder sb = new StringBuilder();
        // Only the latest dialog is read, so a dialog behind it contributes nothing.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden view is skipped together with all its children, so text in a gone section is
        // never reported.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews too, so their labels are collected along with the messages, one
        // per line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }

    /** Taps the drawer entry with this title. */
    private static void drawer(BannerListActivity home, String title) {
        ExpandableListView menu = home.findViewById(R.id.rdlEvDrawer);
        // Groups are matched by equality with the title, so this adapter's group objects must be
        // the title strings.
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++)
            if (title.equals(menu.getExpandableListAdapter().getGroup(i))) {
                // The group index is passed as the flat list position, which matches only while no
                // group above it is expanded.
                menu.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError("no drawer entry " + title);
    }

    private static BannerListActivity home() {
        BannerListActivity home = AppRun.launch(BannerListActivity.class);
        // A condition that never holds turns the wait into a fixed 300 ms pause for the home
        // screen's startup work.
        AppRun.waitFor(() -> false, 300, true);
        return home;
    }

    /** The profile, as the store home's drawer header opens it. */
    private static UserProfileActivity profile(BannerListActivity home) {
        // Tapping the drawer header opens the profile. follow returns the activity the home screen
        // started within 5 seconds.
        click(home, R.id.drawerHeader);
        return (UserProfileActivity) AppRun.follow(home, 5000);
    }

    /** Places a cash pick-up order for a kilo of onions through the app's order wrapper; the merchant may then mark it delivered. */
    private String order(boolean delivered) {
        // Places one unit for the signed-in customer and keeps the order's reference number.
        String ref = AppRun.orderOnions(me.getCustomerId(), 1);
        // The status changes are answered on a bus of their own, so their replies do not reach
        // screens listening on the app's bus.
        EventBus bus = new EventBus();
        if (delivered)
            for (int status : new int[]{100, 8}) {
                ChangeOrderStatusRequest s = new ChangeOrderStatusRequest();
                s.setOrderReferenceNumber(ref);
                s.setOrderStatus(status);
                s.setMerchantId(2);
                reply(bus, MerchantCancelOrderResponse.class, () -> new OrderDetailApiImpl(bus).changeOrderStatus(s));
            }
        return ref;
    }

    /** Places an inquiry about coffee through the app's inquiry wrapper. */
    private String inquiry() {
        PlaceInquiryRequest q = new PlaceInquiryRequest();
        // One line with an SKU and a single group attribute. The inquiry goes to store 1, branch
        // 101, the store signIn chooses.
        PlaceInquiryRequest.InquiryDetail coffee = new PlaceInquiryRequest.InquiryDetail("220", 1006, 2);
        coffee.setSKUId(5008);
        coffee.setHaveSKU(true);
        coffee.addInquiryGroupAttr(new PlaceInquiryRequest.InquiryDetail.InquiryGroupAttr(701, "0", 7012, 2));
        q.addInquiryDetail(coffee);
        q.setStoreId(1);
        q.setBranchId(101);
        q.setCustomerId(me.getCustomerId());
        q.setCurrency("INR");
        q.setCustomerNote("Is the 250 g pack in stock?");
        // PlaceInquiryApiImpl takes no bus, so the reply is awaited on the app's own bus. Callers
        // that only need the inquiry to exist ignore the reference number.
        return reply(ModelApp.getEventBus(), PlaceInquiryResponse.class, () -> new PlaceInquiryApiImpl().placeInquiry(q)).getInquiryReferenceNo();
    }

    /** Logs Asha in on the app's log-in screen, which also stores the country list the address screens use. */
    private static void logInOnTheLogInScreen() {
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        LoginRegisterActivity login = AppRun.launch(LoginRegisterActivity.class);
        type(login, R.id.edtLoginEmail, "asha@example.com");
        type(login, R.id.edtLoginPassword, "asha1234");
        click(login, R.id.btnLogIn);
        // The log-in counts as done once the login preferences hold a customer id.
        AppRun.waitFor(() -> MoneApp.loadPreferences("login", 0).getString("customerId", null) != null, 10000);
    }

    /** The history from the drawer, on its order tab. */
    private static OrderHistoryActivity history(BannerListActivity home) {
        drawer(home, "My Order History");
        return (OrderHistoryActivity) AppRun.follow(home, 5000);
    }

    private static RecyclerView list(Activity history, int tab) {
        ViewPager pager = history.findViewById(R.id.vp_order_history_pager);
        // Each tab's page is a child of the pager, and every page holds its rows under the same
        // list id.
        return (RecyclerView) pager.getChildAt(tab).findViewById(R.id.rvOrderHistory);
    }

    /** Opens the newest order of the history list. */
    private static OrderHistoryDetailActivity newestOrder() {
        OrderHistoryActivity history = history(home());
        RecyclerView rows = list(history, 0);
        // The list fills asynchronously, so the first row is awaited before it is tapped.
        AppRun.waitFor(() -> rows.getChildCount() > 0, 10000);
        rows.getChildAt(0).performClick();
        OrderHistoryDetailActivity detail = (OrderHistoryDetailActivity) AppRun.follow(history, 5000);
        // Confirms that the opened detail is the order for onions just placed.
        shows(detail, "Red Onions");
        return detail;
    }

    /** Picks a reason in the cancel/return dialog and presses its button. */
    private static void pickReason(String reason) {
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView reasons = d.findViewById(R.id.rvCancelReasonList);
        AppRun.waitFor(() -> reasons.getChildCount() > 0, 5000);
        // Every reason whose trimmed text matches is ticked. If none matches, the button is
        // pressed with nothing picked.
        for (int i = 0; i < reasons.getChildCount(); i++) {
            TextView r = reasons.getChildAt(i).findViewById(R.id.rbFilterOption);
            if (r.getText().toString().trim().equals(reason)) r.performClick();
        }
        // The confirm button has the same id in the cancel dialog and the return dialog.
        d.findViewById(R.id.btnCancelOrder).performClick();
    }

    /** The URLs of the app's REST calls answered while running. */
    static List<String> answered(Runnable run) {
        List<String> urls = new ArrayList<>();
        Handler h = new Handler() {
            @Override
            public void publish(LogRecord r) {
                Matcher m = Pattern.compile("<-- 200 \\S* (\\S+)").matcher(String.valueOf(r.getMessage()));
                if (m.find()) urls.add(m.group(1));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler listens on the java.util.logging logger of this name. It is removed in
        // finally, so no handler keeps collecting after the call returns, even on failure.
        Logger log = Logger.getLogger("okhttp3.OkHttpClient");
        log.addHandler(h);
        try {
            run.run();
        } finally {
            log.removeHandler(h);
        }
        return urls;
    }

    // ---- orders ----

    @Test
    public void historyShowsOrdersAndInquiriesInTheirTabsPageByPage() {
        signIn("asha@example.com", "asha1234");
        // 21 new orders on top of the seed's take the history beyond one page, which the next
        // assertion shows holds 20 rows.
        for (int i = 0; i < 21; i++) order(false);
        inquiry();
        OrderHistoryActivity history = history(home());
        shows(history, "Order Placed");
        shows(history, "Green Basket Grocers");
        RecyclerView orders = list(history, 0);
        assertEquals(20, orders.getAdapter().getItemCount());
        // Scrolling to the last row of the first page makes the list ask for the next page, which
        // has to push the count past 20.
        orders.scrollToPosition(19);
        AppRun.waitFor(() -> orders.getAdapter().getItemCount() > 20, 10000);
        // Switches to the second tab, where the inquiry placed above is listed.
        history.<ViewPager>findViewById(R.id.vp_order_history_pager).setCurrentItem(1);
        RecyclerView inquiries = list(history, 1);
        AppRun.waitFor(() -> inquiries.getChildCount() > 0, 10000);
        // The visible text doubles as the failure message.
        assertTrue(AppRun.visibleText(history), AppRun.visibleText(history).contains("Inquiry Placed"));
    }

    @Test
    public void detailShowsItemsStatusAndStore() {
        signIn("asha@example.com", "asha1234");
        OrderHistoryActivity history = history(home());
        RecyclerView rows = list(history, 0);
        // Two rows are awaited because the row tapped is the second.
        AppRun.waitFor(() -> rows.getChildCount() > 1, 10000);
        rows.getChildAt(1).performClick(); // the seed's delivered order of three lines
        OrderHistoryDetailActivity detail = (OrderHistoryDetailActivity) AppRun.follow(history, 5000);
        // shows returns the screen's text, which the next checks search for each line item, the
        // store and its area.
        String text = shows(detail, "Order Completed");
        assertTrue(text, text.contains("Alphonso Mangoes (1 dozen)") && text.contains("Full Cream Milk (1 L)") && text.contains("Filter Coffee Powder (250 g)"));
        assertTrue(text, text.contains("Green Basket Grocers"));
        assertTrue(text, text.contains("Koramangala"));

        ProductItem none = new ProductItem(); // a row the list reuses after a line of no quantity shows the next line's product
        ProductItem one = new ProductItem();
        none.setAttributes(new ArrayList<>());
        one.setAttributes(new ArrayList<>());
        one.setQuantity(1);
        OrderHistoryForOrdersListAdapter lines = new OrderHistoryForOrdersListAdapter(detail, new ArrayList<>(List.of(none, one)), "INR", 0, 8);
        RecyclerView.ViewHolder row = lines.createViewHolder(new FrameLayout(detail), 0);
        // Binds the same holder to the zero-quantity line and then to the next line, as the list
        // does when it reuses a row.
        lines.bindViewHolder(row, 0);
        lines.bindViewHolder(row, 1);
        // The product block must be visible again after the row is reused.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.llMainProduct).getVisibility());
    }

    @Test
    public void cancelWithAReasonFromTheBackend() {
        signIn("asha@example.com", "asha1234");
        String ref = order(false);
        OrderHistoryDetailActivity detail = newestOrder();
        click(detail, R.id.odTxtCancelOrder);
        // The cancel reasons come from the backend, so the test waits until one of them appears in
        // the dialog.
        AppRun.waitFor(() -> dialogText().contains("Ordered by mistake"), 10000);
        pickReason("Ordered by mistake");
        shows(detail, "Order Cancelled");
        // The chosen reason is shown next to the new status.
        shows(detail, "Ordered by mistake");
        // A freshly launched detail loads the order by reference again, so seeing the status there
        // shows the backend stored the cancellation.
        Intent again = new Intent(detail, OrderHistoryDetailActivity.class).putExtra("order_ref_no", ref).putExtra("order_type", 0);
        shows(AppRun.launch(OrderHistoryDetailActivity.class, again), "Order Cancelled");
    }

    @Test
    public void returnADeliveredOrder() {
        signIn("asha@example.com", "asha1234");
        // Only a delivered order offers the return action.
        order(true);
        OrderHistoryDetailActivity detail = newestOrder();
        shows(detail, "Order Completed");
        click(detail, R.id.odTxtReturnOrder);
        // Return reasons also come from the backend.
        AppRun.waitFor(() -> dialogText().contains("Quantity short"), 10000);
        pickReason("Quantity short");
        shows(detail, "Return in Progress");
        shows(detail, "Quantity short");
    }

    @Test
    public void rateACompletedOrder() {
        signIn("asha@example.com", "asha1234");
        String ref = order(true);
        OrderHistoryDetailActivity detail = newestOrder();
        TextView action = detail.findViewById(R.id.odTxtCancelOrder);
        // On a completed order, the button that cancels an open order offers rating instead.
        assertEquals("Rate Order", action.getText().toString());
        action.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Tapping the fourth star sets the label under the stars before the rating is submitted.
        rate.findViewById(R.id.drorating_four).performClick();
        assertEquals("Good", ((TextView) rate.findViewById(R.id.droTxtRatingText)).getText().toString());
        // Submitting closes the dialog, and the rating then appears on the detail screen.
        rate.findViewById(R.id.drlIvDonerRating).performClick();
        shows(detail, "Your rating");
        shows(detail, "Good");
        Intent again = new Intent(detail, OrderHistoryDetailActivity.class).putExtra("order_ref_no", ref).putExtra("order_type", 0);
        // A fresh launch shows the rating the backend stored.
        shows(AppRun.launch(OrderHistoryDetailActivity.class, again), "Good");
    }

    @Test
    public void repeatPutsTheOrdersLinesBackIntoTheCart() {
        signIn("asha@example.com", "asha1234");
        order(true);
        OrderHistoryDetailActivity detail = newestOrder();
        // Repeating the order opens the cart screen.
        click(detail, R.id.odTxtRepeatOrder);
        Activity cart = AppRun.follow(detail, 5000);
        assertEquals(OrderListActivity.class, cart.getClass());
        shows(cart, "Red Onions");
        // The cart is read directly to check that the line carries the ordered SKU and that the
        // cart total is 40.
        SelectedProductInfo line = MoneApp.getCart().getMalSelectedProductInfo().get(0);
        assertEquals(5004, line.getSKUId());
        assertEquals(40.0, MoneApp.getCart().getTotalCart(), 0.001);
    }

    @Test
    public void orderActionsFollowTheStatus() {
        signIn("asha@example.com", "asha1234");
        String ref = order(false);
        // Opened directly by reference, with order type 0 for an order, so the history list is not
        // needed.
        Intent open = new Intent(ModelApp.getAppContext(), OrderHistoryDetailActivity.class).putExtra("order_ref_no", ref).putExtra("order_type", 0);
        OrderHistoryDetailActivity detail = AppRun.launch(OrderHistoryDetailActivity.class, open);
        // The presenter is built on the open screen only to query its label rules. The first
        // argument is 0 for an order and 1 for an inquiry.
        OrderDetailPresenter rules = new OrderDetailPresenter(detail, ref, 0);
        assertEquals("Cancel Order", rules.getActionLabel(0, "Order Placed", 0));
        assertEquals("Cancel Order", rules.getActionLabel(0, "Order Accepted", 0));
        // An order on the way offers no action.
        assertEquals("", rules.getActionLabel(0, "Order on the Way", 0));
        assertEquals("Rate Order", rules.getActionLabel(0, "Order Completed", 0));
        // A completed order with 4 as the last argument shows no action, unlike the case with 0
        // above.
        assertEquals("", rules.getActionLabel(0, "Order Completed", 4));
        assertEquals("", rules.getActionLabel(0, "Order Cancelled", 0));
        assertEquals("Rate Inquiry", rules.getActionLabel(1, "Inquiry Converted", 0));
        assertEquals("", rules.getActionLabel(1, "Inquiry Placed", 0));
        // A new order does not offer a return.
        assertEquals(View.GONE, detail.findViewById(R.id.odTxtReturnOrder).getVisibility());
    }

    // ---- account ----

    @Test
    public void profileShowsTheCustomerAndSavesANewNameAndMobile() {
        signIn("sam@urbanbrew.example", "brew1234");
        BannerListActivity home = home();
        UserProfileActivity profile = profile(home);
        shows(profile, "Sam Dsouza");
        shows(profile, "sam@urbanbrew.example");
        // Only the name changes here, so no one-time code is asked for.
        type(profile, R.id.edtName, "Sam D'Souza");
        shadowOf(profile).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(profile::isFinishing, 10000);
        // Hands the profile's result back to the home screen, which shows the update message and
        // refreshes the name in the drawer header.
        AppRun.returnResult(profile, home);
        shows(home, "Your profile has been updated");
        assertEquals("Sam D'Souza", home.<TextView>findViewById(R.id.tvDrawerUserName).getText().toString());

        UserProfileActivity again = profile(home);
        shows(again, "Sam D'Souza");
        // Changing the mobile number needs a one-time code sent by SMS, so submitting opens the
        // code dialog instead of closing the screen.
        type(again, R.id.edtMobileNo, "9876500044");
        shadowOf(again).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edUpOpt) != null, 10000);
        // The backend's outbox records each outgoing message. The newest one holds the code for
        // this number, which the pattern expects with a space after the fifth digit.
        String sms = BackendServer.outbox().get(BackendServer.outbox().size() - 1);
        Matcher code = Pattern.compile("sms:98765 00044 text=.*code is (\\d+)").matcher(sms);
        assertTrue(sms, code.find());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edUpOpt)).setText(code.group(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpUpdateProfileOk).performClick();
        AppRun.waitFor(again::isFinishing, 10000);
        // A fresh profile opened from the home screen shows the new number, formatted.
        shows(profile(home), "98765 00044");
    }

    @Test
    public void aPhotoFromTheGalleryIsCroppedAndUploaded() throws Exception {
        signIn("sam@urbanbrew.example", "brew1234");
        BannerListActivity home = home();
        UserProfileActivity profile = profile(home);
        shows(profile, "sam@urbanbrew.example");
        click(profile, R.id.rs_ivProfileImage);
        // Item 1 of the picture-source dialog starts a content pick, as the next check confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(profile.getCacheDir(), "me.png");
        // A real 120 × 90 PNG is written so the crop screen has an image to load.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file is returned as the result, and the profile then starts the crop screen.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Activity crop = AppRun.follow(profile, 5000);
        // A fixed pause lets the crop screen load the image before Done is pressed.
        AppRun.waitFor(() -> false, 1000, true);
        crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        AppRun.waitFor(crop::isFinishing, 10000);
        // The cropped image goes back to the profile, which uploads it on submit.
        AppRun.returnResult(crop, profile);
        shadowOf(profile).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(profile::isFinishing, 10000);
        // The image URL is stored encrypted in the login preferences. It must name this customer's
        // upload and be downloadable.
        String image = CipherUtils.decrypt(MoneApp.loadPreferences("login", 0).getString("customerImage", null));
        assertTrue(image, image.contains("/images/uploads/c" + me.getCustomerId() + "-customer_image-"));
        try (InputStream in = new URL(image).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void aDocumentPickedOnTheProfileIsUploadedAndTheGstNumberKept() throws Exception {
        signIn("ravi@greenbasket.example", "merchant123");
        BannerListActivity home = home();
        UserProfileActivity profile = profile(home);
        shows(profile, "29ABCDE1234F1Z5");
        // Without an activity that answers ACTION_OPEN_DOCUMENT for PDFs, the app would have no
        // document picker to start, so one is registered with the package manager.
        ComponentName files = new ComponentName("com.example.files", "com.example.files.PickActivity");
        shadowOf(profile.getPackageManager()).addActivityIfNotPresent(files);
        IntentFilter pdf = IntentFilter.create(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdf.addCategory(Intent.CATEGORY_OPENABLE);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(profile.getPackageManager()).addIntentFilterForActivity(files, pdf);
        click(profile, R.id.btn_select_gst);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Document
        Intent pick = shadowOf(profile).getNextStartedActivity();
        File certificate = new File(profile.getCacheDir(), "gst.pdf");
        java.nio.file.Files.write(certificate.toPath(), "%PDF-1.4 GST certificate".getBytes(StandardCharsets.UTF_8));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(certificate)));
        shadowOf(profile).clickMenuItem(R.id.action_submit); // the mobile shows formatted, so the OTP is asked for
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edUpOpt) != null, 10000);
        // The last outbox message carries the code to type.
        Matcher code = Pattern.compile("code is (\\d+)").matcher(BackendServer.outbox().get(BackendServer.outbox().size() - 1));
        assertTrue(code.find());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edUpOpt)).setText(code.group(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpUpdateProfileOk).performClick();
        AppRun.waitFor(profile::isFinishing, 10000);
        // The backend is asked for the profile directly, to check what it stored rather than what
        // the screen shows.
        GetCustomerInfoRequest q = new GetCustomerInfoRequest();
        q.setCustomerId(String.valueOf(me.getCustomerId()));
        GetCustomerInfoResponse info = reply(ModelApp.getEventBus(), GetCustomerInfoResponse.class, () -> new CustomerProfileApi().getCustomerInfo(q));
        assertEquals("29ABCDE1234F1Z5", info.getCustomerGST());
        // The stored path must start with the prefix the backend gives uploaded GST files.
        assertTrue(info.getCustomerGSTPath(), info.getCustomerGSTPath().startsWith("uploads/c2-gst_file-"));
    }

    @Test
    public void changePasswordThenTheNewOneLogsIn() {
        signIn("sam@urbanbrew.example", "brew1234");
        BannerListActivity home = home();
        drawer(home, "Change Password");
        ChangePasswordActivity screen = (ChangePasswordActivity) AppRun.follow(home, 5000);
        // A wrong current password is sent first. The backend's refusal arrives as a toast ending
        // in the backend's message.
        type(screen, R.id.edtOldPass, "wrong-one");
        type(screen, R.id.edtNewPass, "brew5678");
        type(screen, R.id.edtConfirmPass, "brew5678");
        shadowOf(screen).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 10000);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("The current password is not correct."));
        // Only the old password is retyped; the new and confirm fields keep their values.
        type(screen, R.id.edtOldPass, "brew1234");
        shadowOf(screen).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(screen::isFinishing, 10000);
        // The screen closes with a success toast.
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        String stored = MoneApp.loadPreferences("login", 0).getString("password", null);
        assertFalse(stored.equals("brew5678")); // kept encrypted, as the log-in keeps it
        assertEquals("brew5678", CipherUtils.decrypt(stored));
        // The backend now logs the same customer in with the new password.
        assertEquals(me.getCustomerId(), AppRun.seedLogin("sam@urbanbrew.example", "brew5678").getCustomerId());
    }

    @Test
    public void passwordRulesAreCheckedOnTheDevice() {
        signIn("asha@example.com", "asha1234");
        ChangePasswordActivity screen = AppRun.launch(ChangePasswordActivity.class);
        // Each row holds the old, new and confirm passwords and the name of the string resource
        // expected for that mistake. The name is resolved to a message below.
        String[][] cases = {
                {"", "abcdef", "abcdef", "msg_enter_old_pass"},
                {"asha1234", "", "", "msg_enter_new_pass"},
                {"asha1234", "abcdef", "", "msg_enter_confirm_pass"},
                {"asha1234", "abc", "abc", "msg_new_password_length"},
                {"asha1234", "abc def", "abc def", "msg_password_space"},
                {"asha1234", "asha1234", "asha1234", "msg_old_new_password_same"},
                {"asha1234", "abcdef", "abcdeg", "msg_new_and_confirm_pass_should_match"}};
        for (String[] c : cases) {
            type(screen, R.id.edtOldPass, c[0]);
            type(screen, R.id.edtNewPass, c[1]);
            type(screen, R.id.edtConfirmPass, c[2]);
            // Each submit must stop on the device with that row's message.
            shadowOf(screen).clickMenuItem(R.id.action_submit);
            String message = screen.getString(screen.getResources().getIdentifier(c[3], "string", screen.getPackageName()));
            shows(screen, message);
        }
        // No case passed the checks, so the screen is still open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void addressesAreListedAddedAndEdited() {
        logInOnTheLogInScreen();
        BannerListActivity home = home();
        drawer(home, "My Addresses");
        DeliveryAddressActivity list = (DeliveryAddressActivity) AppRun.follow(home, 5000);
        // The add button on the address list opens the add screen.
        click(list, R.id.adaAddAddress);
        DeliveryAddress_Edit_AddActivity add = (DeliveryAddress_Edit_AddActivity) AppRun.follow(list, 5000);
        type(add, R.id.edtTextAddress, "7, Church Street");
        type(add, R.id.edtTextLandmark, "Opposite the park");
        type(add, R.id.edtTextCity, "Bengaluru");
        type(add, R.id.edtTextState, "Karnataka");
        type(add, R.id.edtTextZip, "560001");
        shadowOf(add).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(add::isFinishing, 10000);
        // returnResult hands the add screen's result to the list, which then shows the new
        // address.
        AppRun.returnResult(add, list);
        shows(list, "7, Church Street");

        ListView rows = list.findViewById(R.id.list);
        // The edit icon on the first row opens the same screen in edit mode.
        rows.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        DeliveryAddress_Edit_AddActivity edit = (DeliveryAddress_Edit_AddActivity) AppRun.follow(list, 5000);
        // A cleared zip must be refused on the device with the zip message, and the screen stays
        // open.
        type(edit, R.id.edtTextZip, "");
        shadowOf(edit).clickMenuItem(R.id.action_submit);
        shows(edit, edit.getString(R.string.msg_enter_zip));
        type(edit, R.id.edtTextAddress, "9, Church Street");
        type(edit, R.id.edtTextZip, "560001");
        shadowOf(edit).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(edit::isFinishing, 10000);
        AppRun.returnResult(edit, list);
        shows(list, "9, Church Street");
        // Emptying the local address data forces the next list to fetch the addresses from the
        // backend.
        list.clearDatabase();
        DeliveryAddressActivity again = AppRun.launch(DeliveryAddressActivity.class);
        shows(again, "9, Church Street\nOpposite the park"); // fetched again and stored encrypted, as every field
        // Reads the landmark column raw to check that it holds ciphertext which decrypts to the
        // typed text.
        try (Cursor stored = new DatabaseHelperProvider<DatabaseHelper>().getHelper(again).getReadableDatabase().rawQuery("select landmark from address_info", null)) {
            assertTrue(stored.moveToFirst());
            assertNotEquals("Opposite the park", stored.getString(0));
            assertEquals("Opposite the park", CipherUtils.decrypt(stored.getString(0)));
        }
    }

    /** The device's geocoder, naming one street for any place (Robolectric's has no answer for a geocoder the app makes). */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Always returns the same street, whatever the coordinates, so the filled fields can
            // be checked exactly.
            Address street = new Address(Locale.getDefault());
            street.setAddressLine(0, "12, MG Road");
            street.setLocality("Bengaluru");
            street.setAdminArea("Karnataka");
            street.setPostalCode("560001");
            return List.of(street);
        }
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void theCurrentLocationFillsTheAddressWhichIsSaved() {
        logInOnTheLogInScreen();
        // The location permission is granted up front, so the screen can go straight to reading a
        // fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.61);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is enabled and given one fix for the screen to read.
        shadowOf(locations).simulateLocation(here);
        Intent add = new Intent(ModelApp.getAppContext(), DeliveryAddress_Edit_AddActivity.class).putExtra("mode", "add");
        DeliveryAddress_Edit_AddActivity screen = AppRun.launch(DeliveryAddress_Edit_AddActivity.class, add);
        click(screen, R.id.llUseLocation);
        // Three seconds of main-looper time let the location callback and the geocoding finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("12, MG Road", ((EditText) screen.findViewById(R.id.edtTextAddress)).getText().toString());
        assertEquals("560001", ((EditText) screen.findViewById(R.id.edtTextZip)).getText().toString());
        // The contact number is required, and the location does not fill it.
        type(screen, R.id.edtContactNo, "9876500001");
        shadowOf(screen).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(screen::isFinishing, 10000);
        shows(AppRun.launch(DeliveryAddressActivity.class), "12, MG Road");
    }

    @Test
    public void addressFieldsAreRequiredOnTheDevice() {
        logInOnTheLogInScreen();
        Intent add = new Intent(ModelApp.getAppContext(), DeliveryAddress_Edit_AddActivity.class).putExtra("mode", "add");
        DeliveryAddress_Edit_AddActivity screen = AppRun.launch(DeliveryAddress_Edit_AddActivity.class, add);
        // Each row holds the contact number, address, state, city, zip and the expected message's
        // resource name. Every row breaks exactly one rule.
        String[][] cases = {
                {"", "7, Church Street", "Karnataka", "Bengaluru", "560001", "msg_enter_mobile"},
                {"12345", "7, Church Street", "Karnataka", "Bengaluru", "560001", "msg_invalid_mobile"},
                {"9876500001", "", "Karnataka", "Bengaluru", "560001", "msg_enter_address"},
                {"9876500001", "7, Church Street", "", "Bengaluru", "560001", "msg_enter_state"},
                {"9876500001", "7, Church Street", "Karnataka", "", "560001", "msg_enter_city"},
                {"9876500001", "7, Church Street", "Karnataka", "Bengaluru", "", "msg_enter_zip"},
                {"9876500001", "7, Church Street", "Karnataka", "Bengaluru", "560", "msg_zip_length"}};
        for (String[] c : cases) {
            type(screen, R.id.edtContactNo, c[0]);
            type(screen, R.id.edtTextAddress, c[1]);
            type(screen, R.id.edtTextState, c[2]);
            type(screen, R.id.edtTextCity, c[3]);
            type(screen, R.id.edtTextZip, c[4]);
            shadowOf(screen).clickMenuItem(R.id.action_submit);
            shows(screen, screen.getString(screen.getResources().getIdentifier(c[5], "string", screen.getPackageName())));
        }
        assertFalse(screen.isFinishing());
    }

    @Test
    public void logOutTellsTheBackendClearsTheLogInAndOpensTheStorePicker() {
        signIn("asha@example.com", "asha1234");
        // Encrypted social log-in values are stored so the test can see log-out remove them.
        MoneApp.getEditor("social_login", 0).putString("facebookId", CipherUtils.encrypt("fb-777"))
                .putString("fb_userName", CipherUtils.encrypt("Asha Rao")).putString("email", CipherUtils.encrypt("asha@example.com")).commit();
        BannerListActivity home = home();
        // Collects the REST calls answered during log-out, so that the backend log-out call can be
        // checked.
        List<String> calls = answered(() -> {
            drawer(home, "Logout");
            assertTrue(AppRun.follow(home, 5000) instanceof InitCatalogActivity);
            AppRun.waitFor(() -> false, 1000, true);
        });
        assertTrue(calls.toString(), calls.stream().anyMatch(u -> u.endsWith("/api/Account/LogOut")));
        // The customer id is blanked rather than removed, while the password and the social id are
        // removed.
        assertEquals("", MoneApp.loadPreferences("login", 0).getString("customerId", null));
        assertNull(MoneApp.loadPreferences("login", 0).getString("password", null));
        assertNull(MoneApp.loadPreferences("social_login", 0).getString("facebookId", null));
    }

    @Test
    public void exitStoreAsksFirstWhenTheCartHasItems() {
        signIn("asha@example.com", "asha1234");
        // A milk SKU line is put in the cart and saved, so the home screen sees a non-empty cart.
        SelectedProductInfo milk = new SelectedProductInfo("INR", 68, 1004, "Full Cream Milk", 1, "");
        milk.setHaveSKU(true);
        milk.setSKUId(5006);
        MoneApp.getCart().addOrUpdateProduct(milk, 0, false, 0, true);
        MoneApp.saveCart();
        BannerListActivity home = home();
        drawer(home, "Exit Store");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog carries the app's multiple-store message.
        assertTrue(dialogText(), dialogText().contains(home.getString(R.string.msg_multiple_store)));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.follow(home, 5000) instanceof InitCatalogActivity);
        // Confirming empties the cart and resets the chosen store to 0.
        assertEquals(0, MoneApp.getCartItemCount());
        assertEquals(0, MoneApp.getStoreId());
    }

    // ---- store pages and intents ----

    @Test
    public void aboutUsShowsTheStoreAndItsBranchesAndCallsOrMails() {
        signIn("asha@example.com", "asha1234");
        BannerListActivity home = home();
        drawer(home, "About Us");
        AboutUsActivity about = (AboutUsActivity) AppRun.follow(home, 5000);
        // shows returns the page text, which is then searched for the branch's mail address.
        String text = shows(about, "Neighbourhood grocer");
        assertTrue(text, text.contains("koramangala@greenbasket.example"));
        click(about, R.id.abiPhone);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is opened in the dialler rather than called, so no call permission is
        // involved.
        assertEquals("tel:08041230001", dial.getDataString());
        click(about, R.id.abiEmail);
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail goes to the branch's address as the first recipient.
        assertEquals("koramangala@greenbasket.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void termsAndPrivacyOpenTheBackendsPages() throws Exception {
        signIn("asha@example.com", "asha1234");
        // Each pair is a drawer title and text expected in the page the web view loads.
        String[][] pages = {{"Terms & Conditions", "Terms and conditions"}, {"Privacy Policy", "Privacy policy"}};
        for (String[] p : pages) {
            // The home screen is launched again for each page, since the drawer tap moves on from
            // it.
            BannerListActivity home = home();
            drawer(home, p[0]);
            WebviewActivity page = (WebviewActivity) AppRun.follow(home, 5000);
            // The URL the web view last loaded is fetched directly, so the check reads what the
            // backend serves.
            String url = shadowOf(page.<WebView>findViewById(R.id.wvTermCondition)).getLastLoadedUrl();
            try (InputStream in = new URL(url).openStream()) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html, html.contains(p[1]));
            }
        }
    }

    @Test
    public void callNavigateAndCopyStartTheRightIntents() {
        signIn("asha@example.com", "asha1234");
        order(false);
        OrderHistoryDetailActivity detail = newestOrder();
        // The call button on the order detail dials the store.
        click(detail, R.id.iodCall);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08041230001", dial.getDataString());
        click(detail, R.id.iodPickupMap);
        Intent map = shadowOf(detail).getNextStartedActivity();
        // Navigation starts at the pick-up point's coordinates and is sent to the maps app's
        // package.
        assertEquals("google.navigation:q=12.9352,77.6245", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        String bank = "Green Basket Grocers, A/c 50200012345678, IFSC HDFC0000123";
        // The bank transfer screen is launched directly, with the details and the total as extras.
        BankTransferActivity pay = AppRun.launch(BankTransferActivity.class,
                new Intent(detail, BankTransferActivity.class).putExtra("BankDetails", bank).putExtra("TOTAL_CART", "68"));
        click(pay, R.id.abtpBtnCopyToClip);
        shows(pay, pay.getString(R.string.label_bank_details_copied));
        ClipboardManager clip = (ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is exactly the details passed in.
        assertEquals(bank, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
