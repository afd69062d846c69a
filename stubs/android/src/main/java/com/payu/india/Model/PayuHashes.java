// Stand-in for the PayU India SDK (payment gateway, not available here): the hashes a payment is sent with.
package com.payu.india.Model;

public class PayuHashes {
    private String paymentHash;

    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }
}
