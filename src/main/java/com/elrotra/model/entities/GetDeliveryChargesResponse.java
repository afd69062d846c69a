/*
 * Receives the delivery charge as a whole-number int, and getDeliveryCharge returns 0 if the JSON
 * omits the key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeliveryChargesResponse {
    @SerializedName("DeliveryCharge")
    @Expose
    private int deliveryCharge;

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }
}
