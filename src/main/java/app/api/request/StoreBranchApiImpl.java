/*
 * Lists a store's branches by passing the request's toEncryptedJson JsonObject to getStoreBranches
 * on a RestRequests client made without an event bus.
 */
package app.api.request;

import com.elrotra.model.entities.GetStoreBranchesRequest;
import com.elrotra.model.rest.RestRequests;

public class StoreBranchApiImpl implements StoreBranchApi{

    private RestRequests service;

    public StoreBranchApiImpl() {
        service = new RestRequests();
    }

    public void getStoreBranches(GetStoreBranchesRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getStoreBranches(jModel);
    }
}
