/*
 * Sends registration requests through a RestClient2 built on the caller's EventBus. The OTP
 * request goes as encrypted JSON alone, and registration goes as encrypted JSON with five document
 * URIs passed unchanged to the client's registerMerchant.
 */
package app.api.request;

import android.net.Uri;

import com.elrotra.model.entities.CustomerRegistrationRequest;
import com.elrotra.model.entities.SendRegistrationOtpRequest;
import com.elrotra.model.rest.RestClient2;

import de.greenrobot.event.EventBus;

public class RegistrationApi {
    private RestClient2 service;

    public RegistrationApi(EventBus eventBus) {
        service = new RestClient2(eventBus);
    }

    public void sendRegistrationOtp(SendRegistrationOtpRequest model) {
        service.doRegistrationOtp(model.toEncryptedJson(model));
    }

    public void registerCustomer(CustomerRegistrationRequest model, Uri fssaiUri, Uri gstUri, Uri panUri, Uri bankUri,
                                 Uri partnershipUri) {
        service.registerMerchant(model.toEncryptedJson(model), fssaiUri, gstUri, panUri, bankUri, partnershipUri);
    }
}
