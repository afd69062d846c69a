/*
 * Shows one branch catalog's products as a list or grid with paging, plus an inline error panel
 * with a retry button. Lifecycle order matters: onCreate makes the presenter, onCreateView builds
 * the view holder and takes the host's toolbar, and onActivityCreated reads the arguments into the
 * presenter and sets the title, so it needs both to exist. The presenter passes pages to
 * showCatalogProducts, which fills the shared products list, and errors to showError, whose
 * recorded type drives onRetry. Loading, catalog-error and empty-result calls are forwarded to the
 * host, which must be a BranchCatalogsActivity.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elrotra.model.entities.GetCatalogProductsResponse;
import com.elrotra.model.entities.Product;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.presenter.BranchCatalogPresenter;
import com.elrotra.mone.callbacks.CatalogView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.adapters.CatalogProductAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;

import java.util.ArrayList;

/**
 * Fragment to show the branch catalog products list
 */
public class CatalogProductListFragment extends Fragment implements CatalogView, ErrorView.OnRetryListener, TapListener, View.OnClickListener {

    /**
     * Branch, store and store name come from the arguments and are passed on to the product screen
     * when an item is tapped.
     */
    private int branchId;
    private int storeId;
    private String storeName;
    /**
     * The adapter is constructed with this same instance; the list is cleared on page 1 and
     * appended to on later pages.
     */
    private ArrayList<Product> products = new ArrayList<>();
    private Toolbar toolbar;
    BranchCatalogPresenter presenter;
    /**
     * 1 selects list mode with one column; any other value set through applyViewType selects a
     * two-column grid.
     */
    private int viewType = 1;
    private int position;
    /**
     * Span last passed to applyViewType; onTap hands it to MoneApp before opening a product.
     */
    private int listSpan;
    /**
     * Last type passed to showError (1 no internet, 2 HTTP, 3 server). onRetry reads it.
     */
    private int errorType;
    /**
     * Catalog passed to the presenter on load and retry; it is 0 when the arguments carry none,
     * and then the catalog flag defaults to true.
     */
    int catalogId;

    /**
     * Paging state: showCatalogProducts clears loading and sets hasMore from whether the response
     * reports a next page.
     */
    boolean loading, hasMore;


    public CatalogProductListFragment() {
    }

    public static CatalogProductListFragment newInstance() {
        CatalogProductListFragment fragment = new CatalogProductListFragment();
        return fragment;
    }

    @Override
    public void showLoading() {
        ((BranchCatalogsActivity) getHostActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BranchCatalogsActivity) getHostActivity()).hideLoading();
    }

    @Override
    public void onRetry() {
        // The error panel is hidden before retrying. Types 1, 2 and 3 each call openScannerDelayed
        // with catalogId. errorType 0, meaning no error has been shown yet, does nothing.
        viewHolder.mErrorView.setVisibility(View.GONE);
        switch (errorType) {
            case 1:
                presenter.openScannerDelayed(catalogId);
                break;
            case 2:
                presenter.openScannerDelayed(catalogId);
                break;
            case 3:
                presenter.openScannerDelayed(catalogId);
                break;
            default:
                // Do nothing
                break;
        }
    }

    @Override
    public void showNoProductsFound() {
        ((BranchCatalogsActivity) getHostActivity()).showNoProductsFound();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null here; every key read has a default, for example ViewType 1
        // and POSITION 0.
        viewType = getArguments().getInt("ViewType", 1);
        position = getArguments().getInt("POSITION", 0);

        branchId = getArguments().getInt("BranchId", 0);
        storeId = getArguments().getInt("StoreId", 0);
        storeName = getArguments().getString("StoreName", "");

        // Store and branch ids go to the presenter. The toolbar used next was fetched in
        // onCreateView, which runs before this method.
        presenter.setStoreId(storeId);
        presenter.setBranchId(branchId);
        toolbar.setTitle(storeName);
        catalogId = getArguments().getInt("CatalogId", 0);
        // NeedCatalogList defaults to true only when no catalog id was supplied: CatalogId 0 gives
        // true, CatalogId 7 gives false, unless the argument is set explicitly.
        boolean flag = false;
        if (catalogId == 0) {
            flag = true;
        }
        presenter.setCatalogFlag(getArguments().getBoolean("NeedCatalogList", flag));
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it already exists when onActivityCreated configures it.
        presenter = new BranchCatalogPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_catalog, null, false);
        // Building the holder binds the views and sets up the adapter, grid and pagination
        // listener in one step; the retry listener is attached right after.
        viewHolder = new CatalogProductViewHolder(view);
        viewHolder.mErrorView.setOnRetryListener(this);
        // The toolbar belongs to the host activity, not this layout; its title is cleared here and
        // set to the store name in onActivityCreated.
        toolbar = (Toolbar) getHostActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the host's options menu each time the fragment returns to the front.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showCatalogError(String message) {
        ((BranchCatalogsActivity) getHostActivity()).showCatalogError(message);
    }

    @Override
    public Activity getHostActivity() {
        // Every host-facing call goes through here; the loading, empty and catalog-error methods
        // cast the result to BranchCatalogsActivity.
        return getActivity();
    }

    @Override
    public void showProgressDialog() {
        AppUtils.showProgressDialog(getHostActivity(), "");
    }

    @Override
    public void showEmpty() {
        // An empty result shows the type 1 panel, with the no-internet message and retry button,
        // and records errorType 1 so that retry calls the presenter again.
        showError(1, 0, "", "");
    }

    @Override
    public void showCategoryTitle(String title) {

    }

    @Override
    public void onGuestHeaderClick() {

    }

    @Override
    public void onUserHeaderClick() {

    }

    @Override
    public void onNavigate(Intent intent) {

    }

    @Override
    public void openDashboard() {

    }

    @Override
    public void openProductCatalog() {

    }

    @Override
    public void openBranchCatalogs() {

    }

    @Override
    public void openAboutUs() {

    }

    @Override
    public void openMerchantOrderInbox() {

    }

    @Override
    public void openCustomerList() {

    }

    @Override
    public void openContactList() {

    }

    @Override
    public void openDeliveryAddresses() {
    }

    public void refresh() {
        if (presenter != null) {
            // Detaches the presenter from the event bus; applyViewType re-registers it through
            // ensureRegistered.
            presenter.unregisterEventBus();
        }
    }

    @Override
    public void showCatalogProducts(GetCatalogProductsResponse getCatalogProductsResponse) {
        // Page 1 replaces the list and later pages append. A 10-item page 1 leaves 10 products,
        // then a 10-item page 2 leaves 20.
        if (presenter.pageIndex == 1) {
            products.clear();
        }
        products.addAll(getCatalogProductsResponse.getProducts());
        // The adapter was built with this list, so notifying it is enough to redraw.
        viewHolder.adapter.notifyDataSetChanged();
        hasMore = getCatalogProductsResponse.isNextAvailable();
        loading = false;
        hideProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showSnackbar(String message) {
        // The snackbar is anchored to the product list, so viewHolder must already exist; the
        // duration argument passed is 0.
        AppUtils.showSnackbarWithDuration(viewHolder.mrvProductList, message, 0);

    }

    @Override
    public void showMessage(String message) {
        showSnackbar(message);
    }

    @Override
    public void showError(String message) {
        showSnackbar(message);
    }

    @Override
    public void showError(int errorCode, String message) {
        showSnackbar(message);
    }

    @Override
    public void showErrorDialog(int type, int code, String message, String title) {
        // Dialog-style errors are shown in the inline panel rather than in a dialog.
        showError(type, code, message, title);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showError(int type, int code, String message, String title) {
        // Types 1 to 3 each configure the panel, give it a retry button and show it. Any other
        // type changes nothing on screen but is still recorded in errorType.
        switch (type) {
            case 1: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.message(getString(R.string.msg_no_internet_message));
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
            }

            case 2: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.title(getResources().getString(R.string.msg_http_title));
                // The body text is looked up from the HTTP code, while the title is a fixed
                // string.
                builder.message(ErrorMessageUtils.getErrorMessage(getHostActivity(), code));
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);

                break;
            }

            case 3: {
                // Falls back to a generic server message when the caller passes null or empty
                // text.
                String sMessage = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.title(getResources().getString(R.string.msg_http_title));
                builder.message(sMessage);
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Recorded after the switch so onRetry knows which case is showing.
        errorType = type;
    }

    /**
     * Holds the bound views, the adapter and the grid manager; onCreateView creates a new one each
     * time the view is built.
     */
    class CatalogProductViewHolder {
        final CatalogProductListFragment fragment = CatalogProductListFragment.this;
        RecyclerView mrvProductList;

        ErrorView mErrorView;
        GridLayoutManager layoutManager;
        private final RecyclerView.OnScrollListener scrollListener;
        CatalogProductAdapter adapter;
        int spanCount = 2;

        public CatalogProductViewHolder(View view) {
            ButterKnife.bind(this, view);
            mrvProductList.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
            layoutManager = new GridLayoutManager(getHostActivity(), 1);
            adapter = new CatalogProductAdapter(products, getActivity(), CatalogProductListFragment.this);
            mrvProductList.setAdapter(adapter);
            layoutManager = new GridLayoutManager(getHostActivity(), 1);
            // The grid starts with a single vertical column and viewType is reset to 1, so a
            // freshly built view opens in list mode until applyViewType changes it.
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            layoutManager.setSpanCount(1);

            viewType = 1;
            mrvProductList.setLayoutManager(layoutManager);
            adapter.setViewMode(viewType);
            mrvProductList.setAdapter(adapter);
            // The pagination listener receives both this holder and the fragment.
            scrollListener = new ScrollPaginationListener(this, CatalogProductListFragment.this);
            mrvProductList.setOnScrollListener(scrollListener);
        }
    }
    private CatalogProductViewHolder viewHolder;

    @Override
    public void onTap(int position) {

        // Stores listSpan in MoneApp before opening the product screen.
        MoneApp.setListSpan(listSpan);
        // position indexes the products list; the opened screen's result returns with request code
        // 2.
        Product product = products.get(position);
        Intent intent = new Intent(this.getHostActivity(), ProductAttributeActivity.class);
        intent.putExtra("StoreName", storeName);
        intent.putExtra("StoreId", storeId);
        intent.putExtra("BranchId", branchId);
        intent.putExtra("productId", product.getProductId());
        intent.putExtra("add_more", 2);
        startActivityForResult(intent, 2);
    }

    public void applyViewType(int viewType, int span) {
        // The span is remembered even before the view exists, but the mode and columns change only
        // once viewHolder is set: viewType 1 gives one column, and viewType 2 gives two.
        listSpan = span;
        if (viewHolder != null) {
            viewHolder.adapter.setViewMode(viewType);
            this.viewType = viewType;
            if (viewType == 1)
                viewHolder.layoutManager.setSpanCount(1);
            else
                viewHolder.layoutManager.setSpanCount(2);
        }

        if (presenter != null) {
            // Re-registers the presenter, in case refresh unregistered it, then calls
            // openScannerDelayed for catalogId.
            presenter.ensureRegistered();
            presenter.openScannerDelayed(catalogId);
        }
    }

    @Override
    public void openOrderHistory() {
    }

    @Override
    public void openWishlist() {

    }

    @Override
    public void openWishlistFlagged() {

    }

    @Override
    public void openStatistics() {

    }

    @Override
    public void openFirebaseChat() {

    }

    @Override
    public void openChatUserList() {

    }

    @Override
    public void openChangePassword() {

    }

    @Override
    public void openPrivacyPolicy() {

    }

    @Override
    public void openTermsAndConditions() {

    }

    @Override
    public void shareStoreMessages() {

    }

    @Override
    public void switchStore() {

    }

    @Override
    public void refreshStoreData() {

    }

    @Override
    public void logout() {

    }
}
