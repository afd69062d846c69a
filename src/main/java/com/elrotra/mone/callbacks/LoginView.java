/*
 * Standalone login callbacks that do not extend BaseView. The screen hands its Activity, a
 * GoogleApiClient and a FirebaseAuth to the login code. It receives progress and no-network
 * signals, plain and coded errors, separate email and password errors, and success.
 */
package com.elrotra.mone.callbacks;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Email, Google and Facebook login callbacks.
 */
public interface LoginView {

    Activity getActivity();

    Activity getHostActivity();

    GoogleApiClient getGoogleApiClient();

    FirebaseAuth getFirebaseAuth();

    void showProgress();

    void hideProgress();

    void showNoNetwork();

    void showError(String message);

    void showError(int errorCode, String message);

    void showEmailError(String message);

    void showPasswordError(String message);

    void onLoginSuccess();
}
