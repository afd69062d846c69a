/*
 * Shows a category's products in a two-column grid filled page by page by
 * ProductListingPresenter3, which answers through the ProductListingView callbacks. onCreate reads
 * child categories from the local database, resets the presenter's static appliedFilters and loads
 * the first page with filter definitions requested. Sort, filter, category and retry all go
 * through reload, which returns to page 1 and empties the list first. Row events from the adapter
 * arrive as ViewChangeListener calls and edit the shared MoneApp cart, which saveCart persists
 * after each change; onResume re-reads that cart so row quantities follow changes made on other
 * screens.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.ProductFilters;
import com.elrotra.model.entities.SKUList;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ProductListingView;
import com.elrotra.mone.listeners.ViewChangeListener;
import com.elrotra.mone.presenter.ProductListingPresenter3;
import com.elrotra.mone.provider.db.dao.CategoryDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.ProductListingAdapter;
import com.elrotra.mone.views.fragments.SkuListDialogFragment;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A category's products in pages, with the sub-category buttons, the sort dialog and the filter
 * screen (ProductFilterActivity, request 60). Extras: catagory_id, catagory_name.
 */
public class ProductListingActivity extends BaseScreen implements ProductListingView, ViewChangeListener, ErrorView.OnRetryListener {
    /**
     * Request codes for startActivityForResult; onActivityResult tells the filter screen's answer
     * from the wishlist login's answer by these values.
     */
    static final int FILTER_REQUEST = 60;
    static final int WISHLIST_LOGIN_REQUEST = 61;

    ProductListingPresenter3 presenter;
    ProductListViewHolder viewHolder;
    /**
     * The adapter is built on this same list object, so rows change only through edits to it
     * followed by a notify call; it must never be reassigned.
     */
    ArrayList<Product> products = new ArrayList<>();
    List<ProductCatForCategory> categories = new ArrayList<>();
    Cart cart;
    SkuListDialogFragment skuDialog;
    int categoryId;
    /**
     * Stays 0 until a category button is checked; while it is 0, reload loads the parent
     * categoryId instead.
     */
    int selectedCategoryId;
    boolean isLoadingMore;
    /**
     * True when the last reply held a full page, meaning another page may exist.
     */
    boolean hasMoreProducts;
    /**
     * Type of the last error shown; 18 is what this screen passes for an empty result.
     */
    int errorType;
    /**
     * Row whose wishlist heart was tapped last; onWishlistUpdated applies the server's answer to
     * this row.
     */
    int selectedPosition;
    /**
     * SKU whose wishlist add waits for a login started from onViewResized.
     */
    int pendingSkuId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_listing);
        viewHolder = new ProductListViewHolder();
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("catagory_name"));
        cart = MoneApp.getCart();
        // Falls back to 0 when the extra is missing.
        categoryId = getIntent().getIntExtra("catagory_id", 0);
        presenter = new ProductListingPresenter3(this);
        // Registered here and unregistered in onDestroy, so presenter replies reach this screen
        // only while it exists.
        presenter.registerEventBus();

        DatabaseHelper helper = new DatabaseHelperProvider<DatabaseHelper>().getHelper(this);
        List<ProductCatForCategory> children = new CategoryDao(helper).getChildCategories(categoryId);
        // The "All" entry carries the parent id and goes first, so the button with index 0 reloads
        // the whole category; with no children the button row is hidden and categories stays
        // empty.
        if (!children.isEmpty()) {
            ProductCatForCategory all = new ProductCatForCategory();
            all.setId(categoryId);
            all.setName("All");
            categories.add(all);
            categories.addAll(children);
            presenter.addCategoryButtons(viewHolder.categoryScroll, categories);
        } else {
            viewHolder.categoryScroll.setVisibility(View.GONE);
        }
        // The filter list is static, so it is emptied here to keep an earlier listing's filters
        // out of this one; the first load passes true so the reply brings this category's filter
        // definitions.
        ProductListingPresenter3.appliedFilters = new ArrayList<>();
        presenter.loadProductListing(categoryId, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart may have been replaced or edited while another screen was in front, so it is
        // fetched again before quantities are copied to the rows.
        cart = MoneApp.getCart();
        syncCartQuantities();
        viewHolder.adapter.notifyDataSetChanged();
    }

    /**
     * Rows show the quantities the cart holds.
     */
    private void syncCartQuantities() {
        for (Product product : products) {
            // Products and SKUs absent from the cart are set to 0, which clears quantities left
            // from an earlier cart state.
            product.setQuantity(cart.containsProductId(product.getProductId()) ? cart.getQuantityByProductId(product.getProductId()) : 0);
            if (product.getSKUList() != null) {
                for (SKUList sku : product.getSKUList()) {
                    sku.setQuantity(cart.containsSkuId(sku.getSKUId()) ? cart.getQuantityBySkuId(sku.getSKUId()) : 0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no presenter reply arrives during or after
        // teardown.
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.aplSort) {
            // Sort orders are one-based and the options array is zero-based, so sort order 1
            // highlights the first option.
            presenter.showSortingDialog(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.product_sort_options))), presenter.getSortOrder() - 1);
        } else if (v.getId() == R.id.aplFilter) {
            // Filter definitions arrive only with a page loaded while filters were requested;
            // until then the list is empty and a message is shown instead of the filter screen.
            if (ProductListingPresenter3.appliedFilters.isEmpty()) {
                showMessage(getString(R.string.msg_no_filters));
            } else {
                startActivityForResult(new Intent(this, ProductFilterActivity.class), FILTER_REQUEST);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILTER_REQUEST && resultCode == RESULT_OK && data != null) {
            // 2 clears every chosen value; 1 applies the choice. Either way the list starts again.
            if (data.getIntExtra("product_filter_type", 1) == 2) {
                for (ProductFilters filter : ProductListingPresenter3.appliedFilters) {
                    for (ProductFilters.ValuesClass value : filter.getValuesList()) {
                        value.setSelected(false);
                    }
                }
            }
            // Saved after any clearing so the filter screen later reads the cleared state; reload
            // passes false because the definitions are already held.
            saveFilters();
            reload(false);
        } else if (requestCode == WISHLIST_LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                // A successful login refreshes customerId, 0 when no social user info exists, then
                // the waiting wishlist change runs as an add.
                presenter.customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
                presenter.addRemoveWishlist(pendingSkuId, true);
            }
        } else {
            // Request codes other than these two are left to BaseScreen.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The adapter of the SKU chooser reports to this screen.
     */
    public ProductListingView runPendingApiCall() {
        return this;
    }

    /**
     * Emptying the list and redrawing before the request keeps old rows off screen while the new
     * first page loads; reload falls back to categoryId when no button has been checked.
     */
    private void reload(boolean filterRequired) {
        presenter.pageIndex = 1;
        products.clear();
        viewHolder.adapter.notifyDataSetChanged();
        presenter.loadProductListing(selectedCategoryId == 0 ? categoryId : selectedCategoryId, filterRequired);
    }

    /**
     * ProductFilterActivity reads the filters back from store_detail/product_filter.
     */
    private void saveFilters() {
        // Stored as JSON of the whole appliedFilters list, selections included.
        MoneApp.getEditor("store_detail", MODE_PRIVATE).putString("product_filter",
                ModelApp.buildDefaultGson().toJson(ProductListingPresenter3.appliedFilters)).apply();
    }

    @Override
    public void showProductListing(GetProductListingResponse response) {
        // Page 1 replaces the list and later pages append to it.
        if (presenter.pageIndex == 1) {
            products.clear();
        }
        // Only a reply to a request made with filters asks for them is read for filters; each one
        // builds its values list, then the whole set replaces appliedFilters and is saved.
        if (presenter.filterRequired && response.getCustomFields() != null) {
            for (ProductFilters filter : response.getCustomFields()) {
                filter.buildValuesList();
            }
            ProductListingPresenter3.appliedFilters = new ArrayList<>(response.getCustomFields());
            saveFilters();
        }
        // With a pageSize of 20, a reply of 20 products sets this true and a reply of 12 sets it
        // false.
        hasMoreProducts = response.getProducts().size() >= presenter.pageSize;
        products.addAll(response.getProducts());
        // New rows take their quantities from the cart before they are drawn.
        syncCartQuantities();
        isLoadingMore = false;
        viewHolder.progressLayout.hide();
        // An empty list after merging shows the no-products error with type 18; otherwise the
        // error view is hidden and the grid shown.
        if (products.isEmpty()) {
            showError(18, 0, getString(R.string.no_product_found), "");
        } else {
            viewHolder.errorView.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            viewHolder.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCategories(List<ProductCatForCategory> data) {
    }

    /**
     * A category button was checked; its id is its place in the category list.
     */
    public void onOptionChecked(int checkedId) {
        // checkedId is used directly as an index into categories, so buttons must be numbered from
        // 0 in list order; a value outside the list throws IndexOutOfBoundsException.
        selectedCategoryId = categories.get(checkedId).getId();
        reload(false);
    }

    public void onSortSelected(int sortOrder) {
        // The dialog is closed and the new order stored before the reload, so the first page is
        // requested with the new order.
        presenter.dismissSortingDialog();
        presenter.setSortOrder(sortOrder);
        reload(false);
    }

    /**
     * A SKU was chosen in the SKU dialog for the product at position.
     */
    public void onSkuClicked(int skuIndex, int position) {
        onPageChanged(skuIndex, position);
    }

    @Override
    public void onPageChanged(int skuIndex, int position) {
        // The chosen SKU index is kept on the product, both possible dialogs are closed, and only
        // that row is redrawn.
        products.get(position).setSelectedSku(skuIndex);
        presenter.dismissDialog();
        if (skuDialog != null) {
            skuDialog.dismiss();
        }
        viewHolder.adapter.notifyItemChanged(position);
    }

    @Override
    public void showEmpty() {
        showNoInternet();
    }

    @Override
    public void showProgressBar() {
        viewHolder.progressLayout.show();
    }

    @Override
    public void hideProgressBar() {
        viewHolder.progressLayout.hide();
    }

    @Override
    public void setTotalPages(int totalNoOfPages) {
    }

    @Override
    public void setTotalCount(int totalCount) {
    }

    @Override
    public void onWishlistUpdated(AddRemoveWishlistResponse response) {
        // The reply is applied to the selected SKU of the row at selectedPosition, so that row
        // must still hold the same product when the reply arrives.
        Product product = products.get(selectedPosition);
        product.getSKUList().get(product.getSelectedSku()).setWishlistProduct(response.isAdded());
        viewHolder.adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.coordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showError(int errorType, int statusCode, String message, String title) {
        // isLoadingMore is cleared and the progress bar hidden so a failed load leaves no loading
        // state behind.
        this.errorType = errorType;
        isLoadingMore = false;
        viewHolder.progressLayout.hide();
        // Type 18 takes the oops title, other types the HTTP error title, and the fourth argument
        // is false only for type 18; the grid becomes invisible but keeps its layout space.
        AppUtils.showErrorView(viewHolder.errorView, errorType == 18 ? R.string.msg_title_oops : R.string.msg_http_error, message, errorType != 18, R.drawable.ic_something_wrong);
        viewHolder.recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRetry() {
        viewHolder.errorView.setVisibility(View.GONE);
        // Retrying repeats the presenter's last filterRequired choice, so a failed first load asks
        // for the filter definitions again.
        reload(presenter.filterRequired);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onViewChanged(int position) {
        // Store and branch come from the presenter so the product screen opens in the same store
        // context.
        openProduct(this, products.get(position), presenter.getStoreId(), presenter.getBranchId());
    }

    /**
     * A listed product opens its SKU screen, or its attribute screen when it has no SKUs.
     */
    static void openProduct(Activity activity, Product product, int storeId, int branchId) {
        // Products with SKUs open ProductSKUActivity and others ProductAttributeActivity; both
        // receive the same extras, with add_more set to 2.
        activity.startActivity(new Intent(activity, product.isHaveSku() ? ProductSKUActivity.class : ProductAttributeActivity.class)
                .putExtra("StoreId", storeId).putExtra("BranchId", branchId).putExtra("productId", product.getProductId()).putExtra("add_more", 2));
    }

    @Override
    public void onViewShown(int position) {
        // A new dialog is built on each call and kept in skuDialog so onPageChanged can close it;
        // the product travels as Gson JSON together with its row position.
        skuDialog = new SkuListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("product", ModelApp.buildGson().toJson(products.get(position)));
        skuDialog.setArguments(bundle);
        skuDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * The row's quantity was changed; the cart entry of its selected SKU follows.
     */
    @Override
    public void onViewSwapped(int position, int quantity) {
        // The quantity argument is not read: the new value is taken from the selected SKU object,
        // and nothing happens unless that SKU is already in the cart.
        Product product = products.get(position);
        SKUList sku = product.getSKUList().get(product.getSelectedSku());
        SelectedProductInfo info = cart.getProductBySkuId(sku.getSKUId());
        if (info != null) {
            // A quantity of zero or less removes the cart entry at the SKU's index; a positive
            // value is written into the entry, which is then updated in place.
            if (sku.getQuantity() <= 0) {
                cart.removeProductAt(cart.indexOfSkuId(sku.getSKUId()));
            } else {
                info.setQuantity(sku.getQuantity());
                cart.addOrUpdateProduct(info, product.getPurchaseAction(), true, cart.indexOfSkuId(sku.getSKUId()), true);
            }
            saveCart();
        }
    }

    /**
     * Add to cart from the row: a new SKU is added, one already in the cart is updated.
     */
    @Override
    public void onViewMoved(int position, float fromX, float fromY) {
        Product product = products.get(position);
        SKUList sku = product.getSKUList().get(product.getSelectedSku());
        // indexOfSkuId below 0 means the SKU is not in the cart yet, so a new entry is built;
        // otherwise the existing entry is updated at that index.
        int index = cart.indexOfSkuId(sku.getSKUId());
        if (index < 0) {
            // The discounted price is used only when the SKU reports a discount; the first image
            // in the SKU's list is taken, so that list must not be empty.
            SelectedProductInfo info = new SelectedProductInfo(product.getCurrency(), sku.isDiscountApplied() ? sku.getDiscountedPrice() : sku.getPrice(),
                    product.getProductId(), product.getProductName(), 1, sku.getImage().get(0));
            info.setQuantity(product.getQuantity());
            info.setHaveSKU(product.isHaveSku());
            info.setSKUName(sku.getSKUName());
            info.setSKUId(sku.getSKUId());
            info.setStock(sku.getStock());
            info.setAllowOutOfStock(sku.isAllowOutOfStock());
            info.setTax(product.getTax());
            cart.addOrUpdateProduct(info, product.getPurchaseAction(), false, 0, true);
            // The product's currency is also saved in the user_info preferences when a new entry
            // is added.
            MoneApp.getEditor("user_info", Context.MODE_PRIVATE).putString("currency", product.getCurrency()).apply();
        } else {
            cart.addOrUpdateProduct(cart.getProductBySkuId(sku.getSKUId()), product.getPurchaseAction(), true, index, true);
        }
        saveCart();
    }

    /**
     * Saves through MoneApp and the cart's own preferences, sets the app-wide cart, and
     * invalidates the options menu so it is rebuilt with the new cart.
     */
    private void saveCart() {
        MoneApp.saveCart();
        cart.saveToSharedPreference();
        MoneApp.setCart(cart);
        invalidateOptionsMenu();
    }

    @Override
    public void onViewRemoved(int position) {
        // Adds the product exactly as add to cart does, then opens OrderListActivity in cart mode;
        // FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the stack and closes the
        // activities above it.
        onViewMoved(position, 0, 0);
        Intent intent = new Intent(this, OrderListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CartMode", 1);
        startActivity(intent);
    }

    @Override
    public void onViewHidden(int purchaseAction) {
        // The same inquiry and order message is shown whatever purchaseAction holds.
        showMessage(getString(R.string.error_msg_inquiry_order_merge));
    }

    /**
     * Wishlist heart of a row; a guest logs in first.
     */
    @Override
    public void onViewResized(int skuId, int position) {
        selectedPosition = position;
        // customerId 0 means a guest: the SKU is kept, this screen is registered with MoneApp and
        // login starts; after a successful login the change always runs as an add.
        if (presenter.customerId == 0) {
            pendingSkuId = skuId;
            MoneApp.setActivity(this);
            startActivityForResult(new Intent(this, LoginRegisterActivity.class), WISHLIST_LOGIN_REQUEST);
        } else {
            Product product = products.get(position);
            // A signed-in user toggles the selected SKU's current wishlist state.
            presenter.addRemoveWishlist(skuId, !product.getSKUList().get(product.getSelectedSku()).isWishlistProduct());
        }
    }

    /**
     * Looks up the views once and wires the listeners; it uses findViewById, so it must be built
     * after setContentView, as onCreate does.
     */
    class ProductListViewHolder {
        final Toolbar toolbar;
        final CoordinatorLayout coordinatorLayout;
        final HorizontalScrollView categoryScroll;
        final RecyclerView recyclerView;
        final ContentLoadingProgressBar progressLayout;
        final ErrorView errorView;
        final ProductListingAdapter adapter;
        final GridLayoutManager layoutManager;
        /**
         * Two columns per row in the product grid.
         */
        final int spanCount = 2;

        ProductListViewHolder() {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
            categoryScroll = (HorizontalScrollView) findViewById(R.id.aplCategories);
            recyclerView = (RecyclerView) findViewById(R.id.rvProductList);
            progressLayout = (ContentLoadingProgressBar) findViewById(R.id.progressLayout);
            errorView = (ErrorView) findViewById(R.id.errorView);
            ((TextView) findViewById(R.id.aplSort)).setOnClickListener(ProductListingActivity.this);
            ((TextView) findViewById(R.id.aplFilter)).setOnClickListener(ProductListingActivity.this);
            errorView.setOnRetryListener(ProductListingActivity.this);
            adapter = new ProductListingAdapter(products, ProductListingActivity.this, ProductListingActivity.this);
            adapter.setViewMode(2);
            layoutManager = new GridLayoutManager(ProductListingActivity.this, spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new ProductListScrollListener(this, ProductListingActivity.this));
        }
    }
}
