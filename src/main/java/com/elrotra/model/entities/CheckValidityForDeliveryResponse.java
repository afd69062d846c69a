/*
 * Reply to a delivery check: delivery type and charge, branch details, order amount and a list of
 * slot dates, each mapped from its own JSON key.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckValidityForDeliveryResponse {

	@Expose @SerializedName(value = "DeliveryType") private int deliveryType;

	@Expose @SerializedName(value = "DeliveryCharge") private int deliveryCharge;

	@Expose @SerializedName(value = "BranchInfo") private Branch branch;

	/**
	 * Boxed Double, so it is null when the reply has no OrderAmount, and unboxing it then throws.
	 */
	@Expose @SerializedName(value = "OrderAmount") private Double orderAmount;

	/**
	 * Starts null and stays null when the reply has no SlotDateList, so callers must check before
	 * iterating.
	 */
	@Expose @SerializedName(value = "SlotDateList") private ArrayList<SlotDateList> slotDateList = null;

	public Branch getBranch() {
		return branch;
	}

	public int getDeliveryCharge() {
		return deliveryCharge;
	}

	public int getDeliveryType() {
		return deliveryType;
	}

	public Double getOrderAmount() {
		return orderAmount;
	}

	public ArrayList<SlotDateList> getSlotDateList() {
		return slotDateList;
	}

	public void setBranch(Branch branch) {
		this.branch = branch;
	}

	public void setDeliveryCharge(int deliveryCharge) {
		this.deliveryCharge = deliveryCharge;
	}
	
	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}
	
	public void setOrderAmount(Double orderAmount) {
		this.orderAmount = orderAmount;
	}
	
	public void setSlotDateList(ArrayList<SlotDateList> slotDateList) {
		this.slotDateList = slotDateList;
	}

}
