/*
 * Sends customer-side requests from the app, with one public method per endpoint. Each method
 * hands its JsonObject to the same-named method of the api inherited from RestClient2, enqueues
 * the call with a new callback built around this instance, and returns at once. The callback later
 * posts the outcome on this instance's event bus, so results reach callers only as events. Calling
 * a method twice sends two requests and yields two events.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.Logger;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

public class RestRequests extends RestClient2 {

    /**
     * Leaves the choice of event bus to RestClient2's no-argument constructor.
     */
    public RestRequests() {
    }

    /**
     * Passes the bus to RestClient2; the callbacks created below post to service.eventBus on this
     * instance.
     */
    public RestRequests(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * No field of the request is checked before it is sent.
     */
    public void addBranchAsFavorite(JsonObject request) {
        api.addBranchAsFavorite(request).enqueue(new FavoriteToggleCallback(this));
    }
    /**
     * Logs the request JSON at debug level under the tag "request" before sending;
     * getCatalogProducts, getDeliverySLots and getProductListing do the same, and the other
     * methods do not log.
     */
    public void addRemoveToWishlist(JsonObject request) {
        Logger.debug("request", request.toString());
        api.addRemoveToWishlist(request).enqueue(new AddRemoveWishlistCallback(this));
    }

    /**
     * CancelOrderCallback posts reply outcomes with postSticky, so a screen that subscribes after
     * the reply arrives still gets the last result.
     */
    public void callCancelOrder(JsonObject request) {
        api.callCancelOrder(request).enqueue(new CancelOrderCallback(this));
    }

    /**
     * RateOrderCallback uses postSticky the same way.
     */
    public void callRateOrder(JsonObject request) {
        api.callRateOrder(request).enqueue(new RateOrderCallback(this));
    }

    public void callRequestAccesss(JsonObject request) {
        api.callRequestAccesss(request).enqueue(new RequestAccessCallback(this));
    }

    public void checkValidityForDelivery(JsonObject request) {
        api.checkValidityForDelivery(request).enqueue(new DeliveryValidityCallback(this));
    }

    public void getAboutUsDetails(JsonObject request) {
        api.getAboutUsDetails(request).enqueue(new AboutUsCallback(this));
    }

    public void getBranchInfoDetails(JsonObject request) {
        api.getBranchInfoDetails(request).enqueue(new GetDetailedBranchInfoCallback(this));
    }

    public void getBranchSearch(JsonObject request) {
        api.getBranchSearch(request).enqueue(new BranchSearchCallback(this));
    }

    /**
     * CancelReasonsCallback uses plain post, so only subscribers registered when the reply arrives
     * receive it.
     */
    public void getCancelReasons(JsonObject request) {
        api.getCancelReasons(request).enqueue(new CancelReasonsCallback(this));
    }

    public void getCatalogProducts(JsonObject request) {
        Logger.debug("request", request.toString());
        api.getCatalogProducts(request).enqueue(new GetCatalogProductsCallback(this));
    }

    public void getDeliverySLots(JsonObject request) {
        Logger.debug("request", request.toString());
        api.getDeliverySLots(request).enqueue(new DeliverySlotsCallback(this));
    }

    public void getFavouriteBranchList(JsonObject request) {
        api.getFavouriteBranchList(request).enqueue(new GetFavoriteBranchesCallback(this));
    }

    public void getMenu(JsonObject request) {
        api.getMenu(request).enqueue(new GetMenuCallback(this));

    }

    public void getOrderHistory(JsonObject request) {
        api.getOrderHistory(request).enqueue(new OrderHistoryCallback(this));
    }

    /**
     * OrderHistoryDetailCallback also uses plain post and tags its errors with 153.
     */
    public void getOrderHistoryDetail(JsonObject request) {
        api.getOrderHistoryDetail(request).enqueue(new OrderHistoryDetailCallback(this));
    }

    public void getOrderTypeDeliveryChargeAndPaymentDetails(JsonObject request) {
        api.getOrderTypeDeliveryChargeAndPaymentDetails(request).enqueue(new OrderTypeDeliveryChargeCallback(this));
    }

    public void getProductInfo(JsonObject request) {
        api.getProductInfo(request).enqueue(new GetProductInfoCallback(this));
    }

    public void getProductListing(JsonObject request) {
        Logger.debug("request", request.toString());
        api.getProductListing(request).enqueue(new ProductListingCallback(this));
    }

    public void getReturnReasons(JsonObject request) {
        api.getReturnReasons(request).enqueue(new ReturnReasonCallback(this));
    }

    public void getReturnStatus(JsonObject request) {
        api.getReturnStatus(request).enqueue(new ReturnStatusCallback(this));
    }

    public void getSearchLocality(JsonObject request) {
        api.getSearchLocality(request).enqueue(new LocationSuggestionsCallback(this));
    }

    public void getStoreBranches(JsonObject request) {
        api.getStoreBranches(request).enqueue(new GetStoreBranchesCallback(this));
    }

    public void getStoreTemplate(JsonObject request) {
        api.getStoreTemplate(request).enqueue(new GetStoreTemplateCallback(this));
    }

    public void placeInquiry(JsonObject request) {
        api.placeInquiry(request).enqueue(new PlaceInquiryCallback(this));
    }

    public void rateAndReview(JsonObject request) {
        api.rateAndReview(request).enqueue(new RateReviewCallback(this));
    }

    public void removeBranchAsFavorite(JsonObject request) {
        api.removeBranchAsFavorite(request).enqueue(new RemoveFavoriteCallback(this));
    }

}
