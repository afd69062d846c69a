/*
 * Adds order and payment requests to the RestClient2 base, reusing its Retrofit api and event bus.
 * Each method hands its JsonObject to the matching api call, enqueues it to run asynchronously,
 * and returns at once. The outcome arrives later as an event posted by the callback, which holds
 * this client to reach the bus.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.GetPromoCodeListResponse;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

/**
 * Order related REST APIs.
 */
public class OrderApiClient extends RestClient2 {

    static final String TAG = "u";

    /**
     * Implicitly calls the base no-argument constructor, which takes the bus from ModelApp and
     * builds the api from the stored URL.
     */
    public OrderApiClient() {
    }

    /**
     * Lets the caller choose the bus that results are posted on; the base constructor still reads
     * the stored URL.
     */
    public OrderApiClient(EventBus eventBus) {
        super(eventBus);
    }


    public void placeOrder2(JsonObject parameters) {
        Logger.debug(TAG, "placeOrder()");
        Call<BaseResponse<PlaceOrderResponse>> call = api.placeOrder(parameters);
        call.enqueue(new PlaceOrderCallback(this));
    }
    public void cancelOrder(JsonObject parameters) {
        Call<BaseResponse<CancelOrderResponse>> call = api.cancelOrder(parameters);
        call.enqueue(new CancelOrderCallback2(this));
    }
    public void capturePayment(JsonObject parameters) {
        Logger.debug(TAG, "placeOrder()");
        Call<BaseResponse<CapturePaymentResponse>> call = api.capturePayment(parameters);
        call.enqueue(new CapturePaymentCallback(this));
    }
    public void applyPromoCode(JsonObject parameters) {
        Call<BaseResponse<ApplyPromoCodeResponse>> call = api.applyPromoCode(parameters);
        call.enqueue(new ApplyPromoCodeCallback(this));
    }
    public void getPromoCodeList(JsonObject parameters) {
        Call<BaseResponse<GetPromoCodeListResponse>> call = api.getPromoCodeslist(parameters);
        call.enqueue(new GetPromoCodeListCallback(this));
    }
}
