/*
 * Groups menu, store-template, share-link and logout calls over one RestRequests client built from
 * the given EventBus. Each prepared request is converted by its own toEncryptedJson before the
 * client sees it.
 */
package app.api.request;

import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.GetStoreTemplateRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

public class MenuApiImpl implements MenuApi{
    private RestRequests service;

    public MenuApiImpl(EventBus eventBus) {
        service = new RestRequests(eventBus);
    }

    public void getShareLink(int branchId, String respectiveDescription) {
        // A branchId of 0 or below skips the request entirely, so no client call is made. For
        // branchId 7 the request carries type 1, respectiveId 7 and respectiveDescription as its
        // appId.
        if (branchId > 0) {
            GetShareLinkRequest shareLinkRequest = new GetShareLinkRequest();
            shareLinkRequest.setShareLinkType(1);
            shareLinkRequest.setRespectiveId(branchId);
            shareLinkRequest.setAppId(respectiveDescription);
            com.google.gson.JsonObject jModel = shareLinkRequest.toEncryptedJson(shareLinkRequest);
            service.getShareLink(jModel);
        }
    }

    public void logout(LogoutRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.logout(jModel);
    }

    public void getMenu(GetMenuRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getMenu(jModel);
    }

    public void getStoreTemplate(GetStoreTemplateRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getStoreTemplate(jModel);
    }
}
