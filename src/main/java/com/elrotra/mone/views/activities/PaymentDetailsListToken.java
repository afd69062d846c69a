/*
 * A Gson TypeToken that captures ArrayList<PaymentDetails> at runtime, so a JSON array can be
 * turned into that list type.
 */
package com.elrotra.mone.views.activities;

import com.elrotra.model.entities.PaymentDetails;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PaymentDetailsListToken extends TypeToken<ArrayList<PaymentDetails>> {
    final PaymentActivity activity;

    PaymentDetailsListToken(PaymentActivity activity) {
        this.activity = activity;
    }
}
