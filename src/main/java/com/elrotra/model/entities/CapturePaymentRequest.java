package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request for Capturing a card Payment after Authorising the card with the order
 */
public class CapturePaymentRequest extends APIEncryptor<CapturePaymentRequest> {

    /**<b>PaymentGateway</b> represents the gateway to be used when processing the payment.*/
    @Expose
    @SerializedName("PaymentGateway")
    private String paymentGateway;

    /**<b>TransactionId</b> represents the ID of the transaction for this payment.*/
    @Expose
    @SerializedName("TransactionId")
    private String transactionId;

    /**The amount to be captured.*/
    @Expose
    @SerializedName("Amount")
    private String amount;

    /**<b>AuthorizationId</b> represents the ID of the authorisation for this payment.*/
    @Expose
    @SerializedName("AuthorizationId")
    private String authorizationId;

    /**<b>StoreId</b> represents the ID of the Store for which the order has been made*/
    @Expose
    @SerializedName("StoreId")
    private int storeId;

    /**<b>BranchId</b> represents the ID of the Branch for which the order has been made*/
    @Expose
    @SerializedName("BranchId")
    private int branchId;

    /**<b>OrderReferenceNumber</b> represents the ID of the Order for which the payment authorisation has been made*/
    @Expose
    @SerializedName("OrderReferenceNumber")
    private String orderReferenceNumber;

    /**<b>CustomerId</b> represents the ID of the Customer for which the order has been made*/
    @Expose
    @SerializedName("CustomerId")
    private String customerId;

    /**<b>PaymentGatewayOptionId</b> represents the id of the payment gateway option.*/
    @Expose
    @SerializedName("PaymentGatewayOptionId")
    private String paymentGatewayOptionId;

    /**
     * The amount is a string, so it is sent exactly as the caller formats it.
     */
    public void setAmount(String amount) {

        this.amount = amount;
    }

    public void setAuthorizationId(String authorizationId) {

        this.authorizationId = authorizationId;
    }

    /**
     * storeId and branchId are ints and go out as 0 when never set.
     */
    public void setBranchId(int branchId) {

        this.branchId = branchId;
    }

    /**
     * CustomerId is a string here, while the other requests send it as an int.
     */
    public void setCustomerId(String customerId) {

        this.customerId = customerId;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {

        this.orderReferenceNumber = orderReferenceNumber;
    }

    public void setPaymentGateway(String paymentGateway) {

        this.paymentGateway = paymentGateway;
    }

    public void setPaymentGatewayOptionId(String paymentGatewayOptionId) {

        this.paymentGatewayOptionId = paymentGatewayOptionId;
    }

    public void setStoreId(int storeId) {

        this.storeId = storeId;
    }

    public void setTransactionId(String transactionId) {

        this.transactionId = transactionId;
    }

    /**
     * This only returns the static constant below. It is not part of the request body.
     */
    public static String getK2() {

        return k2_DO_NOT_USE;
    }

    /**
     * Gson skips static fields, so this never appears in the serialized request.
     */
    private static final String k2_DO_NOT_USE = "KEY_PART_2_PLACEHOLDER";
}
