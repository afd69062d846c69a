/*
 * Describes one store and its branches. The top level holds the private flag, store id, image and
 * name. The Branches array becomes a list of StoreBranches objects, each with coordinates, an id,
 * an area name and separate address and contact fields. Every value is plain data that Gson fills
 * by JSON key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetStoreBranchesResponse {
	
  /**
   * The JSON key is IsPrivate. The getter is isPrivateStore, but the setter is setPrivate, so
   * searching for one name won't find the other.
   */
  @SerializedName("IsPrivate")
  @Expose
  private boolean privateStore;
  /**
   * This list stays null when the reply has no Branches key. An empty JSON array gives an empty
   * list instead.
   */
  @SerializedName("Branches")
  @Expose
  private ArrayList<StoreBranches> objStoreBranches;
  @SerializedName("StoreId")
  @Expose
  private int    storeId;
  @SerializedName("StoreImage")
  @Expose
  private String storeImage;
  @SerializedName("StoreName")
  @Expose
  private String storeName;

  public boolean isPrivateStore() {
    return privateStore;
  }

  public ArrayList<StoreBranches> getObjStoreBranches() {
    return objStoreBranches;
  }

  public int getStoreId() {
    return storeId;
  }

  public String getStoreImage() {
    return storeImage;
  }

  public String getStoreName() {
    return storeName;
  }

  public void setObjStoreBranches(ArrayList<StoreBranches> objStoreBranches) {
    this.objStoreBranches = objStoreBranches;
  }

  /**
   * This writes the same field that isPrivateStore reads, despite the different name.
   */
  public void setPrivate(boolean privateStore) {
    this.privateStore = privateStore;
  }

  public void setStoreId(int storeId) {
    this.storeId = storeId;
  }

  public void setStoreImage(String storeImage) {
    this.storeImage = storeImage;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  /**
   * StoreBranches is a static nested class, so Gson can create each element of the Branches array
   * without an enclosing response instance.
   */
  public static class StoreBranches {
    /**
     * Latitude and longitude are doubles that default to 0.0 when the keys are missing. A branch
     * placed at 0,0 may therefore mean the reply had no coordinates.
     */
    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;
    @SerializedName("BranchId")
    @Expose
    private int    branchId;
    /**
     * The area name is kept apart from the address parts below.
     */
    @SerializedName("BranchAreaName")
    @Expose
    private String branchAreaName;

    /**
     * The address is split into six strings: Address1, Address2, City, State, PostalCode and
     * Country. Nothing here joins them, so any display string has to be assembled by the caller.
     */
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("City")
    @Expose
    private String city;
    /**
     * The contact number is a String, so leading zeros and symbols in the reply are kept as sent.
     */
    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    @SerializedName("State")
    @Expose
    private String state;

    public String getAddress1() {
      return address1;
    }

    public String getAddress2() {
      return address2;
    }

    public String getBranchAreaName() {
      return branchAreaName;
    }

    /**
     * This id is an int and defaults to 0 if the BranchId key is absent.
     */
    public int getBranchId() {
      return branchId;
    }

    public String getCity() {
      return city;
    }

    public String getContactNumber() {
      return contactNumber;
    }

    public String getCountry() {
      return country;
    }

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }

    public String getPostalCode() {
      return postalCode;
    }

    public String getState() {
      return state;
    }

    public void setAddress1(String address1) {
      this.address1 = address1;
    }

    public void setAddress2(String address2) {
      this.address2 = address2;
    }

    public void setBranchAreaName(String branchAreaName) {
      this.branchAreaName = branchAreaName;
    }

    public void setBranchId(int branchId) {
      this.branchId = branchId;
    }

    public void setCity(String city) {
      this.city = city;
    }

    public void setContactNumber(String contactNumber) {
      this.contactNumber = contactNumber;
    }

    public void setCountry(String country) {
      this.country = country;
    }

    public void setLatitude(double latitude) {
      this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
      this.longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
      this.postalCode = postalCode;
    }

    public void setState(String state) {
      this.state = state;
    }
  }
}
