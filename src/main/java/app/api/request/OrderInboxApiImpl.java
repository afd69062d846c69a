package app.api.request;

import com.elrotra.model.entities.OrderInboxRequest;
import com.elrotra.model.rest.MerchantApiClient;

import de.greenrobot.event.EventBus;

/**
 * The type Order inbox api.
 */
public class OrderInboxApiImpl implements OrderInboxApi {
    /**
     * Inbox requests use a merchant client built on the caller's event bus.
     */
    private MerchantApiClient service;
    private String tag = PlaceInquiryApiImpl.class.getName();

    /**
     * Instantiates a new Order inbox api.
     *
     * @param eventBus the event bus
     */
    public OrderInboxApiImpl(EventBus eventBus) {
        service = new MerchantApiClient(eventBus);
    }

    public void getOrderInbox(OrderInboxRequest orderInboxRequest) {
        // The request is encrypted and passed on without any checks.
        com.google.gson.JsonObject jModel = orderInboxRequest.toEncryptedJson(orderInboxRequest);
        service.getOrderInboxList(jModel);
    }
}
