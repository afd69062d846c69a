/*
 * Reads the product id and the is_sku flag from the link data passed to the SplashScreenActivity's
 * Branch init callback, then continues the splash with loadAddressXml.
 */
package com.elrotra.mone.views.activities;

import android.util.Log;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

class SplashBranchCallback implements Branch.BranchReferralInitListener {
    final SplashScreenActivity activity;

    SplashBranchCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Every branch ends in loadAddressXml(), so the splash moves on whether or not the link data is read.
     */
    @Override
    public void onInitFinished(JSONObject jsonObject, BranchError error) {
        if (error == null) {
            try {
                // Both values arrive as strings and are parsed to int; for example
                // {"is_sku":"1","product_id":"42"} stores isValidId(1) and 42.
                this.activity.isSkuProduct = this.activity.isValidId(Integer.parseInt(jsonObject.getString("is_sku")));
                this.activity.productId = Integer.parseInt(jsonObject.getString("product_id"));
                this.activity.splashPresenter.loadAddressXml();
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
                this.activity.splashPresenter.loadAddressXml();
            }
        } else {
            Log.i("MyApp", error.getMessage());
            this.activity.splashPresenter.loadAddressXml();
        }
    }
}
