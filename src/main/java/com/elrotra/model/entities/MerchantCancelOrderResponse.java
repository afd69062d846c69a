/*
 * Holds a cancel reply from the merchant side: a message and a receiver chat id. It uses the
 * APIEncryptor base typed to this class.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantCancelOrderResponse extends APIEncryptor<MerchantCancelOrderResponse>
{
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * The chat id is a primitive int, so it reads 0 when the reply has no ReceiverChatId key.
     */
    @SerializedName("ReceiverChatId")
    @Expose
    private int receiverChatId;

    public String getMessage() {
        return message;
    }

    public int getReceiverChatId() {
        return receiverChatId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiverChatId(int receiverChatId) {
        this.receiverChatId = receiverChatId;
    }
}
