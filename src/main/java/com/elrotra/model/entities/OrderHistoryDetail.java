/*
 * Describes one past order: its status code, reference, date, rating, store, currency, total,
 * order type and whether a return is available. getOrderStatus converts the numeric status into a
 * display label by reading getStatus.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryDetail {
  @SerializedName("Status")
  @Expose
  private int status;
  @SerializedName("ReferenceNumber")
  @Expose
  private String referenceNumber;
  /**
   * The JSON key is DateTime, but the field and its accessors are named date. The value stays the
   * raw string from the reply and is not parsed.
   */
  @SerializedName("DateTime")
  @Expose
  private String date;
  @SerializedName("Rating")
  @Expose
  private int rating;
  @SerializedName("StoreName")
  @Expose
  private String storeName;
  @SerializedName("Currency")
  @Expose
  private String currency;
  /**
   * Total is a double, unlike the float total in MerchantOrderListingResponse.
   */
  @SerializedName("Total")
  @Expose
  private double total;
  @SerializedName("OrderType")
  @Expose
  private int orderType;
  /**
   * The flag is false when the reply has no IsReturnAvailable key.
   */
  @SerializedName (value = "IsReturnAvailable")
  @Expose
  private boolean returnAvailable;

  public boolean isReturnAvailable ()
  {
    return returnAvailable;
  }

  public String getCurrency() {
    return currency;
  }

  public String getDate() {
    return date;
  }

  /**
   * This chains comparisons on getStatus. For example, 76 gives "Order Cancelled", 100 gives
   * "Order Accepted" and 58 gives "Payment pending". Any code not listed, such as 12 or 0, falls
   * through to an empty string, so callers get "" rather than null. Because the labels are
   * hard-coded English strings, they do not come from Android string resources.
   */
  public String getOrderStatus ()
  {
    return getStatus () == 3 ? "Order Placed" :
      getStatus () == 4 ? "Order Assigned" :
        getStatus () == 5 ? "Order Ready" :
          getStatus () == 6 ? "Order on the Way" :
            getStatus () == 7 ? "Order Picked up" :
              getStatus () == 8 ? "Order Completed" :
                getStatus () == 9 ? "Order Rejected" :
                  getStatus () == 76 ? "Order Cancelled" :
                    getStatus () == 100 ? "Order Accepted" :
                      getStatus () == 58 ? "Payment pending":
                        getStatus() == 10 ? "Return in Progress" :
                          getStatus() == 11 ? "Returned" :
                           getStatus() == 79 ? "Inquiry Placed" :
                            getStatus() == 80 ? "Inquiry in Progress" :
                             getStatus() == 81 ? "Inquiry Converted" :
                              getStatus() == 82 ? "Inquiry Closed" : "";
  }


  public int getOrderType() {
    return orderType;
  }

  /**
   * Rating is an int here and reads 0 when the Rating key is absent.
   */
  public int getRating() {
    return rating;
  }

  public String getReferenceNumber() {
    return referenceNumber;
  }

  public int getStatus() {
    return status;
  }

  public String getStoreName() {
    return storeName;
  }

  public double getTotal() {
    return total;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setOrderType(int orderType) {
    this.orderType = orderType;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  public void setReferenceNumber(String referenceNumber) {
    this.referenceNumber = referenceNumber;
  }

  public void setReturnAvailable (boolean returnAvailable)
  {
    this.returnAvailable = returnAvailable;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public void setTotal(double total) {
    this.total = total;
  }
}
