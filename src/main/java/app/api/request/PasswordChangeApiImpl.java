/*
 * Changes a password by logging the ChangePasswordRequest's toEncryptedJson output and then
 * passing a second such JsonObject to doChangePassword on a RestClient2.
 */
package app.api.request;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ChangePasswordRequest;
import com.elrotra.model.rest.RestClient2;

/**
 * The type Password change api.
 */
public class PasswordChangeApiImpl implements PasswordChangeApi {
    private RestClient2 service;
    private String tag = PasswordChangeApiImpl.class.getName();

    /**
     * Instantiates a new Password change api.
     */
    public PasswordChangeApiImpl() {
        service = new RestClient2();
    }


    public void changePassword(ChangePasswordRequest changePasswordRequest) {
        // The logged JsonObject and the sent one come from two separate toEncryptedJson calls.
        Logger.log(tag, "Encry: " + changePasswordRequest.toEncryptedJson(changePasswordRequest).toString());
        service.doChangePassword(changePasswordRequest.toEncryptedJson(changePasswordRequest));

    }

}
