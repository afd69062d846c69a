/*
 * Shows a store's home screen: a banner pager, a category grid, a vertical list of template
 * sections and a side drawer of account and store actions. onCreate builds the
 * BannerListViewHolder, which binds the views and hands the adapters this activity's own lists,
 * then asks StoreMenuPresenter to load the menu. The presenter answers through BannerView
 * callbacks such as showCategories, showTemplates, showBanners and showError, which refill the
 * shared lists in place and notify the adapters. showBanners and showTemplates also install the
 * left drawer fragment that checkDailyRedirect, logout and onActivityResult rely on. Taps on
 * banners, categories and template items open listing or product screens, chosen by banner type or
 * SKU flag.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.Banners;
import com.elrotra.model.entities.BannersList;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetBannerListResponse;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.model.entities.TemplateItemList;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.ServerConfig;
import com.elrotra.mone.listeners.ItemAddListener;
import com.elrotra.mone.listeners.ItemRemoveListener;
import com.elrotra.mone.listeners.ItemSelectListener;
import com.elrotra.mone.listeners.PositionListener;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.chat.utils.FirebaseConstants;
import com.elrotra.mone.presenter.StoreMenuPresenter;
import com.elrotra.mone.callbacks.BannerView;
import com.elrotra.mone.provider.db.dao.CategoryDao;
import com.elrotra.mone.provider.db.dao.ShareMessageListDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.CategoryAdapter;
import com.elrotra.mone.views.adapters.CategoryBannersAdapter;
import com.elrotra.mone.views.adapters.RecyclerViewDataAdapter;
import com.elrotra.mone.views.fragments.LeftDrawerFragment;
import com.elrotra.mone.views.widgets.CirclePageIndicator;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.transformers.PageTranslationTransformer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public class BannerListActivity extends BaseScreen implements TapListener, BannerView,
        ErrorView.OnRetryListener, View.OnClickListener, PositionListener, SwipeRefreshLayout.OnRefreshListener,
        ItemSelectListener, ItemRemoveListener, ItemAddListener {
    private static final String TAG = MerchantOrderInboxActivity.class.getSimpleName();
    private int merchantChatId;
    private CategoryDao cartRepository;
    Cart cart;
    private boolean isLoading;
    /**
     * Code of the last error passed to showError; hideWrongStoreError reads it to decide whether
     * the error view may be hidden.
     */
    private int errorType;
    private ShareMessageListDao cartRepositoryInstance;
    /**
     * The same list object is given to CategoryBannersAdapter, so it is only ever cleared and
     * refilled, never replaced.
     */
    ArrayList<BannersList> bannersList = new ArrayList<>();
    /**
     * Home-page categories shown by CategoryAdapter, which holds this exact list; showCategories
     * refills it in place.
     */
    ArrayList<ProductCatForCategory> categoryList = new ArrayList<>();
    private CategoryBannersAdapter categoryBannersAdapter;
    private ArrayList<Banners> banners = new ArrayList<>();
    int currentPosition = 0;
    boolean autoScrollEnabled = true;
    private DatabaseHelperProvider<DatabaseHelper> databaseHelperProvider;
    private DatabaseHelper databaseHelper;
    public StoreMenuPresenter presenter;
    BannerListViewHolder viewHolder;
    private LeftDrawerFragment leftDrawerFragment;
    /**
     * Drives banner auto-scroll; replaced on each runPendingApiCall and cancelled in onDestroy.
     */
    private Timer bannerTimer;
    boolean firstLoad = true;
    /**
     * Backing list of RecyclerViewDataAdapter; showTemplates clears and refills it.
     */
    ArrayList<TemplateItemList> templateItems = new ArrayList<>();
    ArrayList<SingleItemModel> singleItems = new ArrayList<>();

    /**
     * Registers the presenter each time the screen comes back, and refreshes the drawer header
     * from stored login data. invalidateOptionsMenu makes the menu callbacks run again, so the
     * cart badge and the enabled state are redrawn.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.register();
        checkDailyRedirect();
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        // Paired with register in onResume, so the presenter is registered only while the screen
        // is in the foreground.
        super.onPause();
        presenter.unregister();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregister();
        // The timer is created only once banners are shown, so it may still be null here.
        // Cancelling it stops the auto-scroll task after the activity is gone.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
    }

    @Override
    public void handleCartUpdate(String storeId, int productId, String productName, int qty, String hasSku) {
        SharedPreferences userPreferences = MoneApp.loadPreferences("user_info",
                Context.MODE_PRIVATE);
        // A missing branch id falls back to 0 and is passed on as BranchId.
        int branchId = userPreferences.getInt("branch_Id", 0);
        boolean isSKu = Boolean.parseBoolean(hasSku);

        if (MoneApp.getStoreId() != Integer.parseInt(storeId)) {
            showError(8, 0, "Store id is not matched", "");
        } else {
            if (isSKu) {
                Intent intent = new Intent(this, ProductSKUActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("Is_From_Attribute", false);
                intent.putExtra("StoreId", Integer.parseInt(storeId));
                intent.putExtra("add_more", 1);
                intent.putExtra("isQRCodeScanned", true);
                intent.putExtra("BranchId", branchId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ProductAttributeActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("Is_From_Attribute", false);
                intent.putExtra("StoreId", Integer.parseInt(storeId));
                intent.putExtra("add_more", 1);
                intent.putExtra("isQRCodeScanned", true);
                intent.putExtra("BranchId", branchId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open left drawer first, then an open right drawer, and only then leaves
        // the screen.
        if (viewHolder.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            viewHolder.drawerLayout.closeDrawer(Gravity.LEFT);
        } else if (viewHolder.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            viewHolder.drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    private void setupLeftDrawer() {
        FragmentManager fragmentManager = getFragmentManager();
        leftDrawerFragment = new LeftDrawerFragment();
        // commitAllowingStateLoss lets the add go through even after the activity state was saved.
        // Every call replaces whatever is in left_drawer with a new LeftDrawerFragment, so only
        // the referenced one is shown.
        fragmentManager.beginTransaction().replace(R.id.left_drawer, leftDrawerFragment)
                .commitAllowingStateLoss();
        // The drawer is made 56 dp narrower than the screen. For example, a 1080 px wide screen at
        // density 3 gives 1080 - 168 = 912 px.
        ViewGroup.MarginLayoutParams params = (DrawerLayout.LayoutParams) viewHolder.leftDrawer.getLayoutParams();
        float density = getResources().getDisplayMetrics().density;
        params.width = AppUtils.getScreenWidth() - (int) (density * 56.0F);
        viewHolder.leftDrawer.setLayoutParams(params);
    }

    /**
     * Reads the encrypted login values and pushes them into the drawer header and menu. A missing
     * value keeps its default: 0 for the id, an empty string for the others. Only
     * NumberFormatException is caught: if the decrypted customer id is not a number, customerId
     * stays 0 while the name, image and email already decrypted are kept, because the id is
     * decrypted last.
     */
    public void checkDailyRedirect() {
        SharedPreferences pref = MoneApp.loadPreferences("login",
                Context.MODE_PRIVATE);
        String cId = pref.getString("customerId", null);
        String cEmail = pref.getString("email", null);
        String cName = pref.getString("name", null);
        String cImage = pref.getString("customerImage", null);
        boolean isMerchant = pref.getBoolean("isMerchant", false);

        int customerId = 0;
        String customerName = "", customerImage = "", customerEmail = "";

        try {
            if (cEmail != null) customerEmail = CipherUtils.decrypt(cEmail);
            if (cName != null) customerName = CipherUtils.decrypt(cName);
            if (cImage != null) customerImage = CipherUtils.decrypt(cImage);
            if (cId != null) customerId = Integer.parseInt(CipherUtils.decrypt(cId));
        } catch (NumberFormatException e) {
            // do nothing,return default 0 value
        }

        // The drawer fragment exists only after setupLeftDrawer has run from showBanners,
        // showTemplates or request code 6. Before that, nothing is updated here, not even the
        // presenter's logged-in flag.
        if (leftDrawerFragment != null) {
            presenter.setLoggedIn(isMerchant);
            leftDrawerFragment.showUserHeader(customerId, customerName, customerImage, customerEmail);
            leftDrawerFragment.setupMenu(isMerchant, customerId);
        }
    }

    /**
     * Starts or restarts the banner auto-scroll timer.
     */
    public void runPendingApiCall() {
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        bannerTimer = new Timer();
        // The auto-scroll task runs every 4000 ms, first after 4000 ms, on the Timer's own thread, not
        // the UI thread. Each call cancels the previous Timer and creates a new one, and
        // showBanners calls this every time it gets a non-empty banner list.
        bannerTimer.scheduleAtFixedRate(new BannerListAutoScrollTask(this), 4000, 4000);

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    /**
     * When the activity is delivered a new intent, it rebuilds the presenter, the view holder, the
     * indicator styling and the banner adapter just as onCreate does. Unlike onCreate, it may show
     * the stored categories instead of calling the server.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new presenter is created here, and onResume, which follows, registers it. The
        // presenter held before this call is not unregistered here.
        presenter = new StoreMenuPresenter(this);
        viewHolder = new BannerListViewHolder(this);
        viewHolder.amoiErrorView.setOnRetryListener(this);
        setSupportActionBar(viewHolder.toolbar);

        databaseHelperProvider = new DatabaseHelperProvider<>();
        databaseHelper = databaseHelperProvider.getHelper(BannerListActivity.this);
        cartRepositoryInstance = new ShareMessageListDao(databaseHelper);
        float density = AppUtils.getDensity(this);

        viewHolder.cpiPromotedStores.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // The indicator's sizes are given in dp and converted to pixels: a 4 dp dot radius and a 1
        // dp stroke.
        viewHolder.cpiPromotedStores.setRadius(4 * density);
        viewHolder.cpiPromotedStores.setPageColor(ContextCompat.getColor(this, R.color.transparent));
        viewHolder.cpiPromotedStores.setFillColor(ContextCompat.getColor(this, R.color.primary));
        viewHolder.cpiPromotedStores.setStrokeColor(ContextCompat.getColor(this, R.color.primary));
        viewHolder.cpiPromotedStores.setStrokeWidth(1 * density);

        categoryBannersAdapter = new CategoryBannersAdapter(this, bannersList);
        viewHolder.vppromotedStore.setAdapter(categoryBannersAdapter);
        // The page transformer is given ivStoreImage, an id inside each banner page, and is set to
        // draw pages in reverse order.
        viewHolder.vppromotedStore.setPageTransformer(true, new PageTranslationTransformer(R.id.ivStoreImage));

        viewHolder.vppromotedStore.setOnTouchListener(new BannerTouchListener(this));

        databaseHelper = databaseHelperProvider.getHelper(BannerListActivity.this);
        cartRepository = new CategoryDao(databaseHelper);
        // Show the stored categories when available, otherwise load the menu from the server
        if (cartRepository.count() > 0 && MoneApp.isCacheEnabled()) {
            try {
                showCategories(cartRepository.getAllCategories());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            presenter.loadMenu(MoneApp.getStoreId(), false);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the view holder is built, because ButterKnife binds views
        // found in this content view.
        setContentView(R.layout.activity_bannerlist);

        presenter = new StoreMenuPresenter(this);
        viewHolder = new BannerListViewHolder(this);
        viewHolder.amoiErrorView.setOnRetryListener(this);
        setSupportActionBar(viewHolder.toolbar);

        databaseHelperProvider = new DatabaseHelperProvider<>();
        databaseHelper = databaseHelperProvider.getHelper(BannerListActivity.this);
        cartRepositoryInstance = new ShareMessageListDao(databaseHelper);
        float density = AppUtils.getDensity(this);

        viewHolder.cpiPromotedStores.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        viewHolder.cpiPromotedStores.setRadius(4 * density);
        viewHolder.cpiPromotedStores.setPageColor(ContextCompat.getColor(this, R.color.transparent));
        viewHolder.cpiPromotedStores.setFillColor(ContextCompat.getColor(this, R.color.primary));
        viewHolder.cpiPromotedStores.setStrokeColor(ContextCompat.getColor(this, R.color.primary));
        viewHolder.cpiPromotedStores.setStrokeWidth(1 * density);

        categoryBannersAdapter = new CategoryBannersAdapter(this, bannersList);
        viewHolder.vppromotedStore.setAdapter(categoryBannersAdapter);
        viewHolder.vppromotedStore.setPageTransformer(true, new PageTranslationTransformer(R.id.ivStoreImage));

        viewHolder.vppromotedStore.setOnTouchListener(new BannerTouchListener(this));
        databaseHelper = databaseHelperProvider.getHelper(BannerListActivity.this);
        cartRepository = new CategoryDao(databaseHelper);
        // The first load always goes to the server, whatever is stored; onRetry repeats it with
        // true as the second argument.
        presenter.loadMenu(MoneApp.getStoreId(), false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_branch_catalog, menu);

        MenuItem cartItem = menu.findItem(R.id.action_cart);

        MenuItem item = menu.findItem(R.id.action_share_product);
        item.setVisible(false);
        MenuItem counterMenuItem = menu.findItem(R.id.action_cart);
        FrameLayout rootView = (FrameLayout) counterMenuItem.getActionView();
        View counterView = getLayoutInflater().inflate(R.layout.cart_counter_menuitem_layout, null);
        AppUtils.addCartBadge(rootView, counterView, this);
        if (MoneApp.isCatalogOnly()) {
            cartItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the left drawer. The cart opens the order list only when it holds
        // items, and otherwise shows an empty-cart dialog with id 130. Search starts with request
        // code 19, which onActivityResult has no case for, so it goes to the default branch.
        switch (item.getItemId()) {

            case android.R.id.home:
                viewHolder.drawerLayout.openDrawer(Gravity.LEFT);
                return true;
            case R.id.action_cart:
                if (MoneApp.getCartItemCount() > 0) {
                    Intent cartIntent = new Intent(getActivityContext(), OrderListActivity.class);
                    cartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(cartIntent);
                } else {
                    AppUtils.showDialogWithButton(getActivityContext(), getString(R.string.app_name_mone),
                            getString(R.string.empty_cart), getString(R.string.btn_ok), 130,
                            new DismissDialogListener(BannerListActivity.this));
                }
                return true;

            case R.id.action_scan:
                presenter.scanQrCode();
                return true;

            case R.id.action_search_product:
                Intent searchIntent = new Intent(this, SearchProductActivity.class);
                startActivityForResult(searchIntent, 19);
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Menu group 0 is disabled while the loading indicator is visible; showLoading and
        // hideLoading call invalidateOptionsMenu so this check runs again.
        if (viewHolder.mAVLoadingIndicatorView.getVisibility() == View.VISIBLE) {
            menu.setGroupEnabled(0, false);
        } else {
            menu.setGroupEnabled(0, true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBannerClicked(String storeId) {
        ShareMessageListInfo shareMessageListInfo = new ShareMessageListInfo(presenter.customerId3, presenter.isLoggedIn(), String.valueOf(storeId));
        cartRepositoryInstance.update(shareMessageListInfo);
        Intent intent = new Intent(this, ShareMessagesListActivity.class);

        intent.putExtra("CustomerId", presenter.customerId3);
        intent.putExtra("is_merchant", presenter.isLoggedIn());
        startActivity(intent);
    }

    @Override
    public void onItemAdded(SingleItemModel add) {
        Intent cardIntent = new Intent(this, ProductListingActivity.class);
        cardIntent.putExtra("catagory_id", add.getRefId());
        cardIntent.putExtra("catagory_name", add.getName());
        cardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(cardIntent);
    }

    @Override
    public void showLoading() {
        viewHolder.mAVLoadingIndicatorView.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
    }

    @Override
    public void showEmpty() {
        AppUtils.showSnackbarWithDuration(viewHolder.drawerLayout, getResources().getString(R.string
                .msg_no_internet_message), Snackbar.LENGTH_SHORT);

    }

    @Override
    public void showToast(String errorMessage) {
        AppUtils.showSnackbarWithDuration(viewHolder.drawerLayout, errorMessage, Snackbar.LENGTH_LONG);

    }

    @Override
    public void showBanners(GetBannerListResponse productBannersList) {
        viewHolder.abLLCatLIst.setVisibility(View.VISIBLE);
        setupLeftDrawer();

        if (productBannersList.getmCatagoryBanners() != null && productBannersList.getmCatagoryBanners().size() > 0) {
            viewHolder.relBanner.setVisibility(View.VISIBLE);
            bannersList.clear();
            bannersList.addAll(productBannersList.getmCatagoryBanners());
            categoryBannersAdapter.setBanners(bannersList);
            ArrayList<Banners> bannersArrayList = new ArrayList<>();

            // The category grid is notified here as well, although only banner data changed.
            viewHolder.categoryAdapter.notifyDataSetChanged();
            viewHolder.cpiPromotedStores.setViewPager(viewHolder.vppromotedStore);
            viewHolder.vppromotedStore.setOnPageChangeListener(new BannerListPageChangeListener(this));
            // The timer is started only after the pager has pages and a page-change listener, so
            // each scheduled run sees banners.
            runPendingApiCall();
        } else {

            viewHolder.vppromotedStore.setVisibility(View.GONE);
            viewHolder.cpiPromotedStores.setVisibility(View.GONE);
        }
        hideLoading();
    }


    @Override
    public void onClick(View view) {
        // ablTxtGotoCategory is the only view the view holder registers with this listener; any
        // other id does nothing.
        switch (view.getId()) {

            case R.id.ablTxtGotoCategory:
                openProductCatalog();
                break;
        }
    }

    @Override
    public void onPositionSelected(int position) {
        BannersList bannersList1 = bannersList.get(position);
        if (bannersList1.getBannerType() == 2) {
            Intent intent = new Intent(this, ProductListingActivity.class);
            intent.putExtra("catagory_id", bannersList1.getId());
            intent.putExtra("catagory_name", bannersList1.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (bannersList1.getBannerType() == 1) {
            Intent intent = new Intent(getActivityContext(), ProductAttributeActivity.class);
            intent.putExtra("StoreName", presenter.getStoreName());
            intent.putExtra("StoreId", presenter.getStoreId());
            intent.putExtra("BranchId", presenter.getBranchId());
            intent.putExtra("productId", bannersList1.getId());
            intent.putExtra("UserLoggedIn", true);
            intent.putExtra("add_more", 2);
            startActivity(intent);
        }
    }

    @Override
    public void showTemplates(List<TemplateItemList> templateItemLists) {
        viewHolder.abLLCatLIst.setVisibility(View.VISIBLE);
        // Templates are replaced in place, so each call shows only the latest sections.
        // RecyclerViewDataAdapter holds this same list, which is why notifying it is enough.
        templateItems.clear();
        templateItems.addAll(templateItemLists);
        viewHolder.recyclerAdapter.setSectionKey(presenter.getCurrency());
        viewHolder.recyclerAdapter.notifyDataSetChanged();
        hideLoading();
        setupLeftDrawer();
    }

    @Override
    public void onItemSelected(SingleItemModel add) {
        if (add.getBannerType() == 2) {
            Intent intent = new Intent(this, ProductListingActivity.class);
            intent.putExtra("catagory_id", add.getRefId());
            intent.putExtra("catagory_name", add.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (add.getBannerType() == 1) {
            Intent intent = new Intent(getActivityContext(), ProductAttributeActivity.class);
            intent.putExtra("StoreName", presenter.getStoreName());
            intent.putExtra("StoreId", presenter.getStoreId());
            intent.putExtra("BranchId", presenter.getBranchId());
            intent.putExtra("productId", add.getRefId());
            intent.putExtra("UserLoggedIn", true);
            intent.putExtra("add_more", 2);
            startActivity(intent);
        }

    }

    @Override
    public void showCategories(final List<ProductCatForCategory> categories) {
        presenter.loadStoreTemplate(MoneApp.getStoreId(), presenter.customerId3);
        categoryList.clear();
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getIsShowOnHomePage()) {
                categoryList.add(categories.get(i));
            }
        }
        Collections.sort(categoryList);
        viewHolder.categoryAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemRemoved(SingleItemModel remove) {
        if (remove.getHaveSKU()) {
            Intent skuIntent = new Intent(getActivityContext(), ProductSKUActivity.class);
            skuIntent.putExtra("StoreId", presenter.getStoreId());
            skuIntent.putExtra("BranchId", 0);
            skuIntent.putExtra("productId", remove.getRefId());
            skuIntent.putExtra("productName", remove.getName());
            skuIntent.putExtra("add_more", 2);
            startActivity(skuIntent);
        } else {
            Intent skuIntent = new Intent(getActivityContext(), ProductAttributeActivity.class);
            skuIntent.putExtra("StoreId", presenter.getStoreId());
            skuIntent.putExtra("BranchId", 0);
            skuIntent.putExtra("productId", remove.getRefId());
            skuIntent.putExtra("add_more", 2);
            startActivity(skuIntent);
        }
    }

    @Override
    public void hideLoading() {
        // Clears the loading flag and hides the indicator; the menu refresh re-enables group 0
        // through onPrepareOptionsMenu.
        isLoading = false;
        viewHolder.mAVLoadingIndicatorView.setVisibility(View.GONE);
        invalidateOptionsMenu();
    }

    @Override
    public void showError(int errorType, int statusCode, String message, String title) {
        switch (errorType) {
            case 2:

                ErrorView.ErrorConfig.ErrorConfigBuilder httpBuilder = ErrorView.ErrorConfig.builder();
                httpBuilder.setTitle(getResources().getString(R.string.msg_http_title));
                httpBuilder.setSubtitle(ErrorMessageUtils.getErrorMessage(getActivityContext(), statusCode));
                httpBuilder.setRetryText(getString(R.string.btn_retry));
                httpBuilder.setRetryVisible(true);
                viewHolder.amoiErrorView.setConfig(httpBuilder.build());
                viewHolder.amoiErrorView.setVisibility(View.VISIBLE);
                break;

            case 1:
                ErrorView.ErrorConfig.ErrorConfigBuilder networkBuilder = ErrorView.ErrorConfig.builder();
                networkBuilder.setSubtitle(getString(R.string.msg_no_internet_message));
                networkBuilder.setRetryText(getString(R.string.btn_retry));
                networkBuilder.setRetryVisible(true);
                viewHolder.amoiErrorView.setConfig(networkBuilder.build());
                viewHolder.amoiErrorView.setVisibility(View.VISIBLE);
                break;

            case 3:

                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.msg_server_error_message1);
                }

                ErrorView.ErrorConfig.ErrorConfigBuilder customBuilder = ErrorView.ErrorConfig.builder();
                customBuilder.setTitle(getResources().getString(R.string.msg_http_title));
                customBuilder.setSubtitle(message);
                customBuilder.setRetryText(getString(R.string.btn_retry));
                customBuilder.setRetryVisible(true);
                viewHolder.amoiErrorView.setConfig(customBuilder.build());
                viewHolder.amoiErrorView.setVisibility(View.VISIBLE);
                break;

            case 8:

                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.msg_server_error_message1);
                }

                ErrorView.ErrorConfig.ErrorConfigBuilder storeBuilder = ErrorView.ErrorConfig.builder();
                storeBuilder.setTitle("Invalid Store");
                storeBuilder.setSubtitle(message);
                storeBuilder.setRetryText("OK");
                storeBuilder.setRetryVisible(true);
                viewHolder.amoiErrorView.setConfig(storeBuilder.build());
                viewHolder.amoiErrorView.setVisibility(View.VISIBLE);
                break;

        }
        // Recorded after the switch, so hideWrongStoreError sees the most recent code, even one
        // the switch ignored.
        this.errorType = errorType;
    }

    @Override
    public void hideWrongStoreError() {
        // Only the store-mismatch error (code 8) is hidden here, so network or server errors stay
        // on screen.
        if (errorType == 8) {
            viewHolder.amoiErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void shareStoreMessages() {
        if (presenter.isLoggedIn()) {
            try {
                if (cartRepositoryInstance.queryByCustId(presenter.customerId3) != null && cartRepositoryInstance.queryByCustId(presenter.customerId3).size() > 0) {
                    Intent intent = new Intent(this, ShareMessagesListActivity.class);
                    intent.putExtra("CustomerId", presenter.customerId3);
                    intent.putExtra("is_merchant", presenter.isLoggedIn());
                    startActivity(intent);
                } else {
                    viewHolder.drawerLayout.closeDrawer(GravityCompat.START);
                    presenter.loadCategories(presenter.getStoreId());
                }
            } catch (UnsupportedEncodingException e) {
            }
        } else {
            AppUtils.shareText(getActivityContext(), getString(R.string.customer_share_message,
                    MoneApp.getInitStoreName(), MoneApp.getInitStoreCode()));

        }
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }


    @Override
    public void openProductCatalog() {
        Intent intent = ProductCatagoryActivity.newIntent(this);
        startActivity(intent);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Opens the product listing of the tapped category.
     */
    @Override
    public void onTap(final int position) {
        ProductCatForCategory productCategory = categoryList.get(position);
        Intent intent = new Intent(this, ProductListingActivity.class);
        intent.putExtra("catagory_id", productCategory.getId());
        intent.putExtra("catagory_name", productCategory.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void openDashboard() {
        startActivity(new Intent(getActivityContext(), DashboardActivity.class));
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
        finish();
    }

    @Override
    public void onRetry() {
        // Reloads the menu after the error view's retry button is pressed; the presenter decides
        // what true changes.
        presenter.loadMenu(MoneApp.getStoreId(), true);
    }

    @Override
    public void onUserHeaderClick() {
        Intent profileIntent = new Intent(getActivityContext(), UserProfileActivity.class);
        profileIntent.putExtra("IsFromHome", false);
        startActivityForResult(profileIntent, 4);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openChangePassword() {
        Intent changePasswordIntent = new Intent(getActivityContext(), ChangePasswordActivity.class);
        startActivityForResult(changePasswordIntent, 20);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openTermsAndConditions() {
        // The page URL is the dashboard base URL followed by the terms path and the configured
        // store id.
        Intent intent = new Intent(getActivityContext(), WebviewActivity.class);
        intent.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayTermsAndConditions?STOREID=" + ServerConfig.STORE_ID);
        intent.putExtra("URL_TITLE", "Terms and Conditions");
        startActivity(intent);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openAboutUs() {
        // Any Throwable raised while building or starting the About screen is ignored, so the
        // drawer still closes.
        try {
            Intent intentAboutUs = new Intent(this, AboutUsActivity.class);
            intentAboutUs.putExtra("StoreId", presenter.getStoreId());
            intentAboutUs.putExtra("StoreName", presenter.getStoreName());
            intentAboutUs.putExtra("BranchId", presenter.getBranchId());
            startActivity(intentAboutUs);
        } catch (Throwable e) {
        }
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void logout() {
        // The backend is told while the stored id is still there, then login data is cleared. Then the drawer is reset to a signed-out state with id 0,
        // empty strings and the non-merchant menu, and the initial catalog opens.
        presenter.logout();
        clearLoginData();
        leftDrawerFragment.showUserHeader(0, "", "", "");
        leftDrawerFragment.setupMenu(false, 0);

        viewHolder.drawerLayout.closeDrawer(Gravity.START);
        super.openInitCatalog();

    }

    @Override
    public void openPrivacyPolicy() {
        Intent intent = new Intent(getActivityContext(), WebviewActivity.class);
        intent.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayPrivacyPolicy?STOREID=" + ServerConfig.STORE_ID);
        intent.putExtra("URL_TITLE", "Privacy Policy");
        startActivity(intent);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openBranchCatalogs() {
        // The branch catalogs screen needs both a store id and a branch id; if either is 0, the
        // initial catalog opens instead. This screen finishes in both cases.
        Intent intent;
        if (MoneApp.getStoreId() != 0 && MoneApp.getBranchId() != 0) {
            intent = new Intent(this, BranchCatalogsActivity.class);
            intent.putExtra("StoreId", MoneApp.getStoreId());
            intent.putExtra("BranchId", MoneApp.getBranchId());
        } else {
            intent = new Intent(this, InitCatalogActivity.class);
        }
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
        startActivity(intent);
        finish();
    }

    @Override
    public void refreshStoreData() {
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
        // Registers the presenter again without a matching unregister here; onPause unregisters it
        // later.
        presenter.register();
    }

    /**
     * Like openWishlist, but it also passes is_wishlist set to false to the same screen.
     */
    @Override
    public void openWishlistFlagged() {
        Intent intent = new Intent(this, WishlistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("is_wishlist", false);
        startActivity(intent);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openWishlist() {
        Intent intent = new Intent(this, WishlistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void onGuestHeaderClick() {
        MoneApp.setActivity(this);
        Intent intent = new Intent(this, LoginRegisterActivity.class);
        startActivityForResult(intent, 153);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void switchStore() {
        cart = MoneApp.getCart();
        if (MoneApp.getCartItemCount() > 0) {
            AppUtils.showDialogWithTwoButtons(this, getString(R.string.app_name_mone),
                    getString(R.string.msg_multiple_store), getString(R.string.btn_continue),
                    getString(R.string
                            .btn_cancel), 102, new LogoutConfirmListener(
                    BannerListActivity.this, viewHolder.drawerLayout), new OrderListNavigationListener(
                    BannerListActivity.this));
        } else {
            AppUtils.clearStoreIds();
            AppUtils.clearCurrency();
            AppUtils.clearDeliveryCharge();
            AppUtils.clearOrderRef();
            cart.clear();
            MoneApp.refreshCart();
            MoneApp.clearUserInfo();
            clearDatabase();
            Intent intent = new Intent(this, InitCatalogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            viewHolder.drawerLayout.closeDrawer(Gravity.START);
        }
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openContactList() {
        Intent intentOurClients = new Intent(getActivityContext(), ContactListActivity.class);
        intentOurClients.putExtra("StoreId", presenter.getStoreId());
        startActivity(intentOurClients);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openDeliveryAddresses() {
        Intent intentDeliveryAddress = new Intent(getActivityContext(), DeliveryAddressActivity.class);
        intentDeliveryAddress.putExtra("deliveryListScreenOpenedFromSettingMenu", 0);
        startActivity(intentDeliveryAddress);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openMerchantOrderInbox() {
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
        Intent intent = new Intent(getActivityContext(), MerchantOrderInboxActivity.class);
        startActivity(intent);
    }

    @Override
    public void openOrderHistory() {
        Intent orderHistoryIntent = new Intent(getActivityContext(), OrderHistoryActivity.class);
        startActivity(orderHistoryIntent);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openCustomerList() {
        Intent intentOurClients = new Intent(getActivityContext(), CustomerListActivity.class);
        intentOurClients.putExtra("StoreId", presenter.getStoreId());
        startActivity(intentOurClients);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openStatistics() {
        Intent showStatasticsActivity = new Intent(getActivityContext(), StatasticsActivity.class);
        startActivity(showStatasticsActivity);
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openFirebaseChat() {
        SharedPreferences loginPreferences = MoneApp.loadPreferences("login",
                Context.MODE_PRIVATE);
        // The value read here is not stored.
        loginPreferences.getInt("customerCountry", 0);
        // A missing chat id falls back to 0, which is then passed as the receiver id.
        merchantChatId = loginPreferences.getInt(
                "merchant_chat_id", 0);
        Intent intent = new Intent(this, FirebaseChatActivity.class);
        intent.putExtra(FirebaseConstants.ChatExtras.receiverIdKey, merchantChatId);
        intent.putExtra(FirebaseConstants.ChatExtras.receiverNameKey, presenter.getStoreName());
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
        startActivity(intent);
    }

    @Override
    public void openChatUserList() {
        viewHolder.drawerLayout.closeDrawer(Gravity.START);
        Intent intent = new Intent(this, FirebaseChatUserListActivity.class);
        startActivity(intent);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent intent) {
        // Request codes: 153 is login, 20 is password change, the zxing code is a QR scan, 4 is a
        // profile update and 6 rebuilds the drawer. For the known codes, a result other than
        // RESULT_OK does nothing. Any other code, including search's 19, goes to the base class.
        switch (requestCode) {
            case 153:
                if (resultCode == RESULT_OK) {
                    // This clears the activity that onGuestHeaderClick registered before starting the login
                    // screen.
                    MoneApp.setActivity(null);
                    checkDailyRedirect();
                }
                break;
            case 20:
                if (resultCode == RESULT_OK) {
                    AppUtils.showSnackbarWithDuration(viewHolder.drawerLayout, getString(R.string
                            .msg_password_successfully_updated), Snackbar.LENGTH_LONG);
                }
                break;

            case com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE:
                if (resultCode == RESULT_OK && intent != null) {
                    com.google.zxing.integration.android.IntentResult scanResult =
                            com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                    if (scanResult != null && scanResult.getContents() != null) {
                        // handle scan result
                        handleQrCodeResult(scanResult.getContents());
                    }
                }
                break;
            case 4:

                if (resultCode == RESULT_OK) {
                    // These values come from the profile screen's result intent and refresh the
                    // drawer header without reading the stored login data again. A missing id
                    // gives 0.
                    int CustomerId = intent.getIntExtra("CustomerId", 0);
                    String CustomerName = intent.getStringExtra("CustomerName");
                    String CustomerImage = intent.getStringExtra("CustomerImage");
                    String CustomerEmail = intent.getStringExtra("CustomerEmail");
                    leftDrawerFragment.showUserHeader(CustomerId, CustomerName, CustomerImage, CustomerEmail);
                    AppUtils.showSnackbarWithDuration(viewHolder.drawerLayout, getString(R.string.update_profile_label), Snackbar.LENGTH_LONG);
                }
                break;
            case 6:

                if (resultCode == RESULT_OK) {
                    setupLeftDrawer();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    /**
     * Holds the bound views and builds the adapters over the activity's own lists. The passed
     * activity must be a BannerListActivity, because it is cast to one for the click listener, the
     * adapters and the list fields.
     */
    static class BannerListViewHolder {
        RecyclerView amoiRVOrderList;

        ActionBarDrawerToggle drawerToggle;
        CategoryAdapter categoryAdapter;
        RecyclerViewDataAdapter recyclerAdapter;
        ProgressBar mAVLoadingIndicatorView;
        ViewPager vppromotedStore;
        CirclePageIndicator cpiPromotedStores;
        RelativeLayout relBanner;
        Toolbar toolbar;
        CollapsingToolbarLayout collapsingToolbar;
        AppBarLayout appBar;
        CoordinatorLayout abcCoordinatorLayout;
        ErrorView amoiErrorView;
        FrameLayout mainCatalogLayout;
        FrameLayout leftDrawer;
        DrawerLayout drawerLayout;
        LinearLayout abLLCatLIst;
        TextView ablTxtGotoCategory;


        BannerListViewHolder(Activity activity) {
            // Fields stay null until this binding runs, so every line below must come after it.
            ButterKnife.bind(this, activity);
            ViewGroup.LayoutParams layoutParams = vppromotedStore.getLayoutParams();
            // The pager gets a 16:9 height from the screen width; for example, a width of 1080
            // gives 1080 * 9 / 16 = 607 with integer division.
            layoutParams.height = (AppUtils.getScreenWidth() * 9) / 16;
            vppromotedStore.setLayoutParams(layoutParams);
            ablTxtGotoCategory.setOnClickListener((BannerListActivity) activity);
            drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string
                    .nav_drawer_open, R.string.nav_drawer_close);

            // syncState makes the toolbar toggle icon match the drawer's current state; the toggle
            // is then set as the drawer listener so later opens and closes update the icon.
            drawerToggle.syncState();

            drawerLayout.setDrawerListener(drawerToggle);
            // CategoryAdapter gets the activity's categoryList itself, which is why showCategories
            // refills that list in place.
            categoryAdapter = new CategoryAdapter(((BannerListActivity) activity).categoryList, ((BannerListActivity) activity));

            GridLayoutManager mLayoutManager = new GridLayoutManager(((BannerListActivity) activity).getActivityContext(), 2);
            amoiRVOrderList.setHasFixedSize(true);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            // The shared pool keeps up to 20 recycled views for each of the item view types 1, 2
            // and 3.
            viewPool.setMaxRecycledViews(1, 20);
            viewPool.setMaxRecycledViews(3, 20);
            viewPool.setMaxRecycledViews(2, 20);
            amoiRVOrderList.setRecycledViewPool(viewPool);
            // The template list uses RecyclerViewDataAdapter over templateItems with a vertical
            // LinearLayoutManager; the GridLayoutManager built above is not attached here.
            recyclerAdapter = new RecyclerViewDataAdapter(((BannerListActivity) activity), ((BannerListActivity) activity).templateItems);
            amoiRVOrderList.setLayoutManager(new LinearLayoutManager(((BannerListActivity) activity), LinearLayoutManager.VERTICAL, false));
            amoiRVOrderList.setAdapter(recyclerAdapter);


        }

    }


}
