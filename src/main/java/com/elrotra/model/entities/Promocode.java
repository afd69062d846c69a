/*
 * Carries a promotional code with its description and name, read by Gson from the Code,
 * Description and PromocodeName keys, with plain accessors and no validation.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promocode  {
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("PromocodeName")
    @Expose
    private String promocodeName;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getPromocodeName() {
        return promocodeName;
    }

    /**
     * Stores the value as given; null or blank codes are not rejected here.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPromocodeName(String promocodeName) {
        this.promocodeName = promocodeName;
    }
}
