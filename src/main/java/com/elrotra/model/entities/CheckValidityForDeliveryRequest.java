/*
 * Request body for a delivery check, sending country name, zip code, delivery address id and store
 * id. It extends APIEncryptor typed on itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckValidityForDeliveryRequest extends APIEncryptor<CheckValidityForDeliveryRequest> {

	/**
	 * Sent under key Country even though the field is named msCountryName.
	 */
	@Expose @SerializedName(value = "Country") private String msCountryName;
	@Expose @SerializedName(value = "ZipCode") private int zipCode;
	@Expose @SerializedName(value = "DeliveryAddressId") private int deliveryAddressId;
	@Expose @SerializedName(value = "StoreId") private int storeId;
	
	public int getDeliveryAddressId() {
		return deliveryAddressId;
	}
	
	public String getMsCountryName() {
		return msCountryName;
	}
	
	public int getStoreId() {
		return storeId;
	}
	
	public int getZipCode() {
		return zipCode;
	}

	public void setDeliveryAddressId(int deliveryAddressId) {
		this.deliveryAddressId = deliveryAddressId;
	}
	
	public void setMsCountryName(String msCountryName) {
		this.msCountryName = msCountryName;
	}
	
	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
	
	public void setZipCode(int zipCode) {
		this.zipCode = zipCode;
	}
}
