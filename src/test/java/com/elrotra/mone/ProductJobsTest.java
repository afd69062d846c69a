/*
 * Robolectric tests of the product screens against a test backend. They cover adding attribute and
 * SKU products to the cart, the description and full-screen image pages, reviews and ratings, the
 * wishlist and shopping list, and a branch's catalog pages. They also cover the min/max rule of a
 * multi-choice group and how the SKU screen reacts to a new intent, a rating result or a cart
 * change. Each test starts from a freshly seeded backend, an empty cart slot and the store 1 /
 * branch 101 seed, and ends with every screen closed. Screens are launched with the extras built
 * by product, rating, openList or openCatalogs, then driven through row, tap and find, which
 * locate views as a person would.
 */
package com.elrotra.mone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.ProductGroup;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.views.activities.AddRatingActivity;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.elrotra.mone.views.activities.FullScreenImagesActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.OrderListActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.activities.ProductInfoActivity;
import com.elrotra.mone.views.activities.ProductSKUActivity;
import com.elrotra.mone.views.activities.RateReviewActivity;
import com.elrotra.mone.views.activities.WishlistActivity;
import com.elrotra.mone.views.adapters.CatalogPagerAdapter;
import com.elrotra.mone.views.adapters.ProductGroupPagerAdapter;
import com.elrotra.mone.views.fragments.ProductAttributeMultiSelectionFragment;
import com.elrotra.mone.views.widgets.CustomViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Products: product detail, description, images, reviews, rating, wishlist, branch catalogs. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    @Before
    public void setUp() {
        AppRun.freshBackend(); // wishlists and ratings change here: each test starts from the seed
        // Drops the cart held from an earlier test, so cart assertions see only this test's lines.
        MoneApp.setCart(null);
        // Store 1, branch 101, code GRNBSK; the product intents below pass the same store id.
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
    }

    @After
    public void tearDown() {
        // Closes every screen the test opened.
        AppRun.closeAll();
    }

    /** A product screen opened with the extras the store home passes (BannerListActivity.onItemRemoved). */
    private static Intent product(Class<? extends Activity> screen, int productId) {
        // StoreId 1 matches the store seeded in setUp.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("StoreId", 1);
        intent.putExtra("BranchId", 0);
        intent.putExtra("productId", productId);
        intent.putExtra("add_more", 2);
        return intent;
    }

    private static String text(Activity a, int id) {
        // Searches from the window's decor view, so any view in the activity's layout can be found
        // by id.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A list row, scrolled into view as a person would. */
    private static View row(RecyclerView list, int position) {
        // Scrolls first because a RecyclerView binds only rows near the viewport;
        // findViewHolderForAdapterPosition stays null for an unbound position, so the wait covers
        // the binding.
        list.scrollToPosition(position);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The "Pantry & breakfast" catalog page has four products, and the one at position 2 is Filter
     * Coffee Powder. Its product screen has two attribute groups, Grind and Gift wrap. Choosing
     * Grind row 1 and adding to the order opens the cart with one line: Medium, quantity 1.
     */
    @Test
    public void anAttributeProductIsAddedWithItsChosenAttributes() {
        BranchCatalogsActivity catalogs = openCatalogs();
        ViewPager pages = catalogs.findViewById(R.id.evCatalogs);
        // false switches the page without animation, so the page's fragment is current at once.
        pages.setCurrentItem(1, false);
        // fragmentCache holds the page fragments by position; index 1 is the pantry page just
        // selected.
        RecyclerView pantry = ((CatalogPagerAdapter) pages.getAdapter()).fragmentCache.get(1).getView().findViewById(R.id.rvCatalogList);
        // inTime, not waitFor, because the catalog screen posts its requests with a delay.
        inTime(() -> pantry.getAdapter().getItemCount() == 4, 10000);
        tap(row(pantry, 2), "Filter Coffee Powder");
        ProductAttributeActivity screen = (ProductAttributeActivity) AppRun.follow(catalogs, 5000);
        AppRun.waitFor(() -> text(screen, R.id.apiaTvProductName).length() > 0, 10000);
        assertEquals("Filter Coffee Powder", text(screen, R.id.apiaTvProductName));
        ViewPager groups = screen.findViewById(R.id.apiaVpProductAttributes);
        assertEquals("Grind", groups.getAdapter().getPageTitle(0));
        assertEquals("Gift wrap", groups.getAdapter().getPageTitle(1));
        RecyclerView grind = ((ProductGroupPagerAdapter) groups.getAdapter()).fragmentCache.get(0).getView().findViewById(R.id.ipaRvProductAttributes);
        row(grind, 1).performClick();
        screen.findViewById(R.id.apiaBtnAddToOrder).performClick();

        assertEquals(OrderListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        SelectedProductInfo line = MoneApp.getCart().getMalSelectedProductInfo().get(0);
        assertEquals("Filter Coffee Powder", line.getProductName());
        // Grind row 1 is the Medium grind, the only attribute chosen.
        assertEquals("Medium", line.getMalSelectedProductGroupAttrs().get(0).getAttributeName());
        assertEquals(1, line.getMalSelectedProductGroupAttrs().size()); // the gift box, not chosen, is not charged
        assertEquals(1, line.getQuantity());
    }

    /** Taps a text shown on the screen: its nearest clickable view. */
    private static void tap(Activity screen, String text) {
        // Starts the search from the window's decor view, so the whole screen is searched.
        tap(screen.getWindow().getDecorView(), text);
    }

    /**
     * Waits up to 10 s for a shown TextView with exactly this text, then climbs to the nearest
     * view, itself or an ancestor, with a click listener and clicks it. This matters because the
     * text is often a child of a clickable row.
     */
    private static void tap(View root, String text) {
        View[] found = new View[1];
        AppRun.waitFor(() -> (found[0] = find(root, text)) != null, 10000);
        View v = found[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first search in child order. Returns the first TextView whose text matches character
     * for character, skipping any view not shown together with all of its children.
     */
    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        // contentEquals compares characters, so styled text matches the same way as plain text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The instanceof test sits in the loop condition, so a view that is not a group runs no
        // iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * h1600dp makes the screen 1600dp tall, so more rows of a long page are laid out.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void eachSkuOfAProductGetsItsOwnQuantityInTheCart() {
        BannerListActivity home = AppRun.launch(BannerListActivity.class);
        tap(home, "Alphonso Mangoes");
        // Mangoes has SKUs, so tapping it opens the SKU screen.
        ProductSKUActivity screen = (ProductSKUActivity) AppRun.follow(home, 5000);
        RecyclerView skus = screen.findViewById(R.id.rvSearchProducts);
        AppRun.waitFor(() -> text(screen, R.id.plSKUName).length() > 0, 10000);
        assertEquals("1 dozen", text(screen, R.id.plSKUName));
        TextView oldPrice = row(skus, 0).findViewById(R.id.tvProductOldAmount);
        assertTrue(oldPrice.isShown() && oldPrice.getText().toString().contains("450.00")); // the discounted SKU shows its price before the discount
        // The SKU name's parent holds the add-to-cart and quantity controls for whichever SKU is
        // selected.
        View detail = (View) screen.findViewById(R.id.plSKUName).getParent();
        detail.findViewById(R.id.icplAddToCart).performClick();
        detail.findViewById(R.id.icplBtnAddQuantity).performClick();
        assertEquals("2", ((TextView) detail.findViewById(R.id.icplTxtShowQuantity)).getText().toString());

        // Selecting row 1 swaps the detail to the half-dozen SKU, whose own add-to-cart starts at
        // quantity 1.
        row(skus, 1).performClick();
        assertEquals("Half dozen", text(screen, R.id.plSKUName));
        detail.findViewById(R.id.icplAddToCart).performClick();

        Cart cart = MoneApp.getCart();
        assertEquals(2, cart.getQuantityBySkuId(5001));
        assertEquals(1, cart.getQuantityBySkuId(5002));
        // 2 × 405 + 240 = 1050: two dozen at the discounted 405 (shown against 450.00) and one
        // half dozen at 240.
        assertEquals(2 * 405 + 240, cart.getWholeCartTotal(), 0.001);
        tap(home, "Filter Coffee Powder"); // a product with options opens the screen that offers them
        assertTrue(AppRun.follow(home, 5000) instanceof ProductAttributeActivity);
    }

    /**
     * Opens product 1006 on the attribute screen and waits until its name is filled in, the sign
     * that the product data has arrived.
     */
    private static ProductAttributeActivity openCoffee() {
        ProductAttributeActivity screen = AppRun.launch(ProductAttributeActivity.class, product(ProductAttributeActivity.class, 1006));
        AppRun.waitFor(() -> text(screen, R.id.apiaTvProductName).length() > 0, 10000);
        return screen;
    }

    /**
     * The info menu opens ProductInfoActivity titled with the product name. It passes the HTML
     * description to its WebView through loadDataWithBaseURL and pages the product's single image.
     */
    @Test
    public void theDescriptionPageShowsTheProductText() {
        ProductAttributeActivity screen = openCoffee();
        shadowOf(screen).clickMenuItem(R.id.action_product_info);
        AppCompatActivity info = (AppCompatActivity) AppRun.follow(screen, 2000);
        assertEquals(ProductInfoActivity.class, info.getClass());
        assertEquals("Filter Coffee Powder", info.getSupportActionBar().getTitle());
        WebView description = info.findViewById(R.id.apiTvProductDesc);
        assertEquals("<p>80:20 coffee-chicory blend, roasted to order.</p>", shadowOf(description).getLastLoadDataWithBaseURL().data);
        assertEquals(1, ((ViewPager) info.findViewById(R.id.apiVpProductImages)).getAdapter().getCount());
    }

    /**
     * An image page gets its click handler only after binding, so the test waits for the listener
     * before tapping. The full-screen screen then pages exactly the one image path.
     */
    @Test
    public void aProductImageOpensFullScreen() {
        ProductAttributeActivity screen = openCoffee();
        ViewPager images = screen.findViewById(R.id.apiaVpProductImages);
        AppRun.waitFor(() -> images.getChildCount() > 0 && images.getChildAt(0).findViewById(R.id.linMain).hasOnClickListeners(), 10000);
        images.getChildAt(0).findViewById(R.id.linMain).performClick();
        Activity full = AppRun.follow(screen, 2000);
        assertEquals(FullScreenImagesActivity.class, full.getClass());
        ViewPager pages = full.findViewById(R.id.apiViewPager);
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(Arrays.asList("products/coffee-250.png"), ((FullScreenImagesActivity) full).images);
    }

    /**
     * Product 1001 has four reviews. The list screen shows an average of 4.5, the count "4 ratings
     * and", and all four rows fully visible.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aProductsReviewsAreListed() {
        ProductSKUActivity product = AppRun.launch(ProductSKUActivity.class, product(ProductSKUActivity.class, 1001));
        AppRun.waitFor(() -> text(product, R.id.plSKUName).length() > 0, 10000);
        tap(product, "View all reviews"); // shown for more than 3 reviews
        RateReviewActivity screen = (RateReviewActivity) AppRun.follow(product, 2000);
        AppRun.waitFor(() -> screen.findViewById(R.id.llMainDetail).isShown(), 10000);
        assertEquals("4.5", text(screen, R.id.tvAverageRating));
        assertEquals("4 ratings and", text(screen, R.id.tvTotalRating));
        RecyclerView comments = screen.findViewById(R.id.rvComments);
        assertEquals(4, comments.getChildCount()); // all four laid out, each wholly on the screen
        Rect seen = new Rect();
        // getGlobalVisibleRect returns true only when part of the row is visible; a visible height
        // equal to the row's height means none of it is cut off.
        for (int i = 0; i < 4; i++) assertTrue(comments.getChildAt(i).getGlobalVisibleRect(seen) && seen.height() == comments.getChildAt(i).getHeight());
        String shown = AppRun.visibleText(screen);
        assertTrue(shown, shown.contains("Sam Dsouza") && shown.contains("Good, two were a bit small.") && shown.contains("Asha Rao"));
    }

    /**
     * A guest tapping rate on product 1004 is sent from the rating screen to log in. Each finished
     * screen's result is handed back with returnResult. After rating four stars with a comment,
     * the product screen shows 1 rating, an average of 4.0, one vote on the four-star bar and the
     * comment.
     */
    @Test
    public void aGuestLogsInThenRatesABoughtProduct() {
        ProductAttributeActivity screen = AppRun.launch(ProductAttributeActivity.class, product(ProductAttributeActivity.class, 1004));
        AppRun.waitFor(() -> text(screen, R.id.apiaTvProductName).length() > 0, 10000);
        screen.findViewById(R.id.tvRateReview).performClick();
        AddRatingActivity rate = (AddRatingActivity) AppRun.follow(screen, 2000);
        Activity login = AppRun.follow(rate, 2000);
        assertEquals(LoginRegisterActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.edtLoginEmail)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("asha1234");
        login.findViewById(R.id.btnLogIn).performClick();
        AppRun.waitFor(login::isFinishing, 10000);
        AppRun.returnResult(login, rate);

        // Waits until the submit view has a click listener before choosing a rating.
        AppRun.waitFor(() -> rate.findViewById(R.id.drlIvDonerRating).hasOnClickListeners(), 10000);
        rate.findViewById(R.id.drorating_four).performClick();
        ((EditText) rate.findViewById(R.id.droTxtRatingText)).setText("Fresh every morning.");
        rate.findViewById(R.id.drlIvDonerRating).performClick();
        AppRun.waitFor(rate::isFinishing, 10000);
        AppRun.returnResult(rate, screen);
        AppRun.waitFor(() -> text(screen, R.id.tvTotalRating).equals("1 ratings and"), 10000);
        assertEquals("4.0", text(screen, R.id.tvAverageRating));
        assertEquals(1, ((android.widget.ProgressBar) screen.findViewById(R.id.pbRating4)).getProgress());
        AppRun.waitFor(() -> AppRun.visibleText(screen).contains("Fresh every morning."), 5000);
    }

    private static boolean hearted(View button) {
        // Reads the heart's state from the resource its background drawable was created from;
        // wish_on means the item is on the wishlist.
        return shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.wish_on;
    }

    /** As the drawer opens it (BannerListActivity.openWishlist / openWishlistFlagged). */
    private static WishlistActivity openList(boolean wishlist) {
        // The extra is added only for the shopping list, so an intent without is_wishlist opens
        // the wishlist.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WishlistActivity.class);
        if (!wishlist) intent.putExtra("is_wishlist", false);
        WishlistActivity list = AppRun.launch(WishlistActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.rvProductList);
        // Waits for either rows or the shown error view, so an empty list also ends the wait.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() > 0 || list.findViewById(R.id.errorView).isShown(), 10000);
        return list;
    }

    /**
     * The customer hearts product 1002 on its page. The wishlist then holds one Baby Spinach row
     * of its own height with its heart shown. Tapping that heart empties the list and shows the
     * empty message.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aProductLikedOnItsPageIsListedAndRemovedFromTheWishlist() {
        AppRun.seedLogin("asha@example.com", "asha1234");
        ProductAttributeActivity screen = AppRun.launch(ProductAttributeActivity.class, product(ProductAttributeActivity.class, 1002));
        AppRun.waitFor(() -> text(screen, R.id.apiaTvProductName).length() > 0, 10000);
        screen.findViewById(R.id.btnWishlist).performClick();
        AppRun.waitFor(() -> hearted(screen.findViewById(R.id.btnWishlist)), 10000);

        WishlistActivity list = openList(true);
        assertEquals("Wishlist", list.getSupportActionBar().getTitle());
        RecyclerView rows = list.findViewById(R.id.rvProductList);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("Baby Spinach", ((TextView) row.findViewById(R.id.tvProductName)).getText().toString());
        assertTrue(row.getHeight() < rows.getHeight() / 2 && row.findViewById(R.id.plyProductLike).isShown()); // its own height, its heart shown
        row.findViewById(R.id.plyProductLike).performClick();
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 0, 10000);
        assertTrue(AppRun.visibleText(list).contains("Your wishlist is empty"));
    }

    /**
     * The shopping list holds the three bought products and not Baby Spinach, and every row shows
     * a heart. Hearting the mangoes adds them to the wishlist, with its discount on one line,
     * while the shopping list keeps all its rows.
     */
    @Test
    public void theShoppingListHoldsWhatTheCustomerBoughtBefore() {
        AppRun.seedLogin("asha@example.com", "asha1234");
        WishlistActivity list = openList(false);
        assertEquals("Shopping list", list.getSupportActionBar().getTitle());
        RecyclerView rows = list.findViewById(R.id.rvProductList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) names.add(text(row(rows, i), R.id.tvProductName));
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Alphonso Mangoes", "Full Cream Milk", "Filter Coffee Powder")) && !names.contains("Baby Spinach"));
        row(rows, 0).performClick();
        // Row 0 is a product with SKUs, so its tap starts the SKU screen.
        assertEquals(ProductSKUActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        int mangoes = names.indexOf("Alphonso Mangoes");
        for (int i = 0; i < names.size(); i++) assertTrue(names.get(i), row(rows, i).findViewById(R.id.plyProductLike).isShown());
        row(rows, mangoes).findViewById(R.id.plyProductLike).performClick(); // the heart adds it to the wishlist
        // Waits for OkHttp to have no call in flight, then runs the main looper so the reply's
        // callbacks posted there are done before the list is counted.
        AppRun.waitFor(() -> ModelApp.getHttpClient().dispatcher().runningCallsCount() == 0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(names.size(), rows.getAdapter().getItemCount());
        View wished = row(openList(true).findViewById(R.id.rvProductList), 0);
        assertEquals("Alphonso Mangoes", text(wished, R.id.tvProductName));
        assertTrue(discountOnOneLine(wished));
    }

    /** The discount's value and its sign ("10" and "%") are drawn side by side, on one baseline. */
    private static boolean discountOnOneLine(View row) {
        // Adds each view's on-screen top to its baseline offset. For example, a value at y 200
        // with baseline 30 and a sign at y 210 with baseline 20 both give 230. The value must also
        // start left of the sign.
        TextView value = row.findViewById(R.id.tvDiscountValue), sign = row.findViewById(R.id.tvDiscountPercentage);
        int[] at = new int[2], signAt = new int[2];
        value.getLocationOnScreen(at);
        sign.getLocationOnScreen(signAt);
        return at[1] + value.getBaseline() == signAt[1] + sign.getBaseline() && at[0] < signAt[0];
    }

    /** Waits while the screen's clock runs on, for screens that post their requests with a delay. */
    private static void inTime(BooleanSupplier condition, long millis) {
        // Each poll moves the main looper's clock on 100 ms and runs what falls due, so requests
        // posted with a delay actually fire.
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, millis);
    }

    /** As the drawer opens a branch's catalogs (BannerListActivity.openBranchCatalogs). */
    private static BranchCatalogsActivity openCatalogs() {
        // Opens store 1, branch 101, the branch seeded in setUp, and waits until the pager has an
        // adapter, which the screen sets once its catalogs arrive.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BranchCatalogsActivity.class);
        intent.putExtra("StoreId", 1);
        intent.putExtra("BranchId", 101);
        BranchCatalogsActivity screen = AppRun.launch(BranchCatalogsActivity.class, intent);
        ViewPager catalogs = screen.findViewById(R.id.evCatalogs);
        inTime(() -> catalogs.getAdapter() != null, 10000);
        return screen;
    }

    /**
     * The branch's two catalogs are paged by name. The first lists four products in rows with the
     * discount on one line and no heart, and a row tap opens the product. The branch heart turns
     * red and back to white, and the share menu sends a link containing /share/.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aBranchsCatalogsArePagedItIsFavouritedOnAndOffAndItsLinkShared() {
        AppRun.seedLogin("asha@example.com", "asha1234");
        BranchCatalogsActivity screen = openCatalogs();
        ViewPager catalogs = screen.findViewById(R.id.evCatalogs);
        assertEquals("Fresh picks", catalogs.getAdapter().getPageTitle(0));
        assertEquals("Pantry & breakfast", catalogs.getAdapter().getPageTitle(1));
        RecyclerView products = ((CatalogPagerAdapter) catalogs.getAdapter()).fragmentCache.get(0).getView().findViewById(R.id.rvCatalogList);
        inTime(() -> products.getAdapter().getItemCount() == 4, 10000);
        assertEquals("Alphonso Mangoes", ((TextView) row(products, 0).findViewById(R.id.tvProductName)).getText().toString());
        assertTrue(row(products, 0).getHeight() < products.getHeight() / 2); // a row of its own height, not the whole list
        assertTrue(discountOnOneLine(row(products, 0)));
        assertFalse(row(products, 0).findViewById(R.id.plyProductLike).isShown()); // no heart on a catalog row
        row(products, 0).performClick();
        assertEquals(ProductAttributeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        ImageButton favourite = screen.findViewById(R.id.ibStoreFavorite);
        favourite.performClick();
        inTime(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_like_red, 10000);
        favourite.performClick();
        inTime(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_like_white, 10000);

        shadowOf(screen).clickMenuItem(R.id.action_share_product);
        Intent[] chooser = new Intent[1];
        inTime(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null, 10000);
        // The started intent is a chooser, which carries the actual send intent under
        // EXTRA_INTENT.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("/share/"));
    }

    /**
     * A group is built with min 1 and max 2. Selecting rows 0, 1, 2, then 0 again gives 1 (valid),
     * 2 (valid), 3 (over the maximum, invalid) and back to 2 (valid). The screen's attribute pager
     * allows swiping only while the selection is valid.
     */
    @Test
    public void aMultiChoiceGroupIsValidOnlyBetweenItsMinimumAndMaximum() {
        ProductAttributeActivity screen = openCoffee();
        // Gson reads a string leniently, so the unquoted names and values parse.
        ProductGroup toppings = ModelApp.getGson().fromJson("{IsMultiSelect:true,MinQuantity:1,MaxQuantity:2,ProductGroupId:9,ProductGroupName:Toppings,"
                + "ProductGroupAttr:[{ProductGroupAttrId:91,AttributeName:Nuts,Price:10},{ProductGroupAttrId:92,AttributeName:Honey,Price:15},"
                + "{ProductGroupAttrId:93,AttributeName:Cream,Price:20}]}", ProductGroup.class);
        ProductAttributeMultiSelectionFragment page = ProductAttributeMultiSelectionFragment.newInstance(screen);
        Bundle args = new Bundle();
        args.putSerializable("ProductGroup", toppings);
        page.setArguments(args);
        // commitNow attaches the fragment at once, so its view exists for the lookups below.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        CustomViewPager groups = screen.findViewById(R.id.apiaVpProductAttributes);
        RecyclerView rows = page.getView().findViewById(R.id.ipaRvProductAttributes);
        assertEquals("Select at least 1 and at most 2", text(page.getView(), R.id.ipaTvMinMax));

        assertFalse(page.isSelectionValid() || groups.getSwipeEnabled());
        row(rows, 0).performClick();
        assertTrue(page.isSelectionValid() && groups.getSwipeEnabled());
        row(rows, 1).performClick();
        assertTrue(page.isSelectionValid());
        row(rows, 2).performClick();
        assertFalse(page.isSelectionValid() || groups.getSwipeEnabled());
        row(rows, 0).performClick();
        assertTrue(page.isSelectionValid());
    }

    /**
     * Product 1002, never bought, shows an error and hides the rating form. Product 1001, already
     * reviewed, comes back with the earlier text and a rating of 5 in a shown form.
     */
    @Test
    public void onlyABuyerMayRateAndABuyersOwnReviewComesBackToEdit() {
        int asha = AppRun.seedLogin("asha@example.com", "asha1234").getCustomerId();
        AddRatingActivity notBought = AppRun.launch(AddRatingActivity.class, rating(1002, asha));
        AppRun.waitFor(() -> notBought.findViewById(R.id.adTvError).isShown(), 10000);
        assertFalse(notBought.findViewById(R.id.llRating).isShown());

        AddRatingActivity reviewed = AppRun.launch(AddRatingActivity.class, rating(1001, asha));
        AppRun.waitFor(() -> text(reviewed, R.id.droTxtRatingText).length() > 0, 10000);
        assertEquals("Sweet and perfectly ripe.", text(reviewed, R.id.droTxtRatingText));
        assertEquals(5, reviewed.rating);
        assertTrue(reviewed.findViewById(R.id.llRating).isShown());
    }

    /** As the product screens open the rating screen (ProductAttributeActivity, tvRateReview). */
    private static Intent rating(int productId, int customerId) {
        // These are the two extras the rating screen is opened with.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddRatingActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("CustomerId", customerId);
        return intent;
    }

    /**
     * The heart follows the selected SKU. Hearting SKU 1 leaves SKU 0 unhearted, re-selecting SKU
     * 1 shows the heart again, and tapping it then leaves the wishlist empty.
     */
    @Test
    public void theWishlistHeartFollowsTheChosenSkuAndTogglesIt() {
        AppRun.seedLogin("asha@example.com", "asha1234");
        ProductSKUActivity screen = AppRun.launch(ProductSKUActivity.class, product(ProductSKUActivity.class, 1003));
        AppRun.waitFor(() -> text(screen, R.id.plSKUName).length() > 0, 10000);
        RecyclerView skus = screen.findViewById(R.id.rvSearchProducts);
        View heart = screen.findViewById(R.id.btnWishlist);
        row(skus, 1).performClick();
        heart.performClick();
        AppRun.waitFor(() -> hearted(heart), 10000);
        assertEquals(View.GONE, screen.findViewById(R.id.list_progress).getVisibility()); // the reply ends the spinner
        row(skus, 0).performClick();
        assertFalse(hearted(heart));
        row(skus, 1).performClick();
        assertTrue(hearted(heart));
        heart.performClick();
        AppRun.waitFor(() -> !hearted(heart), 10000);
        assertTrue(AppRun.visibleText(openList(true)).contains("Your wishlist is empty"));
    }

    /**
     * A rating result returned to the SKU screen reloads it. Once the detail holder is visible
     * again, the SKU count must equal the count before, so a reload does not add duplicate rows.
     */
    @Test
    public void aRatingAddedOnTheSkuScreenReloadsItsSkusOnce() {
        AppRun.seedLogin("asha@example.com", "asha1234");
        ProductSKUActivity screen = AppRun.launch(ProductSKUActivity.class, product(ProductSKUActivity.class, 1003));
        AppRun.waitFor(() -> text(screen, R.id.plSKUName).length() > 0, 10000);
        RecyclerView skus = screen.findViewById(R.id.rvSearchProducts);
        int count = skus.getAdapter().getItemCount();
        screen.findViewById(R.id.tvRateReview).performClick();
        Intent rate = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(rate, Activity.RESULT_OK, new Intent()); // AddRatingActivity's answer once the rating is stored
        AppRun.waitFor(() -> screen.findViewById(R.id.llProductDetailHolder).getVisibility() == View.VISIBLE, 10000);
        assertEquals(count, skus.getAdapter().getItemCount());
    }

    /**
     * Delivers a second product straight to the open SKU screen. Product 1001's SKUs are the dozen
     * sizes, so a SKU name containing "dozen" shows the new product replaced 1003.
     */
    @Test
    public void anotherProductOpenedOverTheSkuScreenIsTheOneShown() {
        ProductSKUActivity screen = AppRun.launch(ProductSKUActivity.class, product(ProductSKUActivity.class, 1003));
        AppRun.waitFor(() -> text(screen, R.id.plSKUName).length() > 0, 10000);
        ReflectionHelpers.callInstanceMethod(screen, "onNewIntent", // the screen is singleTop
                ReflectionHelpers.ClassParameter.from(Intent.class, product(ProductSKUActivity.class, 1001)));
        AppRun.waitFor(() -> text(screen, R.id.plSKUName).contains("dozen"), 10000);
    }

    /**
     * After adding to the cart the quantity row shows. The line is then deleted in the cart
     * screen, while the product screen sits between cover and uncover. When the product screen
     * returns, add-to-cart must show again and the quantity row be gone.
     */
    @Test
    public void aSkuDeletedInTheCartShowsAddToCartWhenItsScreenComesBack() {
        ProductSKUActivity screen = AppRun.launch(ProductSKUActivity.class, product(ProductSKUActivity.class, 1003));
        AppRun.waitFor(() -> text(screen, R.id.plSKUName).length() > 0, 10000);
        View detail = (View) screen.findViewById(R.id.plSKUName).getParent();
        detail.findViewById(R.id.icplAddToCart).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llQuantity).getVisibility());
        shadowOf(screen).clickMenuItem(R.id.action_cart);
        Activity cart = AppRun.follow(screen, 5000);
        AppRun.cover(screen);
        row(cart.findViewById(R.id.aolRvOrderList), 0).findViewById(R.id.ibtnDelete).performClick();
        // Answers the deletion prompt with its positive button, after which the cart has no lines.
        ShoppingJobsTest.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MoneApp.getCart().getMalSelectedProductInfo().isEmpty());
        cart.finish();
        AppRun.uncover(screen);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llCartView).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llQuantity).getVisibility());
    }
}
