/*
 * Country record used both for Gson JSON and as an ORMLite row in table countryInfo, holding id,
 * name, country code and ISD code.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "countryInfo")
public class CountryInfo implements Serializable
{

	/**
	 * id = true makes countryId the table's primary key, so saving another row with the same id
	 * targets the same record.
	 */
	@Expose @SerializedName(value = "CountryId") @DatabaseField(id = true) private int countryId;

	@Expose @SerializedName(value = "CountryName") @DatabaseField private String countryName;

	@Expose @SerializedName(value = "CountryCode") @DatabaseField private String countryCode;

	@Expose @SerializedName(value = "ISDCode") @DatabaseField private String ISDCode;

	/**
	 * ORMLite needs this no-argument constructor to build objects when it reads rows.
	 */
	public CountryInfo()
	{
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public int getCountryId()
	{
		return countryId;
	}

	public String getCountryName()
	{
		return countryName;
	}

	public String getISDCode()
	{
		return ISDCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	public void setCountryId(int countryId)
	{
		this.countryId = countryId;
	}

	public void setCountryName(String countryName)
	{
		this.countryName = countryName;
	}

	public void setISDCode(String ISDCode)
	{
		this.ISDCode = ISDCode;
	}

	/**
	 * Fills every field at once; the argument order differs from the field order, with code first
	 * and id second.
	 */
	public CountryInfo(String countryCode, int countryId, String countryName, String iSDCode)
	{

		this.countryCode = countryCode;
		this.countryId = countryId;
		this.countryName = countryName;
		ISDCode = iSDCode;
	}

}
