/*
 * Checks a password change form locally and, only when every check passes, sends the old and new
 * passwords with the stored user name and customer id. Replies come as events on the default
 * EventBus. Validation runs in a fixed order and stops at the first failure, and each failure goes
 * to one of the view's showAddressError, showEmail or showPhone slots. A ChangePasswordResponse
 * message goes to showName, and errors go to showMessage.
 */
package com.elrotra.mone.presenter;

import android.text.TextUtils;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ChangePasswordRequest;
import com.elrotra.model.entities.ChangePasswordResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ProfileView;

import app.api.request.PasswordChangeApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

public class ChangePasswordPresenter implements BasePresenter {

    private final PasswordChangeApiImpl changePasswordApi = new PasswordChangeApiImpl();
    private final ProfileView view;
    private final de.greenrobot.event.EventBus eventBus;
    /**
     * Both this and userName are read from the login preferences once, when the presenter is
     * built, so an existing presenter does not see a later login change. A missing id gives 0, but
     * a decrypted id that is not an integer throws NumberFormatException out of the constructor.
     */
    private final int customerId;
    private String userName;
    private static final String TAG = "m";

    public ChangePasswordPresenter(ProfileView view) {
        this.view = view;
        this.eventBus = de.greenrobot.event.EventBus.getDefault();
        this.userName = CipherUtils.decrypt(MoneApp.loadPreferences("login", 0).getString("user_name", null));
        String custId = MoneApp.loadPreferences("login", 0).getString("customerId", null);
        customerId = custId != null ? Integer.parseInt(CipherUtils.decrypt(custId)) : 0;
    }

    /**
     * Example: old "abc123", new "abc123" and confirm "abc123" pass the empty and length checks
     * but stop at the same-password check, which is shown through showAddressError.
     */
    public void changePassword(String anOldPassword, String aNewPassword, String aConfirmPassword) {
        if (NetworkUtils.isNetworkAvailable(this.view.getActivity())) {
            if (TextUtils.isEmpty(anOldPassword)) {
                this.view.showAddressError(this.view.getActivity().getString(R.string.msg_enter_old_pass));
            } else if (TextUtils.isEmpty(aNewPassword)) {
                this.view.showEmail(this.view.getActivity().getString(R.string.msg_enter_new_pass));
            } else if (TextUtils.isEmpty(aConfirmPassword)) {
                this.view.showEmail(this.view.getActivity().getString(R.string.msg_enter_confirm_pass));
            } else if (aNewPassword.length() < 6 || aNewPassword.length() > 20) {
                this.view.showEmail(this.view.getActivity().getString(R.string.msg_new_password_length));
            } else if (aNewPassword.contains(" ")) {
                this.view.showEmail(this.view.getActivity().getString(R.string.msg_password_space));
            } else if (anOldPassword.toString().equals(aNewPassword.toString())) {
                this.view.showAddressError(this.view.getActivity().getString(R.string.msg_old_new_password_same));
            } else if (!aNewPassword.toString().equals(aConfirmPassword.toString())) {
                this.view.showPhone(this.view.getActivity().getString(R.string.msg_new_and_confirm_pass_should_match));
            } else {
                this.view.showLoading();
                ChangePasswordRequest changePwdRequest = new ChangePasswordRequest();
                changePwdRequest.setOldPassword(anOldPassword);
                changePwdRequest.setNewPassword(aNewPassword);
                changePwdRequest.setUserName(userName);
                changePwdRequest.setCustomerId(customerId);
                changePasswordApi.changePassword(changePwdRequest);
            }
        } else {
            // With no network only hideProgress is called; no message is shown and nothing is
            // sent.
            view.hideProgress();
        }
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public void onEvent(ChangePasswordResponse aSuccessMsg) {
        view.hideLoading();
        Logger.debug(TAG, "onEvent (ChangePasswordResponse aUser)");
        this.view.showName(aSuccessMsg.getMessage());
    }


    public void onEvent(ApiError anApiError) {
        view.hideLoading();
        Logger.debug(TAG, "onEvent aApiError: " + anApiError.getStatusCode());
        this.view.showMessage(anApiError.getMessage());
    }


    public void onEvent(HttpError aError) {
        Logger.debug(TAG, "onEvent httpErrorCode: " + aError.getApiUrlCode());
        view.hideLoading();
        view.showMessage(aError.getErrorMessage(view.getActivity()));
    }

    public void register() {
        eventBus.register(this);
    }
}
