package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A request class that encrypts the required data in order to make a branch search.
 */
public class BranchSearchRequest extends APIEncryptor<BranchSearchRequest> {

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    /**
     * Sent under SearchTerm. A null term is left out, because Gson omits null fields unless told
     * to serialize them.
     */
    @Expose
    @SerializedName("SearchTerm")
    private String searchTerm;

    public int getCustomerId() {

        return customerId;
    }

    public String getSearchTerm() {

        return searchTerm;
    }

    public void setCustomerId(int customerId) {

        this.customerId = customerId;
    }

    public void setSearchTerm(String searchTerm) {

        this.searchTerm = searchTerm;
    }
}
