/*
 * Covers order history detail, return and cancel reasons, cancellation, return status and order
 * rating over one RestRequests client built from the given EventBus. Calls that carry a request
 * model convert it with its toEncryptedJson. The two reason fetches have no model, and each builds
 * its JsonObject from a new APIEncryptor given an empty string. The class keeps no state between
 * calls, so they can come in any order.
 */
package app.api.request;

import com.elrotra.model.entities.APIEncryptor;
import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.GetReturnStatusRequest;
import com.elrotra.model.entities.OrderHistoryDetailRequest;
import com.elrotra.model.entities.RateOrderRequest;
import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

/**
 * The type Order return api.
 */
public class OrderReturnApiImpl implements OrderReturnApi {
    private RestRequests service;

    /**
     * Instantiates a new Order return api.
     *
     * @param eventBus the event bus
     */
    public OrderReturnApiImpl(EventBus eventBus) {
        service = new RestRequests(eventBus);
    }

    public void getOrderHistoryDetail(OrderHistoryDetailRequest orderHistoryDetailRequest) {
        com.google.gson.JsonObject jModel = orderHistoryDetailRequest.toEncryptedJson(orderHistoryDetailRequest);
        service.getOrderHistoryDetail(jModel);
    }

    public void fetchReturnReasons() {
        APIEncryptor encryptor = new APIEncryptor();
        com.google.gson.JsonObject jModel = encryptor.toEncryptedJson("");
        service.getReturnReasons(jModel);
    }

    /**
     * Builds its payload the same way as fetchReturnReasons; only the client method differs.
     */
    public void fetchCancelReasons() {
        APIEncryptor encryptor = new APIEncryptor();
        com.google.gson.JsonObject jModel = encryptor.toEncryptedJson("");
        service.getCancelReasons(jModel);
    }

    /**
     * PlaceOrderApiImpl.cancelOrder takes the same request type but sends it through
     * OrderApiClient.cancelOrder. This one uses RestRequests.callCancelOrder.
     */
    public void cancelOrder(CancelOrderRequest cancelOrderRequest) {
        com.google.gson.JsonObject jModel = cancelOrderRequest.toEncryptedJson(cancelOrderRequest);
        service.callCancelOrder(jModel);
    }

    public void getReturnStatus(GetReturnStatusRequest getReturnStatusRequest) {
        com.google.gson.JsonObject jModel = getReturnStatusRequest.toEncryptedJson(getReturnStatusRequest);
        service.getReturnStatus(jModel);
    }

    public void rateOrder(RateOrderRequest rateOrderRequest) {
        com.google.gson.JsonObject jModel = rateOrderRequest.toEncryptedJson(rateOrderRequest);
        service.callRateOrder(jModel);
    }
}
