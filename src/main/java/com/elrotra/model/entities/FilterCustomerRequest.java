/*
 * Has the same payload shape as FilterContactRequest: store id, notification type, title, body
 * text, an IsCustomers flag and a list of ids, each bound by Gson to its @SerializedName key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterCustomerRequest extends APIEncryptor<FilterCustomerRequest> {

    /**
     * Integer rather than int, so null is possible, and a default Gson then omits StoreId.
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
     * Initialised empty so adding through getIds() works at once; setIds replaces the list, and
     * passing null makes getIds return null.
     */
    @Expose
    @SerializedName("Ids")
    private List<Integer> ids = new ArrayList<>();

    /**
     * Does nothing beyond the field initialisers, which still give ids its empty list.
     */
    public FilterCustomerRequest() {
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
