/*
 * Loads the signed-in customer's profile from the "login" shared preferences into public fields at
 * construction, so subclasses start with the customer id, name, image, email and mobile already
 * decrypted. Login state comes from AppUtils' current user info, not from the preferences.
 */
package com.elrotra.mone.presenter;

import android.content.SharedPreferences;

import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.utils.AppUtils;

public class BasePresenter implements app.api.base.mvp.presenter.BasePresenter {
    public int customerId;
    public String customerName;
    public String customerImage;
    public boolean visible = true;

    /**
     * Static, so each construction replaces the instance that every presenter sees.
     */
    private static SharedPreferences preferences;
    private final String tokenId;
    private final String deviceId;
    public String email;
    private String customerMobile;
    private boolean loggedIn = false;

    public BasePresenter() {
        // loggedIn ends up true only when current user info exists and its isMerchant returns
        // true.
        if (AppUtils.getCurrentUserInfo() != null) {
            setLoggedIn(AppUtils.getCurrentUserInfo().isMerchant());
        } else
            setLoggedIn(false);
        preferences = MoneApp.loadPreferences("login", 0);
        preferences.getInt("customerCountry", 0);
        // tokenId and deviceId are kept as stored, without decryption, and default to "".
        tokenId = preferences.getString("tokenId", "");
        deviceId = preferences.getString("deviceId", "");
        customerMobile = preferences.getString("customerMobile", null);
        String customerIdStr = preferences.getString("customerId", null);
        email = preferences.getString("email", null);
        customerName = preferences.getString("name", null);
        customerImage = preferences.getString("customerImage", null);
        // stored values are encrypted
        try {
            // A missing key becomes "" for the string fields and 0 for customerId.
            customerMobile = customerMobile != null ? CipherUtils.decrypt(customerMobile) : "";
            email = email != null ? CipherUtils.decrypt(email) : "";
            customerName = customerName != null ? CipherUtils.decrypt(customerName) : "";
            customerImage = customerImage != null ? CipherUtils.decrypt(customerImage) : "";
            // customerId is decoded last. If its decrypted text is not a number, the
            // NumberFormatException leaves it at 0 while the other fields already hold their
            // decrypted values.
            customerId = customerIdStr != null ? Integer.parseInt(CipherUtils.decrypt(customerIdStr)) : 0;
        } catch (NumberFormatException e) {

        }
    }
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
    public boolean isLoggedIn() {
        return loggedIn;
    }
}
