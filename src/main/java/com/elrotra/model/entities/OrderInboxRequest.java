/*
 * Carries the paging, search and status-filter parameters of an order inbox query, and Gson writes
 * each field under its @SerializedName key. Callers fill it through setters whose Ms…/Mal… names
 * differ from the keys; for example, setMsPageIndex writes PageIndex. merchantId can be set but
 * not read through this class.
 */
package com.elrotra.model.entities;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInboxRequest extends APIEncryptor<OrderInboxRequest> {

    @SerializedName("PageSize")
    @Expose
    private int pageSize;

    /**
     * Stores the list reference passed to setMalOrderStatus, so later edits to that list change
     * the request.
     */
    @SerializedName("OrderStatus")
    @Expose
    private List<OrderStatus> orderStatuses;

    @SerializedName("SearchText")
    @Expose
    private String searchText;

    @SerializedName("WarningOrderDateTime")
    @Expose
    private String warningOrderDateTime;

    @SerializedName("PageIndex")
    @Expose
    private int pageIndex;

    @SerializedName("MerchantId")
    @Expose
    private int merchantId;

    public static OrderInboxRequest getModelWithDummyData() {
        new OrderInboxRequest();
        Gson gson = new Gson();
        return gson.fromJson("{\n\t"
                + "\"StoreId\": 4,\n\t"
                + "\"PageIndex\": 1,\n\t"
                + "\"PageSize\": 10,\n\t"
                + "\"Type\": \"Order/Inquiery\",\n\t"
                + "\"SearchText\": \"Gwalia\",\n\t"
                + "\"Filter\": [{\n\t\t"
                + "\"FilterId\": 1\n\t}, {\n\t\t"
                + "\"FilterId\": 2\n\t}]\n"
                + "}", OrderInboxRequest.class);
    }

    public List<OrderStatus> getMalOrderStatus() {
        return this.orderStatuses;
    }

    public int getMsPageIndex() {
        return this.pageIndex;
    }

    public int getMsPageSize() {
        return this.pageSize;
    }

    public String getMsSearch() {
        return this.searchText;
    }

    public String getWarningOrderDate() {
        return this.warningOrderDateTime;
    }

    public void setMalOrderStatus(List<OrderStatus> orderStatuses) {
        this.orderStatuses = orderStatuses;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMsPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setMsPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setMsSearch(String searchText) {
        this.searchText = searchText;
    }

    public void setWarningOrderDate(String warningOrderDateTime) {
        this.warningOrderDateTime = warningOrderDateTime;
    }
}
