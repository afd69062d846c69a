/*
 * Forwards a branch search request, as the JsonObject from its toEncryptedJson, to getBranchSearch
 * on a RestRequests client.
 */
package app.api.request;

import com.elrotra.model.entities.BranchSearchRequest;
import com.elrotra.model.rest.RestRequests;

public class BranchSearchApiImpl implements BranchSearchApi{

    /**
     * The field is final, so the one client made in the constructor serves every search.
     */
    final private RestRequests service;

    public BranchSearchApiImpl() {
        service = new RestRequests();
    }

    public void searchBranches(BranchSearchRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getBranchSearch(jModel);
    }
}
