/*
 * Converts branch-info and access requests into JsonObjects with their own toEncryptedJson and
 * forwards them to a RestRequests client built with no event bus.
 */
package app.api.request;

import com.elrotra.model.entities.GetDetailedBranchInfoRequest;
import com.elrotra.model.entities.RequestForAccess;
import com.elrotra.model.rest.RestRequests;

public class BranchInfoApiImpl implements BranchInfoApi {
    private RestRequests service;

    public BranchInfoApiImpl() {
        service = new RestRequests();
    }

    public void getDetailedBranchInfo(GetDetailedBranchInfoRequest model) {
        // A null model throws NullPointerException here, before the client is reached.
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getBranchInfoDetails(jModel);
    }

    public void requestAccess(RequestForAccess model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.callRequestAccesss(jModel);
    }
}
