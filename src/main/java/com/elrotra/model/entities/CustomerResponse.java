/*
 * Holds one page of a customer listing: the customers, a flag saying whether another page follows,
 * and two totals, the largest order amount and the orders per customer. Gson fills it from the
 * keys named in @SerializedName.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerResponse extends APIEncryptor<CustomerResponse> {

    @Expose
    @SerializedName("IsNextAvailable")
    private boolean nextAvailable;

    /**
     * Null if the reply has no Customers key; getCustomers returns the list itself, so edits to it
     * change this object.
     */
    @Expose
    @SerializedName("Customers")
    private ArrayList<CustomerListResponse> customers;

    @Expose
    @SerializedName("MaxOrderAmount")
    private int maxOrderAmount;

    @Expose
    @SerializedName("TotalOrdersPerCustomer")
    private int totalOrdersPerCustomer;

    public ArrayList<CustomerListResponse> getCustomers() {
        return customers;
    }

    public boolean getIsNextAvailable() {
        return nextAvailable;
    }

    public int getMaxOrderAmount() {
        return maxOrderAmount;
    }

    public int getTotalOrdersPerCustomer() {
        return totalOrdersPerCustomer;
    }

    public void setCustomers(ArrayList<CustomerListResponse> customers) {
        this.customers = customers;
    }

    /**
     * setIsNextAvailable and setNextAvailable both write the same field.
     */
    public void setIsNextAvailable(boolean nextAvailable) {
        this.nextAvailable = nextAvailable;
    }

    public void setMaxOrderAmount(int maxOrderAmount) {
        this.maxOrderAmount = maxOrderAmount;
    }

    public void setNextAvailable(boolean nextAvailable) {
        this.nextAvailable = nextAvailable;
    }

    public void setTotalOrdersPerCustomer(int totalOrdersPerCustomer) {
        this.totalOrdersPerCustomer = totalOrdersPerCustomer;
    }
}
