/*
 * Carries a single PromocodeUsageId int, the same key and type that ApplyPromoCodeResponse holds,
 * and passes its own type to APIEncryptor.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelPromocodeRequest extends APIEncryptor<CancelPromocodeRequest> {

    public int getPromocodeUsageId() {

        return promocodeUsageId;
    }

    public void setPromocodeUsageId(int promoUsageId) {

        promocodeUsageId = promoUsageId;
    }

    @Expose
    @SerializedName("PromocodeUsageId")
    private int promocodeUsageId;
}
