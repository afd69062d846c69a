package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Forgotten-password steps: showOtpStep when the reset request is accepted, showPasswordReset when the
 * new password is set, and one error callback per field (email, OTP, new and confirm password).
 */
public interface ForgotPasswordView extends BaseView {

    void onMessage(String message);

    void showPasswordReset();

    void showOtpStep();

    void showNewPasswordStep();

    void showEmailError(String message);

    void showApiError(int resultCode, String message);

    void showOtpError(String message);

    void showNewPasswordError(String message);

    void showConfirmPasswordError(String message);

    void showNoInternetMessage();
}
