/*
 * Lists and applies promo codes through one OrderApiClient. Each request is converted with its own
 * toEncryptedJson before the client call.
 */
package app.api.request;

import com.elrotra.model.entities.ApplyPromoCodeRequest;
import com.elrotra.model.entities.GetPromoCodeListRequest;
import com.elrotra.model.rest.OrderApiClient;

import de.greenrobot.event.EventBus;

/**
 * The type Promo code api.
 */
public class PromoCodeApiImpl implements PromoCodeApi {
    private OrderApiClient service;
    private String tag = PromoCodeApiImpl.class.getName();

    /**
     * Instantiates a new Promo code api.
     *
     * @param eventBus the event bus
     */
    public PromoCodeApiImpl(EventBus eventBus) {
        // Each constructor sets service exactly once. This one hands the bus to the client.
        service = new OrderApiClient(eventBus);
    }

    /**
     * Instantiates a new Promo code api.
     */
    public PromoCodeApiImpl() {
        // Builds the client without a bus; neither constructor keeps any other state.
        service = new OrderApiClient();
    }

    public void getPromoCodeList(GetPromoCodeListRequest getPromoCodeListRequest) {
        com.google.gson.JsonObject jModel = getPromoCodeListRequest.toEncryptedJson(getPromoCodeListRequest);
        service.getPromoCodeList(jModel);
    }

    public void applyPromoCode(ApplyPromoCodeRequest applyPromoCodeRequest) {
        com.google.gson.JsonObject jModel = applyPromoCodeRequest.toEncryptedJson(applyPromoCodeRequest);
        service.applyPromoCode(jModel);
    }
}
