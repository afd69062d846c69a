/*
 * Holds the paymentdetails text of a capture response behind a getter, plus a static getK2 that
 * returns its private constant without needing an instance.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.SerializedName;

public class CapturePaymentResponse {

    public String getPaymentDetails() {

        return paymentDetails;
    }

    private static final String k2_DO_NOT_USE = "KEY_PART_3_PLACEHOLDER";

    public static String getK2() {

        return k2_DO_NOT_USE;
    }

    @SerializedName("paymentdetails")
    private String paymentDetails;
}
