/*
 * Loads a merchant order, changes its status and fetches status options, all through one
 * MerchantApiClient built from the given EventBus. The first two calls convert a request model
 * with toEncryptedJson. getOrderStatuses has no model and builds its JsonObject from a fresh
 * APIEncryptor instead.
 */
package app.api.request;

import com.elrotra.model.entities.APIEncryptor;
import com.elrotra.model.entities.ChangeOrderStatusRequest;
import com.elrotra.model.entities.GetMerchantOrderDetailRequest;
import com.elrotra.model.rest.MerchantApiClient;

import de.greenrobot.event.EventBus;

/**
 * The type Order detail api.
 */
public class OrderDetailApiImpl implements OrderDetailApi {
    private MerchantApiClient service;

    /**
     * Instantiates a new Order detail api.
     *
     * @param eventBus the event bus
     */
    public OrderDetailApiImpl(EventBus eventBus) {
        service = new MerchantApiClient(eventBus);
    }

    public void getMerchantOrderDetail(GetMerchantOrderDetailRequest getOrderDetailRequest) {
        com.google.gson.JsonObject jModel = getOrderDetailRequest.toEncryptedJson(getOrderDetailRequest);
        service.getMerchantOrderDetail(jModel);
    }

    public void changeOrderStatus(ChangeOrderStatusRequest changeOrderStatusRequest) {
        com.google.gson.JsonObject jModel = changeOrderStatusRequest.toEncryptedJson(changeOrderStatusRequest);
        service.merchantChangeOrderStatus(jModel);
    }

    /**
     * Takes no arguments. The JsonObject is built from an empty string and handed to
     * getCancelReasonsForMerchant.
     */
    public void getOrderStatuses() {
        APIEncryptor encryptor = new APIEncryptor();
        com.google.gson.JsonObject jModel = encryptor.toEncryptedJson("");
        service.getCancelReasonsForMerchant(jModel);
    }
}
