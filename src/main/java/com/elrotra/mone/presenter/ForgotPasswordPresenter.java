/*
 * Drives a three-step password recovery: requestPasswordReset sends the email, verifyToken checks
 * the emailed code, and resetPassword submits the new password with that code. Each step validates
 * input locally, shows loading and calls PasswordApiImpl. The matching response arrives through an
 * onEvent handler that hides loading and moves the view to the next step: code entry, new-password
 * entry, then done. ApiError, HttpError and plain String failures arrive the same way. registerBus
 * must run before a request, or none of these events reach the presenter.
 */
package com.elrotra.mone.presenter;

import android.text.TextUtils;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ForgetPasswordRequest;
import com.elrotra.model.entities.ForgetPasswordResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ResetPasswordRequest;
import com.elrotra.model.entities.ResetPasswordResponse;
import com.elrotra.model.entities.VerifyTokenRequest;
import com.elrotra.model.entities.VerifyTokenResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ForgotPasswordView;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.PasswordApiImpl;
import de.greenrobot.event.EventBus;

public class ForgotPasswordPresenter implements BasePresenter
{
    private static final String TAG = ForgotPasswordPresenter.class.getSimpleName();
    private final EventBus eventBus;
    private final PasswordApiImpl passwordApi = new PasswordApiImpl();
    private final ForgotPasswordView view;
    
    public ForgotPasswordPresenter(ForgotPasswordView view)
    {
        this.view = view;
        // The default bus is process-wide, so this presenter receives any event of a handled type
        // posted by any code, not only replies to its own requests.
        this.eventBus = EventBus.getDefault();
    }
    
    
    /**
     * Checks network, then empty email, then email format, and reports only the first failure.
     * Offline, the view just hides progress and shows no message.
     */
    public void requestPasswordReset(String email)
    {
        if (NetworkUtils.isNetworkAvailable(this.view.getActivity()))
        {
            
            if (TextUtils.isEmpty(email))
            {
                this.view.showEmailError(this.view.getActivity().getString(R.string.em_enter_email));
            }
            else if (!AppUtils.isValidEmail(email))
            {
                this.view.showEmailError(this.view.getActivity().getString(R.string.em_enter_valid_email));
            }
            else
            {
                ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
                forgetPasswordRequest.setEmailId(email);
                forgetPasswordRequest.setAppId("YOUR_APP_ID");
                this.view.showLoading();
                this.view.showLoading();
                this.passwordApi.forgetPassword(forgetPasswordRequest);
                
            }
        }
        else
        {
            this.view.hideProgress();
        }
    }
    
    public void registerBus()
    {
        this.eventBus.register(this);
    }
    
    public void unregisterBus()
    {
        this.eventBus.unregister(this);
    }
    
    
    /**
     * Reply to requestPasswordReset; the view advances to entering the emailed code.
     */
    public void onEvent(ForgetPasswordResponse aUser)
    {
        this.view.hideLoading();
        Logger.debug(TAG, "onResponse()  : " + aUser);
        this.view.showOtpStep();
        
    }
    
    public void onEvent(ResetPasswordResponse aUser)
    {
        this.view.hideLoading();
        Logger.debug(TAG, "onResponse()  : " + ModelApp.buildGson().toJson(aUser));
        this.view.showPasswordReset();
    }
    
    /**
     * Reply to verifyToken; the view advances to entering the new password.
     */
    public void onEvent(VerifyTokenResponse aUser)
    {
        this.view.hideLoading();
        this.view.showNewPasswordStep();
        
    }
    
    public void onEvent(ApiError error)
    {
        this.view.hideLoading();
        this.view.showApiError(error.getStatusCode(), error
                .getMessage());
    }
    
    /**
     * Any String event on the default bus lands here and is shown verbatim through onMessage.
     */
    public void onEvent(String aApiError)
    {
        this.view.hideLoading();
        this.view.onMessage
                (aApiError);
    }
    
    /**
     * Only the code is checked for emptiness; the email is sent as given, so callers pass the
     * address already accepted by requestPasswordReset.
     */
    public void verifyToken(String email, String otp)
    {
        if (NetworkUtils.isNetworkAvailable(this.view.getActivity()))
        {
            if (TextUtils.isEmpty(otp))
            {
                this.view.showOtpError(this.view.getActivity().getResources().getString(R.string.error_please_enter_verification_code));
            }
            
            else
            {
                this.view.showLoading();
                VerifyTokenRequest verifyTokenRequest = new VerifyTokenRequest();
                verifyTokenRequest.setEmailId(email);
                verifyTokenRequest.setToken(otp);
                this.passwordApi.verifyToken(verifyTokenRequest);
            }
        }
        else
        {
            this.view.hideProgress();
        }
    }
    
    /**
     * The message text is resolved with the view's activity before it is shown.
     */
    public void onEvent(HttpError httpError)
    {
        this.view.hideLoading();
        this.view.onMessage(httpError.getErrorMessage(this.view.getActivity()));
    }
    
    /**
     * Password rules are applied in this order: non-empty, at least 6 characters after trimming,
     * no spaces, confirmation non-empty, exact match. For example, " abc12 " trims to 5 characters
     * and fails on length. "abc 123" passes the length check but fails the space check. Password
     * errors go to showNewPasswordError and confirmation errors go to showConfirmPasswordError.
     */
    public void resetPassword(String email, String otp, String password, String confirmPassword)
    {
        if (NetworkUtils.isNetworkAvailable(this.view.getActivity()))
        {
            if (TextUtils.isEmpty(password))
            {
                this.view.showNewPasswordError(this.view.getActivity().getResources().getString(R.string.error_msg_enter_new_pwd));
            }
           else if (password.trim().length() < 6)
            {
                this.view.showNewPasswordError(this.view.getActivity().getResources().getString(R.string.em_password_char));
            }
            else if (password.contains(" "))
            {
                this.view.showNewPasswordError(this.view.getActivity().getString(R.string.msg_password_space));
            }

            else if (TextUtils.isEmpty(confirmPassword))
            {
                this.view.showConfirmPasswordError(this.view.getActivity().getResources().getString(R.string.error_msg_enter_confirm_pwd));
            }

            else if (!password.equals(confirmPassword))
            {
                this.view.showConfirmPasswordError(this.view.getActivity().getResources().getString(R.string.em_password_confirm_match));
            }

            else
            {
                this.view.showLoading();
                ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
                resetPasswordRequest.setEmailId(email);
                resetPasswordRequest.setToken(otp);
                resetPasswordRequest.setNewPassword(password);
                resetPasswordRequest.setAppId("YOUR_APP_ID");
                // The presenter keeps no state between steps, so email and otp must be the same
                // values that passed verifyToken.
                this.passwordApi.resetPassword(resetPasswordRequest);
            }
        }
        else
        {
            this.view.hideProgress();
        }
    }
}
