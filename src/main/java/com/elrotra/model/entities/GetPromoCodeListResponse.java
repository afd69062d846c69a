/*
 * Holds the promo codes returned under the key Promocodes; the list stays null until Gson fills it
 * or setPromocodes is called.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPromoCodeListResponse extends APIEncryptor<GetPromoCodeListResponse>
{

	@SerializedName("Promocodes")
	@Expose
	private List<Promocode> promocodes = null;

	public List<Promocode> getPromocodes() {
		return promocodes;
	}

	public void setPromocodes(final List<Promocode> promocodes) {
		this.promocodes = promocodes;
	}

}
