/*
 * Defines one delivery address as both an OrmLite row in address_info and a Gson object, with each
 * field's JSON name and column name set by annotations. syncStatus and countryCode have no
 * SerializedName, so Gson uses their field names.
 */
package com.elrotra.mone.provider.db;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "address_info")
public class DeliveryAddressInfo {

    /**
     * generatedId makes OrmLite assign this on insert; until then it keeps the int default of 0.
     * It is sent as ClientAddressId, kept apart from the server's id.
     */
    @SerializedName("ClientAddressId")
    @DatabaseField(generatedId = true)
    private int id;

    @SerializedName("ServerAddressId")
    @DatabaseField(columnName = "server_address_id")
    private String serverAddressId;

    @SerializedName("AddressLine")
    @DatabaseField(columnName = "address")
    private String address;

    @SerializedName("Landmark")
    @DatabaseField(columnName = "landmark")
    private String landmark;

    @DatabaseField(columnName = "sync_status")
    private int syncStatus;


    /**
     * The JSON CustomerId is stored in the regid column.
     */
    @SerializedName("CustomerId")
    @DatabaseField(columnName = "regid")
    private String regid;

    @SerializedName("Country")
    @DatabaseField(columnName = "country")
    private String country;

    @DatabaseField(columnName = "countryCode")
    private String countryCode;


    @SerializedName("State")
    @DatabaseField(columnName = "state")
    private String state;

    @SerializedName("City")
    @DatabaseField(columnName = "city")
    private String city;

    @SerializedName("PostalCode")
    @DatabaseField(columnName = "zip")
    private String zip;

    @SerializedName("ContactNo")
    @DatabaseField(columnName = "contact_no")
    private String contact_no;
}
