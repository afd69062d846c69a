/*
 * Contact record returned after an update, using the same Name, ContactId, Mobile, StoreId and
 * EmailId keys as UpdateContactRequest. It also carries a local selection flag that does not come
 * from the server.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateContactResponse extends APIEncryptor<UpdateContactResponse> {
    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("ContactId")
    @Expose
    private int contactId;

    @SerializedName("Mobile")
    @Expose
    private String mobile;

    @SerializedName("StoreId")
    @Expose
    private int storeId;

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    private boolean miSelected = false;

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

    public void setMiSelected(boolean miSelected) {
        this.miSelected = miSelected;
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
