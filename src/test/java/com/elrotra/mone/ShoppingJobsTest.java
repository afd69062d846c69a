/*
 * Drives the shopping screens end to end under Robolectric. Each test starts with a seeded store
 * and no cart held in MoneApp, and ends with AppRun.closeAll. Tests act the way a user would: they
 * tap visible text, click menu items, list rows and dialog buttons, and pick up each newly started
 * activity with AppRun.follow. Small helpers find views by their exact visible text, climb to a
 * clickable ancestor or list row, and read the product order from the screen's visible text.
 * Results from screens started for a result are handed back by hand with receiveResult before the
 * caller's state is checked.
 */
package com.elrotra.mone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.InitCatalogActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.OrderListActivity;
import com.elrotra.mone.views.activities.ProductCatagoryActivity;
import com.elrotra.mone.views.activities.ProductListingActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPackageManager;

/** Shopping: store home, categories, listing, search, cart and share, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ShoppingJobsTest {
    /**
     * Runs before every test, so each one starts from the same store and cart state whatever the
     * previous test left behind.
     */
    @Before
    public void setUp() {
        // Touch mode makes performClick on views behave as a finger tap rather than a keyboard or
        // trackball selection.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // Drops the cart held in MoneApp, so a test does not inherit the previous test's cart.
        MoneApp.setCart(null);
        // Seeds the store that startApp expects to be already chosen, with store code GRNBSK,
        // which the picker step in the first test types in again.
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
    }

    /**
     * Runs after every test, even a failing one.
     */
    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Prints the view tree, one line per view and indented by depth, with its resource name,
     * visibility, size and any text; waitForText calls it before failing.
     */
    static void dump(View v, String ind) {
        // Views without an id have a non-positive id, and getResourceEntryName would throw for
        // them, so they print an empty name.
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        // Recurses into every child, whatever its visibility, so hidden views also show up in the
        // dump.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    /** Taps the visible text as a person would: its clickable view, or its row in a list. */
    static void tap(View root, String text) {
        // One-element array, so the lambda can hand back the view it found while it reports only a
        // boolean.
        View[] f = new View[1];
        // Waits, with a limit of 5000, for the text to appear; a false result from waitFor becomes
        // an assertion naming the missing text.
        if (!AppRun.waitFor(() -> (f[0] = find(root, text)) != null, 5000, true)) throw new AssertionError("no '" + text + "' on screen");
        View v = f[0];
        // Climbs from the matched view through each parent that is a View, and stops at the root,
        // whose parent is not a View.
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            // The parent test comes before the clickable test. A row inside a ListView or another
            // AdapterView is clicked through performItemClick, so the list's item listener runs
            // even when the row is itself clickable.
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                // The position comes from the row's view, so it stays correct when the list
                // recycles rows.
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
            // Outside an AdapterView, the nearest ancestor that is clickable or has a listener
            // gets the click; this can be the text view itself.
            if (c.isClickable() || c.hasOnClickListeners()) {
                c.performClick();
                return;
            }
        }
        // Reached only when no ancestor up to the root can take a click.
        throw new AssertionError("'" + text + "' is not clickable");
    }

    /**
     * Depth-first search for the first visible TextView whose text exactly equals the given
     * string.
     */
    static View find(View v, String text) {
        // An INVISIBLE or GONE view hides its whole subtree, so text on a closed drawer or a
        // hidden tab is not matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the text as a CharSequence, so styled text matches as well;
        // partial text does not.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The app from its launcher, with a store chosen earlier: the splash opens the store home. */
    static Activity startApp() {
        // Asks the package manager for the launcher intent, so the test enters through the same
        // activity a launcher icon would open.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // follow is given 15000, more than the 5000 used elsewhere, to get from the splash screen
        // to whatever it starts next.
        Activity home = AppRun.follow(AppRun.launch(AppRun.activityClass(launcher), launcher), 15000);
        assertEquals(BannerListActivity.class, home.getClass());
        return home;
    }

    /**
     * Opens the navigation drawer and lets its slide finish, so the drawer's items count as
     * visible.
     */
    static void openDrawer(Activity a) {
        // Clicking the home button in the action bar is how the drawer is opened.
        shadowOf(a).clickMenuItem(android.R.id.home);
        View root = a.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the window must already be measured;
        // the tall qualifier on the class keeps it non-zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 20 steps of 50 ms move main-looper time forward by one second in all, and each step is
        // followed by a draw pass so animations that advance while drawing keep moving.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
        }
    }

    /**
     * Waits up to 10000 for the text to be part of AppRun.visibleText. On timeout it dumps the
     * view tree, then fails, naming the text and the screen.
     */
    static void waitForText(Activity a, String text) {
        if (!AppRun.waitFor(() -> AppRun.visibleText(a).contains(text), 10000, true)) {
            dump(a.getWindow().getDecorView(), "");
            throw new AssertionError("'" + text + "' not shown on " + a.getClass().getSimpleName());
        }
    }

    @Test
    public void storeHomeShowsBannersSectionsCategoriesAndTheGuestCustomerOrMerchantDrawer() {
        // Starts as a guest, because setUp seeds a store but no user.
        Activity home = startApp();
        waitForText(home, "Best sellers");
        String text = AppRun.visibleText(home);
        assertTrue(text, text.contains("Shop by category") && text.contains("Dairy & Bakery") && text.contains("Alphonso Mangoes"));
        // getGlobalVisibleRect returns true only when some part of the view lies on screen.
        assertTrue(find(home.getWindow().getDecorView(), "Dairy & Bakery").getGlobalVisibleRect(new android.graphics.Rect())); // the tile's name is drawn, not clipped
        // The ViewPager is looked up inside amoiRVOrderList, and its adapter must hold exactly two
        // pages.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.amoiRVOrderList).findViewById(R.id.vppromotedStore)).getAdapter().getCount());
        openDrawer(home);
        String drawer = AppRun.visibleText(home);
        // The guest drawer offers Login and Exit Store but no Wishlist.
        assertTrue(drawer, drawer.contains("Login") && drawer.contains("Exit Store") && !drawer.contains("Wishlist"));

        // A customer login changes the drawer to show the user's name, order history and Wishlist,
        // and Login is gone.
        logInFromDrawer(home, "asha@example.com", "asha1234");
        drawer = AppRun.visibleText(home);
        assertTrue(drawer, drawer.contains("Asha Rao") && drawer.contains("My Order History") && drawer.contains("Wishlist") && !drawer.contains("Login"));

        // Logout leads to the store picker, InitCatalogActivity, so the store has to be chosen
        // again before the merchant can log in.
        tap(home.getWindow().getDecorView(), "Logout");
        Activity picker = AppRun.follow(home, 5000);
        assertEquals(InitCatalogActivity.class, picker.getClass());
        ((EditText) picker.findViewById(R.id.aicEdStoreCode)).setText("GRNBSK");
        picker.findViewById(R.id.aicBtnGotoCatalog).performClick();
        // The store code leads to a branch list, and waitForText waits for the Koramangala branch
        // to load.
        Activity branches = AppRun.follow(picker, 5000);
        // RecyclerView is not an AdapterView, so the first branch row is clicked directly instead
        // of through tap.
        waitForText(branches, "Koramangala");
        ((RecyclerView) branches.findViewById(R.id.listViewBranch)).getChildAt(0).performClick();
        Activity shop = AppRun.follow(branches, 5000);
        waitForText(shop, "Best sellers");
        // The merchant account gets a drawer with Order Inbox and Buyers, and no Wishlist.
        logInFromDrawer(shop, "ravi@greenbasket.example", "merchant123");
        drawer = AppRun.visibleText(shop);
        assertTrue(drawer, drawer.contains("Ravi Kumar") && drawer.contains("Order Inbox") && drawer.contains("Buyers") && !drawer.contains("Wishlist"));
    }

    /**
     * Logs in through the drawer, hands the login screen's result back to the calling screen and
     * reopens the drawer, so the caller can read the drawer's new items.
     */
    static void logInFromDrawer(Activity home, String user, String password) {
        openDrawer(home);
        tap(home.getWindow().getDecorView(), "Login");
        // The login screen is taken from the activity the drawer tap started, and the cast fails
        // if a different screen opened.
        LoginRegisterActivity login = (LoginRegisterActivity) AppRun.follow(home, 5000);
        ((EditText) login.findViewById(R.id.edtLoginEmail)).setText(user);
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText(password);
        login.findViewById(R.id.btnLogIn).performClick();
        // Waits until the login screen finishes itself after the button click.
        AppRun.waitFor(login::isFinishing, 10000);
        // Robolectric does not return activity results on its own. This passes the login's result
        // code, with no data, to the screen that started it for a result, keyed by that request's
        // intent.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, shadowOf(login).getResultCode(), null);
        // The drawer closes when the login starts, so it is opened again for the caller.
        openDrawer(home);
    }

    @Test
    public void theCategoryTreeOpensACategorysProducts() {
        Activity home = startApp();
        waitForText(home, "Best sellers");
        openDrawer(home);
        // The Categories drawer entry opens the category tree screen.
        tap(home.getWindow().getDecorView(), "Categories");
        Activity tree = AppRun.follow(home, 5000);
        assertEquals(ProductCatagoryActivity.class, tree.getClass());
        // The category name's parent is clicked to open its group; Vegetables is then tapped as a
        // child entry.
        waitForText(tree, "Dairy & Bakery");
        ((View) find(tree.getWindow().getDecorView(), "Fruits & Vegetables").getParent()).performClick();
        waitForText(tree, "Vegetables");
        tap(tree.getWindow().getDecorView(), "Vegetables");
        Activity listing = AppRun.follow(tree, 5000);
        assertEquals(ProductListingActivity.class, listing.getClass());
        waitForText(listing, "Red Onions");
        String text = AppRun.visibleText(listing);
        // The vegetable listing includes spinach but not the mangoes, which belong to the Fruits
        // sub-category.
        assertTrue(text, text.contains("Baby Spinach") && !text.contains("Alphonso Mangoes"));
    }

    /** The product names of a listing screen, in the order shown. */
    static String shown(Activity a, String... names) {
        // Ranks each given name by where it first occurs in the screen's visible text. For
        // example, if Red Onions appears before Baby Spinach and the mangoes are absent, the
        // result is "Red Onions, Baby Spinach".
        String text = AppRun.visibleText(a);
        StringBuilder order = new StringBuilder();
        java.util.TreeMap<Integer, String> at = new java.util.TreeMap<>();
        // Names not on screen are left out. The TreeMap keeps positions in ascending order, so the
        // values come out in screen order.
        for (String n : names) if (text.contains(n)) at.put(text.indexOf(n), n);
        // A separator goes before every name except the first.
        for (String n : at.values()) order.append(order.length() == 0 ? "" : ", ").append(n);
        return order.toString();
    }

    @Test
    public void aCategorysProductsAreSortedFilteredAndNarrowedToASubCategory() {
        Activity home = startApp();
        waitForText(home, "Shop by category");
        // Tapping the category tile on the home screen opens that category's listing directly,
        // without going through the tree.
        tap(home.getWindow().getDecorView(), "Fruits & Vegetables");
        Activity listing = AppRun.follow(home, 5000);
        waitForText(listing, "Red Onions");
        String[] veg = {"Alphonso Mangoes", "Baby Spinach", "Red Onions"};
        // Default order of the three products before any sort.
        assertEquals("Alphonso Mangoes, Baby Spinach, Red Onions", shown(listing, veg));

        listing.findViewById(R.id.aplSort).performClick();
        // The sort options are matched with their leading space, because exact text is required.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), " Price: High to Low");
        // Only the first two names are checked after the high-to-low sort.
        AppRun.waitFor(() -> shown(listing, veg).startsWith("Alphonso Mangoes, Baby"), 10000);
        listing.findViewById(R.id.aplSort).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), " Price: Low to High");
        // Low to high reverses the whole list: onions, then spinach, then mangoes.
        AppRun.waitFor(() -> shown(listing, veg).equals("Red Onions, Baby Spinach, Alphonso Mangoes"), 10000);

        listing.findViewById(R.id.aplFilter).performClick();
        // The filter opens as its own screen, started for a result by the listing.
        Activity filter = AppRun.follow(listing, 5000);
        String keys = AppRun.visibleText(filter);
        // The filter screen shows the Origin and Pack keys and the origin values, Hosur and
        // Ratnagiri among them.
        assertTrue(keys, keys.contains("Origin") && keys.contains("Pack") && keys.contains("Hosur") && keys.contains("Ratnagiri"));
        // Tapping Nashik and Hosur selects both origins; Apply ends the filter screen.
        tap(filter.getWindow().getDecorView(), "Nashik");
        tap(filter.getWindow().getDecorView(), "Hosur");
        tap(filter.getWindow().getDecorView(), "Apply");
        // Hands the filter's result code and result intent back to the listing, as the system
        // would when the filter screen finishes.
        shadowOf(listing).receiveResult(shadowOf(listing).getNextStartedActivityForResult().intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // With those two origins only onions and spinach remain, still in low-to-high order.
        AppRun.waitFor(() -> shown(listing, veg).equals("Red Onions, Baby Spinach"), 10000);

        listing.findViewById(R.id.aplFilter).performClick();
        filter = AppRun.follow(listing, 5000);
        // Clear all, tapped while the Pack key is shown, removes the origin choices too: all three
        // products return, and the price sort still holds.
        tap(filter.getWindow().getDecorView(), "Pack");
        tap(filter.getWindow().getDecorView(), "Clear all");
        shadowOf(listing).receiveResult(shadowOf(listing).getNextStartedActivityForResult().intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        AppRun.waitFor(() -> shown(listing, veg).equals("Red Onions, Baby Spinach, Alphonso Mangoes"), 10000);

        // Tapping the Fruits sub-category narrows the listing to the mangoes.
        tap(listing.getWindow().getDecorView(), "Fruits");
        AppRun.waitFor(() -> shown(listing, veg).equals("Alphonso Mangoes"), 10000);
        boughtNow(listing, "Alphonso Mangoes", 5001);
    }

    /** "Buy now" on a row puts the product in the cart and opens the cart. */
    static void boughtNow(Activity screen, String product, int skuId) {
        // Looks for "Buy now" only inside the product's row, so the button of another row is never
        // tapped.
        tap(row(screen.getWindow().getDecorView(), product), "Buy now");
        assertEquals(OrderListActivity.class, AppRun.follow(screen, 5000).getClass());
        // The cart must then hold exactly one unit of the given SKU id.
        assertEquals(1, MoneApp.getCart().getQuantityBySkuId(skuId));
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    static View row(View root, String text) {
        // Same one-element array trick as in tap, so the lambda can return the view it found.
        View[] f = new View[1];
        AppRun.waitFor(() -> (f[0] = find(root, text)) != null, 5000);
        View v = f[0];
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Returns the dialog of a DialogFragment shown by the activity, after waiting until the
     * fragment has created it.
     */
    static Dialog dialogOf(Activity a) {
        android.support.v4.app.DialogFragment[] d = new android.support.v4.app.DialogFragment[1];
        // The activity must be a support FragmentActivity, or the cast fails. If several
        // DialogFragments are attached, the last one listed wins.
        AppRun.waitFor(() -> {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
                if (f instanceof android.support.v4.app.DialogFragment) d[0] = (android.support.v4.app.DialogFragment) f;
            // The fragment can be attached before its dialog is built, so both must be present
            // before the wait ends.
            return d[0] != null && d[0].getDialog() != null;
        }, 5000);
        return d[0].getDialog();
    }

    /**
     * Depth-first search for the first SearchView; unlike find, it ignores visibility.
     */
    static SearchView searchBox(View v) {
        if (v instanceof SearchView) return (SearchView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SearchView s = searchBox(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        return null;
    }

    static void search(Activity screen, String term) {
        // search_src_text is the id of the SearchView's own text field, so typing goes where a
        // user would type.
        EditText box = searchBox(screen.getWindow().getDecorView()).findViewById(R.id.search_src_text);
        box.setText(term);
        // Sends the keyboard's search action, which submits the query just as pressing search on
        // the soft keyboard would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsCategoriesAndProductsWithTheSkuChooserAndInlineQuantity() {
        Activity home = startApp();
        waitForText(home, "Shop by category");
        // The search menu item opens a separate search screen.
        shadowOf(home).clickMenuItem(R.id.action_search_product);
        Activity search = AppRun.follow(home, 5000);
        search(search, "fruit");
        // A query of "fruit" returns both a Category(s) section and a Product(s) section.
        waitForText(search, "Category(s)");
        String text = AppRun.visibleText(search);
        assertTrue(text, text.contains("Fruits & Vegetables") && text.contains("Product(s)") && text.contains("Alphonso Mangoes"));

        search(search, "onion");
        View onions = row(search.getWindow().getDecorView(), "Red Onions");
        // Clicking the SKU name opens a chooser dialog fragment listing the SKUs.
        onions.findViewById(R.id.plSKUName).performClick();
        View skus = dialogOf(search).getWindow().getDecorView();
        tap(skus, " 5 kg");
        // The row is looked up again after each change, so the assertions read the row as it is
        // now bound.
        onions = row(search.getWindow().getDecorView(), "Red Onions");
        // After choosing 5 kg, the row shows that SKU's name.
        assertEquals("5 kg", ((TextView) onions.findViewById(R.id.plSKUName)).getText().toString());
        onions.findViewById(R.id.icplAddToCart).performClick();
        onions = row(search.getWindow().getDecorView(), "Red Onions");
        // Add to cart followed by the plus button puts two units of the 5 kg SKU in the cart.
        onions.findViewById(R.id.icplBtnAddQuantity).performClick();
        onions = row(search.getWindow().getDecorView(), "Red Onions");
        assertEquals("2", ((TextView) onions.findViewById(R.id.icplTxtShowQuantity)).getText().toString());
        assertEquals(2, MoneApp.getCart().getQuantityBySkuId(5005));
        // Choosing another SKU and raising the quantity keep a single product line in the cart.
        assertEquals(1, MoneApp.getCart().getMalSelectedProductInfo().size());
        search(search, "spinach");
        boughtNow(search, "Baby Spinach", 5003);
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog, clicks the given button, then runs
     * the main looper so the button's handler has run before the next assertion.
     */
    static void press(int button) {
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the cart screen's total text, currency sign included.
     */
    static String total(Activity cart) {
        return ((TextView) cart.findViewById(R.id.aolTxtTotal)).getText().toString();
    }

    @Test
    public void theCartTakesProductsChangesQuantitiesDeletesSurvivesARestartAndGuardsTheStore() {
        Activity home = startApp();
        waitForText(home, "Shop by category");
        tap(home.getWindow().getDecorView(), "Fruits & Vegetables");
        Activity listing = AppRun.follow(home, 5000);
        // Adds one unit each of spinach and onions from the listing rows.
        row(listing.getWindow().getDecorView(), "Baby Spinach").findViewById(R.id.icplAddToCart).performClick();
        row(listing.getWindow().getDecorView(), "Red Onions").findViewById(R.id.icplAddToCart).performClick();
        // The cart is opened from the home screen's menu, so follow looks for the activity started
        // by home.
        shadowOf(home).clickMenuItem(R.id.action_cart);
        Activity cart = AppRun.follow(home, 5000);
        waitForText(cart, "Red Onions - 1 kg");
        // Before any changes, one unit of each product totals 100.
        assertEquals("₹ 100.00", total(cart));
        View spinach = row(cart.getWindow().getDecorView(), "Baby Spinach");
        spinach.findViewById(R.id.iolBtnAddQuantity).performClick();
        spinach.findViewById(R.id.iolBtnAddQuantity).performClick();
        spinach.findViewById(R.id.iolBtnRemoveQuantity).performClick();
        // Two plus clicks and one minus click leave two units of spinach. 160 − 100 gives a
        // spinach price of 60, and onions cost 40.
        assertEquals("₹ 160.00", total(cart));
        TextView lineTotal = spinach.findViewById(R.id.iolTotalQtyHeader);
        // The spinach line shows 2 × 60 = 120, and the unit price of 60 no longer appears anywhere
        // in its row.
        assertTrue(lineTotal.isShown() && "₹ 120.00".contentEquals(lineTotal.getText()) && find(spinach, "₹ 60.00") == null); // the line's total follows
        row(cart.getWindow().getDecorView(), "Red Onions - 1 kg").findViewById(R.id.ibtnDelete).performClick();
        // Deleting a line asks for confirmation first; once confirmed, the total drops by the
        // onions' 40, to 120.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("₹ 120.00", total(cart));

        MoneApp.setCart(null); // a new process: the cart comes back from the preferences
        Activity restarted = AppRun.launch(OrderListActivity.class);
        // The relaunched cart screen rebuilds the cart, with spinach at quantity 2 and no onions.
        waitForText(restarted, "Baby Spinach");
        assertEquals("2", ((TextView) row(restarted.getWindow().getDecorView(), "Baby Spinach").findViewById(R.id.iolTxtShowQuantity)).getText().toString());
        assertEquals("₹ 120.00", total(restarted));
        assertTrue(!AppRun.visibleText(restarted).contains("Red Onions"));

        openDrawer(home);
        // Exiting the store while the cart holds products first asks whether to clear the cart.
        tap(home.getWindow().getDecorView(), "Exit Store");
        assertEquals("Your cart has products from another store. Continue and clear it?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Declining goes to the cart screen and keeps the cart; a count of 2 matches the spinach
        // quantity.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(OrderListActivity.class, AppRun.activityClass(shadowOf(home).getNextStartedActivity()));
        assertEquals(2, MoneApp.getCartItemCount());
        openDrawer(home);
        tap(home.getWindow().getDecorView(), "Exit Store");
        // Confirming goes back to the store picker, empties the cart and resets the store id to 0.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(InitCatalogActivity.class, AppRun.activityClass(shadowOf(home).getNextStartedActivity()));
        assertEquals(0, MoneApp.getCartItemCount());
        assertEquals(0, MoneApp.getStoreId());
    }

    @Test
    public void aProductIsSharedThroughTheChosenApp() throws Exception {
        // Registers a stand-alone share target with the package manager, so the chooser has an app
        // to list.
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        apps.addActivityIfNotPresent(chat);
        IntentFilter sends = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        // The DEFAULT category is added because implicit intents only match filters that declare
        // it.
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        apps.addIntentFilterForActivity(chat, sends);

        Activity home = startApp();
        waitForText(home, "Shop by category");
        tap(home.getWindow().getDecorView(), "Fruits & Vegetables");
        Activity listing = AppRun.follow(home, 5000);
        // Clicking the spinach row opens its product screen.
        row(listing.getWindow().getDecorView(), "Baby Spinach").performClick();
        Activity product = AppRun.follow(listing, 5000);
        waitForText(product, "Baby Spinach");
        shadowOf(product).clickMenuItem(R.id.action_share_product);
        // The share menu item shows the chooser as a dialog fragment, and tapping the app's entry
        // dismisses it.
        Dialog chooser = dialogOf(product);
        tap(chooser.getWindow().getDecorView(), "com.example.chat");
        assertTrue(!chooser.isShowing());

        Intent[] next = new Intent[1];
        // Waits for the activity the chooser starts, since it may be started after the dialog
        // closes.
        AppRun.waitFor(() -> (next[0] = shadowOf(product).getNextStartedActivity()) != null, 5000);
        Intent sent = next[0];
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(chat, sent.getComponent());
        // The share text carries the spinach SKU id 5003 and product id 1002 in its link, followed
        // by the app name.
        assertEquals("Have a look at this product: https://link.mone.example/sharing?is_sku=0&sku_id=5003&product_id=1002&PLATFORM=Android - Mone",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cartRulesPricedAttributesCountOrdersAndInquiriesDoNotMixAndAnInquiryNeedsANote() {
        // Stores INR in the user_info preferences, so prices are formatted in rupees.
        MoneApp.getEditor("user_info", 0).putString("currency", "INR").commit();
        Cart cart = MoneApp.getCart();
        // Coffee costs 220 with two priced attributes: a medium grind adding 0 and a gift box
        // adding 35.
        SelectedProductInfo coffee = new SelectedProductInfo("INR", 220, 1006, "Filter Coffee Powder", 1, "products/coffee.png");
        coffee.getMalSelectedProductGroupAttrs().add(coffee.new SelectedProductGroupAttr(false, 701, "Grind", "Medium", 0, 7012, 2));
        coffee.getMalSelectedProductGroupAttrs().add(coffee.new SelectedProductGroupAttr(false, 702, "Gift wrap", "Gift box", 35, 7021, 2));
        coffee.setQuantity(2);
        // The boolean in the pair's first slot tells whether the cart accepted the product.
        assertTrue(cart.addOrUpdateProduct(coffee, 0, false, 0, false).first);
        SelectedProductInfo rice = new SelectedProductInfo("INR", 2450, 3001, "Basmati Rice 25 kg", 1, "products/rice.png");
        // Rice, added with 1 as the second argument, is refused while coffee added with 0 is in
        // the cart.
        assertTrue(!cart.addOrUpdateProduct(rice, 1, false, 0, false).first);

        Activity order = AppRun.launch(OrderListActivity.class);
        waitForText(order, "Filter Coffee Powder");
        // (220 + 0 + 35) × 2 = 510, so each attribute's price is counted once per unit.
        assertEquals("₹ 510.00", total(order));
        assertTrue(AppRun.visibleText(order).contains("Total quantity: 4"));
        // The customer note stays hidden for a normal order.
        assertTrue(order.findViewById(R.id.aolEdCustomerNote).getVisibility() != View.VISIBLE);

        cart.clear();
        // Once the cart is cleared, the rice is accepted, and the cart screen then shows the note
        // field.
        assertTrue(cart.addOrUpdateProduct(rice, 1, false, 0, false).first);
        Activity inquiry = AppRun.launch(OrderListActivity.class);
        EditText note = inquiry.findViewById(R.id.aolEdCustomerNote);
        assertEquals(View.VISIBLE, note.getVisibility());
        inquiry.findViewById(R.id.ibtnOrder).performClick();
        // Ordering with an empty note sets an error on the field instead of moving on.
        assertEquals("Please enter the inquiry details", String.valueOf(note.getError()));
        note.setText("Two bags every month, delivered to Whitefield");
        inquiry.findViewById(R.id.ibtnOrder).performClick();
        // With a note entered, a guest who orders is sent to the login screen, started for a
        // result.
        assertEquals(LoginRegisterActivity.class, AppRun.activityClass(shadowOf(inquiry).getNextStartedActivityForResult().intent));
    }
}
