/*
 * Holds what Gson reads from a login reply: the customer and country ids, email, mobile, name and
 * image, a merchant flag, a merchant chat id, a catalog-only flag and a list of store details.
 * Unlike the request types it does not extend APIEncryptor. Its first five fields are public, so
 * they can be read or written directly as well as through the getters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerLoginResponse {

    @Expose
    @SerializedName("CustomerId")
    public int customerId;

    @Expose
    @SerializedName("CountryId")
    public int countryId;

    @Expose
    @SerializedName("EmailId")
    public String emailId;

    @Expose
    @SerializedName("Mobile")
    public String mobile;

    @Expose
    @SerializedName("Name")
    public String name;

    @Expose
    @SerializedName("CustomerImage")
    private String customerImage;

    @Expose
    @SerializedName("IsMerchant")
    private boolean merchant;

    @Expose
    @SerializedName("MerchantChatId")
    private int merchantChatId;

    /**
     * Stays null when the reply has no StoreDetails key, so callers of getStoreDetails must allow
     * for null; the getter hands out the list itself, not a copy.
     */
    @Expose
    @SerializedName("StoreDetails")
    private ArrayList<StoreDetail> storeDetails;

    @Expose
    @SerializedName("IsCatalogOnly")
    private boolean catalogOnly;

    public boolean isCatalogOnly() {
        return catalogOnly;
    }

    public boolean isMerchant() {
        return merchant;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public String getEmail() {
        return emailId;
    }

    public int getMerchantChatId() {
        return merchantChatId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public ArrayList<StoreDetail> getStoreDetails() {
        return storeDetails;
    }

    public void setCatalogOnly(boolean catalogOnly) {
        this.catalogOnly = catalogOnly;
    }

    public void setMerchantChatId(int merchantChatId) {
        this.merchantChatId = merchantChatId;
    }

}
