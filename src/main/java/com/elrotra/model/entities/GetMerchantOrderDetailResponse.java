/*
 * Receives the full detail of one order as the merchant sees it: customer and contact data,
 * delivery address, slot and type, branch location, the line items, and money fields such as
 * total, tax, discount, delivery charge and gateway charge. Gson fills each field from its
 * @SerializedName key, and the accessors return the stored values unchanged. getOrderStatusName is
 * the only method with logic, turning the numeric orderStatus into a display label. Money values
 * are doubles except discount, which is a float, and several ids and coordinates arrive as
 * strings, so callers must match each getter's type.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetMerchantOrderDetailResponse {
    @SerializedName("CancelReason")
    @Expose
    private String cancelReason;
    /**
     * Stored as received; nothing in this class checks it against the item sum plus tax, charges
     * and discount.
     */
    @SerializedName("Total")
    @Expose
    private double total;
    @SerializedName("OrderDateTime")
    @Expose
    private String orderDateTime;
    /**
     * Primitive int, so an order with no ReceiverChatId key reads as 0.
     */
    @SerializedName("ReceiverChatId")
    @Expose
    private int receiverChatId;
    /**
     * Also an int that is 0 when absent, so a rating of 0 cannot be told apart from a missing one.
     */
    @SerializedName("Rating")
    @Expose
    private int rating;
    @SerializedName("CustomerEmail")
    @Expose
    private String customerEmail;
    /**
     * The delivery date and the from and to times of the slot are raw strings; no parsing or
     * validation happens in this class.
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
     * Tax, gateway charge and delivery charge are primitive doubles, so each reads 0.0 when its
     * key is missing.
     */
    @SerializedName("TotalTax")
    @Expose
    private double totalTax;
    @SerializedName("PaymentGatewayCharge")
    @Expose
    private double paymentGatewayCharge;
    @SerializedName("DeliveryAddressLine1")
    @Expose
    private String deliveryAddressLine1;
    @SerializedName("DeliveryAddressLine2")
    @Expose
    private String deliveryAddressLine2;
    @SerializedName("DeliveryCity")
    @Expose
    private String deliveryCity;
    @SerializedName("DeliveryState")
    @Expose
    private String deliveryState;
    @SerializedName("DeliveryCountry")
    @Expose
    private String deliveryCountry;
    @SerializedName("DeliveryPostalCode")
    @Expose
    private String deliveryPostalCode;
    @SerializedName("DeliveryCharge")
    @Expose
    private double deliveryCharge;
    @SerializedName("DeliveryType")
    @Expose
    private String deliveryType;
    /**
     * Branch coordinates are primitive doubles and give 0.0 when missing, while the customer
     * coordinates below are strings the caller must parse.
     */
    @SerializedName("BranchLatitude")
    @Expose
    private double branchLatitude;
    @SerializedName("BranchLongitude")
    @Expose
    private double branchLongitude;
    @SerializedName("BranchAreaName")
    @Expose
    private String branchAreaName;
    /**
     * The branch id is a String in this response, unlike the int ids in the request classes, so
     * compare it as text or parse it first.
     */
    @SerializedName("BranchId")
    @Expose
    private String branchId;
    /**
     * Numeric status code that getOrderStatusName maps to a label; it is 0 when the key is
     * missing.
     */
    @SerializedName("OrderStatus")
    @Expose
    private int orderStatus;
    /**
     * Float rather than double, unlike the other money fields; its setter takes an int.
     */
    @SerializedName("Discount")
    @Expose
    private float discount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Line items are stored and handed out as the same ArrayList, so changes made through getItems
     * alter this response; null when the key is absent.
     */
    @SerializedName("Items")
    @Expose
    private ArrayList<ProductItem> items;
    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;
    /**
     * Promo code string, null when absent; nothing here relates it to the discount value.
     */
    @SerializedName("PromoCode")
    @Expose
    private String promoCode;
    /**
     * Payment status and payment type are free strings kept apart from the numeric orderStatus;
     * the label for code 58 mentions payment, but this class does not link those fields.
     */
    @SerializedName("PaymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    /**
     * Customer coordinates arrive as strings; getCustomerLogitute and setCustomerLogitute are the
     * accessors for this longitude.
     */
    @SerializedName("CustomerLongitude")
    @Expose
    private String customerLongitude;
    @SerializedName("CustomerLatitude")
    @Expose
    private String customerLatitude;
    @SerializedName("CustomerComments")
    @Expose
    private String customerComments;
    @SerializedName("PaymentType")
    @Expose
    private String paymentType;
    @SerializedName("CustomerNumber")
    @Expose
    private String customerNumber;
    @SerializedName("ReferenceNumber")
    @Expose
    private String referenceNumber;

    public String getBranchAreaName() {
        return branchAreaName;
    }

    public String getBranchId() {
        return branchId;
    }

    public double getBranchLatitude() {
        return branchLatitude;
    }

    public double getBranchLongitude() {
        return branchLongitude;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerComments() {
        return customerComments;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerLatitude() {
        return customerLatitude;
    }

    public String getCustomerLogitute() {
        return customerLongitude;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDeliveryAddressLine1() {
        return deliveryAddressLine1;
    }

    public String getDeliveryAddressLine2() {
        return deliveryAddressLine2;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryCountry() {
        return deliveryCountry;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryFromTime() {
        return deliveryFromTime;
    }

    public String getDeliveryPostalCode() {
        return deliveryPostalCode;
    }

    public String getDeliveryState() {
        return deliveryState;
    }

    public String getDeliveryToTime() {
        return deliveryToTime;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public float getDiscount() {
        return discount;
    }

    public ArrayList<ProductItem> getItems() {
        return items;
    }

    public String getOrderDateTime() {
        return orderDateTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Walks a chain of equality tests in a fixed order and returns the label of the first code
     * that matches. The known codes are 3 to 11, 58, 76, 79 to 82 and 100; for example, a status
     * of 6 returns "Order on the Way" and 76 returns "Order Cancelled". Any other code, including
     * the default 0 when OrderStatus was absent, falls through to an empty string, so treat "" as
     * an unknown status. A new status needs its own test before the final empty-string default.
     */
    public String getOrderStatusName() {
        return getOrderStatus() == 3 ? "Order Placed" :
                getOrderStatus() == 4 ? "Order Assigned" :
                        getOrderStatus() == 5 ? "Order Ready" :
                                getOrderStatus() == 6 ? "Order on the Way" :
                                        getOrderStatus() == 7 ? "Order Picked up" :
                                                getOrderStatus() == 8 ? "Order Completed" :
                                                        getOrderStatus() == 9 ? "Order Rejected" :
                                                                getOrderStatus() == 10 ? "Return in Progress" :
                                                                        getOrderStatus() == 11 ? "Returned" :
                                                                                getOrderStatus() == 76 ? "Order Cancelled" :
                                                                                        getOrderStatus() == 100 ? "Order Accepted" :
                                                                                                getOrderStatus() == 58 ? "Payment pending" :
                                                                                                        getOrderStatus() == 79 ? "Inquiry Placed" :
                                                                                                                getOrderStatus() == 80 ? "Inquiry in Progress" :
                                                                                                                        getOrderStatus() == 81 ? "Inquiry Converted" :
                                                                                                                                getOrderStatus() == 82 ? "Inquiry Closed" : "";
    }

    public double getPaymentGatewayCharge() {
        return paymentGatewayCharge;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public int getRating() {
        return rating;
    }

    public int getReceiverChatId() {
        return receiverChatId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public void setBranchAreaName(String branchAreaName) {
        this.branchAreaName = branchAreaName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setBranchLatitude(double branchLatitude) {
        this.branchLatitude = branchLatitude;
    }

    public void setBranchLongitude(double branchLongitude) {
        this.branchLongitude = branchLongitude;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerComments(String customerComments) {
        this.customerComments = customerComments;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerLatitude(String customerLatitude) {
        this.customerLatitude = customerLatitude;
    }

    /**
     * Setter for customerLongitude, spelled the same way as its getter.
     */
    public void setCustomerLogitute(String customerLongitude) {
        this.customerLongitude = customerLongitude;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDeliveryAddressLine1(String deliveryAddressLine1) {
        this.deliveryAddressLine1 = deliveryAddressLine1;
    }

    public void setDeliveryAddressLine2(String deliveryAddressLine2) {
        this.deliveryAddressLine2 = deliveryAddressLine2;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public void setDeliveryCountry(String deliveryCountry) {
        this.deliveryCountry = deliveryCountry;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryFromTime(String deliveryFromTime) {
        this.deliveryFromTime = deliveryFromTime;
    }

    public void setDeliveryPostalCode(String deliveryPostalCode) {
        this.deliveryPostalCode = deliveryPostalCode;
    }

    public void setDeliveryState(String deliveryState) {
        this.deliveryState = deliveryState;
    }

    public void setDeliveryToTime(String deliveryToTime) {
        this.deliveryToTime = deliveryToTime;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Takes an int and widens it to the float field, so a fractional discount can only come from
     * parsing, not from this setter.
     */
    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes by the caller show through
     * getItems.
     */
    public void setItems(ArrayList<ProductItem> items) {
        this.items = items;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    /**
     * Changing the code here also changes what getOrderStatusName returns on its next call,
     * because the label is computed each time, not stored.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setReceiverChatId(int receiverChatId) {
        this.receiverChatId = receiverChatId;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }
}
