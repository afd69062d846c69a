/*
 * Result of rating an order, read by Gson from the RateOrderStatus key into a primitive boolean
 * that stays false when the key is absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateOrderResponse extends APIEncryptor<RateOrderResponse> {

    @SerializedName("RateOrderStatus")
    @Expose
    private boolean rateOrderStatus;

    public void setRateOrderStatus(boolean rateOrderStatus) {
        this.rateOrderStatus = rateOrderStatus;
    }
}
