/*
 * Adds or updates a delivery address. The DeliveryAddressInfo is logged, then the JsonObject from
 * its toEncryptedJson goes to getAddUpdateDeliveryAddress on a RestClient2.
 */
package app.api.request;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.rest.RestClient2;

/**
 * The type Delivery address save api.
 */
public class DeliveryAddressInfoApiImpl implements DeliveryAddressInfoApi {
    private RestClient2 service;
    private String tag = DeliveryAddressInfoApiImpl.class.getName();

    /**
     * Instantiates a new Delivery address save api.
     */
    public DeliveryAddressInfoApiImpl() {
        service = new RestClient2();
    }

    public void addUpdateDeliveryAddress(DeliveryAddressInfo deliveryAddressInfo) {
        Logger.log(tag, "Model: " + deliveryAddressInfo.getClass().getSimpleName());
        // As in DeliveryAddressApiImpl, the logged JsonObject and the one sent are built by two
        // separate toEncryptedJson calls.
        Logger.log(tag, "Encry: " + deliveryAddressInfo.toEncryptedJson(deliveryAddressInfo).toString());
        service.getAddUpdateDeliveryAddress(deliveryAddressInfo.toEncryptedJson(deliveryAddressInfo));
    }
}
