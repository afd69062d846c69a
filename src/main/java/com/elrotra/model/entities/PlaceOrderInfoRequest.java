/*
 * Gathers the details of an order into one object that is serialized to JSON under the names in
 * @SerializedName. These cover billing and delivery addresses, delivery window, store, branch and
 * customer ids, charges, tax, discount, promo code and the ordered products. Callers fill it
 * through the setters, and the getters return the stored values unchanged, so nothing is derived
 * or checked here. It extends APIEncryptor with its own type as the type argument.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlaceOrderInfoRequest extends APIEncryptor<PlaceOrderInfoRequest> {

    /**
     * Billing address parts are kept separate from the delivery address fields further down, so
     * both must be set when they differ; nothing copies one into the other.
     */
    @SerializedName("BillingCity")
    @Expose
    private String billingCity;
    @SerializedName("BillingPostalCode")
    @Expose
    private String billingPostalCode;
    @SerializedName("BillingState")
    @Expose
    private String billingState;
    @SerializedName("BillingCountry")
    @Expose
    private String billingCountry;
    @SerializedName("BillingLandmark")
    @Expose
    private String billingLandmark;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    /**
     * BillingContactNo and DeliveryContactNo are separate strings, both kept as text so leading
     * zeros or a plus sign stay as typed.
     */
    @SerializedName("BillingContactNo")
    @Expose
    private String billingContactNo;
    /**
     * Has a setter but no getter, so its value is only seen in the serialized JSON; as a primitive
     * it is written as false when never set.
     */
    @SerializedName("IsTaxInclusive")
    @Expose
    private boolean taxInclusive;
    /**
     * An int, while the other charges are doubles, so a fractional gateway charge cannot be held
     * here.
     */
    @SerializedName("PaymentGatewayCharge")
    @Expose
    private int paymentGatewayCharge;
    /**
     * Stored by reference in both setter and getter, so later edits to the caller's list change
     * what is sent. It is null when never set, which Gson by default omits.
     */
    @SerializedName("OrderDetails")
    @Expose
    private ArrayList<SelectedProductInfo> orderDetails;
    /**
     * The date and times are plain strings and reach the JSON exactly as set; no format is checked
     * here.
     */
    @SerializedName("DeliveryDate")
    @Expose
    private String deliveryDate;
    @SerializedName("DeliveryFromTime")
    @Expose
    private String deliveryFromTime;
    @SerializedName("DeliveryToTime")
    @Expose
    private String deliveryToTime;
    /**
     * Address1, Address2, City, State, Country and PostalCode describe where the order is
     * delivered, apart from the Billing fields.
     */
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("DeliveryLandmark")
    @Expose
    private String deliveryLandmark;
    /**
     * Branch, store and customer ids are primitive ints written to JSON as numbers.
     */
    @SerializedName("BranchId")
    @Expose
    private int branchId;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CustomerId")
    @Expose
    private int customerId;
    /**
     * A boxed Double, unlike the other amounts. Left unset it stays null and Gson by default omits
     * the key, while the primitive doubles are always written, as 0.0 when unset.
     */
    @SerializedName("EstimatedTax")
    @Expose
    private Double estimatedTax;
    /**
     * Zero when unset, since it is a primitive int; the same holds for every int field in this
     * class.
     */
    @SerializedName("PromocodeUsageId")
    @Expose
    private int promocodeUsageId;
    @SerializedName("CustomerNote")
    @Expose
    private String customerNote;
    /**
     * Latitude and longitude default to 0.0 when unset, which is itself a valid coordinate, so the
     * JSON cannot tell an unset location from one at 0,0.
     */
    @SerializedName("DeliveryAddressLatitude")
    @Expose
    private double deliveryAddressLatitude;
    @SerializedName("DeliveryAddressLongitude")
    @Expose
    private double deliveryAddressLongitude;
    /**
     * DeliveryCharge and VerifiedDeliveryCharge are separate values; this class stores both as
     * given and never compares them or copies one into the other.
     */
    @SerializedName("DeliveryCharge")
    @Expose
    private double deliveryCharge;
    /**
     * Set directly by the caller; the total is not computed here from the order lines, charges,
     * tax or discount.
     */
    @SerializedName("OrderTotal")
    @Expose
    private double orderTotal;
    @SerializedName("DeliveryContactNo")
    @Expose
    private String deliveryContactNo;
    /**
     * OrderType and PaymentGatewayOptionId are stored as given; the values they accept are decided
     * outside this class.
     */
    @SerializedName("OrderType")
    @Expose
    private String orderType;
    @SerializedName("PaymentGatewayOptionId")
    @Expose
    private int paymentGatewayOptionId;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("StoreId")
    @Expose
    private int storeId;
    @SerializedName("VerifiedDeliveryCharge")
    @Expose
    private double verifiedDeliveryCharge;

    /**
     * PromoCode holds the code text and PromocodeUsageId a separate number; each has its own
     * setter and neither is filled from the other.
     */
    @SerializedName("PromoCode")
    @Expose
    private String promoCode;

    /**
     * A primitive double, so it is written as 0.0 when never set.
     */
    @SerializedName("Discount")
    @Expose
    private double discount;

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getBillingAddress1() {
        return billingAddress1;
    }

    public void setBillingAddress1(String billingAddress1) {
        this.billingAddress1 = billingAddress1;
    }

    public String getBillingAddress2() {
        return billingAddress2;
    }

    public void setBillingAddress2(String billingAddress2) {
        this.billingAddress2 = billingAddress2;
    }

    /**
     * Declared after the methods that use them, which Java allows; they serialize as
     * BillingAddress1 and BillingAddress2 like the other billing fields.
     */
    @SerializedName("BillingAddress1")
    @Expose
    private String billingAddress1;

    @SerializedName("BillingAddress2")
    @Expose
    private String billingAddress2;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingContactNo() {
        return billingContactNo;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public String getBillingLandmark() {
        return billingLandmark;
    }

    public String getBillingPostalCode() {
        return billingPostalCode;
    }

    public String getBillingState() {
        return billingState;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public double getDeliveryAddressLatitude() {
        return deliveryAddressLatitude;
    }

    public double getDeliveryAddressLongitude() {
        return deliveryAddressLongitude;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDeliveryContactNo() {
        return deliveryContactNo;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryFromTime() {
        return deliveryFromTime;
    }

    public String getDeliveryLandmark() {
        return deliveryLandmark;
    }

    public String getDeliveryToTime() {
        return deliveryToTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the boxed value, so unboxing a null result into a double throws
     * NullPointerException.
     */
    public Double getEstimatedTax() {
        return estimatedTax;
    }

    public ArrayList<SelectedProductInfo> getOrderDetails() {
        return orderDetails;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getPaymentGatewayCharge() {
        return paymentGatewayCharge;
    }

    public int getPaymentGatewayOptionId() {
        return paymentGatewayOptionId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getPromocodeUsageId() {
        return promocodeUsageId;
    }

    public String getState() {
        return state;
    }

    public int getStoreId() {
        return storeId;
    }

    public double getVerifiedDeliveryCharge() {
        return verifiedDeliveryCharge;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setBillingContactNo(String billingContactNo) {
        this.billingContactNo = billingContactNo;
    }

    public void setBillingCountry(String billingCountry) {
        this.billingCountry = billingCountry;
    }

    public void setBillingLandmark(String billingLandmark) {
        this.billingLandmark = billingLandmark;
    }

    public void setBillingPostalCode(String billingPostalCode) {
        this.billingPostalCode = billingPostalCode;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public void setDeliveryAddressLatitude(double deliveryAddressLatitude) {
        this.deliveryAddressLatitude = deliveryAddressLatitude;
    }

    public void setDeliveryAddressLongitude(double deliveryAddressLongitude) {
        this.deliveryAddressLongitude = deliveryAddressLongitude;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDeliveryContactNo(String deliveryContactNo) {
        this.deliveryContactNo = deliveryContactNo;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryFromTime(String deliveryFromTime) {
        this.deliveryFromTime = deliveryFromTime;
    }

    public void setDeliveryLandmark(String deliveryLandmark) {
        this.deliveryLandmark = deliveryLandmark;
    }

    public void setDeliveryToTime(String deliveryToTime) {
        this.deliveryToTime = deliveryToTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Takes a Double, so null can be passed to clear the tax and drop the key from default Gson
     * output.
     */
    public void setEstimatedTax(Double estimatedTax) {
        this.estimatedTax = estimatedTax;
    }

    public void setOrderDetails(ArrayList<SelectedProductInfo> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaymentGatewayCharge(int paymentGatewayCharge) {
        this.paymentGatewayCharge = paymentGatewayCharge;
    }

    public void setPaymentGatewayOptionId(int paymentGatewayOptionId) {
        this.paymentGatewayOptionId = paymentGatewayOptionId;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPromocodeUsageId(int promocodeUsageId) {
        this.promocodeUsageId = promocodeUsageId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTaxInclusive(boolean taxInclusive) {
        this.taxInclusive = taxInclusive;
    }

    public void setVerifiedDeliveryCharge(double verifiedDeliveryCharge) {
        this.verifiedDeliveryCharge = verifiedDeliveryCharge;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
