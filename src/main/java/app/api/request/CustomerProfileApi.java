/*
 * Handles profile fetch and update, country lookup and profile OTP through one RestClient2 made
 * with no arguments. Three of the calls convert their request into a JsonObject with
 * toEncryptedJson first. updateCustomerInfo alone passes the raw model and its six Uris straight
 * through to the client.
 */
package app.api.request;

import android.net.Uri;

import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.entities.GetCustomerInfoRequest;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateProfileOTPRequest;
import com.elrotra.model.rest.RestClient2;

/**
 * The type Customer profile api.
 */
public class CustomerProfileApi implements CustomerProfileContract {
    private RestClient2 service;
    /**
     * Instantiates a new Customer profile api.
     */
    public CustomerProfileApi( ) {
        service = new RestClient2();
    }

    @Override
    public void getCustomerInfo(GetCustomerInfoRequest getCustomerInfoRequest) {
        com.google.gson.JsonObject jModel = getCustomerInfoRequest.toEncryptedJson(getCustomerInfoRequest);
        service.getProfileDetail(jModel);
    }

    @Override
    public void updateCustomerInfo(UpdateCustomerInfoRequest model, Uri profileUri, Uri idPrrofFront,Uri idPrrofBack, Uri licenseFront,Uri licenseBack, Uri passportUri) {
        service.updateCustomerInfo(model, profileUri, idPrrofFront,idPrrofBack, licenseFront,licenseBack, passportUri);
    }

    public void getCountries(GetCountriesRequest model){
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getCountryCode(jModel);
    }

    public void requestProfileOtp(UpdateProfileOTPRequest model){
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getUpdateProfileOtp(jModel);
    }
}
