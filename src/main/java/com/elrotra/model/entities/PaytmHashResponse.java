/*
 * Receives a checksum response from Gson, which fills the three private fields from the named JSON
 * keys by reflection. The getters only read them, and any key absent from the JSON leaves its
 * getter returning null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmHashResponse {

    @SerializedName("payt_STATUS")
    @Expose
    private String paytStatus;
    @SerializedName("CHECKSUMHASH")
    @Expose
    private String cHECKSUMHASH;
    @SerializedName("ORDER_ID")
    @Expose
    private String oRDERID;

    public String getPayt_STATUS() {
        return paytStatus;
    }


    public String getCHECKSUMHASH() {
        return cHECKSUMHASH;
    }


    public String getORDER_ID() {
        return oRDERID;
    }

}
