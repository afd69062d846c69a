package com.elrotra.model.entities;

/**
 * Contains request properties for add or update delivery address
 */

public class AddUpdateDeliveryAddressRequest extends APIEncryptor<AddUpdateDeliveryAddressRequest> {

    /**
     * Unlike the other request fields, this one has no Expose or SerializedName annotation, so any
     * JSON key it gets is the field name info.
     */
    private DeliveryAddressInfo info;

    /**
     * Get address info
     *
     * @return DeliveryAddressInfo object
     */
    public DeliveryAddressInfo getInfo() {
        return info;
    }

    /**
     * Set delivery address info
     *
     * @param info DeliveryAddressInfo object
     */
    public void setInfo(DeliveryAddressInfo info) {
        this.info = info;
    }
}
