/*
 * Holds one row of a merchant's order list, read through the APIDecryptor base. Gson fills nine
 * fields from JSON keys: date, status, reference, rating, customer name, currency, total, order
 * type and customer image. The tenth field, miViewType, has no JSON key and is only set through
 * its setter, so one row object can carry both server data and a view-type value chosen by the
 * caller.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantOrderListingResponse extends APIDecryptor {
  @SerializedName("OrderDateTime")
  @Expose
  private String orderDateTime;
  /**
   * Status is a raw int code. This class does not turn it into text, unlike
   * OrderHistoryDetail.getOrderStatus.
   */
  @SerializedName("Status")
  @Expose
  private int status;
  @SerializedName("ReferenceNumber")
  @Expose
  private String referenceNumber;
  /**
   * Rating is a String here, while OrderHistoryDetail keeps its Rating as an int, so the two
   * shapes can't share parsing code without conversion.
   */
  @SerializedName("Rating")
  @Expose
  private String rating;
  @SerializedName("CustomerName")
  @Expose
  private String customerName;
  @SerializedName("Currency")
  @Expose
  private String currency;
  /**
   * Total is a float, so large amounts or amounts with many decimal places lose precision.
   * OrderHistoryDetail uses a double for its Total.
   */
  @SerializedName("Total")
  @Expose
  private float total;
  @SerializedName("OrderType")
  @Expose
  private int orderType;
  @SerializedName("CustomerImage")
  @Expose
  private String customerImage;

  private int miViewType;

  public String getCurrency() {
    return currency;
  }

  public String getCustomerImage() {
    return customerImage;
  }

  public String getCustomerName() {
    return customerName;
  }

  public int getMiViewType() {
    return miViewType;
  }

  public String getOrderDateTime() {
    return orderDateTime;
  }

  public int getOrderType() {
    return orderType;
  }

  public String getRating() {
    return rating;
  }

  public String getReferenceNumber() {
    return referenceNumber;
  }

  public int getStatus() {
    return status;
  }

  public float getTotal() {
    return total;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setCustomerImage(String customerImage) {
    this.customerImage = customerImage;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setMiViewType(int miViewType) {
    this.miViewType = miViewType;
  }

  public void setOrderDateTime(String orderDateTime) {
    this.orderDateTime = orderDateTime;
  }

  public void setOrderType(int orderType) {
    this.orderType = orderType;
  }

  public void setRating(String rating) {
    this.rating = rating;
  }

  public void setReferenceNumber(String referenceNumber) {
    this.referenceNumber = referenceNumber;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTotal(float total) {
    this.total = total;
  }
}
