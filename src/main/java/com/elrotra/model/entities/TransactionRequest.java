/*
 * Request envelope that nests one TransactionInfo under the lowercase JSON key transactionInfo.
 * The field is null until setTransactionInfo is called, and Gson's default output then leaves the
 * key out.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRequest {

    @SerializedName("transactionInfo")
    @Expose
    private
    TransactionInfo transactionInfo;

    public TransactionRequest() {
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

}
