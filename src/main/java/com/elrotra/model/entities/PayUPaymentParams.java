/*
 * Collects PayU payment fields: product info, first name and transaction id are forwarded to the
 * base class's lower-case setters, while hash, surl and furl are only stored in this subclass.
 */
package com.elrotra.model.entities;

import com.payu.india.Extras.PayUChecksum;

/**
 * Parameters of a PayU payment; the hash inputs are kept by PayUChecksum.
 */
public class PayUPaymentParams extends PayUChecksum {
    private String hash;
    private String surl;
    private String furl;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setProductInfo(String productInfo) {
        setProductinfo(productInfo);
    }

    public void setFirstName(String firstName) {
        setFirstname(firstName);
    }

    public void setTxnId(String txnId) {
        setTxnid(txnId);
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }
}
