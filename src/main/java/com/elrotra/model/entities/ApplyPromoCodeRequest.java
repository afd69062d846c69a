/*
 * Carries the inputs for applying a promo code to an order: branch, customer, device, order total,
 * the code, a tax-inclusive flag and the selected products. Each is a Gson-mapped field whose JSON
 * key comes from its @SerializedName value. Callers fill it through the setters before handing it
 * on, and it passes its own type to the APIEncryptor parent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A request class that is used to request the PromoCode discount and tax calculation for an order.
 */
public class ApplyPromoCodeRequest extends APIEncryptor<ApplyPromoCodeRequest> {

    @Expose
    @SerializedName("BranchId")
    private int branchId;

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("DeviceId")
    private String deviceId;

    @Expose
    @SerializedName("OrderTotal")
    private double orderTotal;

    @Expose
    @SerializedName("PromoCode")
    private String promoCode;

    /**
     * There is a setter but no getter, so this value only leaves the object through serialization.
     */
    @Expose
    @SerializedName("IsTaxInclusive")
    private boolean taxInclusive;

    public int getBranchId() {

        return branchId;
    }

    public int getCustomerId() {

        return customerId;
    }

    public String getDeviceId() {

        return deviceId;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in the request.
     */
    public ArrayList<SelectedProductInfo> getOrderDetails() {
        return orderDetails;
    }

    public double getOrderTotal() {

        return orderTotal;
    }

    public String getPromoCode() {

        return promoCode;
    }

    public void setBranchId(int branchId) {

        this.branchId = branchId;
    }

    public void setCustomerId(int customerId) {

        this.customerId = customerId;
    }

    public void setDeviceId(String deviceId) {

        this.deviceId = deviceId;
    }

    public void setOrderDetails(ArrayList<SelectedProductInfo> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderTotal(double orderTotal) {

        this.orderTotal = orderTotal;
    }

    public void setPromoCode(String promoCode) {

        this.promoCode = promoCode;
    }

    public void setTaxInclusive(boolean taxInclusive) {
        this.taxInclusive = taxInclusive;
    }

    /**
     * Declared after the accessors, which has no effect on access; it is sent under the key
     * "OrderDetails".
     */
    @Expose
    @SerializedName("OrderDetails")
    private ArrayList<SelectedProductInfo> orderDetails;
}
