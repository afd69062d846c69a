/*
 * Drives the merchant screens of the Android app under Robolectric against a local backend,
 * checking what each screen shows and what it changes on the server. Every test starts from the
 * seeded store, reaches a screen through the dashboard's drawer, acts on views, then checks
 * visible text, started intents, stored preferences, the backend's outbox, or the customer's order
 * history. Orders are placed and histories read through the app's own request classes, each on a
 * private EventBus, so each reply belongs to that one call. The helpers wait on conditions with
 * timeouts because replies arrive asynchronously.
 */
package com.elrotra.mone;

import static com.elrotra.mone.AppRun.reply;
import static com.elrotra.mone.AppRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.api.request.OrderHistoryApiImpl;
import com.elrotra.backend.BackendServer;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetOrderHistoryRequest;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.OrderHistoryDetail;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.rest.RestClient2;
import com.elrotra.mone.provider.db.dao.ShareMessageListDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.ContactListActivity;
import com.elrotra.mone.views.activities.CustomerFilterActivity;
import com.elrotra.mone.views.activities.CustomerListActivity;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.InitCatalogActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.MerchantOrderInboxActivity;
import com.elrotra.mone.views.activities.ShareMessagesListActivity;
import com.elrotra.mone.views.activities.StatasticsActivity;
import com.elrotra.mone.views.fragments.MerchantOrderDetailsActivity;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The merchant side: dashboard, order inbox, order detail, buyers, contacts, share statistics, share messages, drawer. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    /**
     * The store name the dashboard toolbar must show, and the signature the backend appends to
     * every outgoing message.
     */
    private static final String STORE = "Green Basket Grocers";
    /** The seed buyer Sam Dsouza, by the part of his name that stays when a profile test renames him. */
    private static final String SAM = "Sam D";

    /**
     * Runs before each test so every screen finds the seeded store, with branch 101, before any
     * login happens.
     */
    @Before
    public void setUp() {
        // The backend is shared between tests, so orders and edits from earlier tests can still be
        // there; a test that needs the pristine seed calls freshBackend instead.
        AppRun.backend();
        // Seeds again on every test, so the store can be counted on even after another test has
        // reset the backend.
        AppRun.seedStore(1, 101, "GRNBSK", STORE);
    }

    /**
     * Closes every activity the test launched, so no screen from one test receives replies meant
     * for the next.
     */
    @After
    public void tearDown() {
        // Any activity left open could keep reacting to events from the shared backend during the
        // next test.
        AppRun.closeAll();
    }

    // ---- helpers ----

    /** The seed merchant logged in, stored as the log-in screen stores it (LoginPresenter); the dashboard the app then opens. */
    private static DashboardActivity dashboard() {
        // Logs in against the backend directly, which skips the login screen while still getting a
        // real customer id.
        CustomerLoginResponse me = AppRun.seedLogin("ravi@greenbasket.example", "merchant123");
        String id = String.valueOf(me.getCustomerId());
        // The customer id fills two of UserInfo's fields here, and the merchant's password is
        // stored beside the email.
        AppUtils.saveLoginInfo(me, new UserInfo(2, id, "ravi@greenbasket.example", "merchant123", id));
        DashboardActivity d = AppRun.launch(DashboardActivity.class);
        // The scroll view only becomes visible once the dashboard has drawn its figures, so
        // callers get a filled screen, or a timeout after 10 s.
        AppRun.waitFor(() -> d.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE, 10000);
        return d;
    }

    /** Taps the drawer entry with this title and launches the screen it starts. */
    private static Activity drawer(Activity screen, String title) {
        // Only top-level groups are searched; the group's position serves as both position and id
        // in the click.
        ExpandableListView menu = screen.findViewById(R.id.rdlEvDrawer);
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++)
            if (title.equals(menu.getExpandableListAdapter().getGroup(i))) {
                menu.performItemClick(null, i, i);
                // The click starts an activity, which follow then launches, so the returned screen
                // is the one the entry opens.
                return follow(screen);
            }
        // A missing title fails the test at once, which is how the drawer test catches a renamed
        // entry.
        throw new AssertionError("no drawer entry " + title);
    }

    /** Launches the screen the app started; the reply to its first request may come before its first frame builds the options menu. */
    private static Activity follow(Activity from) {
        // Allows 5 s for the started activity to appear.
        return AppRun.follow(from, 5000);
    }

    /**
     * Reads the drawer's group titles in adapter order, which the drawer test compares against a
     * fixed list.
     */
    private static List<String> drawerTitles(Activity screen) {
        ExpandableListView menu = screen.findViewById(R.id.rdlEvDrawer);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) titles.add(String.valueOf(menu.getExpandableListAdapter().getGroup(i)));
        return titles;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // A row is bound only after layout, so this waits up to 5 s for the holder before reading
        // its view.
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Dialog dialog() {
        // The dialog most recently shown anywhere, so it must be read right after the tap that
        // opens it.
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of a list's rows as laid out, in order. */
    private static List<String> rows(RecyclerView list) {
        // Only rows currently laid out are read, so after a scroll the result holds the visible
        // window, not the whole adapter.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collect(list.getChildAt(i), sb);
            out.add(sb.toString().trim());
        }
        return out;
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden view ends the walk there, so the text of a gone row part, and of all its
        // children, is left out.
        if (v.getVisibility() != View.VISIBLE) return;
        // Each non-empty text is followed by one space, so a row whose texts are "Greek Yogurt"
        // and "Product" reads "Greek Yogurt Product" once trimmed.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** A share link made through the app's REST client, as the store, catalogue and product screens ask for one. */
    private static String shareLink(int type, int id, int branch) {
        // Type 1, 2 and 3 are used in this file for store, catalogue and product links; the
        // respective id is the store, catalogue or product id.
        GetShareLinkRequest q = new GetShareLinkRequest();
        q.setShareLinkType(type);
        q.setRespectiveId(id);
        q.setBranchId(branch);
        q.setAppId("One111");
        // A fresh bus per call means reply only sees the response to this request.
        EventBus bus = new EventBus();
        return reply(bus, GetShareLinkResponse.class, () -> new RestClient2(bus).getShareLink(q.toEncryptedJson(q))).getShareUrl();
    }

    /** Opens a link as someone who got it would; the answer's status. */
    private static int open(String url) throws Exception {
        // Redirects are not followed, so a share link answers with its own 302 rather than the
        // target page's status.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Opening a link here also counts as a click, as the statistics test relies on.
        c.setInstanceFollowRedirects(false);
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }

    private static String page(String url) throws Exception {
        // The page is read whole as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The seed customer Asha orders this many kilos of onions for pick-up, cash, through the app's order wrapper. */
    private static String order(int kilos) {
        // Each call places a separate order and returns its reference number; at 40 a kilo, one
        // kilo totals 40.00.
        return AppRun.orderOnions(1, kilos);
    }

    /** The status of the order in Asha's order history, as the customer's app reads it. */
    private static int historyStatus(String ref) {
        // Reads only the first 50 orders of customer 1, so a reference beyond them fails the
        // lookup.
        GetOrderHistoryRequest q = new GetOrderHistoryRequest();
        q.setCustomerId(1);
        q.setOrderInquiryType(0);
        q.setPageIndex(1);
        q.setPageSize(50);
        EventBus bus = new EventBus();
        GetOrderHistoryResponse h = reply(bus, GetOrderHistoryResponse.class, () -> new OrderHistoryApiImpl(bus).getOrderHistory(q));
        for (OrderHistoryDetail d : h.getDetails()) if (ref.equals(d.getReferenceNumber())) return d.getStatus();
        // Fails instead of returning a default, so a status check cannot pass for an order that
        // never reached the history.
        throw new AssertionError("not in the history: " + ref);
    }

    // ---- jobs ----

    @Test
    public void dashboardShowsTheBackendsFiguresForThePeriodChosen() {
        // Goes through the real login screen, unlike the dashboard helper, so the login flow
        // itself is covered here.
        LoginRegisterActivity login = AppRun.launch(LoginRegisterActivity.class);
        // A condition that is never met makes this a 300 ms pause for the login screen before the
        // fields are filled.
        AppRun.waitFor(() -> false, 300, true);
        ((EditText) login.findViewById(R.id.edtLoginEmail)).setText("ravi@greenbasket.example");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("merchant123");
        login.findViewById(R.id.btnLogIn).performClick();
        // Logging in starts the dashboard; 10 s covers the login reply and the dashboard's first
        // figures.
        DashboardActivity d = (DashboardActivity) AppRun.follow(login, 10000);
        // The default period's figures must not yet list the renamed seed buyer; the count read
        // here is the baseline.
        String today = shows(d, "Top selling products");
        assertEquals(STORE, ((Toolbar) d.findViewById(R.id.toolbar)).getTitle().toString());
        assertFalse(today, today.contains(SAM));
        // Orders shown for the starting period, compared after the 9-kilo order and the switch to
        // all time.
        int ordersToday = Integer.parseInt(text(d, R.id.amdTextOrders));

        // Nine kilos at 40 adds 360 to the onion sales.
        order(9);
        // Marks user activity on the dashboard before the period changes.
        d.onUserInteraction();
        ((Spinner) d.findViewById(R.id.amdSpDuration)).setSelection(4);
        // Spinner entry 4 is the "All time" period, as the last assertion checks.
        String all = shows(d, SAM);
        assertTrue(all, Integer.parseInt(text(d, R.id.amdTextOrders)) > ordersToday);
        assertTrue(all, all.contains("Red Onions") && all.contains("Asha Rao") && all.contains("Sales (₹)"));
        // The figure is the number on the line after the product name; with the 360 just added, at
        // least 440 also needs earlier sales worth 80 or more.
        int onions = Integer.parseInt(all.replaceAll("(?s).*Red Onions\n(\\d+)\n.*", "$1")); // the top seller's sales, at 40 a kilo
        // A multiple of 40 shows the sales are whole kilos at one price.
        assertTrue(all, onions >= 440 && onions % 40 == 0);
        // Proves that position 4 is labelled "All time", not just that some selection happened.
        assertEquals("All time", ((TextView) ((Spinner) d.findViewById(R.id.amdSpDuration)).getSelectedView()).getText().toString());
    }

    @Test
    public void orderInboxListsPagesSearchesAndFiltersTheStoresOrders() {
        // This first order's reference is the one searched for later; the loop then adds 20 more,
        // 21 in all.
        String ref = order(1);
        for (int i = 0; i < 20; i++) order(1);
        MerchantOrderInboxActivity inbox = (MerchantOrderInboxActivity) drawer(dashboard(), "Order Inbox");
        RecyclerView list = inbox.findViewById(R.id.amoiRVOrderList);
        // The inbox loads 20 orders per page, so 21 orders give a full first page.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 20, 10000);
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("Asha Rao") && rows(list).get(0).endsWith("₹ 40.00 Order Placed"));
        // Scrolling to the last row of the page asks for the next page, which brings in the 21st
        // order.
        list.scrollToPosition(19);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 20, 10000);

        // Searching by reference narrows the list to that single order.
        inbox.presenter.searchView.setQuery(ref, false);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1, 10000);
        // A reference that matches nothing must empty the list rather than keep the previous
        // result.
        inbox.presenter.searchView.setQuery("MO-NONE", false);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 0, 10000);
        SwipeRefreshLayout pull = inbox.findViewById(R.id.swipeContainerOrderInbox);
        // Pulled down: the empty answer ends the spinner too.
        pull.setRefreshing(true); // pulled down: the empty answer ends the spinner too
        // Refreshing while the search matches nothing checks that an empty reply still stops the
        // spinner.
        inbox.onRefresh();
        AppRun.waitFor(() -> !pull.isRefreshing(), 10000);
        // Clears the search so the status filter starts from the unfiltered list.
        inbox.presenter.searchView.setQuery("", false);

        // Opens the status filter panel from the inbox's options menu.
        shadowOf(inbox).clickMenuItem(R.id.moiActionFilter);
        RecyclerView statuses = inbox.findViewById(R.id.rvOrderFilterList);
        row(statuses, 0).findViewById(R.id.iosfOrderStatus).performClick();
        // After taps on rows 0 and 7, the saved filter must hold one status, id 8, so the two taps
        // leave only "Order Completed" chosen.
        row(statuses, 7).findViewById(R.id.iosfOrderStatus).performClick();
        // The filter panel has its own toolbar, found through the list's parent rather than the
        // activity.
        Toolbar bar = ((ViewGroup) statuses.getParent()).findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.action_filter_done, 0);
        // Every visible row must then be a completed order, and the list must not be empty.
        AppRun.waitFor(() -> !rows(list).isEmpty() && rows(list).stream().allMatch(r -> r.endsWith("Order Completed")), 10000);
        // The chosen statuses are saved as a JSON array under the user-info preferences.
        String chosen = MoneApp.loadPreferences("user_info", 0).getString("SelectedOrderStatus", "");
        // No "},{" in the JSON means the array holds exactly one status.
        assertTrue(chosen, chosen.startsWith("[{\"OrderStatusId\":8,\"OrderStatusName\":\"Order Completed\"") && !chosen.contains("},{"));
    }

    @Test
    public void merchantAcceptsCancelsAndDeliversOrders() {
        // Two orders, so the inbox can show the newest first and the earlier one second.
        String first = order(1);
        String second = order(2);
        MerchantOrderInboxActivity inbox = (MerchantOrderInboxActivity) drawer(dashboard(), "Order Inbox");
        RecyclerView list = inbox.findViewById(R.id.amoiRVOrderList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() >= 2, 10000);

        // Row 0 opens the second order, which shows that the inbox lists newest first.
        row(list, 0).performClick();
        MerchantOrderDetailsActivity detail = (MerchantOrderDetailsActivity) follow(inbox);
        shows(detail, "Order Ref. No: " + second);
        // Accepting moves the order to status 100 in the customer's history, as the next assertion
        // checks.
        detail.findViewById(R.id.modTxtAcceptOrder).performClick();
        shows(detail, "Order Accepted");
        assertEquals(100, historyStatus(second));
        // Delivery is offered only once the order is accepted, so accept must come first.
        detail.findViewById(R.id.modTxtDeliveredOrder).performClick();
        shows(detail, "Order Completed");
        // A completed order reads as status 8 in the customer's history.
        assertEquals(8, historyStatus(second));
        detail.finish();
        // Hands the detail's result back to the inbox, whose first row must then show the new
        // status.
        AppRun.returnResult(detail, inbox);
        assertTrue(rows(list).get(0), rows(list).get(0).endsWith("Order Completed"));

        row(list, 1).performClick();
        MerchantOrderDetailsActivity other = (MerchantOrderDetailsActivity) follow(inbox);
        shows(other, "Order Ref. No: " + first);
        other.findViewById(R.id.modTxtCancelOrder).performClick();
        // The cancel dialog builds its reason list asynchronously, so the test waits for the list
        // to exist.
        AppRun.waitFor(() -> dialog() != null && dialog().findViewById(R.id.rvCancelReasonList) != null, 10000);
        Dialog reasons = dialog();
        // Reason row 4 is the one that opens a free-text field for the reason.
        row(reasons.findViewById(R.id.rvCancelReasonList), 4).findViewById(R.id.rbFilterOption).performClick();
        assertEquals(View.VISIBLE, reasons.findViewById(R.id.ed_cancel_reason).getVisibility()); // "Others" asks for the reason
        // Choosing row 0 instead, the first fixed reason, is what the detail then shows.
        row(reasons.findViewById(R.id.rvCancelReasonList), 0).findViewById(R.id.rbFilterOption).performClick();
        reasons.findViewById(R.id.btnCancelOrder).performClick();
        shows(other, "Item out of stock");
        // A cancelled order reads as status 9 in the customer's history.
        assertEquals(9, historyStatus(first));
    }

    @Test
    public void buyersAreFilteredAndMessaged() {
        // The buyer list starts unfiltered, with both seed buyers.
        CustomerListActivity buyers = (CustomerListActivity) drawer(dashboard(), "Buyers");
        shows(buyers, "Asha Rao");
        shows(buyers, SAM);

        shadowOf(buyers).clickMenuItem(R.id.mclActionFilter);
        CustomerFilterActivity filter = (CustomerFilterActivity) follow(buyers);
        ((EditText) filter.findViewById(R.id.acfProductOrdered)).setText("onion");
        // Filtering by a product ordered keeps only buyers who bought onions, so the renamed buyer
        // drops out.
        filter.findViewById(R.id.acfApplyFilter).performClick();
        // The filter screen returns its choices as an activity result, which this delivers to the
        // buyer list.
        AppRun.returnResult(filter, buyers);
        AppRun.waitFor(() -> !AppRun.visibleText(buyers).contains(SAM), 10000);
        shows(buyers, "Asha Rao");

        RecyclerView list = buyers.findViewById(R.id.amoiRVOrderList);
        // The three buttons send by SMS, email and push, in that order, matching types 1 to 3 in
        // the loop.
        int[] fabs = {R.id.fab1, R.id.fab2, R.id.fab3};
        for (int type = 1; type <= 3; type++) {
            // Ticks the first buyer before each send, so the message has a recipient.
            row(list, 0).findViewById(R.id.iosfOrderStatus).performClick();
            buyers.findViewById(fabs[type - 1]).performClick();
            Dialog d = dialog();
            // SMS has no title field filled; email and push put the title before the text, as
            // "title: text".
            if (type > 1) ((EditText) d.findViewById(R.id.dsnlMessageTitle)).setText("Weekend offer");
            ((EditText) d.findViewById(R.id.dsnlMessage)).setText("Onions at 10% off, note " + type);
            d.findViewById(R.id.dsmlSend).performClick();
            String sent = "Onions at 10% off, note " + type;
            // Waits for each message to reach the backend outbox before the next one is sent.
            AppRun.waitFor(() -> BackendServer.outbox().stream().anyMatch(m -> m.contains(sent)), 10000);
        }
        String all = String.join("\n", BackendServer.outbox());
        // Each message ends with " - " and the store name, added on the way out.
        assertTrue(all, all.contains("to=sms:9876500001 text=Onions at 10% off, note 1 - " + STORE));
        assertTrue(all, all.contains("to=email:asha@example.com text=Weekend offer: Onions at 10% off, note 2 - " + STORE));
        // Push falls back to the buyer's email as address and records that no device is
        // registered.
        assertTrue(all, all.contains("to=push:asha@example.com (no device registered) text=Weekend offer: Onions at 10% off, note 3 - " + STORE));
    }

    @Test
    public void contactsAreFilteredByTagEditedAndMessaged() {
        ContactListActivity contacts = (ContactListActivity) drawer(dashboard(), "Contacts");
        shows(contacts, "Priya Shetty");
        shows(contacts, "Hotel Udupi Grand");

        shadowOf(contacts).clickMenuItem(R.id.mclActionFilter);
        Dialog tags = dialog();
        // Tags are laid out as children of the flow layout; each is looked up by its index as its
        // id.
        ViewGroup flow = tags.findViewById(R.id.id_flowlayout2);
        for (int i = 0; i < flow.getChildCount(); i++) {
            TextView t = flow.getChildAt(i).findViewById(i);
            if ("Wholesale".contentEquals(t.getText())) t.performClick();
        }
        // Applying the tag filter keeps only contacts tagged Wholesale, which drops the other seed
        // contact.
        tags.findViewById(R.id.dctlFilterTag).performClick();
        AppRun.waitFor(() -> !AppRun.visibleText(contacts).contains("Priya Shetty"), 10000);
        shows(contacts, "Hotel Udupi Grand");

        RecyclerView list = contacts.findViewById(R.id.amoiRVOrderList);
        // The remaining contact is row 0, so the edit and the later message both go to it.
        row(list, 0).findViewById(R.id.iclBtnEdit).performClick();
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.declContactName)).setText("Udupi Grand Hotel");
        edit.findViewById(R.id.declBtnUpdateContact).performClick();
        // The list shows the new name without a reload from the test.
        shows(contacts, "Udupi Grand Hotel");

        row(list, 0).findViewById(R.id.iosfOrderStatus).performClick();
        contacts.findViewById(R.id.fab1).performClick();
        Dialog send = dialog();
        ((EditText) send.findViewById(R.id.dsnlMessage)).setText("Bulk rice in stock");
        send.findViewById(R.id.dsmlSend).performClick();
        AppRun.waitFor(() -> BackendServer.outbox().stream().anyMatch(m -> m.contains("Bulk rice in stock")), 10000);
        // The SMS goes to the contact's mobile and is signed with the store name like buyer
        // messages.
        assertTrue(BackendServer.outbox().contains("to=sms:9845000012 text=Bulk rice in stock - " + STORE));
    }

    @Test
    public void shareStatisticsShowTheClicksOnTheStoresLinksPaged() throws Exception {
        // One link each for the store, a catalogue and a product, all in branch 101.
        String store = shareLink(1, 1, 101), catalog = shareLink(2, 2, 101), product = shareLink(3, 1008, 101);
        // Product opened 3 times, catalogue twice, store once; each answers 302, which counts a
        // click.
        for (String link : new String[]{product, product, product, catalog, catalog, store}) assertEquals(302, open(link));
        // Per branch 1 store, 2 catalogue and 8 product links: 11 each, 22 for the two branches,
        // plus the 3 above.
        for (int branch : new int[]{101, 102}) {
            shareLink(1, 1, branch);
            for (int id = 1; id <= 2; id++) shareLink(2, id, branch);
            for (int id = 1001; id <= 1008; id++) shareLink(3, id, branch);
        }
        StatasticsActivity stats = (StatasticsActivity) drawer(dashboard(), "Goo.gl Insights");
        RecyclerView list = stats.findViewById(R.id.asRvStatatics);
        // The first page holds 20 rows, fewer than all the links made.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 20, 10000);
        // The top three follow the click counts 3, 2 and 1, each titled by the item's name plus
        // its kind.
        assertEquals(List.of("Greek Yogurt Product", "Pantry & breakfast Catalog", STORE + " Store"), rows(list).subList(0, 3));

        row(list, 0).performClick();
        // Tapping a statistic opens its insights page in a browser view rather than inside the
        // app.
        Intent insights = shadowOf(stats).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, insights.getAction());
        String shown = page(insights.getDataString());
        // The page reports the 3 clicks the product link received above.
        assertTrue(shown, shown.contains("Greek Yogurt") && shown.contains("3 clicks"));

        list.scrollToPosition(19);
        // Scrolling to the last row of the page loads the rest of the links.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 20, 10000);
    }

    @Test
    public void sendMessageStoresTheStoreLinkToEditShareAndDelete() {
        DashboardActivity d = dashboard();
        ShareMessagesListActivity messages = (ShareMessagesListActivity) drawer(d, "Send Message");
        RecyclerView list = messages.findViewById(R.id.rvFavouriteBranches);
        // A new store starts with one stored message, the store's share link.
        AppRun.waitFor(() -> list.getChildCount() == 1, 5000);
        // The row's text ends with its View button's label, which is stripped to leave the link.
        String link = rows(list).get(0).replace(" View", "");
        // The link points into the backend dashboard's share path.
        assertTrue(link, link.startsWith(AppRun.backend().dashboardUrl() + "share/"));

        row(list, 0).performClick();
        // Tapping the row copies its link into the share field.
        assertEquals(link, text(messages, R.id.asmEdshare));
        row(list, 0).findViewById(R.id.ismcBtnView).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.dsnlMessage)).setText("Fresh onions today! " + link);
        dialog.findViewById(R.id.dsmlShare).performClick();
        // Sharing starts a system chooser wrapping a plain text share, so the app does not pick
        // the target app.
        Intent chooser = shadowOf(messages).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The typed text is what is shared, link included.
        assertEquals("Fresh onions today! " + link, share.getStringExtra(Intent.EXTRA_TEXT));

        // The dashboard presenter's customer id is the owner the list filters its stored messages
        // by.
        int me = d.dashboardPresenter.customerId;
        // Writes a second message straight into the local database, as if saved earlier.
        new ShareMessageListDao(new DatabaseHelperProvider<DatabaseHelper>().getHelper(messages))
                .update(new ShareMessageListInfo(me, true, "Weekend sale at " + STORE));
        // The list is reopened so it reloads from the database.
        ShareMessagesListActivity again = (ShareMessagesListActivity) drawer(d, "Send Message");
        RecyclerView rows = again.findViewById(R.id.rvFavouriteBranches);
        AppRun.waitFor(() -> rows.getChildCount() == 2, 5000);
        // The store-link row has no delete button; only added messages can be deleted.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ibtnDelete).getVisibility());
        row(rows, 1).findViewById(R.id.ibtnDelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> rows.getChildCount() == 1, 5000);
        // Only the store link is left afterwards.
        assertEquals(List.of(link + " View"), rows(rows));
    }

    @Test
    public void theMerchantDrawersOpenEachScreen() {
        // The twelve entries must appear in exactly this order for a merchant.
        DashboardActivity d = dashboard();
        assertEquals(List.of("Home", "Categories", "Order Inbox", "Send Message", "Goo.gl Insights", "Buyers", "Contacts", "About Us",
                "Change Password", "Privacy Policy", "Terms & Conditions", "Logout"), drawerTitles(d));
        String[][] opens = {{"Categories", "ProductCatagoryActivity"}, {"Order Inbox", "MerchantOrderInboxActivity"},
                {"Send Message", "ShareMessagesListActivity"}, {"Goo.gl Insights", "StatasticsActivity"}, {"Buyers", "CustomerListActivity"},
                {"Contacts", "ContactListActivity"}, {"About Us", "BranchInfoActivity"}, {"Change Password", "ChangePasswordActivity"},
                {"Privacy Policy", "WebviewActivity"}, {"Terms & Conditions", "WebviewActivity"}, {"Home", "BannerListActivity"}};
        // After the loop this holds the store home, which Home, tried last, opens.
        Activity home = null;
        for (String[] o : opens) {
            // Every entry is tapped from the dashboard even after it starts finishing, so each
            // title is checked from the same drawer.
            home = drawer(d, o[0]);
            assertEquals(o[0], o[1], home.getClass().getSimpleName());
        }
        // Going to the store home finishes the dashboard.
        assertTrue(d.isFinishing());
        // Pauses 500 ms so the store home can build its drawer.
        AppRun.waitFor(() -> false, 500, true);
        List<String> merchant = drawerTitles(home);
        // On the store home the merchant's first entry reads Dashboard in place of Home.
        assertEquals(merchant.toString(), List.of("Dashboard", "Categories", "Order Inbox", "Send Message"), merchant.subList(0, 4));
        Activity dashboard = drawer(home, "Dashboard");
        assertTrue(dashboard instanceof DashboardActivity);
        // The dashboard finished the store home that opened it.
        Activity again = drawer(dashboard, "Home"); // the dashboard finished the store home that opened it
        AppRun.waitFor(() -> again.findViewById(R.id.rdlEvDrawer) != null, 5000);
        // Logging out ends on the catalogue start screen.
        assertTrue(drawer(again, "Logout") instanceof InitCatalogActivity);
        assertEquals(null, AppUtils.getCurrentUserInfo());
        // Logout clears the saved user and stores isMerchant as false; the default true would show
        // up if the key were removed instead.
        assertFalse(MoneApp.loadPreferences("login", 0).getBoolean("isMerchant", true));
    }

    // ---- rules ----

    @Test
    public void eachStatusOffersOnlyTheChangesTheBackendAllows() {
        String ref = order(1);
        MerchantOrderInboxActivity inbox = (MerchantOrderInboxActivity) drawer(dashboard(), "Order Inbox");
        RecyclerView list = inbox.findViewById(R.id.amoiRVOrderList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() >= 1, 10000);
        row(list, 0).performClick();
        MerchantOrderDetailsActivity detail = (MerchantOrderDetailsActivity) follow(inbox);
        shows(detail, "Order Ref. No: " + ref);
        // A placed order offers cancel and accept but not delivery.
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.GONE), actions(detail));
        detail.findViewById(R.id.modTxtAcceptOrder).performClick();
        shows(detail, "Order Accepted");
        // Once accepted, cancel and delivery are offered and accept is hidden.
        assertEquals(List.of(View.VISIBLE, View.GONE, View.VISIBLE), actions(detail));

        // A second screen on the same order keeps the accepted state it loaded, so it can try a
        // change the first screen already made.
        MerchantOrderDetailsActivity stale = AppRun.launch(MerchantOrderDetailsActivity.class, detail.getIntent());
        shows(stale, "Order Accepted");
        detail.findViewById(R.id.modTxtDeliveredOrder).performClick();
        shows(detail, "Order Completed");
        // A completed order hides the whole action row, which actions returns as an empty list.
        assertEquals(View.GONE, detail.findViewById(R.id.mll_order_option).getVisibility());
        stale.findViewById(R.id.modTxtDeliveredOrder).performClick();
        // The backend refuses the stale change with this message, and the status stays completed.
        shows(stale, "Order " + ref + " is completed and cannot be moved to completed.");
        assertEquals(8, historyStatus(ref));
    }

    @Test
    public void anOrderPushReachingAnOpenDetailShowsAndActsOnThePushedOrder() {
        String first = order(1);
        String second = order(2);
        MerchantOrderInboxActivity inbox = (MerchantOrderInboxActivity) drawer(dashboard(), "Order Inbox");
        RecyclerView list = inbox.findViewById(R.id.amoiRVOrderList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() >= 2, 10000);
        row(list, 0).performClick();
        MerchantOrderDetailsActivity detail = (MerchantOrderDetailsActivity) follow(inbox);
        shows(detail, "Order Ref. No: " + second);
        // As the push service builds it; the screen is singleTop.
        Intent push = new Intent(detail, MerchantOrderDetailsActivity.class) // as the push service builds it; the screen is singleTop
                .putExtra("order_ref_no", first).putExtra("isFromNotification", true)
                .putExtra("MerchantId", 2).putExtra("CustomerId", AppUtils.getCurrentUserInfo().getCustomerId());
        // onNewIntent is protected, so it is called by reflection, as the system would for a
        // singleTop screen already on top.
        ReflectionHelpers.callInstanceMethod(detail, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, push));
        // The open screen swaps to the pushed order rather than staying on the one it showed.
        shows(detail, "Order Ref. No: " + first);
        detail.findViewById(R.id.modTxtAcceptOrder).performClick();
        shows(detail, "Order Accepted");
        assertEquals(100, historyStatus(first));
        // Accepting acts on the pushed order only; the one shown first is left as it was.
        assertFalse(historyStatus(second) == 100);
    }

    @Test
    public void theCallButtonDialsTheOneContactLeftTicked() {
        // The seed's contacts, by name, whatever the other tests renamed.
        AppRun.freshBackend(); // the seed's contacts, by name, whatever the other tests renamed
        AppRun.seedStore(1, 101, "GRNBSK", STORE);
        ContactListActivity contacts = (ContactListActivity) drawer(dashboard(), "Contacts");
        shows(contacts, "Priya Shetty");
        RecyclerView list = contacts.findViewById(R.id.amoiRVOrderList);
        row(list, 0).findViewById(R.id.iosfOrderStatus).performClick(); // Hotel Udupi Grand
        row(list, 1).findViewById(R.id.iosfOrderStatus).performClick(); // Karthik B, ticked and then unticked
        row(list, 1).findViewById(R.id.iosfOrderStatus).performClick();
        // With one contact left ticked, the call button dials that contact's number.
        contacts.findViewById(R.id.fab4).performClick();
        assertEquals("tel:9845000012", shadowOf(contacts).getNextStartedActivity().getDataString());
    }

    /**
     * Returns cancel, accept and deliver visibility in that order, or an empty list when the whole
     * action row is not visible.
     */
    private static List<Integer> actions(Activity detail) {
        if (detail.findViewById(R.id.mll_order_option).getVisibility() != View.VISIBLE) return List.of();
        return List.of(detail.findViewById(R.id.modTxtCancelOrder).getVisibility(), detail.findViewById(R.id.modTxtAcceptOrder).getVisibility(),
                detail.findViewById(R.id.modTxtDeliveredOrder).getVisibility());
    }

    @Test
    public void theFilterScreensChoicesAreSentWithTheListRequests() {
        // Starts unfiltered, with both seed buyers listed.
        CustomerListActivity buyers = (CustomerListActivity) drawer(dashboard(), "Buyers");
        shows(buyers, SAM);
        shadowOf(buyers).clickMenuItem(R.id.mclActionFilter);
        CustomerFilterActivity filter = (CustomerFilterActivity) follow(buyers);
        ((EditText) filter.findViewById(R.id.acfName)).setText("sam");
        ((EditText) filter.findViewById(R.id.acfEmail)).setText("sam@urbanbrew");
        // An incomplete email keeps the filter screen open, so nothing is applied yet.
        filter.findViewById(R.id.acfApplyFilter).performClick();
        assertFalse(filter.isFinishing());
        ((EditText) filter.findViewById(R.id.acfEmail)).setText("sam@urbanbrew.example");
        // With a full email the filter applies and the screen finishes with its result.
        filter.findViewById(R.id.acfApplyFilter).performClick();
        AppRun.returnResult(filter, buyers);
        shows(buyers, SAM);
        // Filtering by this name and email leaves out the other seed buyer.
        AppRun.waitFor(() -> !AppRun.visibleText(buyers).contains("Asha Rao"), 10000);
        // Rebuilds the request the list sends, to show the screen's fields reached it.
        String sent = new Gson().toJson(buyers.presenter.buildCustomerListRequest());
        // Fields left blank go out as empty strings in this order.
        assertTrue(sent, sent.contains("\"Name\":\"sam\",\"Email\":\"sam@urbanbrew.example\",\"Mobile\":\"\",\"ProductName\":\"\""));
        // The request also carries a total-order lower bound of 1.
        assertTrue(sent, sent.contains("\"TotalOrderFrom\":1"));
    }

    @Test
    public void aNonMerchantIsSentAwayFromTheMerchantScreens() {
        // With nobody logged in, the dashboard sends the user to login.
        assertTrue(AppRun.follow(AppRun.launch(DashboardActivity.class), 5000) instanceof LoginRegisterActivity);
        // Logs in as a customer, not the merchant, with the same UserInfo shape as the merchant
        // helper.
        AppUtils.saveLoginInfo(AppRun.seedLogin("asha@example.com", "asha1234"), new UserInfo(2, "1", "asha@example.com", "asha1234", "1"));
        // A customer opening the dashboard lands on the store home instead.
        assertTrue(AppRun.follow(AppRun.launch(DashboardActivity.class), 5000) instanceof BannerListActivity);
        // The order inbox turns a customer away to the store home too.
        assertTrue(AppRun.follow(AppRun.launch(MerchantOrderInboxActivity.class), 5000) instanceof BannerListActivity);
    }
}
