/*
 * In-memory session record for the signed-in user: ids, name, email, password, user type, a
 * merchant flag and the list of stores parsed from JSON. Login state is just whether a customer id
 * string is present. Merchant-only values come from the first parsed store, so setStoreDetails
 * must have filled the list before getMerchantId or getStoreName runs for a merchant.
 */
package com.elrotra.model.entities;

import android.text.TextUtils;

import com.elrotra.model.ModelApp;

import java.util.ArrayList;

public class UserInfo {

    private String userId;
    private String userName;
    private String email;
    private String password;
    private String customerId;
    private int userType;
    private ArrayList<StoreDetail> storeDetails;
    private boolean merchant;

    public UserInfo(String userId,String userName, String email, int userType, String customerId ) {
        this.userId=userId;
        this.userType=userType;
        this.email=email;
        this.userName=userName;
        this.customerId=customerId;
    }

    /**
     * Takes the user type first and a password instead of a user name, so userName stays null.
     */
    public UserInfo(int mUserType, String mUserId,  String mEmail, String mPassword,String customerId ) {
        this.userId=mUserId;
        this.userType=mUserType;
        this.email=mEmail;
        this.password=mPassword;
        this.customerId=customerId;

    }

    public boolean isMerchant() {
        return merchant;
    }

    /**
     * A merchant's user has a store of its own.
     */
    public boolean hasStore() {
        return merchant;
    }

    public boolean isLoggedIn() {
        return customerId != null;
    }

    public String getmUserId(){return userId;}

    public String getmUserName(){return userName;}

    public String getmEmail(){return email;}

    public String getmPassword(){return password;}

    public int getmUserType(){return userType;}

    public int getCustomerId() {
        // Parses the stored string, so "42" gives 42; null gives 0, and a non-numeric string
        // throws NumberFormatException.
        return customerId != null ? Integer.parseInt(customerId) : 0;
    }

    public int getMerchantId() {
        if (merchant) {
            return getStoreDetails().get(0).getMerchantId();
        }
        return 0;
    }

    public ArrayList<StoreDetail> getStoreDetails() {
        return storeDetails;
    }

    public String getStoreName() {
        if (merchant) {
            return getStoreDetails().get(0).getStoreName();
        }
        // Non-merchants get an empty name rather than null.
        return "";
    }

    public void setIsMerchant(boolean isMerchant) {
        merchant = isMerchant;
    }

    public void setStoreDetails(final String storeDetails) {
        // Null or empty JSON leaves any earlier list in place instead of clearing it.
        if (!TextUtils.isEmpty(storeDetails)) {
            // The TypeToken subclass carries the generic ArrayList<StoreDetail> type that Gson
            // needs in order to build StoreDetail elements rather than untyped maps.
            final StoreDetailListType type = new StoreDetailListType();
            this.storeDetails =(ArrayList<StoreDetail>) ModelApp.buildGson().fromJson(storeDetails, type.getType());
        }
    }
}
