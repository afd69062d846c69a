/*
 * Request carrying one string, modifiedDateTime, under a lower-camel-case JSON key, unlike the
 * capitalized keys of the classes around it.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCountriesRequest extends APIEncryptor<GetCountriesRequest> {
	@Expose
	@SerializedName("modifiedDateTime")
	private String modifiedDateTime;

	public void setModifiedDateTime(String modifiedDateTime) {
		this.modifiedDateTime = modifiedDateTime;
	}
}
