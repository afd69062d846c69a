/*
 * Drives forgot-password, password reset and token verification through one RestClient2 made with
 * no arguments. Each request becomes a JsonObject through its own toEncryptedJson.
 */
package app.api.request;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ForgetPasswordRequest;
import com.elrotra.model.entities.ResetPasswordRequest;
import com.elrotra.model.entities.VerifyTokenRequest;
import com.elrotra.model.rest.RestClient2;

/**
 * The type Password api.
 */
public class PasswordApiImpl implements PasswordApi {
    private RestClient2 service;
    private String tag = PasswordApiImpl.class.getName();

    /**
     * Instantiates a new Password api.
     */
    public PasswordApiImpl() {
        service = new RestClient2();
    }


    /**
     * Only this call logs the model class name. resetPassword logs just the encrypted form, and
     * verifyToken logs nothing.
     */
    public void forgetPassword(ForgetPasswordRequest forgetPasswordRequest) {
        // The JsonObject is built once and reused for both the log line and the client's
        // resetPassword call.
        Logger.log(tag, "doResetPassword Model: " + forgetPasswordRequest.getClass().getSimpleName());
        com.google.gson.JsonObject encrypted = forgetPasswordRequest.toEncryptedJson(forgetPasswordRequest);
        Logger.log(tag, "Encry: " + encrypted);
        service.resetPassword(encrypted);
    }

    /**
     * This call goes to the client's setPassword. The client's resetPassword serves forgetPassword
     * above.
     */
    public void resetPassword(ResetPasswordRequest resetPasswordRequest) {
        com.google.gson.JsonObject encrypted = resetPasswordRequest.toEncryptedJson(resetPasswordRequest);
        Logger.log(tag, "Encry: " + encrypted);
        service.setPassword(encrypted);
    }

    /**
     * A null request throws NullPointerException before the client is called.
     */
    public void verifyToken(VerifyTokenRequest verifyTokenRequest) {
        com.google.gson.JsonObject jModel = verifyTokenRequest.toEncryptedJson(verifyTokenRequest);
        service.verifyToken(jModel);
    }
}
