/*
 * Maps a JSON reply describing how an order can be fulfilled: flags for delivery and pick-up, the
 * delivery charge and its type, the minimum order value for delivery, the branch address and
 * coordinates, tax inclusion, payment options and delivery slots. Gson fills the fields through
 * their @SerializedName keys; absent primitive keys leave zero or false, and absent object keys
 * leave null. Unlike the request classes beside it, it does not extend APIEncryptor. Getters hand
 * back stored values and list references as they are, and only a few fields have setters that
 * callers can use to override them.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * <p>
 * Model class for getting details of order type (delivery or pickup). Also holds details of slot for delivery order and payment details
 */
public class GetOrderTypeDeliveryChargeAndPaymentDetailsResponse
{
	@SerializedName("BranchAreaName")
	@Expose
	private String branchAreaName;

	@SerializedName("DeliveryAcceptPeriod")
	@Expose
	private int deliveryAcceptPeriod;

	@SerializedName("DeliveryCharge")
	@Expose
	private double deliveryCharge;

	@SerializedName("Delivery")
	@Expose
	private boolean delivery;

	@SerializedName("HasDeliverySlots")
	@Expose
	private boolean hasDeliverySlots;

	@SerializedName("HasMultipleBranch")
	@Expose
	private boolean hasMultipleBranch;

	@SerializedName("Address1")
	@Expose
	private String address1;

	@SerializedName("Address2")
	@Expose
	private String address2;

	@SerializedName("City")
	@Expose
	private String city;

	@SerializedName("ContactNumber")
	@Expose
	private String contactNumber;

	@SerializedName("Country")
	@Expose
	private String country;

	@SerializedName("Latitude")
	@Expose
	private double latitude;

	@SerializedName("Longitude")
	@Expose
	private double longitude;

	@SerializedName("PostalCode")
	@Expose
	private String postalCode;

	@SerializedName("State")
	@Expose
	private String state;

	/**
	 * Bound to DeliveryChargeType though read through getDeliveryType; the meaning of its int
	 * codes is not defined here.
	 */
	@SerializedName("DeliveryChargeType")
	@Expose
	private int deliveryType;

	/**
	 * Read through getMinimumDeliveryOrderValue; 0 when the key is absent.
	 */
	@SerializedName("MinOrderValueForDelivery")
	@Expose
	private double minOrderValueForDelivery;

	@SerializedName("PaymentDetails")
	@Expose
	private ArrayList<PaymentDetails> paymentDetails;

	@SerializedName("SlotList")
	@Expose
	private ArrayList<DeliverySlotDetails> slotList;

	@SerializedName("IsTaxInclusive")
	@Expose
	private boolean isTaxInclusive;

	@SerializedName("PickUp")
	@Expose
	private boolean pickUp;

	/**
	 * Package-private unlike the other fields, so classes in this package can set it directly as
	 * well as through setBranchInfo.
	 */
	@SerializedName("BranchInfo")
	@Expose
	GetStoreBranchesResponse.StoreBranches branchInfo;

	public String getAddress1()
	{
		return address1;
	}

	public String getAddress2()
	{
		return address2;
	}

	public String getBranchAreaName()
	{
		return branchAreaName;
	}

	public GetStoreBranchesResponse.StoreBranches getBranchInfo()
	{
		return branchInfo;
	}

	public String getCity()
	{
		return city;
	}

	public String getContactNumber()
	{
		return contactNumber;
	}

	public String getCountry()
	{
		return country;
	}

	public int getDeliveryAcceptPeriod()
	{
		return deliveryAcceptPeriod;
	}

	public double getDeliveryCharge()
	{
		return deliveryCharge;
	}

	public int getDeliveryType()
	{
		return deliveryType;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public double getMinimumDeliveryOrderValue()
	{
		return minOrderValueForDelivery;
	}

	/**
	 * Returns the list stored under PaymentDetails itself, not a copy; null if the key was
	 * missing.
	 */
	public ArrayList<PaymentDetails> getObjPaymentDetails()
	{
		return paymentDetails;
	}

	public String getPostalCode()
	{
		return postalCode;
	}

	/**
	 * Null when no SlotList key arrived; hasDeliverySlots is a separate flag and is not derived
	 * from this list's size.
	 */
	public ArrayList<DeliverySlotDetails> getSlotList()
	{
		return slotList;
	}

	public String getState()
	{
		return state;
	}

	public boolean hasDeliverySlots()
	{
		return hasDeliverySlots;
	}

	public boolean hasMultipleBranch()
	{
		return hasMultipleBranch;
	}

	public boolean isDelivery()
	{
		return delivery;
	}

	public boolean isPickUp()
	{
		return pickUp;
	}

	public boolean isTaxInclusive()
	{
		return isTaxInclusive;
	}

	public void setBranchInfo(final GetStoreBranchesResponse.StoreBranches branchInfo)
	{
		this.branchInfo = branchInfo;
	}

	public void setDeliveryAcceptPeriod(final int deliveryAcceptPeriod)
	{
		this.deliveryAcceptPeriod = deliveryAcceptPeriod;
	}

	public void setDeliveryCharge(final double deliveryCharge)
	{
		this.deliveryCharge = deliveryCharge;
	}

	public void setHasDeliverySlots(final boolean hasDeliverySlots)
	{
		this.hasDeliverySlots = hasDeliverySlots;
	}

	public void setHasMultipleBranch(final boolean hasMultipleBranch)
	{
		this.hasMultipleBranch = hasMultipleBranch;
	}

	/**
	 * Replaces the slot list without touching hasDeliverySlots, so callers set both to keep them
	 * in step.
	 */
	public void setSlotList(final ArrayList<DeliverySlotDetails> slotList)
	{
		this.slotList = slotList;
	}

	public void setTaxInclusive(final boolean isTaxInclusive)
	{
		this.isTaxInclusive = isTaxInclusive;
	}
}
