/*
 * Request body for a search, sending the text passed to setRequestText under the JSON key
 * "searchTerm".
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchRequest extends APIEncryptor<SearchRequest> {

    @SerializedName("searchTerm")
    @Expose
    private String searchTerm;

    public void setRequestText(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
