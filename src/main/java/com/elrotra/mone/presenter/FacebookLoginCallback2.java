/*
 * Handles the outcome of a Facebook login for SocialLoginPresenter. A success, or a cancel while a
 * current access token still exists, requests the user's id, names, gender and email from the
 * Graph API. An error is shown through the presenter's loginView. The owner field is how the
 * profile callbacks reach the presenter's state.
 */
package com.elrotra.mone.presenter;

import android.os.Bundle;

import com.elrotra.framework.utils.Logger;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

class FacebookLoginCallback2 implements FacebookCallback<LoginResult> {
    final SocialLoginPresenter owner;

    FacebookLoginCallback2(final SocialLoginPresenter socialLoginPresenter) {
        owner = socialLoginPresenter;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Logger.debug("GoogleActivity", "Success() FB");
        // The success path passes the Graph response to FacebookLoginCallback, built with this
        // object, while the cancel path uses FacebookProfileCallback.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new FacebookLoginCallback(this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,first_name,last_name,gender,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        try {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // A cancelled dialog still continues the login when a current token exists; without a
            // token, nothing happens.
            if (accessToken != null) {// if session not null(i.e. session is exist)

                GraphRequest profileRequest =   // user's profile request
                        GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                                new FacebookProfileCallback(this));
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,first_name,last_name,gender,email");
                profileRequest.setParameters(parameters);
                profileRequest.executeAsync();

            }}catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(FacebookException error) {
        this.owner.loginView.showError(error.getMessage());
    }
}
