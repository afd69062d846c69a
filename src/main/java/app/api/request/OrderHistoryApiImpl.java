/*
 * Fetches order history by passing the JsonObject from a GetOrderHistoryRequest's toEncryptedJson
 * to getOrderHistory on a RestRequests client built from the given EventBus. A null request throws
 * NullPointerException before the client is called.
 */
package app.api.request;

import com.elrotra.model.entities.GetOrderHistoryRequest;
import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

public class OrderHistoryApiImpl implements OrderHistoryApi {
    private RestRequests service;

    public OrderHistoryApiImpl(EventBus eventBus) {
        service = new RestRequests(eventBus);
    }

    public void getOrderHistory(GetOrderHistoryRequest getOrderHistoryRequest) {

        com.google.gson.JsonObject jModel = getOrderHistoryRequest.toEncryptedJson(getOrderHistoryRequest);
        service.getOrderHistory(jModel);
    }
}
