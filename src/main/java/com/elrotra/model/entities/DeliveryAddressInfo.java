/*
 * Stores a delivery address both as an ORMLite row in the address_info table and as a Gson JSON
 * object, so one instance can be saved locally and also sent to or read from the server. Most
 * fields carry both a column name and a JSON key, StoreId is JSON-only, and the row id is
 * generated by the database. It implements Serializable, so an instance can also be passed whole
 * wherever Java serialization is used.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Delivery address info model class
 */

@DatabaseTable(tableName = "address_info")
public class DeliveryAddressInfo extends APIEncryptor<DeliveryAddressInfo> implements Serializable {

    /**
     * generatedId means the database assigns this value on insert and ORMLite writes it back into
     * the object; it is sent as ClientAddressId, while the server's own id for the address is held
     * in serverAddressId.
     */
    @DatabaseField(generatedId = true)
    @Expose
    @SerializedName("ClientAddressId")
    private int id;

    /**
     * The customer id is kept as a String here, in the column regid.
     */
    @DatabaseField(columnName = "regid")
    @Expose
    @SerializedName("CustomerId")
    private String regid;

    @DatabaseField(columnName = "server_address_id")
    @Expose
    @SerializedName("ServerAddressId")
    private String serverAddressId;

    @DatabaseField(columnName = "address")
    @Expose
    @SerializedName("AddressLine")
    private String address;

    @DatabaseField(columnName = "city")
    @Expose
    @SerializedName("City")
    private String city;

    @DatabaseField(columnName = "contact_no")
    @Expose
    @SerializedName("ContactNo")
    private String contact_no;

    @DatabaseField(columnName = "country")
    @Expose
    @SerializedName("Country")
    private String country;

    @DatabaseField(columnName = "countryCode")
    @Expose
    private String countryCode;

    @DatabaseField(columnName = "landmark")
    @Expose
    @SerializedName("DeliveryLandmark")
    private String landmark;

    @DatabaseField(columnName = "state")
    @Expose
    @SerializedName("State")
    private String state;

    @DatabaseField(columnName = "zip")
    @Expose
    @SerializedName("PostalCode")
    private String zip;

    @Expose
    @SerializedName("StoreId")
    private int StoreId;

    @Expose
    @DatabaseField(columnName = "sync_status")
    private int syncStatus;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getContactNo() {
        return contact_no;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getId() {
        return id;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getRegid() {
        return regid;
    }

    public String getServerAddressId() {
        return serverAddressId;
    }

    public String getState() {
        return state;
    }

    public int getStoreId() {
        return StoreId;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getZip() {
        return zip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNo(String contact_no) {
        this.contact_no = contact_no;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public void setServerAddressId(String serverAddressId) {
        this.serverAddressId = serverAddressId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public static class TABLE_ADDRESS_INFO {

    }}
