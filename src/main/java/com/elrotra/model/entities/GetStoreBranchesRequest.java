/*
 * Sends a branch lookup through the APIEncryptor base: a coordinate pair, a store id, a customer
 * id, and one string that may hold either a store code or a mobile number. Each field is written
 * under its capitalised JSON key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStoreBranchesRequest extends APIEncryptor<GetStoreBranchesRequest> {
	/**
	 * Coordinates are primitive doubles, so an unset position goes out as 0.0, 0.0 instead of
	 * being omitted.
	 */
	@SerializedName("Latitude")
	@Expose
	private double latitude;
	@SerializedName("Longitude")
	@Expose
	private double longitude;
	@SerializedName("StoreId")
	@Expose
	private int    storeId;
	@SerializedName("CustomerId")
	@Expose
	private int    customerId;
	/**
	 * One field carries either value under the key StoreCodeOrMobile. This class does not check
	 * which kind of value it holds.
	 */
	@SerializedName("StoreCodeOrMobile")
	@Expose
	private String storeCodeOrMobile;

	public int getCustomerId() {
		return customerId;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getStoreCodeOrMobile() {
		return storeCodeOrMobile;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setStoreCodeOrMobile(String storeCodeOrMobile) {
		this.storeCodeOrMobile = storeCodeOrMobile;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
}
