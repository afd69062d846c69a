/*
 * Fetches all delivery addresses by logging the request and then passing the JsonObject from its
 * toEncryptedJson to getDeliveryAddress on a RestClient2.
 */
package app.api.request;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.GetAllDeliveryAddressRequest;
import com.elrotra.model.rest.RestClient2;

/**
 * The type Delivery address fetch api.
 */
public class DeliveryAddressApiImpl implements DeliveryAddressApi {
    private RestClient2 service;
    private String tag = DeliveryAddressApiImpl.class.getName();

    /**
     * Instantiates a new Delivery address list api.
     */
    public DeliveryAddressApiImpl() {
        service = new RestClient2();
    }

    public void getAllDeliveryAddresses(GetAllDeliveryAddressRequest getAllDeliveryAddressRequest) {
        Logger.log(tag, "Model: " + getAllDeliveryAddressRequest.getClass().getSimpleName());
        // toEncryptedJson runs twice, once for this log line and once for the call below, so the
        // logged object and the sent one come from separate calls.
        Logger.log(tag, "Encry: " + getAllDeliveryAddressRequest.toEncryptedJson(getAllDeliveryAddressRequest).toString());
        service.getDeliveryAddress(getAllDeliveryAddressRequest.toEncryptedJson(getAllDeliveryAddressRequest));
    }
}
