package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response from the server, against the request from {@link CancelOrderRequest} <br>
 *
 * @see CancelOrderRequest
 */
public class CancelOrderResponse extends APIEncryptor<CancelOrderResponse> {

    /**
     * Uses the same OrderReferenceNumber key as CancelOrderRequest.
     */
    public String getOrderReferenceNumber() {

        return orderReferenceNumber;
    }

    /**
     * The order state is an int code, and this class does not define what each value means.
     */
    public int getOrderStatus() {

        return orderStatus;
    }

    /**
     * The state representation of the {@link #orderReferenceNumber}
     */
    @Expose
    @SerializedName("OrderStatus")
    private int orderStatus;

    /**
     * The payment status is a string, unlike the int order status.
     */
    public String getPaymentStatus() {

        return paymentStatus;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {

        this.orderReferenceNumber = orderReferenceNumber;
    }

    public void setOrderStatus(int orderStatus) {

        this.orderStatus = orderStatus;
    }

    public void setPaymentStatus(String paymentStatus) {

        this.paymentStatus = paymentStatus;
    }

    /**
     * The reference number of the Order which has to be cancelled.
     */
    @Expose
    @SerializedName("OrderReferenceNumber")
    private String orderReferenceNumber;

    /**
     * The payment status of the cancelled order.
     */
    @Expose
    @SerializedName("PaymentStatus")
    private String paymentStatus;
}
