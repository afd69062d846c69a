/*
 * Robolectric tests drive the app's store and branch screens through user actions, then check what
 * the screens show, which screens they start and what the backend records. Before each test the
 * backend is prepared through AppRun and a counter of branch-search replies is registered on the
 * model's event bus. After each test the counter is unregistered and AppRun.closeAll runs. Helpers
 * type into the toolbar search, tap list rows once they are laid out, and open the catalogs screen
 * or the branch search for a seeded store. Tests chain these helpers, using AppRun.follow to get
 * each screen the previous one started.
 */
package com.elrotra.mone;

import static com.elrotra.mone.AppRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;

import com.elrotra.backend.BackendServer;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.elrotra.mone.views.activities.BranchInfoActivity;
import com.elrotra.mone.views.activities.BranchListActivity;
import com.elrotra.mone.views.activities.BranchSearchActivity;
import com.elrotra.mone.views.activities.FavoriteBranchesActivity;
import com.elrotra.mone.views.activities.InitCatalogActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.OrderListActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.activities.SearchLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stores and branches: branch list and choice, branch search, branch info and access request, favourites, locality search. */
@RunWith(RobolectricTestRunner.class)
public class BranchJobsTest {
    /** Counts the branch search replies, one a request. */
    public static final class Replies {
        /**
         * Number of BranchSearchResponse events received while this instance is registered; the
         * rule tests compare it with how many searches should have reached the backend.
         */
        int count;

        /**
         * The event bus calls this for each posted BranchSearchResponse while the counter is
         * registered, so each reply adds exactly one.
         */
        public void onEvent(BranchSearchResponse e) {
            count++;
        }
    }

    /**
     * JUnit builds a new test instance for each test, so every test starts with its own counter at
     * zero.
     */
    private final Replies replies = new Replies();

    @Before
    public void freshProcess() {
        AppRun.backend();
        // Clears the app-wide current activity, so a screen left over from an earlier test in the
        // same process is not taken as current.
        MoneApp.setActivity(null);
        // Registered before any search is typed, so no reply is missed.
        ModelApp.getEventBus().register(replies);
    }

    @After
    public void endProcess() {
        // Unregistering keeps this counter from also counting the replies of tests that run later.
        ModelApp.getEventBus().unregister(replies);
        AppRun.closeAll();
    }

    // ---- helpers ----

    /** Types into the search field the screen puts in its toolbar. */
    private static void type(Activity screen, String text) {
        // The search item lives in the toolbar's menu, which may not be built yet when the screen
        // has just opened, so the code waits up to two seconds for it. setQuery with false changes
        // the text without submitting it, so the screen reacts as it does to typing.
        Toolbar bar = screen.findViewById(R.id.toolbar);
        AppRun.waitFor(() -> bar.getMenu().findItem(R.id.action_search) != null, 2000);
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
    }

    private static void tapRow(Activity screen, int listId, int row) {
        RecyclerView list = screen.findViewById(listId);
        // Rows are bound only after layout, so the code waits up to ten seconds for the row's view
        // holder.
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null, 10000);
        // performClick returns true only when a click listener handled the tap, so the assertion
        // also proves the row reacts.
        assertTrue(list.findViewHolderForAdapterPosition(row).itemView.performClick());
    }

    /** The store's catalogs as the store home opens them for the chosen store and branch (BannerListActivity.openBranchCatalogs). */
    private static Activity branchCatalogs() {
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        // The extras carry the same store 1 and branch 101 that were just seeded, under the keys
        // StoreId and BranchId.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BranchCatalogsActivity.class).putExtra("StoreId", 1).putExtra("BranchId", 101);
        return AppRun.launch(BranchCatalogsActivity.class, i);
    }

    /** Branch search as the store's catalogs open it from their menu. */
    private static BranchSearchActivity branchSearch() {
        Activity catalogs = branchCatalogs();
        // clickMenuItem returns false when no such item is in the menu, so the assertion also
        // checks that the catalogs offer store search.
        assertTrue(shadowOf(catalogs).clickMenuItem(R.id.action_search_store));
        // The cast fails if the menu item opened any other screen.
        return (BranchSearchActivity) AppRun.follow(catalogs, 5000);
    }

    // ---- jobs ----

    @Test
    public void theStoresBranchesAreListedAndTheChosenOneIsTheHomesBranch() {
        // Starts from the launcher activity the package declares, so the run begins where a user
        // would begin.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity init = AppRun.follow(AppRun.launch(AppRun.activityClass(launcher), launcher), 15000);
        assertTrue(init instanceof InitCatalogActivity);
        ((EditText) init.findViewById(R.id.aicEdStoreCode)).setText("GRNBSK");
        // Entering the store code and going on must open that store's branch list.
        init.findViewById(R.id.aicBtnGotoCatalog).performClick();
        Activity branches = AppRun.follow(init, 5000);
        assertTrue(branches instanceof BranchListActivity);
        // shows returns the screen's text once the first branch appears; the second branch's name
        // and street must both be in it.
        String text = shows(branches, "Indiranagar");
        assertTrue(text, text.contains("Koramangala") && text.contains("7, 100 Feet Road"));
        // Row 1 is the second branch. Choosing it must open the store home with branch 102, both
        // in the intent and in MoneApp, and with store 1.
        tapRow(branches, R.id.listViewBranch, 1);
        Activity home = AppRun.follow(branches, 5000);
        assertTrue(home instanceof BannerListActivity);
        assertEquals(102, home.getIntent().getIntExtra("BranchId", 0));
        assertEquals(102, MoneApp.getBranchId());
        assertEquals(1, MoneApp.getStoreId());

        // The rest runs signed in: from the cart, the add-product menu item opens a screen that
        // carries the favourite heart.
        AppRun.seedLogin("asha@example.com", "asha1234");
        MoneApp.setAddMore(2); // as adding a product from the store home leaves it
        Activity cart = AppRun.launch(OrderListActivity.class);
        assertTrue(shadowOf(cart).clickMenuItem(R.id.action_add_product));
        ImageButton heart = AppRun.follow(cart, 5000).findViewById(R.id.ibStoreFavorite);
        heart.performClick();
        // The heart counts as set only once its drawable was created from the red-heart resource.
        AppRun.waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_like_red, 10000);
    }

    @Test
    public void typingAStoreNameShowsTheSuggestionsAndOpensTheBranchsCatalogs() {
        BranchSearchActivity search = branchSearch();
        type(search, "brew");
        // A fragment of the name is enough, and the suggestion row also shows the branch's
        // locality.
        shows(search, "Urban Brew Cafe");
        assertTrue(AppRun.visibleText(search).contains("HSR Layout"));
        tapRow(search, R.id.rvLocalitySuggestion, 0);
        // The started intent is read instead of followed; it must target the catalogs of store 2,
        // branch 201.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(BranchCatalogsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("StoreId", 0));
        assertEquals(201, next.getIntExtra("BranchId", 0));
    }

    @Test
    public void aGuestLogsInThenAsksAPrivateStoreForAccess() {
        BranchSearchActivity search = branchSearch();
        // The private store is found by its code, and its row opens the branch info screen, not
        // the catalogs.
        type(search, "LKVW2024");
        shows(search, "Lakeview Wholesale");
        tapRow(search, R.id.rvLocalitySuggestion, 0);
        BranchInfoActivity info = (BranchInfoActivity) AppRun.follow(search, 5000);
        shows(info, "Plot 17, EPIP Zone");
        assertTrue(AppRun.visibleText(info).contains(info.getString(R.string.private_store)));
        ((EditText) info.findViewById(R.id.edtRequestDetail)).setText("We run a cafe in HSR Layout.");
        info.findViewById(R.id.tvRequestAccess).performClick();
        // As a guest, the request-access tap opens log-in instead of sending the request.
        Activity login = AppRun.follow(info, 5000);
        assertTrue(login instanceof LoginRegisterActivity);
        ((EditText) login.findViewById(R.id.edtLoginEmail)).setText("meera@example.com");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("catalog123");
        login.findViewById(R.id.btnLogIn).performClick();
        AppRun.waitFor(login::isFinishing, 10000);
        // After log-in finishes, its result is handed back to the info screen. The detail is typed
        // again before the second tap, which now sends the request and shows the sent label.
        AppRun.returnResult(login, info);
        shows(info, "Plot 17, EPIP Zone");
        ((EditText) info.findViewById(R.id.edtRequestDetail)).setText("We run a cafe in HSR Layout.");
        info.findViewById(R.id.tvRequestAccess).performClick();
        shows(info, info.getString(R.string.lbl_request_sent));
        // The outbox text must hold the whole request: the customer's name and mobile, the store
        // and branch, and the typed detail.
        assertTrue(BackendServer.outbox().toString(), BackendServer.outbox().toString()
                .contains("Meera Iyer (9876500003) asks for access to Lakeview Wholesale Whitefield: We run a cafe in HSR Layout."));
    }

    @Test
    public void aBranchMadeFavouriteIsListedAndRemovedAgain() {
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        CustomerLoginResponse meera = AppRun.seedLogin("meera@example.com", "catalog123");
        String id = String.valueOf(meera.getCustomerId());
        // The log-in reply's customer id, as a string, fills two of the UserInfo fields.
        AppUtils.saveLoginInfo(meera, new UserInfo(2, id, "meera@example.com", "catalog123", id));
        Activity catalogs = branchCatalogs();
        ImageButton heart = catalogs.findViewById(R.id.ibStoreFavorite);
        heart.performClick();
        AppRun.waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_like_red, 10000);
        // A product no longer sold shows error 20; its retry (the error panel's, which hides its button here) offers the favourites.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), ProductAttributeActivity.class).putExtra("StoreId", 1).putExtra("productId", 999);
        // Product 999 in store 1 is no longer sold, so the screen shows its not-available message.
        ProductAttributeActivity product = AppRun.launch(ProductAttributeActivity.class, gone);
        shows(product, "This product is no longer available.");
        // onRetry is called directly and must start the favourites list.
        product.onRetry();
        FavoriteBranchesActivity favourites = (FavoriteBranchesActivity) AppRun.follow(product, 5000);
        shows(favourites, "Green Basket Grocers");
        assertTrue(AppRun.visibleText(favourites).contains("Koramangala"));
        RecyclerView list = favourites.findViewById(R.id.rvFavouriteBranches);
        // Exactly the one branch made favourite is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);
        // The remove icon inside the row is clicked, not the row itself. Afterwards the empty-list
        // message shows and the adapter holds no rows.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ifblIvRemoveFav).performClick();
        shows(favourites, favourites.getString(R.string.msg_no_favourite_branches));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void typingALocalityListsTheBackendsSuggestions() {
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        // Nothing in the app opens the locality search (see the report): started directly.
        SearchLocationActivity localities = AppRun.launch(SearchLocationActivity.class);
        type(localities, "white");
        shows(localities, "Whitefield, Bengaluru");
        // A locality with no store only shows the not-available message, and the screen stays
        // open.
        tapRow(localities, R.id.rvLocalitySuggestion, 0);
        shows(localities, localities.getString(R.string.msg_store_not_available_locality));
        assertFalse(localities.isFinishing());
        // A second search on the same screen: a locality a store serves finishes the screen,
        // returning area id 11 and the locality's name.
        type(localities, "kora");
        shows(localities, "Koramangala, Bengaluru");
        tapRow(localities, R.id.rvLocalitySuggestion, 0);
        assertTrue(localities.isFinishing());
        assertEquals(11, shadowOf(localities).getResultIntent().getIntExtra("AreaId", 0));
        assertEquals("Koramangala, Bengaluru", shadowOf(localities).getResultIntent().getStringExtra("city"));
    }

    // ---- rules ----

    @Test
    public void branchSearchWaitsForTheLastTermAndSendsOneRequest() {
        BranchSearchActivity search = branchSearch();
        // Four terms typed in quick succession, each one a separate setQuery.
        type(search, "gr");
        type(search, "gre");
        type(search, "gree");
        type(search, "green");
        shows(search, "Green Basket Grocers");
        // The condition never holds, so this only lets time pass; a request sent for any earlier
        // term would have had its reply counted by then.
        AppRun.waitFor(() -> false, 1500, true);
        // One reply in all: only the last term reached the backend.
        assertEquals(1, replies.count);
    }

    @Test
    public void aPrivateStoreIsFoundOnlyByItsCodeUntilAccessIsGranted() {
        BranchSearchActivity search = branchSearch();
        type(search, "lakeview");
        // As a guest, the name search gets its single reply but lists nothing of the private
        // store.
        AppRun.waitFor(() -> replies.count == 1, 10000);
        assertFalse(AppRun.visibleText(search).contains("Lakeview"));
        type(search, "LKVW2024");
        shows(search, "Lakeview Wholesale");
        tapRow(search, R.id.rvLocalitySuggestion, 0);
        assertEquals(BranchInfoActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // Second half: with a signed-in account seeded, the same name search lists the store, and
        // its row opens the catalogs directly.
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        AppRun.seedLogin("asha@example.com", "asha1234");
        search = branchSearch();
        type(search, "lakeview");
        shows(search, "Lakeview Wholesale");
        tapRow(search, R.id.rvLocalitySuggestion, 0);
        assertEquals(BranchCatalogsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
