/*
 * Loads product details and updates wishlist entries for a ProductDetailView, and reloads the
 * product after a customer login. Requests go through a ProductInfoApiImpl, and this presenter
 * listens on the app-wide ModelApp event bus between registerEvents and unregisterEvents. Each
 * onEvent handler hides the matching progress or loader indicator and passes the result or error
 * to the view. Branch, customer and QR-scan settings are kept in fields that loadProductInfo
 * copies into its request, and a CustomerLoginResponse swaps in the new customer id and requests
 * the last product again.
 */
package com.elrotra.mone.presenter;

import app.api.request.ProductInfoApiImpl;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetProductInfoRequest;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ProductDetailView;
import com.elrotra.mone.utils.AppUtils;

public class ProductPresenter extends ShareHelper {
    private final ProductDetailView view;
    public int customerId;
    public int branchId;
    public int productVariantId;
    /**
     * The last product id requested, kept so the login handler can request it again.
     */
    private int productId2;
    private boolean qrCodeScanned;
    private UserInfo userInfo;
    ProductInfoApiImpl productApi;

    public ProductPresenter(ProductDetailView view) {
        super(view);
        this.view = view;
        productApi = new ProductInfoApiImpl();
        userInfo = AppUtils.getCurrentUserInfo();
        if (userInfo != null) {
            // With no current user, customerId stays 0 until setCustomerId or a login response
            // sets it.
            customerId = userInfo.getCustomerId();
        }
    }

    public void loadProductInfo(int productId) {
        // The id is stored before the connectivity check, so a later login reload uses it even if
        // this request was never sent.
        productId2 = productId;

        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            GetProductInfoRequest getProductInfoRequest = new GetProductInfoRequest();
            getProductInfoRequest.setBranchId(branchId);
            getProductInfoRequest.setCustomerId(customerId);
            getProductInfoRequest.setIsQRCodeScanned(qrCodeScanned);
            getProductInfoRequest.setProductId(productId);
            view.showProgress();
            productApi.getProductInfo(getProductInfoRequest);
        } else {
            view.showError(1, 0, "", "");
        }
    }

    public void registerEvents() {
        // The bus is shared app-wide, so matching events posted by any sender reach these handlers
        // while the presenter is registered.
        ModelApp.getEventBus().register(this);
    }

    public void setProductVariantId(int productVariantId) {
        this.productVariantId = productVariantId;
    }

    public void onEvent(GetProductInfoResponse getProductInfoResponse) {
        view.hideProgress();
        view.showProductInfo(getProductInfoResponse);
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * The request sends the store id as its BranchId.
     */
    public void setStoreId(int storeId) {
        this.branchId = storeId;
    }

    public void setQrCodeScanned(boolean qrCodeScanned) {
        this.qrCodeScanned = qrCodeScanned;
    }

    public void onEvent(GetShareLinkResponse getShareLinkResponse) {
        view.hideProgress();
        view.showShareLink(getShareLinkResponse.getShareUrl());
        // Cancels further delivery of this share-link event, so subscribers after this one on the
        // shared bus do not also receive it.
        ModelApp.getEventBus().cancelEventDelivery(getShareLinkResponse);
    }

    public void onEvent(AddRemoveWishlistResponse addRemoveWishlistResponse) {
        // The loader, not the progress indicator, pairs with the showLoader call in
        // updateWishlist.
        view.hideLoader();
        view.onWishlistUpdated(addRemoveWishlistResponse);
    }

    public void updateWishlist(int skuId, boolean addToWishlist) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showLoader();
            AddRemoveWishlistRequest addRemoveWishlistRequest = new AddRemoveWishlistRequest();
            addRemoveWishlistRequest.setCustomerId(customerId);
            addRemoveWishlistRequest.setIsAddToWishlist(addToWishlist);
            // Only the one SKU is added or removed.
            addRemoveWishlistRequest.setIsRemoveAll(false);
            addRemoveWishlistRequest.setSKUId(skuId);
            productApi.addRemoveWishlist(addRemoveWishlistRequest);
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void onEvent(CustomerLoginResponse updateProfileResponse) {
        Logger.debug("onEvent", "doSocialLogin onResponse onEvent CustomerLoginResponse 04");
        handleLoginResponse(updateProfileResponse);

    }

    public void onEvent(ApiError apiError) {
        view.hideProgress();
        view.showError(20, apiError.getStatusCode(), apiError.getMessage(), "");
    }

    public void onEvent(HttpError anError) {
        view.hideProgress();
        view.hideLoader();
        // Both indicators are hidden because either a product load or a wishlist update may be the
        // request that failed.
        view.showError(2, anError.getHttpErrorCode(), anError.getErrorMessage(view.getContext()), "");
    }

    public void unregisterEvents() {
        ModelApp.getEventBus().unregister(this);
    }


    /**
     * Saves the login with userInfo (a guest has none to save), takes the response's customerId,
     * then reloads the product with that id.
     */
    private void handleLoginResponse(CustomerLoginResponse updateProfileResponse) {

        if (userInfo != null) {
            AppUtils.saveLoginInfo(updateProfileResponse, userInfo);
        }
        // The customer id is replaced even when there was no userInfo to save the login into.
        customerId = updateProfileResponse.getCustomerId();
        // The reload sends the new customer id with the product id stored by the last
        // loadProductInfo call.
        loadProductInfo(productId2);
    }

}
