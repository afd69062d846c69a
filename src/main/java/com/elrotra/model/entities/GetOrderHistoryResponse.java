/*
 * Holds one page of a customer's order history as parsed from JSON: a list of order entries, a
 * flag telling whether a further page exists, and the overall record count. Each field is bound to
 * its JSON key through @SerializedName, and the getters and setters read and write those fields
 * directly, with no checks or copies. A static factory parses a fixed JSON sample into an
 * instance, so a screen can be filled without a server call.
 */
package com.elrotra.model.entities;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The Class GetOrderHistoryResponse.
 */
public class GetOrderHistoryResponse extends APIEncryptor<GetOrderHistoryRequest>
{

	/**
	 * Entries of the current page, in the order the JSON array lists them; stays null if the
	 * Details key is missing.
	 */
	@Expose
	@SerializedName("Details")
	private ArrayList<OrderHistoryDetail> details;

	/**
	 * Bound to the key IsNextAvailable rather than to the field name; true means a further page
	 * can be requested.
	 */
	@Expose
	@SerializedName("IsNextAvailable")
	private boolean isNextPageAvailable;

	/**
	 * Kept as a String even though the sample sends a number; Gson reads the number 37 as the text
	 * "37", so callers must parse it before doing arithmetic.
	 */
	@Expose
	@SerializedName("TotalRecords")
	private String totalRecords;

	/**
	 * Gets the model with dummy data.
	 * 
	 * @return the model with dummy data
	 */
	public static GetOrderHistoryResponse getModelWithDummyData() {
		GetOrderHistoryResponse dummy = new GetOrderHistoryResponse();
		// Sample page with ten entries, TotalRecords 37 and IsNextAvailable true; the fifth entry
		// has no Date key and the last is the only one with a non-null Rating, so both a missing
		// date and a rating show up on a screen fed with it.
		final String dummyStr = "{\n" +
				"            \"Details\": [\n" +
				"                {\n" +
				"                    \"Currency\": \"\\\\u20B9\",\n" +
				"                    \"ReferenceNumber\": \"I9XCP\",\n" +
				"                    \"Status\": 79,\n" +
				"                    \"Total\": 8,\n" +
				"                    \"Rating\": null,\n" +
				"                    \"StoreName\": \"Sandwich Corner\",\n" +
				"                    \"Date\": \"Jan 22 2016\"\n" +
				"                },\n" +
				"                {\n" +
				"                    \"Currency\": \"\\\\u20B9\",\n" +
				"                    \"ReferenceNumber\": \"I9XCO\",\n" +
				"                    \"Status\": 79,\n" +
				"                    \"Total\": 10,\n" +
				"                    \"Rating\": null,\n" +
				"                    \"StoreName\": \"Sandwich Corner\",\n" +
				"                    \"Date\": \"Jan 22 2016\"\n" +
				"                },\n" +
				"                {\n" +
				"                    \"Currency\": \"\\\\u20B9\",\n" +
				"                    \"ReferenceNumber\": \"I9XCI\",\n" +
				"                    \"Status\": 79,\n" +
				"                    \"Total\": 0,\n" +
				"                    \"Rating\": null,\n" +
				"                    \"StoreName\": \"Sandwich Corner\",\n" +
				"                    \"Date\": \"Dec 10 2015\"\n" +
				"                },\n" +
				"                {\n" +
				"                    \"Currency\": \"\\\\u20B9\",\n" +
				"                    \"ReferenceNumber\": \"IYVJ\",\n" +
				"                    \"Status\": 79,\n" +
				"                    \"Total\": 1600,\n" +
				"                    \"Rating\": null,\n" +
				"                    \"StoreName\": \"Green Bowl Cafe\",\n" +
				"                    \"Date\": \"Oct 29 2015\"\n" +
				"                },\n" +
				"                {\n" +
				"                    \"Currency\": \"\\\\u20B9\",\n" +
				"                    \"ReferenceNumber\": \"IYVI\",\n" +
				"                    \"Status\": 79,\n" +
				"                    \"Total\": 320000,\n" +
				"                    \"Rating\": null,\n" +
				"                    \"StoreName\": \"Green Bowl Cafe\"\n" +
				"                },\n" +
				"                {\n" +
				"                    \"Currency\": \"\\\\u20B9\",\n" +
				"                    \"ReferenceNumber\": \"IYVH\",\n" +
				"                    \"Status\": 79,\n" +
				"                    \"Total\": 1600,\n" +
				"                    \"Rating\": null,\n" +
				"                    \"StoreName\": \"Green Bowl Cafe\",\n" +
				"                    \"Date\": \"Oct 29 2015\"\n" +
				"                },\n" +
				"                {\n" +
				"                    \"Currency\": \"\\\\u20B9\",\n" +
				"                    \"ReferenceNumber\": \"IV8R\",\n" +
				"                    \"Status\": 81,\n" +
				"                    \"Total\": 6,\n" +
				"                    \"Rating\": null,\n" +
				"                    \"StoreName\": \"m1 Demo Store\",\n" +
				"                    \"Date\": \"Oct 29 2015\"\n" +
				"                },\n" +
				"                {\n" +
				"                    \"Currency\": \"\\\\u20B9\",\n" +
				"                    \"ReferenceNumber\": \"IZHC\",\n" +
				"                    \"Status\": 79,\n" +
				"                    \"Total\": 1524,\n" +
				"                    \"Rating\": null,\n" +
				"                    \"StoreName\": \"Sample Grocery\",\n" +
				"                    \"Date\": \"Oct 23 2015\"\n" +
				"                },\n" +
				"                {\n" +
				"                    \"Currency\": \"\\\\u20B9\",\n" +
				"                    \"ReferenceNumber\": \"IV8G\",\n" +
				"                    \"Status\": 80,\n" +
				"                    \"Total\": 0.5,\n" +
				"                    \"Rating\": null,\n" +
				"                    \"StoreName\": \"m1 Demo Store\",\n" +
				"                    \"Date\": \"Oct 22 2015\"\n" +
				"                },\n" +
				"                {\n" +
				"                    \"Currency\": \"\\\\u20B9\",\n" +
				"                    \"ReferenceNumber\": \"IV8F\",\n" +
				"                    \"Status\": 82,\n" +
				"                    \"Total\": 6789750,\n" +
				"                    \"Rating\": 3,\n" +
				"                    \"StoreName\": \"m1 Demo Store\",\n" +
				"                    \"Date\": \"Oct 22 2015\"\n" +
				"                }\n" +
				"            ],\n" +
				"            \"TotalRecords\": 37,\n" +
				"            \"IsNextAvailable\": true\n" +
				"        }";

		// fromJson builds a fresh instance from the text, replacing the one made above; a plain
		// Gson ignores @Expose and matches keys by @SerializedName, so a key renamed in the sample
		// would leave its field at its default.
		dummy = new Gson().fromJson(dummyStr, GetOrderHistoryResponse.class);

		return dummy;
	}

	/**
	 * Gets the details.
	 * 
	 * @return the details
	 */
	public ArrayList<OrderHistoryDetail> getDetails() {
		// Returns the stored list itself rather than a copy, so changes made by the caller change
		// this response.
		return details;
	}

	/**
	 * Gets the checks if is next page available.
	 * 
	 * @return the checks if is next page available
	 */
	public boolean getIsNextPageAvailable() {
		// False either when the server says so or when the key was absent, since a boolean field
		// defaults to false.
		return isNextPageAvailable;
	}

	/**
	 * Gets the total records.
	 * 
	 * @return the total records
	 */
	public String getTotalRecords() {
		// Null if TotalRecords was absent from the JSON.
		return totalRecords;
	}

	/**
	 * Sets the details.
	 * 
	 * @param details
	 *            the new details
	 */
	public void setDetails(final ArrayList<OrderHistoryDetail> details) {
		// Keeps the caller's list reference, so later changes to that list show through
		// getDetails.
		this.details = details;
	}

	/**
	 * Sets the checks if is next page available.
	 * 
	 * @param nextPageAvailable
	 *            the new checks if is next page available
	 */
	public void setIsNextPageAvailable(final boolean nextPageAvailable) {
		isNextPageAvailable = nextPageAvailable;
	}

	/**
	 * Sets the total records.
	 * 
	 * @param totalRecords
	 *            the new total records
	 */
	public void setTotalRecords(final String totalRecords) {
		this.totalRecords = totalRecords;
	}
}
