package com.elrotra.model.rest;

import com.elrotra.framework.utils.Logger;
import com.google.gson.r;

import de.greenrobot.event.EventBus;

/**
 * Entry points for the customer-side requests. Each method enqueues the request and returns at
 * once. The result arrives later on the event bus, through a callback bound to this instance.
 */
public class RestRequests extends RestClient2 {

    /**
     * Leaves the event bus to whatever RestClient2's no-argument constructor sets up.
     */
    public RestRequests() {
    }

    /**
     * Lets the caller choose the event bus that all callbacks created here post to.
     */
    public RestRequests(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * A new callback is built for every call, so concurrent requests share no callback instance.
     */
    public void addBranchAsFavorite(r request) {
        api.addBranchAsFavorite(request).enqueue(new FavoriteToggleCallback(this));
    }
    public void addRemoveToWishlist(r request) {
        // Logs the full request content at debug level before sending. Only the wishlist, catalog,
        // delivery-slot and listing requests do this.
        Logger.debug("request", request.toString());
        api.addRemoveToWishlist(request).enqueue(new AddRemoveWishlistCallback(this));
    }

    public void callCancelOrder(r request) {
        api.callCancelOrder(request).enqueue(new CancelOrderCallback(this));
    }

    public void callRateOrder(r request) {
        api.callRateOrder(request).enqueue(new RateOrderCallback(this));
    }

    public void callRequestAccesss(r request) {
        api.callRequestAccesss(request).enqueue(new RequestAccessCallback(this));
    }

    public void checkValidityForDelivery(r request) {
        api.checkValidityForDelivery(request).enqueue(new DeliveryValidityCallback(this));
    }

    public void getAboutUsDetails(r request) {
        api.getAboutUsDetails(request).enqueue(new AboutUsCallback(this));
    }

    public void getBranchInfoDetails(r request) {
        api.getBranchInfoDetails(request).enqueue(new GetDetailedBranchInfoCallback(this));
    }

    public void getBranchSearch(r request) {
        api.getBranchSearch(request).enqueue(new BranchSearchCallback(this));
    }

    /**
     * Uses CancelReasonsCallback, not the merchant-side CancelReasonCallback.
     */
    public void getCancelReasons(r request) {
        api.getCancelReasons(request).enqueue(new CancelReasonsCallback(this));
    }

    public void getCatalogProducts(r request) {
        Logger.debug("request", request.toString());
        api.getCatalogProducts(request).enqueue(new GetCatalogProductsCallback(this));
    }

    public void getDeliverySLots(r request) {
        Logger.debug("request", request.toString());
        api.getDeliverySLots(request).enqueue(new DeliverySlotsCallback(this));
    }

    public void getFavouriteBranchList(r request) {
        api.getFavouriteBranchList(request).enqueue(new GetFavoriteBranchesCallback(this));
    }

    public void getMenu(r request) {
        api.getMenu(request).enqueue(new GetMenuCallback(this));

    }

    public void getOrderHistory(r request) {
        api.getOrderHistory(request).enqueue(new OrderHistoryCallback(this));
    }

    public void getOrderHistoryDetail(r request) {
        api.getOrderHistoryDetail(request).enqueue(new OrderHistoryDetailCallback(this));
    }

    public void getOrderTypeDeliveryChargeAndPaymentDetails(r request) {
        api.getOrderTypeDeliveryChargeAndPaymentDetails(request).enqueue(new OrderTypeDeliveryChargeCallback(this));
    }

    public void getProductInfo(r request) {
        api.getProductInfo(request).enqueue(new GetProductInfoCallback(this));
    }

    public void getProductListing(r request) {
        Logger.debug("request", request.toString());
        api.getProductListing(request).enqueue(new ProductListingCallback(this));
    }

    public void getReturnReasons(r request) {
        api.getReturnReasons(request).enqueue(new ReturnReasonCallback(this));
    }

    public void getReturnStatus(r request) {
        api.getReturnStatus(request).enqueue(new ReturnStatusCallback(this));
    }

    public void getSearchLocality(r request) {
        api.getSearchLocality(request).enqueue(new LocationSuggestionsCallback(this));
    }

    public void getStoreBranches(r request) {
        api.getStoreBranches(request).enqueue(new GetStoreBranchesCallback(this));
    }

    public void getStoreTemplate(r request) {
        api.getStoreTemplate(request).enqueue(new GetStoreTemplateCallback(this));
    }

    public void placeInquiry(r request) {
        api.placeInquiry(request).enqueue(new PlaceInquiryCallback(this));
    }

    public void rateAndReview(r request) {
        api.rateAndReview(request).enqueue(new RateReviewCallback(this));
    }

    public void removeBranchAsFavorite(r request) {
        api.removeBranchAsFavorite(request).enqueue(new RemoveFavoriteCallback(this));
    }

}
