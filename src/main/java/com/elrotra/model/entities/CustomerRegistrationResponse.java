/*
 * Holds the reply to a registration: the new customer id, email id and image, each a public String
 * that Gson fills from CustomerId, EmailId and CustomerImage. Here the customer id is a String,
 * whereas CustomerLoginResponse reads the same key into an int.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRegistrationResponse {

    @Expose
    @SerializedName("CustomerId")
    public String customerId;
    @Expose
    @SerializedName("EmailId")
    public String emailId;
    @Expose
    @SerializedName("CustomerImage")
    public String customerImage;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerImage(String customerImage) {
        this.customerImage = customerImage;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
