/*
 * Holds one order's full detail as Gson decodes it from a JSON object, with each field bound to
 * the key in its @SerializedName annotation. The getters and setters only read and write those
 * fields. The exception is getOrderStatus, which turns the numeric Status code into a display
 * label. Branch location keys such as City or Latitude are reached through getBranch… accessors,
 * so a search by JSON key will not find them under the same name. Fields whose key is missing keep
 * Java defaults: null for strings and the item list, zero for numbers.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderHistoryDetailResponse {

    /**
     * Number fields like this one read as 0 when their key is absent, so a zero amount cannot be
     * told apart from a missing one.
     */
    @SerializedName("ActualTotal")
    @Expose
    private double actualTotal;

    @SerializedName("BankDetails")
    @Expose
    private String bankDetails;

    /**
     * The fields from AddressLine1 through State carry no branch prefix in JSON or in the field
     * names, yet their accessors are named getBranch… and setBranch…. BranchAreaName, BranchId and
     * BranchName keep the prefix everywhere.
     */
    @SerializedName("AddressLine1")
    @Expose
    private String addressLine1;

    @SerializedName("AddressLine2")
    @Expose
    private String addressLine2;

    @SerializedName("BranchAreaName")
    @Expose
    private String branchAreaName;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("Country")
    @Expose
    private String country;

    @SerializedName("BranchId")
    @Expose
    private String branchId;

    /**
     * Coordinates default to 0.0 when absent, which is also a valid position, so presence cannot
     * be inferred from the value.
     */
    @SerializedName("Latitude")
    @Expose
    private double latitude;

    @SerializedName("Longitude")
    @Expose
    private double longitude;

    @SerializedName("BranchName")
    @Expose
    private String branchName;

    @SerializedName("PostalCode")
    @Expose
    private String postalCode;

    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("CancelReason")
    @Expose
    private String cancelReason;

    @SerializedName("Comments")
    @Expose
    private String comments;

    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;

    @SerializedName("Currency")
    @Expose
    private String currency;

    /**
     * Date, time and delivery window values stay as raw strings, and nothing here parses or checks
     * their format, so callers get whatever text the server sends.
     */
    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("DeliveryCharge")
    @Expose
    private double deliveryCharge;

    @SerializedName("DeliveryDate")
    @Expose
    private String deliveryDate;

    @SerializedName("DeliveryFromTime")
    @Expose
    private String deliveryFromTime;

    @SerializedName("DeliveryToTime")
    @Expose
    private String deliveryToTime;

    @SerializedName("DeliveryType")
    @Expose
    private String deliveryType;

    @SerializedName("Discount")
    @Expose
    private double discount;

    @SerializedName("EstimatedDeliveryTime")
    @Expose
    private String estimatedDeliveryTime;

    /**
     * Null rather than empty when the Items key is missing. The getter returns this same list
     * object, so callers that add or remove entries change this response.
     */
    @SerializedName("Items")
    @Expose
    private ArrayList<ProductItem> items;

    /**
     * Declared int while the other charges are double, so Gson must find a whole number under this
     * key to parse it.
     */
    @SerializedName("PaymentGatewayCharge")
    @Expose
    private int paymentGatewayCharge;

    @SerializedName("PaymentStatus")
    @Expose
    private String paymentStatus;

    @SerializedName("PaymentType")
    @Expose
    private String paymentType;

    @SerializedName("PromoCode")
    @Expose
    private String promoCode;

    @SerializedName("Rating")
    @Expose
    private int rating;

    @SerializedName("ReceiverChatId")
    @Expose
    private int receiverChatId;

    @SerializedName("ReferenceNumber")
    @Expose
    private String referenceNumber;

    /**
     * Holds the numeric status code that getOrderStatus maps to text. Its default of 0, used when
     * Status is absent, maps to an empty label.
     */
    @SerializedName("Status")
    @Expose
    private int status;

    @SerializedName("StoreDisclaimer")
    @Expose
    private String storeDisclaimer;

    @SerializedName("StoreName")
    @Expose
    private String storeName;

    @SerializedName("Time")
    @Expose
    private String time;

    @SerializedName("Total")
    @Expose
    private double total;

    @SerializedName("TotalTax")
    @Expose
    private double totalTax;

    public double getActualTotal() {
        return this.actualTotal;
    }

    public String getBankDetails() {
        return this.bankDetails;
    }

    public String getBranchAddressLine1() {
        return this.addressLine1;
    }

    public String getBranchAddressLine2() {
        return this.addressLine2;
    }

    public String getBranchAreaName() {
        return this.branchAreaName;
    }

    public String getBranchCity() {
        return this.city;
    }

    public String getBranchCountry() {
        return this.country;
    }

    public String getBranchId() {
        return this.branchId;
    }

    public double getBranchLatitude() {
        return this.latitude;
    }

    public double getBranchLongitude() {
        return this.longitude;
    }

    public String getBranchName() {
        return this.branchName;
    }

    public String getBranchPostalCode() {
        return this.postalCode;
    }

    public String getBranchState() {
        return this.state;
    }

    public String getCancelReason() {
        return this.cancelReason;
    }

    public String getComments() {
        return this.comments;
    }

    public String getContactNumber() {
        return this.contactNumber;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDate() {
        return this.date;
    }

    public double getDeliveryCharge() {
        return this.deliveryCharge;
    }

    public String getDeliveryDate() {
        return this.deliveryDate;
    }

    public String getDeliveryFromTime() {
        return this.deliveryFromTime;
    }

    public String getDeliveryToTime() {
        return this.deliveryToTime;
    }

    public String getDeliveryType() {
        return this.deliveryType;
    }

    public double getDiscount() {
        return this.discount;
    }

    public String getEstimatedDeliveryTime() {
        return this.estimatedDeliveryTime;
    }

    public ArrayList<ProductItem> getItems() {
        return this.items;
    }

    /**
     * Picks a label by comparing the code against each listed value in turn, and falls through to
     * an empty string for any other code. For example, status 6 yields "Order on the Way", 58
     * yields "Payment pending", and 12 or 0 yields "". The codes are distinct, so the order of the
     * checks does not change the result. A new status needs its own branch before the final empty
     * string. The code is read through getStatus rather than the field, so a subclass that
     * overrides getStatus changes the label too.
     */
    public String getOrderStatus() {
        return getStatus() == 3 ? "Order Placed"
                : getStatus() == 4 ? "Order Assigned"
                : getStatus() == 5 ? "Order Ready"
                : getStatus() == 6 ? "Order on the Way"
                : getStatus() == 7 ? "Order Picked up"
                : getStatus() == 8 ? "Order Completed"
                : getStatus() == 9 ? "Order Rejected"
                : getStatus() == 10 ? "Return in Progress"
                : getStatus() == 11 ? "Returned"
                : getStatus() == 76 ? "Order Cancelled"
                : getStatus() == 100 ? "Order Accepted"
                : getStatus() == 58 ? "Payment pending"
                : getStatus() == 79 ? "Inquiry Placed"
                : getStatus() == 80 ? "Inquiry in Progress"
                : getStatus() == 81 ? "Inquiry Converted"
                : getStatus() == 82 ? "Inquiry Closed"
                : "";
    }

    public int getPaymentGatewayCharge() {
        return this.paymentGatewayCharge;
    }

    public String getPaymentStatus() {
        return this.paymentStatus;
    }

    /**
     * Payment type and status are free strings; nothing in this class limits them to a set of
     * values.
     */
    public String getPaymentType() {
        return this.paymentType;
    }

    public String getPromoCode() {
        return this.promoCode;
    }

    public int getRating() {
        return this.rating;
    }

    public int getReceiverChatId() {
        return this.receiverChatId;
    }

    public String getReferenceNumber() {
        return this.referenceNumber;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStoreDisclaimer() {
        return this.storeDisclaimer;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public String getTime() {
        return this.time;
    }

    public double getTotal() {
        return this.total;
    }

    public double getTotalTax() {
        return this.totalTax;
    }

    /**
     * Setters assign without validation, and none of them recomputes another field, so changing
     * the discount or a charge leaves Total and TotalTax as they were.
     */
    public void setActualTotal(double value) {
        this.actualTotal = value;
    }

    public void setBankDetails(String value) {
        this.bankDetails = value;
    }

    public void setBranchAddressLine1(String value) {
        this.addressLine1 = value;
    }

    public void setBranchAddressLine2(String value) {
        this.addressLine2 = value;
    }

    public void setBranchAreaName(String value) {
        this.branchAreaName = value;
    }

    public void setBranchCity(String value) {
        this.city = value;
    }

    public void setBranchCountry(String value) {
        this.country = value;
    }

    public void setBranchId(String value) {
        this.branchId = value;
    }

    public void setBranchLatitude(double value) {
        this.latitude = value;
    }

    public void setBranchLongitude(double value) {
        this.longitude = value;
    }

    public void setBranchName(String value) {
        this.branchName = value;
    }

    public void setBranchPostalCode(String value) {
        this.postalCode = value;
    }

    public void setBranchState(String value) {
        this.state = value;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setComments(String value) {
        this.comments = value;
    }

    public void setContactNumber(String value) {
        this.contactNumber = value;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public void setDate(String value) {
        this.date = value;
    }

    public void setDeliveryCharge(double value) {
        this.deliveryCharge = value;
    }

    public void setDeliveryDate(String value) {
        this.deliveryDate = value;
    }

    public void setDeliveryFromTime(String value) {
        this.deliveryFromTime = value;
    }

    public void setDeliveryToTime(String value) {
        this.deliveryToTime = value;
    }

    public void setDeliveryType(String value) {
        this.deliveryType = value;
    }

    public void setDiscount(double value) {
        this.discount = value;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getItems.
     */
    public void setItems(ArrayList<ProductItem> items) {
        this.items = items;
    }

    public void setPaymentGatewayCharge(int value) {
        this.paymentGatewayCharge = value;
    }

    public void setPaymentStatus(String value) {
        this.paymentStatus = value;
    }

    public void setPaymentType(String value) {
        this.paymentType = value;
    }

    public void setPromoCode(String value) {
        this.promoCode = value;
    }

    public void setRating(int value) {
        this.rating = value;
    }

    public void setReceiverChatId(int receiverChatId) {
        this.receiverChatId = receiverChatId;
    }

    public void setReferenceNumber(String value) {
        this.referenceNumber = value;
    }

    /**
     * Setting the code here changes what getOrderStatus returns on its next call; for example,
     * setStatus(76) makes it "Order Cancelled".
     */
    public void setStatus(int value) {
        this.status = value;
    }

    public void setStoreDisclaimer(String storeDisclaimer) {
        this.storeDisclaimer = storeDisclaimer;
    }

    public void setStoreName(String value) {
        this.storeName = value;
    }

    public void setTime(String value) {
        this.time = value;
    }

    /**
     * Overloaded with the int version below: Java picks this one for double arguments and the
     * other for int arguments.
     */
    public void setTotal(double value) {
        this.total = value;
    }

    /**
     * The int is widened to double on assignment, so setTotal(8499) stores 8499.0; both overloads
     * write the same field.
     */
    public void setTotal(int value) {
        this.total = value;
    }

    public void setTotalTax(double value) {
        this.totalTax = value;
    }
}
