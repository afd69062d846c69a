/*
 * Holds one customer row from a customer list: name, id and mobile read by Gson, plus a local
 * selected flag that setMiSelected writes and isSelected reads.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerListResponse extends APIEncryptor<CustomerListResponse>{
    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("Mobile")
    private String mobile;
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setMiSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }
}
