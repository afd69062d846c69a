/*
 * Holds a notification request for a store: the notification type, title and body text, a flag for
 * whether the targets are customers, and the list of target ids. Gson writes each field under its
 * @SerializedName key, and setters fill the object before it is sent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact Filter request
 */

public class FilterContactRequest extends APIEncryptor<FilterContactRequest> {

    /**
     * A boxed Integer, so unlike an int it can be null, and a default Gson then leaves the StoreId
     * key out.
     */
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;

    @Expose
    @SerializedName("NotificationType")
    private Integer notificationType;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("BodyText")
    private String bodyText;

    @Expose
    @SerializedName("IsCustomers")
    private boolean customer;

    /**
     * Starts as an empty list, so getIds is non-null until setIds passes null; getIds returns the
     * list itself, so callers may add ids to it directly.
     */
    @Expose
    @SerializedName("Ids")
    private List<Integer> ids = new ArrayList<>();

    public FilterContactRequest() {
    }

    public String getBodyText() {
        return bodyText;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public boolean getIsCustomer() {
        return customer;
    }

    public Integer getNotificationType() {
        return notificationType;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setIsCustomer(boolean customer) {
        this.customer = customer;
    }

    public void setNotificationType(Integer notificationType) {
        this.notificationType = notificationType;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
