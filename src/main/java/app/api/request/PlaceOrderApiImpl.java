/*
 * Places and cancels orders through an OrderApiClient and fetches delivery slots through a
 * RestRequests client, both built in the constructor from the same EventBus. Each method converts
 * its request with toEncryptedJson and then calls the client that serves it. The class holds no
 * other state, so calls can come in any order.
 */
package app.api.request;

import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.GetDeliverySlotsRequest;
import com.elrotra.model.entities.PlaceOrderInfoRequest;
import com.elrotra.model.rest.OrderApiClient;
import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

/**
 * The type Place order api.
 */
public class PlaceOrderApiImpl implements PlaceOrderApi {
    private String tag = PlaceOrderApiImpl.class.getName();
    private OrderApiClient orderService;
    private RestRequests deliveryService;

    /**
     * Instantiates a new Place order api.
     *
     * @param eventBus the event bus
     */
    public PlaceOrderApiImpl(EventBus eventBus) {
        orderService = new OrderApiClient(eventBus);
        deliveryService = new RestRequests(eventBus);
    }

    public void cancelOrder(CancelOrderRequest cancelOrderRequest) {
        com.google.gson.JsonObject jModel = cancelOrderRequest.toEncryptedJson(cancelOrderRequest);
        orderService.cancelOrder(jModel);
    }

    public void placeOrder(PlaceOrderInfoRequest placeOrderInfoRequest) {
        com.google.gson.JsonObject jModel = placeOrderInfoRequest.toEncryptedJson(placeOrderInfoRequest);
        orderService.placeOrder2(jModel);
    }

    /**
     * This is the only call routed to deliveryService; the two order calls use orderService.
     */
    public void getDeliverySlots(GetDeliverySlotsRequest getDeliverySlotsRequest) {
        com.google.gson.JsonObject jModel = getDeliverySlotsRequest.toEncryptedJson(getDeliverySlotsRequest);
        deliveryService.getDeliverySLots(jModel);
    }
}
