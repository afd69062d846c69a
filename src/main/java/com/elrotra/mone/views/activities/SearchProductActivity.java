/*
 * Shows a product search screen: the user types a query, a ProductListingPresenter loads results
 * page by page, and this activity renders them as category rows, a header row and product rows in
 * one list. The products list is shared with the adapter, so every change is made in place and
 * followed by an adapter notify. Row callbacks from the adapter open the SKU picker, product or
 * category screens, change the wishlist, or add products to the shared cart. Each cart change is
 * saved through MoneApp and the cart's shared preferences. When a wishlist change needs a
 * logged-in user, the login screen runs first and onActivityResult sends the held request once
 * login succeeds.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.SKUList;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ViewChangeListener;
import com.elrotra.mone.presenter.ProductListingPresenter;
import com.elrotra.mone.callbacks.ProductGridView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.ProductListingAdapter;
import com.elrotra.mone.views.fragments.SkuListDialogFragment;
import com.elrotra.mone.views.widgets.ErrorView;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Serves as the presenter's ProductGridView, as the adapter's ViewChangeListener for row actions,
 * and as the retry listener of the error view.
 */
public class SearchProductActivity extends BaseScreen implements ProductGridView,ViewChangeListener,ErrorView.OnRetryListener
{
    /**
     * The same cart object that MoneApp holds, fetched in onCreate. Handlers change it, save it,
     * and hand it back through MoneApp.setCart.
     */
    private Cart cart;
    SearchProductViewHolder viewHolder;
    private SkuListDialogFragment skuDialog;
    /**
     * The adapter is built over this exact list, so the code clears and refills it in place and
     * never replaces it once the adapter exists.
     */
    ArrayList<Product> products=new ArrayList<>();
    ProductListingPresenter presenter;
    /**
     * errorType is the last type passed to showError, read by onRetry. selectedPosition is the row
     * of the wishlist request in flight, read by onWishlistUpdated. pendingRequestId holds the SKU
     * id while the login screen is open.
     */
    int errorType,selectedPosition,pendingRequestId;
    /**
     * Paging gates checked by the scroll listener. isLoading is set when a next page is requested
     * and cleared in showProductListing. hasMorePages is derived from the size of the last page.
     */
    boolean isLoading,hasMorePages;

    public ProductGridView runPendingApiCall()
    {
        return  presenter.getView();
    }

    @Override
    public void onRetry() {

        // Types 1, 2 and 3 all schedule a delayed refresh. Type 18, the no-results state, and any
        // other value do nothing, which matches showError hiding the retry button only for type
        // 18.
        switch (errorType)
        {
            case 1:
                presenter.scheduleDelayedRefresh();
                break;
            case 2:
                presenter.scheduleDelayedRefresh();
                break;
            case 3:
                presenter.scheduleDelayedRefresh();
                break;

        }
    }

    /**
     * Dismisses the AppUtils progress dialog. onWishlistUpdated calls this once a wishlist
     * response arrives.
     */
    @Override
    public void showLoading()
    {
        AppUtils.hideProgressDialog();
    }

    /**
     * Opens the AppUtils progress dialog with an empty message.
     */
    @Override
    public void hideLoading()
    {
        AppUtils.showProgressDialog(this,"");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 21 comes from onViewResized when no customer is logged in. If login is
        // cancelled, the whole screen finishes. On success a fresh presenter is built and
        // registered, and the held SKU id is sent with the flag true for code 20 or false for code
        // 21.
        switch (requestCode)
        {
            case 20:
                if(resultCode!=RESULT_OK)
                {
                    finish();
                }
                else
                {
                    presenter= new ProductListingPresenter(this);
                    presenter.registerIfNeeded();
                    presenter.addOrRemoveWishlist(pendingRequestId,true);
                }
                break;

            case 21:
                if(resultCode!=RESULT_OK) {
                    finish();
                }
                else
                {
                    presenter= new ProductListingPresenter(this);
                    presenter.registerIfNeeded();
                    presenter.addOrRemoveWishlist(pendingRequestId,false);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the view holder is built, because binding looks the views
        // up in this layout.
        setContentView(R.layout.activity_search_product);
        viewHolder = new SearchProductViewHolder(this);
        viewHolder.toolbar.setTitle("");
        cart = MoneApp.getCart();
        // The toolbar becomes the action bar so that the search menu inflated in
        // onCreateOptionsMenu appears in it.
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // The presenter is set up from the intent before it registers. BranchId feeds the selected
        // id, StoreId the sort order and StoreName the selected category. A missing int extra
        // gives 0.
        presenter = new ProductListingPresenter(this);
        presenter.setSelectedId(getIntent().getIntExtra("BranchId",0));
        presenter.setSortOrder(getIntent().getIntExtra("StoreId",0));
        presenter.setSelectedCategory(getIntent().getStringExtra("StoreName"));
        presenter.registerIfNeeded();
    }

    /**
     * Builds the search menu, links the SearchView to this activity's searchable configuration,
     * opens it expanded, and starts a first-page search when a long enough query is submitted.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // inflate the menu
        getMenuInflater().inflate(R.menu.search_expanded_menu, menu);

        menu.findItem(android.R.id.home);


        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_products));

        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView
                .findViewById(R.id.search_src_text);
        // Sets TextView's private cursor drawable field by reflection. Any exception is swallowed,
        // so the search field then keeps its default cursor and the menu still loads.
        try {
            Field mCursorDrawableRes = TextView.class
                    .getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor_searchbar); // Sets the cursor drawable through reflection
        } catch (Exception ignored) {
        }


        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Queries shorter than three characters are ignored. For example, "ab" does
                // nothing, while "abc" resets paging and searches. Returning false leaves the
                // default submit handling to SearchView.
                if(query.length()>=3) {
                    AppUtils.hideKeyboard(SearchProductActivity.this);


                    String search = query;


                    // The old rows are cleared and the adapter notified before loading, so stale
                    // results vanish at once. Page 1 tells showProductListing to rebuild the list
                    // from scratch.
                    products.clear();
                    viewHolder.adapter.notifyDataSetChanged();
                    presenter.setPageIndex(1);
                    presenter.setSearchTerm(search);
                    presenter.loadProductListing();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    @Override
    protected void onDestroy()
    {
        // Unregisters the presenter registered in onCreate or onActivityResult.
        presenter.unregister();
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Catalog and header rows are not real products and are skipped. Products in the cart take
        // the cart quantity, and the rest drop to 0, so changes made on other screens show when
        // returning.
        for(int j=0;j<products.size();j++)
        {
            if(!products.get(j).isCatalog() && !products.get(j).isHeader())
            {
                if(cart.containsProductId(products.get(j).getProductId()))
                {
                    products.get(j).setQuantity(cart.getQuantityByProductId(products.get(j).getProductId()));
                }
                else
                {
                    products.get(j).setQuantity(0);
                }
            }
        }


        // For products still in the cart, each SKU found in the cart takes its cart quantity. SKUs
        // that are not in the cart keep whatever quantity they had.
        for(int j=0;j<products.size();j++)
        {
            if(!products.get(j).isCatalog() && !products.get(j).isHeader())
            {
                if (cart.containsProductId(products.get(j).getProductId()))
                {
                    products.get(j).setQuantity(cart.getQuantityByProductId(products.get(j).getProductId()));
                    if (products.get(j).getSKUList() != null && products.get(j).getSKUList().size() > 0) {
                        for (int k = 0; k < products.get(j).getSKUList().size(); k++) {
                            final SKUList sku = products.get(j).getSKUList().get(k);
                            if (cart.containsSkuId(sku.getSKUId())) {
                                products.get(j).getSKUList().get(k).setQuantity(cart.getQuantityBySkuId(sku.getSKUId()));
                            }
                        }
                    }

                }
            }
        }

        viewHolder.adapter.notifyDataSetChanged();

    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Receives one page of results. On page 1 the list is rebuilt as the presenter's categories,
     * then a "Product(s)" header row if the page has products, then the products. For example, 2
     * categories and 5 products give 2 + 1 + 5 = 8 rows. Later pages only append products.
     */
    @Override
    public void showProductListing(GetProductListingResponse productListingResponse)
    {
        AppUtils.hideKeyboard(this);
        if(products==null)
        {
            products=new ArrayList<>();
        }
        if(presenter.pageIndex==1)
        {
            products.clear();
            products.addAll(presenter.getCategories());
            if(productListingResponse.getProducts().size()>0)
            {
                Product p = new Product();
                p.setHeader(true);
                p.setMsHeaderLabel("Product(s)");
                products.add(p);
            }
        }

        // A page smaller than pageSize marks the end. With pageSize 20, a page of 12 stops paging,
        // while a full page of 20 allows one more request, which may come back empty.
        if(productListingResponse.getProducts().size()< presenter.pageSize)
        {
            hasMorePages=false;
        }
        else
        {
            hasMorePages=true;
        }

        products.addAll(productListingResponse.getProducts());

        // The quantities are synced from the cart over the whole list, not just the new page, just
        // as onResume does.
        for(int j=0;j<products.size();j++)
        {
            if(!products.get(j).isCatalog() && !products.get(j).isHeader())
            {
                if(cart.containsProductId(products.get(j).getProductId()))
                {
                    products.get(j).setQuantity(cart.getQuantityByProductId(products.get(j).getProductId()));
                    if(products.get(j).getSKUList()!=null && products.get(j).getSKUList().size()>0)
                    {
                        for (int k=0;k<products.get(j).getSKUList().size();k++)
                        {
                            final SKUList sku = products.get(j).getSKUList().get(k);
                            if(cart.containsSkuId(sku.getSKUId()))
                            {
                                products.get(j).getSKUList().get(k).setQuantity(cart.getQuantityBySkuId(sku.getSKUId()));
                            }
                        }
                    }

                }
            }
        }

        // The list can be empty only on page 1 with no categories and no products. That case shows
        // type 18, which has no retry button.
        if(products.size()<=0)
        {
            showError(18,0,getString(R.string.no_product_found),"");
        }
        else
        {
            viewHolder.mCoordinatorLayout.setVisibility(View.VISIBLE);
            viewHolder.mErrorView.setVisibility(View.GONE);
            viewHolder.rvProductList.setVisibility(View.VISIBLE);
            viewHolder.mrvSearchProducts.setVisibility(View.VISIBLE);

            viewHolder.adapter.notifyDataSetChanged();
            // Clearing isLoading lets the scroll listener request the next page.
            isLoading = false;

            MoneApp.getCartItemCount();
        }
    }

    @Override
    public void showProgressBar()
    {

        viewHolder.mProgressbarToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        AppUtils.showSnackbarWithDuration(
                viewHolder.mCoordinatorLayout,
                getResources().getString(R.string.msg_no_internet_message), Snackbar.LENGTH_LONG
        );

    }

    /**
     * Opens the SKU picker for row i. The position and the product, serialized to JSON with Gson,
     * go in the arguments. The dialog is kept so that onPageChanged can dismiss it.
     */
    @Override
    public void onViewShown(int i)
    {
        Product product=products.get(i);
        skuDialog=new SkuListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",i);
        bundle.putString("product", ModelApp.getGson().toJson(product));
        skuDialog.setArguments(bundle);
        skuDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onViewHidden(int i) {
        AppUtils.showSnackbarWithDuration(
                viewHolder.mCoordinatorLayout, getString(R.string.error_msg_inquiry_order_merge),Snackbar.LENGTH_LONG
        );
    }

    @Override
    public void showMessage(String message)
    {
        AppUtils.showSnackbarWithDuration(
                viewHolder.mCoordinatorLayout,
                message, Snackbar.LENGTH_LONG
        );

    }

    /**
     * The row is saved for onWishlistUpdated. With no logged-in customer (customerId 0), the SKU
     * id is held and the login screen opens with request code 21, and onActivityResult finishes
     * the request. Otherwise the request goes to the presenter with the flag false.
     */
    @Override
    public void onViewResized(int selectedSKU, int position) {
        this.selectedPosition = position;

        if(presenter.customerId==0)
        {
            pendingRequestId=selectedSKU;
            MoneApp.setActivity(SearchProductActivity.this);
            Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);
            startActivityForResult(intent, 21);
        }
        else {
            presenter.addOrRemoveWishlist(selectedSKU, false);
        }
    }

    /**
     * Sets the wishlist flag on the selected SKU of the row saved in onViewResized from the
     * response's isAdded value, then redraws only that row.
     */
    @Override
    public void onWishlistUpdated(AddRemoveWishlistResponse addRemoveWishlistResponse) {

        hideProgressBar();
        showLoading();
        products.get(selectedPosition).getSKUList().get(products.get(selectedPosition).getSelectedSku()).setWishlistProduct(addRemoveWishlistResponse.isAdded());
        viewHolder.adapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Stores the first argument as the row's selected SKU index, then closes the presenter's
     * dialog and the picker opened by onViewShown. That call must have run first, since skuDialog
     * is only created there.
     */
    @Override
    public void onPageChanged(int quantity, int position) {
        products.get(position).setSelectedSku(quantity);
        presenter.dismissDialog();
        skuDialog.dismiss();
        viewHolder.adapter.notifyItemChanged(position);
    }

    /**
     * Sets up the error view for the given type and hides the result list. Types 1, 2 and 3 offer
     * retry, and 18 does not. Any other type leaves the views as they are, but it is still
     * recorded for onRetry.
     */
    @Override
    public void showError(int errorType, int errorCode, String message, String extraMessage)
    {
        switch (errorType)
        {
            case 1:
            {
                ErrorView.Config.Builder builder = ErrorView.Config.builder();
                builder.subtitle(getString(R.string.msg_no_internet_message));
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                builder.image(R.drawable.ic_no_internet);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvProductList.setVisibility(View.INVISIBLE);
                break;
            }
            case 2:
            {
                ErrorView.Config.Builder builder = ErrorView.Config.builder();
                builder.title(getResources().getString(R.string.msg_http_title));
                // The subtitle is looked up from the HTTP error code instead of taken from the
                // message.
                builder.subtitle(ErrorMessageUtils.getErrorMessage(getActivity(), errorCode));
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                builder.image(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvProductList.setVisibility(View.INVISIBLE);
                break;
            }
            case 3:
            {
                // TextUtils.isEmpty covers both null and "", so either gives the generic server
                // error text.
                String subtitle = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                ErrorView.Config.Builder builder = ErrorView.Config.builder();
                builder.title(getResources().getString(R.string.msg_http_error));
                builder.subtitle(subtitle);
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                builder.image(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.rvProductList.setVisibility(View.INVISIBLE);
                break;
            }
            case 18:
            {
                String subtitle = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                ErrorView.Config.Builder builder = ErrorView.Config.builder();
                builder.title(getResources().getString(R.string.msg_title_oops));
                builder.subtitle(subtitle);
                builder.retryVisible(false);
                builder.image(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.rvProductList.setVisibility(View.INVISIBLE);
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Stored so that onRetry() knows which error the retry button belongs to.
        this.errorType = errorType;
    }

    @Override
    public void hideProgressBar()
    {
        // Hides both the full-screen progress layout and the toolbar progress bar.
        viewHolder.progressLayout.setVisibility(View.GONE);
        viewHolder.mProgressbarToolbar.setVisibility(View.GONE);
    }

    /**
     * Copies the quantity of the row's selected SKU into its cart entry. A quantity of 0 or less
     * removes the entry, and anything else updates it in place at its current index. If the SKU is
     * not in the cart, nothing changes.
     */
    @Override
    public void onViewSwapped(int position, int offset) {
        Product product = products.get(position);
        final int selectedSku = product.getSelectedSku();
        final int selectedSkuId = product.getSKUList().get(selectedSku).getSKUId();

        SelectedProductInfo selectedProductInfo = cart.getProductBySkuId(selectedSkuId);

        if (selectedProductInfo != null) {
            selectedProductInfo.setQuantity(product.getSKUList().get(selectedSku).getQuantity());
            MoneApp.saveCart();

            if (product.getSKUList().get(selectedSku).getQuantity() <= 0) {
                cart.removeProductAt(cart.indexOfSkuId(selectedSkuId));
            } else {
                cart.addOrUpdateProduct(selectedProductInfo, product.getPurchaseAction(), true, cart.indexOfSkuId(selectedSkuId), true);
            }

            cart.saveToSharedPreference();
            MoneApp.setCart(cart);

            // invalidateOptionsMenu makes the framework rebuild the menu by running
            // onCreateOptionsMenu again.
            SearchProductActivity.this.invalidateOptionsMenu();
        }
    }

    /**
     * Routes a row tap. Category rows open the category listing, clearing activities above it.
     * Products with SKUs open the SKU screen, and other products open the attribute screen. Both
     * product screens get the presenter's store and catalog ids and add_more 2.
     */
    @Override
    public void onViewChanged(int position) {
        final Product product = products.get(position);

        if (product.isCatalog()) {
            Intent intent = new Intent(SearchProductActivity.this, ProductListingActivity.class);
            intent.putExtra("catagory_id", product.getProductId());
            intent.putExtra("catagory_name", product.getProductName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            if (product.isHaveSku()) {
                final Intent intent = new Intent(SearchProductActivity.this.getActivity(), ProductSKUActivity.class);
                intent.putExtra("StoreId",presenter.getStoreId());
                intent.putExtra("BranchId",presenter.getCatalogId());
                intent.putExtra("productId", product.getProductId());
                intent.putExtra("is_inquiry", product.getPurchaseAction());
                intent.putExtra("add_more", 2);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SearchProductActivity.this.getActivity(), ProductAttributeActivity.class);
                intent.putExtra("StoreName", presenter.getSelectedCategory());
                intent.putExtra("StoreId",presenter.getStoreId());
                intent.putExtra("BranchId",presenter.getCatalogId());
                intent.putExtra("productId", product.getProductId());
                intent.putExtra("add_more", 2);
                startActivity(intent);
            }
        }
    }

    /**
     * Adds the selected SKU of the row to the cart. A SKU id not yet in the cart gets a new entry
     * built by addProductToCart, and an existing one is updated at its index. Then the cart is
     * saved and the menu rebuilt.
     */
    @Override
    public void onViewMoved(int position, float dX, float dY)
    {
        Product product = products.get(position);
        final int selectedSku = product.getSelectedSku();
        final int selectedSkuId = product.getSKUList().get(selectedSku).getSKUId();
        final int productIndex = cart.indexOfSkuId(selectedSkuId);

        try
        {
            if (productIndex < 0) {
                Product product1 = products.get(position);
                addProductToCart(product1.getPurchaseAction(), product1, 1, false);
            }
            else
            {
                SelectedProductInfo selectedProductInfo = cart.getProductBySkuId(selectedSkuId);
                cart.addOrUpdateProduct(selectedProductInfo, product.getPurchaseAction(), true, productIndex, true);
            }

            MoneApp.saveCart();
            cart.saveToSharedPreference();
            MoneApp.setCart(cart);
            SearchProductActivity.this.invalidateOptionsMenu();
        }
        catch (Exception e)
        {
            // On any failure the entry for this SKU id, if present, is removed and the cart is saved
            // again, so a partial add does not persist.
            Log.w("SearchProductActivity", "Cart update failed", e);
            final int failedIndex = cart.indexOfSkuId(selectedSkuId);
            if (failedIndex >= 0) {
                cart.removeProductAt(failedIndex);
            }
            cart.saveToSharedPreference();
            MoneApp.setCart(cart);
            SearchProductActivity.this.invalidateOptionsMenu();
        }

    }

    /**
     * Builds a cart entry from the product's selected SKU. The price is the discounted price when
     * a discount applies and the plain price otherwise, and the first image of the SKU is used.
     * The quantity argument goes to the constructor, but setQuantity then replaces it with the
     * product's own quantity.
     */
    private void addProductToCart(int buttonType, Product product, int quantity, boolean showSnackBar) {
        final SelectedProductInfo selectedProductInfo = new SelectedProductInfo(product.getCurrency(), (product.getSKUList().get(product.getSelectedSku()).isDiscountApplied()?product.getSKUList().get(product.getSelectedSku()).getDiscountedPrice():product.getSKUList().get(product.getSelectedSku()).getPrice()), product.getProductId(), product.getProductName(), quantity, product.getSKUList().get(product.getSelectedSku()).getImage().get(0));
        selectedProductInfo.setQuantity(product.getQuantity());
        selectedProductInfo.setHaveSKU(product.isHaveSku());
        selectedProductInfo.setSKUName(product.getSKUList().get(product.getSelectedSku()).getSKUName());
        selectedProductInfo.setSKUId(product.getSKUList().get(product.getSelectedSku()).getSKUId());
        selectedProductInfo.setStock(product.getSKUList().get(product.getSelectedSku()).getStock());
        selectedProductInfo.setAllowOutOfStock(product.getSKUList().get(product.getSelectedSku()).isAllowOutOfStock());
        selectedProductInfo.setTax(product.getTax());
        cart.addOrUpdateProduct(selectedProductInfo, buttonType, showSnackBar, 0, true);
        MoneApp.saveCart();
        cart.saveToSharedPreference();
        // The product's currency is also written to the "user_info" preferences.
        MoneApp.getEditor("user_info", Context.MODE_PRIVATE).putString("currency", product.getCurrency()).apply();
        MoneApp.setCart(cart);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Adds the row's product through the same path as onViewMoved, then opens the order list in
     * cart mode 1, clearing activities above it.
     */
    @Override
    public void onViewRemoved(int position) {
        onViewMoved(position, 0, 0);
        Intent intent = new Intent(this, OrderListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CartMode", 1);
        startActivity(intent);
    }

    @Override
    public void onClick(View v)
    {
    }

    /**
     * Holds the screen's views, bound by the generated ViewBinding, together with the results
     * adapter and the paging scroll listener. The activity builds it once in onCreate.
     */
    class SearchProductViewHolder
    {
        Toolbar toolbar;
        RecyclerView mrvSearchProducts;
        CoordinatorLayout mCoordinatorLayout;
        ProgressBar mProgressbarToolbar;
        ErrorView mErrorView;
        LinearLayout rvProductList;
        ImageView mIvBranding;
        RelativeLayout progressLayout;

        public ProductListingAdapter adapter;
        final GridLayoutManager layoutManager;
        int spanCount=2;
        private final RecyclerView.OnScrollListener scrollListener;


        public SearchProductViewHolder(Activity activity)
        {
            // Must run first: it fills the view fields used by every line below.
            ButterKnife.bind(this, activity);

            // The results list stays hidden until showProductListing shows it after the first
            // successful load.
            mrvSearchProducts.setVisibility(View.GONE);
            mErrorView.setOnRetryListener(SearchProductActivity.this);
            // The adapter receives the activity's products list itself, which is why the activity
            // only ever edits that list in place.
            adapter = new ProductListingAdapter(products, SearchProductActivity.this.getActivity(),SearchProductActivity.this);
            // With a span count of 1, the grid lays the rows out in a single column.
            layoutManager = new GridLayoutManager(SearchProductActivity.this.getActivity(), 1);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            layoutManager.setSpanCount(1);
            mrvSearchProducts.setLayoutManager(layoutManager);
            adapter.setViewMode(1);
            mrvSearchProducts.setAdapter(adapter);
            scrollListener =new  RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);

                    // When the last fully visible position reaches the last item, the next page is
                    // requested. For example, with 21 items, position 20 triggers it. isLoading
                    // blocks repeat requests until showProductListing clears it.
                    int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

                    // load the next page once the last item is fully visible
                    if (hasMorePages && !isLoading && lastVisible >= layoutManager.getItemCount() - 1) {
                        isLoading = true;
                        presenter.setPageIndex(presenter.pageIndex + 1);
                        presenter.loadProductListing();
                    }

                }
            };
            mrvSearchProducts.addOnScrollListener(scrollListener);
        }
    }
}
