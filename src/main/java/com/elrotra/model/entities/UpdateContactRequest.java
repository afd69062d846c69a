/*
 * Request body for updating a stored contact: its id, name, mobile, email and owning store id,
 * serialized by Gson under capitalized keys. It extends APIEncryptor parameterized with its own
 * type, so whatever that base class provides is typed to this request.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateContactRequest extends APIEncryptor<UpdateContactRequest> {
    @SerializedName("Name")
    @Expose
    private String name;

    /**
     * Int fields default to 0 when never set, so an unset contact or store id is sent as 0 rather
     * than left out.
     */
    @SerializedName("ContactId")
    @Expose
    private int contactId;

    @SerializedName("Mobile")
    @Expose
    private String mobile;

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    @SerializedName("StoreId")
    @Expose
    private int storeId;

    public int getContactId() {
        return contactId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
