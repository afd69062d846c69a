/*
 * Turns dashboard, logout and share-link requests into JsonObjects through each request's
 * toEncryptedJson, then passes them to one MerchantApiClient built from the given EventBus. All
 * three methods are void, so nothing comes back to the caller from this class.
 */
package app.api.request;

import com.elrotra.model.entities.GetDashboardRequest;
import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.rest.MerchantApiClient;

import de.greenrobot.event.EventBus;

/**
 * The type Account session api.
 */
public class AccountSessionApiImpl implements AccountSessionApi {
    private MerchantApiClient service;
    private String tag = PlaceInquiryApiImpl.class.getName();

    /**
     * Instantiates a new Account session api.
     *
     * @param eventBus the event bus
     */
    public AccountSessionApiImpl(EventBus eventBus) {
        // The bus goes only to the client; this class keeps no reference to it.
        service = new MerchantApiClient(eventBus);
    }

    public void getDashboard(GetDashboardRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getDashboardDetails(jModel);
    }

    public void logout(LogoutRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.logout(jModel);
    }

    public void getShareLink(int branchId, String respectiveDescription) {
        // Non-positive ids are dropped silently. For example, branchId 0 builds no request and
        // calls nothing, while branchId 12 sends type 1 with respectiveId 12 and appId set to
        // respectiveDescription.
        if (branchId > 0) {
            GetShareLinkRequest shareLinkRequest = new GetShareLinkRequest();
            shareLinkRequest.setShareLinkType(1);
            shareLinkRequest.setRespectiveId(branchId);
            shareLinkRequest.setAppId(respectiveDescription);
            com.google.gson.JsonObject jModel = shareLinkRequest.toEncryptedJson(shareLinkRequest);
            service.getShareLink(jModel);
        }
    }
}
