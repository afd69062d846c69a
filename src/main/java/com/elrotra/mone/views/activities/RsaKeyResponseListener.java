package com.elrotra.mone.views.activities;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

//Listener to catch RSA key params order payment
class RsaKeyResponseListener implements Response.Listener<String> {
    final PaymentHdfcActivity activity;

    RsaKeyResponseListener(PaymentHdfcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideProgress();
        if (response != null && !response.equals("")) {
            activity.merchantKey = response;
            try {
                JSONObject jsonObject = new JSONObject(response);
                activity.merchantKey = jsonObject.getString("RSAKey");
                if (activity.merchantKey.contains("!ERROR!"))
                    activity.showErrorDialog(activity.merchantKey);
                else
                    activity.new GatewayFormTask().execute();
            } catch (JSONException e) {
                // A body that is not JSON, or has no RSAKey, prints the trace and shows an error
                // dialog. merchantKey keeps the raw response.
                e.printStackTrace();
                activity.showErrorDialog("Invalid response");
            }
        } else {
            activity.showErrorDialog("No response");
        }
    }
}
