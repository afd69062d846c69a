/*
 * Lists products from ProductListingPresenter2 in a single column, either the wishlist or the
 * shopping list depending on is_wishlist, which defaults to true. The first page replaces the list
 * and later pages append; an empty result shows the matching empty message. A heart tap sends a
 * wishlist change whose direction depends on the mode, and a reply whose isAdded is false removes
 * the tapped row. Only opening a product, choosing a SKU and the heart act; the other row
 * callbacks are empty.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ProductListingView;
import com.elrotra.mone.listeners.ViewChangeListener;
import com.elrotra.mone.presenter.ProductListingPresenter2;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.WishlistAdapter;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's wishlist, or with extra is_wishlist false the shopping list, in pages. The heart
 * of a wishlist row takes it off the list; on a shopping-list row it adds the product to the wishlist.
 */
public class WishlistActivity extends BaseScreen implements ProductListingView, ViewChangeListener, ErrorView.OnRetryListener {
    ProductListingPresenter2 presenter;
    ProductListViewHolder viewHolder;
    ArrayList<Product> products = new ArrayList<>();
    /**
     * Never assigned in this class, so loadProducts always receives 0.
     */
    int categoryId;
    boolean isWishlist;
    boolean isLoadingMore;
    /**
     * True when the last reply filled a whole page.
     */
    boolean hasMorePages;
    /**
     * Row whose heart was tapped last; onWishlistUpdated removes this row.
     */
    int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        // Read before the holder is built, because the holder sets the adapter mode from it.
        isWishlist = getIntent().getBooleanExtra("is_wishlist", true);
        // Built before setSupportActionBar because the toolbar comes from the holder.
        viewHolder = new ProductListViewHolder();
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(isWishlist ? R.string.title_wishlist : R.string.title_shopping_list);
        // Toolbar navigation clicks go to WishlistBackListener.
        viewHolder.toolbar.setNavigationOnClickListener(new WishlistBackListener(this));
        presenter = new ProductListingPresenter2(this);
        presenter.registerEventBus();
        // Registered before the first load so the reply reaches this screen; unregistered in
        // onDestroy.
        presenter.loadProducts(categoryId, isWishlist);
    }

    @Override
    protected void onDestroy() {
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The adapter of the SKU chooser reports to this screen.
     */
    public ProductListingView runPendingApiCall() {
        return this;
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void showProductListing(GetProductListingResponse response) {
        if (presenter.pageIndex == 1) {
            products.clear();
        }
        products.addAll(response.getProducts());
        // With a pageSize of 10, a reply of 10 sets this true and a reply of 7 sets it false.
        hasMorePages = response.getProducts().size() >= presenter.pageSize;
        isLoadingMore = false;
        viewHolder.progressLayout.hide();
        // An empty list shows type 18 with the wishlist or shopping list empty message.
        if (products.isEmpty()) {
            showError(18, 0, getString(isWishlist ? R.string.msg_wishlist_empty : R.string.msg_shopping_list_empty), "");
        } else {
            viewHolder.errorView.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
        }
        // Redraws in both branches, so an emptied list also clears its rows.
        viewHolder.adapter.notifyDataSetChanged();
    }

    /**
     * A row's heart was tapped: the SKU leaves the wishlist, or joins it from the shopping list.
     */
    @Override
    public void onViewResized(int skuId, int position) {
        selectedPosition = position;
        // On the wishlist this sends false and removes the SKU; on the shopping list it sends true
        // and adds it.
        presenter.addToWishlist(skuId, !isWishlist);
    }

    @Override
    public void onWishlistUpdated(AddRemoveWishlistResponse response) {
        // Only removal replies drop a row; the bound check skips a position that is no longer in
        // the list, and an add from the shopping list leaves the row in place.
        if (!response.isAdded() && selectedPosition < products.size()) {
            products.remove(selectedPosition);
            viewHolder.adapter.notifyDataSetChanged();
            if (products.isEmpty()) {
                showError(18, 0, getString(isWishlist ? R.string.msg_wishlist_empty : R.string.msg_shopping_list_empty), "");
            }
        }
    }

    @Override
    public void onViewChanged(int position) {
        // getSelectedStoreId is passed as the branch argument of openProduct.
        ProductListingActivity.openProduct(this, products.get(position), presenter.getStoreId(), presenter.getSelectedStoreId());
    }

    @Override
    public void onViewShown(int position) {
    }

    @Override
    public void onViewSwapped(int position, int quantity) {
    }

    @Override
    public void onViewMoved(int position, float fromX, float fromY) {
    }

    @Override
    public void onViewRemoved(int position) {
    }

    @Override
    public void onViewHidden(int purchaseAction) {
    }

    @Override
    public void onPageChanged(int skuIndex, int position) {
        // Stores the chosen SKU index on the product and redraws only that row.
        products.get(position).setSelectedSku(skuIndex);
        viewHolder.adapter.notifyItemChanged(position);
    }

    @Override
    public void showCategories(List<ProductCatForCategory> data) {
    }

    /**
     * Offline: a notice that only closes.
     */
    @Override
    public void showEmpty() {
        isLoadingMore = false;
        viewHolder.progressLayout.hide();
        // Shows a one-button dialog with the app name and the no-internet message; 130 and
        // WishlistDialogListener go to AppUtils with it.
        AppUtils.showDialogWithHandleButton(this, getString(R.string.app_name_mone), getString(R.string.msg_no_internet_message),
                getString(R.string.btn_ok), 130, new WishlistDialogListener(this));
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
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.coordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showError(int errorType, int statusCode, String message, String title) {
        isLoadingMore = false;
        viewHolder.progressLayout.hide();
        // Type 18 uses the oops title and the no-results icon; other types use the HTTP error
        // title and the something-wrong icon.
        AppUtils.showErrorView(viewHolder.errorView, errorType == 18 ? R.string.msg_title_oops : R.string.msg_http_error, message, errorType != 18,
                errorType == 18 ? R.drawable.ic_no_results : R.drawable.ic_something_wrong);
        viewHolder.recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRetry() {
        viewHolder.errorView.setVisibility(View.GONE);
        // Retry always starts again from page 1 with the same mode.
        presenter.pageIndex = 1;
        presenter.loadProducts(categoryId, isWishlist);
    }

    class ProductListViewHolder {
        final WishlistActivity wishlistActivity = WishlistActivity.this;
        final Toolbar toolbar;
        final CoordinatorLayout coordinatorLayout;
        final RecyclerView recyclerView;
        final ContentLoadingProgressBar progressLayout;
        final ErrorView errorView;
        final WishlistAdapter adapter;
        final GridLayoutManager layoutManager;
        /**
         * One column, so the grid lays rows out like a list.
         */
        final int gridSpan = 1;

        ProductListViewHolder() {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
            recyclerView = (RecyclerView) findViewById(R.id.rvProductList);
            progressLayout = (ContentLoadingProgressBar) findViewById(R.id.progressLayout);
            errorView = (ErrorView) findViewById(R.id.errorView);
            errorView.setOnRetryListener(WishlistActivity.this);
            adapter = new WishlistAdapter(products, WishlistActivity.this, WishlistActivity.this);
            // Mode 2 for the wishlist and 0 for the shopping list.
            adapter.setMode(isWishlist ? 2 : 0);
            layoutManager = new GridLayoutManager(WishlistActivity.this, gridSpan);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new WishlistScrollListener(this, WishlistActivity.this));
        }
    }
}
