/*
 * Runs manual and social logins through one RestClient2 built from the given EventBus, converting
 * each request with its own toEncryptedJson. LoginApiImpl offers the same three calls over
 * RestRequests without a bus.
 */
package app.api.request;

import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.rest.RestClient2;

import de.greenrobot.event.EventBus;

/**
 * The type Social login api.
 */
public class SocialLoginApiImpl implements SocialLoginApi {
    private RestClient2 service;

    public SocialLoginApiImpl(EventBus eventBus) {
        service = new RestClient2(eventBus);
    }

    public void login(CustomerLoginRequest customerLoginRequest) {
        com.google.gson.JsonObject jModel = customerLoginRequest.toEncryptedJson(customerLoginRequest);
        service.doManualLogin(jModel);
    }

    public void facebookLogin(SocialFacebookLoginRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.socialLogin(jModel);
    }

    /**
     * Takes the Google+ request type yet ends at the same socialLogin call as facebookLogin; only
     * the JsonObject contents differ.
     */
    public void socialLogin(SocialGooglePlusLoginRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.socialLogin(jModel);
    }
}
