/*
 * Runs manual, Facebook and Google+ logins through one RestRequests client made without an event
 * bus. Each request becomes a JsonObject through its own toEncryptedJson. Both social variants end
 * at the same socialLogin call, so only the JsonObject contents separate them.
 */
package app.api.request;

import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.rest.RestRequests;

/**
 * The type Login api.
 */
public class LoginApiImpl implements LoginApi {
    private RestRequests service;

    /**
     * Instantiates a new Login api.
     */
    public LoginApiImpl( ) {
        service = new RestRequests();
    }

    public void customerLogin(CustomerLoginRequest customerLoginRequest) {
        com.google.gson.JsonObject jModel = customerLoginRequest.toEncryptedJson(customerLoginRequest);
        service.doManualLogin(jModel);
    }

    public void facebookLogin(SocialFacebookLoginRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.socialLogin(jModel);
    }

    public void googlePlusLogin(SocialGooglePlusLoginRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.socialLogin(jModel);
    }
}
