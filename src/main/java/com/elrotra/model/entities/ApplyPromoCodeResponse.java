/*
 * Holds the result of applying a promo code: discount, tax amount, a message, a usage id and a
 * code type, each filled by Gson from the key named in its @SerializedName.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response class to hold the response from apply promocode endpoint
 */
public class ApplyPromoCodeResponse {

    /**
     * Has a getter but no setter, like message, so within this class it is filled only when Gson
     * reads the response.
     */
    @Expose
    @SerializedName("Discount")
    private double discount;

    @Expose
    @SerializedName("TaxAmount")
    private double taxAmount;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("PromocodeUsageId")
    private int promocodeUsageId;

    public double getDiscount() {

        return discount;
    }

    public String getMessage() {

        return message;
    }

    public int getPromocodeUsageId() {

        return promocodeUsageId;
    }

    /**
     * Reads promoCodeType; the getter and setter spell it "Promocodetype" while the JSON key is
     * "PromoCodeType".
     */
    public int getPromocodetype() {

        return promoCodeType;
    }

    public double getTaxAmount() {

        return taxAmount;
    }

    /**
     * CancelPromocodeRequest has a field with this same PromocodeUsageId key and int type.
     */
    public void setPromocodeUsageId(int promocodeUsageId) {

        this.promocodeUsageId = promocodeUsageId;
    }

    public void setPromocodetype(int promocodetype) {

        this.promoCodeType = promocodetype;
    }

    public void setTaxAmount(double taxAmount) {

        this.taxAmount = taxAmount;
    }

    @Expose
    @SerializedName("PromoCodeType")
    private int promoCodeType;
}
