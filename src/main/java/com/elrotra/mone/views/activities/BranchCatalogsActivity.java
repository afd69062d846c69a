package com.elrotra.mone.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.elrotra.model.entities.Banners;
import com.elrotra.model.entities.Catalog;
import com.elrotra.model.entities.GetCatalogProductsResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.ServerConfig;
import com.elrotra.mone.callbacks.CatalogView;
import com.elrotra.mone.chat.utils.FirebaseConstants;
import com.elrotra.mone.listeners.PositionListener;
import com.elrotra.mone.presenter.BranchCatalogPresenter;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.CatalogPagerAdapter;
import com.elrotra.mone.views.adapters.PromoStoreAdapter;
import com.elrotra.mone.views.fragments.CatalogProductListFragment;
import com.elrotra.mone.views.fragments.LeftDrawerFragment;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * A branch's catalogs: its promoted banners (auto-scrolling), then one page of products per
 * catalog (CatalogPagerAdapter, CatalogProductListFragment). The branch can be made a favourite
 * and its share link shared; a code can be scanned. Extras: StoreId, BranchId, StoreName.
 */
public class BranchCatalogsActivity extends BaseScreen implements CatalogView, PositionListener, ErrorView.OnRetryListener {
    static final int LOGIN_REQUEST = 153;

    public BranchCatalogPresenter presenter;
    CatalogViewHolder viewHolder;
    List<Banners> pages = new ArrayList<>();
    List<Catalog> catalogs = new ArrayList<>();
    CatalogPagerAdapter catalogAdapter;
    Timer timer;
    int currentPage;
    boolean autoScrollEnabled = true;
    boolean isFavourite;
    int storeId;
    int branchId;
    String storeName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_catalogs);
        storeId = getIntent().getIntExtra("StoreId", MoneApp.getStoreId());
        branchId = getIntent().getIntExtra("BranchId", MoneApp.getBranchId());
        storeName = getIntent().getStringExtra("StoreName");
        presenter = new BranchCatalogPresenter(this);
        viewHolder = new CatalogViewHolder();
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(storeName);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.left_drawer, new LeftDrawerFragment()).commitAllowingStateLoss();
        }
        loadCatalogs();
    }

    private void loadCatalogs() {
        presenter.setStoreId(storeId);
        presenter.setBranchId(branchId);
        presenter.setCatalogFlag(true);
        presenter.pageIndex = 1;
        presenter.ensureRegistered();
        presenter.openScannerDelayed(0);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (viewHolder.mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_branch_catalog, menu);
        getMenuInflater().inflate(R.menu.menu_branch_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (viewHolder.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.action_cart:
                if (MoneApp.getCartItemCount() > 0) {
                    startActivity(new Intent(this, OrderListActivity.class));
                } else {
                    AppUtils.showDialogWithHandleButton(this, getString(R.string.app_name_mone), getString(R.string.empty_cart),
                            getString(R.string.btn_ok), 130, new BranchCatalogsDismissListener(this));
                }
                return true;
            case R.id.action_scan:
                presenter.scanQrCode();
                return true;
            case R.id.action_search_product:
                Intent search = new Intent(this, SearchProductActivity.class);
                search.putExtra("StoreId", storeId);
                search.putExtra("BranchId", branchId);
                search.putExtra("StoreName", storeName);
                startActivity(search);
                return true;
            case R.id.action_share_product:
                presenter.loadProducts(storeId);
                return true;
            case R.id.action_search_store:
                startActivity(new Intent(this, BranchSearchActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && result.getContents() != null) {
                handleQrCodeResult(result.getContents());
            }
        } else if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {
            presenter.customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Favourite on or off; a guest logs in first.
     */
    @Override
    public void onClick(View v) {
        if (presenter.customerId == 0) {
            openLogin();
        } else if (isFavourite) {
            presenter.loadBranchCatalogs(branchId);
        } else {
            presenter.loadBranchProducts(branchId);
        }
    }

    @Override
    public void showCatalogProducts(GetCatalogProductsResponse response) {
        viewHolder.errorView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(response.getStoreName())) {
            storeName = response.getStoreName();
            getSupportActionBar().setTitle(storeName);
        }
        if (response.getIsFavourite() != null && response.getIsFavourite()) {
            showLoading();
        } else {
            hideLoading();
        }
        pages.clear();
        pages.addAll(response.getBanners());
        viewHolder.promoAdapter.updateBanners(pages);
        if (timer == null && pages.size() > 1) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new CatalogAutoScrollTask(this), 4000, 4000);
        }
        catalogs.clear();
        catalogs.addAll(response.getCatalog());
        if (catalogs.isEmpty()) {
            showNoProductsFound();
            return;
        }
        catalogAdapter = new CatalogPagerAdapter(getSupportFragmentManager(), catalogs);
        catalogAdapter.setStoreId(storeId);
        catalogAdapter.setBranchId(branchId);
        catalogAdapter.setStoreName(storeName);
        catalogAdapter.setViewType(1);
        viewHolder.catalogPager.setAdapter(catalogAdapter);
        viewHolder.tabs.setupWithViewPager(viewHolder.catalogPager);
        viewHolder.catalogPager.post(new Runnable() {
            @Override
            public void run() {
                loadCatalogPage(viewHolder.catalogPager.getCurrentItem());
            }
        });
    }

    void loadCatalogPage(int position) {
        if (catalogAdapter != null && position < catalogs.size()) {
            ((CatalogProductListFragment) catalogAdapter.getFragmentAt(position)).applyViewType(1, 1);
        }
    }

    /**
     * The branch is a favourite.
     */
    @Override
    public void showLoading() {
        isFavourite = true;
        viewHolder.favourite.setImageResource(R.drawable.ic_heart_like_red);
    }

    /**
     * The branch is not a favourite.
     */
    @Override
    public void hideLoading() {
        isFavourite = false;
        viewHolder.favourite.setImageResource(R.drawable.ic_heart_like_white);
    }

    /**
     * The presenter hands the branch's share link here.
     */
    @Override
    public void showCatalogError(String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            AppUtils.shareText(this, shareUrl);
        }
    }

    public void showNoProductsFound() {
        AppUtils.showErrorView(viewHolder.errorView, R.string.msg_title_oops, getString(R.string.no_product_found), false, R.drawable.ic_something_wrong);
    }

    @Override
    public void showEmpty() {
        AppUtils.showErrorView(viewHolder.errorView, R.string.msg_http_error, getString(R.string.msg_no_internet_message), true, R.drawable.ic_something_wrong);
    }

    @Override
    public void showError(int errorType, int statusCode, String message, String title) {
        AppUtils.showErrorView(viewHolder.errorView, R.string.msg_http_error, message, errorType != 18, R.drawable.ic_something_wrong);
    }

    @Override
    public void onRetry() {
        viewHolder.errorView.setVisibility(View.GONE);
        loadCatalogs();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.coordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onNavigate(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showCategoryTitle(String categoryName) {
    }

    /**
     * A promoted banner opens its product.
     */
    @Override
    public void onPositionSelected(int productId) {
        Intent intent = new Intent(this, ProductAttributeActivity.class);
        intent.putExtra("StoreName", storeName);
        intent.putExtra("StoreId", storeId);
        intent.putExtra("BranchId", branchId);
        intent.putExtra("productId", productId);
        intent.putExtra("add_more", 2);
        startActivity(intent);
    }

    private void open(Intent intent) {
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        startActivity(intent);
    }

    private void openLogin() {
        MoneApp.setActivity(this);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        startActivityForResult(new Intent(this, LoginRegisterActivity.class), LOGIN_REQUEST);
    }

    @Override
    public void onGuestHeaderClick() {
        openLogin();
    }

    @Override
    public void onUserHeaderClick() {
        open(new Intent(this, UserProfileActivity.class).putExtra("IsFromHome", false));
    }

    @Override
    public void openDashboard() {
        open(new Intent(this, DashboardActivity.class));
        finish();
    }

    @Override
    public void openProductCatalog() {
        open(ProductCatagoryActivity.newIntent(this));
    }

    @Override
    public void openBranchCatalogs() {
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void openAboutUs() {
        open(new Intent(this, AboutUsActivity.class).putExtra("StoreId", storeId).putExtra("StoreName", storeName).putExtra("BranchId", branchId));
    }

    @Override
    public void openMerchantOrderInbox() {
        open(new Intent(this, MerchantOrderInboxActivity.class));
    }

    @Override
    public void openCustomerList() {
        open(new Intent(this, CustomerListActivity.class).putExtra("StoreId", storeId));
    }

    @Override
    public void openContactList() {
        open(new Intent(this, ContactListActivity.class).putExtra("StoreId", storeId));
    }

    @Override
    public void openDeliveryAddresses() {
        open(new Intent(this, DeliveryAddressActivity.class).putExtra("deliveryListScreenOpenedFromSettingMenu", 0));
    }

    @Override
    public void openOrderHistory() {
        open(new Intent(this, OrderHistoryActivity.class));
    }

    @Override
    public void openWishlist() {
        open(new Intent(this, WishlistActivity.class));
    }

    @Override
    public void openWishlistFlagged() {
        open(new Intent(this, WishlistActivity.class).putExtra("is_wishlist", false));
    }

    @Override
    public void openStatistics() {
        open(new Intent(this, StatasticsActivity.class));
    }

    @Override
    public void openFirebaseChat() {
        int merchantChatId = MoneApp.loadPreferences("login", MODE_PRIVATE).getInt("merchant_chat_id", 0);
        open(new Intent(this, FirebaseChatActivity.class).putExtra(FirebaseConstants.ChatExtras.receiverIdKey, merchantChatId)
                .putExtra(FirebaseConstants.ChatExtras.receiverNameKey, storeName));
    }

    @Override
    public void openChatUserList() {
        open(new Intent(this, FirebaseChatUserListActivity.class));
    }

    @Override
    public void openChangePassword() {
        open(new Intent(this, ChangePasswordActivity.class));
    }

    @Override
    public void openPrivacyPolicy() {
        open(new Intent(this, WebviewActivity.class).putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayPrivacyPolicy?STOREID=" + ServerConfig.STORE_ID)
                .putExtra("URL_TITLE", "Privacy Policy"));
    }

    @Override
    public void openTermsAndConditions() {
        open(new Intent(this, WebviewActivity.class).putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayTermsAndConditions?STOREID=" + ServerConfig.STORE_ID)
                .putExtra("URL_TITLE", "Terms and Conditions"));
    }

    @Override
    public void shareStoreMessages() {
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        presenter.loadProducts(storeId);
    }

    @Override
    public void switchStore() {
        if (MoneApp.getCartItemCount() > 0) {
            AppUtils.showDialogWithTwoButtons(this, getString(R.string.app_name_mone), getString(R.string.msg_multiple_store),
                    getString(R.string.btn_continue), getString(R.string.btn_cancel), 102,
                    new LogoutConfirmListener(this, viewHolder.mDrawerLayout), new OrderListNavigationListener(this));
        } else {
            AppUtils.clearStoreIds();
            AppUtils.clearCurrency();
            AppUtils.clearDeliveryCharge();
            AppUtils.clearOrderRef();
            MoneApp.clearUserInfo();
            clearDatabase();
            openInitCatalog();
        }
    }

    @Override
    public void refreshStoreData() {
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        loadCatalogs();
    }

    @Override
    public void logout() {
        presenter.logout();
        clearLoginData();
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        openInitCatalog();
    }

    class CatalogViewHolder {
        final Toolbar toolbar;
        final DrawerLayout mDrawerLayout;
        final CoordinatorLayout coordinatorLayout;
        final ViewPager mvpPromotedStore;
        final ViewPager catalogPager;
        final TabLayout tabs;
        final ImageButton favourite;
        final ErrorView errorView;
        final PromoStoreAdapter promoAdapter;
        final ActionBarDrawerToggle drawerToggle;

        CatalogViewHolder() {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
            mvpPromotedStore = (ViewPager) findViewById(R.id.vppromotedStore);
            catalogPager = (ViewPager) findViewById(R.id.evCatalogs);
            tabs = (TabLayout) findViewById(R.id.tabs);
            favourite = (ImageButton) findViewById(R.id.ibStoreFavorite);
            errorView = (ErrorView) findViewById(R.id.errorView);
            favourite.setOnClickListener(BranchCatalogsActivity.this);
            errorView.setOnRetryListener(BranchCatalogsActivity.this);
            promoAdapter = new PromoStoreAdapter(BranchCatalogsActivity.this, pages);
            mvpPromotedStore.setAdapter(promoAdapter);
            mvpPromotedStore.addOnPageChangeListener(new CatalogPageChangeListener(BranchCatalogsActivity.this));
            mvpPromotedStore.setOnTouchListener(new CatalogTouchListener(BranchCatalogsActivity.this));
            catalogPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    loadCatalogPage(position);
                }
            });
            drawerToggle = new ActionBarDrawerToggle(BranchCatalogsActivity.this, mDrawerLayout, toolbar, R.string.nav_drawer_open, R.string.nav_drawer_close);
            mDrawerLayout.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
        }
    }
}
