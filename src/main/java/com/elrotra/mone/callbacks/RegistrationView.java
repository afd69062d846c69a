/*
 * Callbacks for the sign-up screen. The view exposes its sign-in clients and host activity to the
 * presenter, and receives progress, loader and per-field error calls plus provider sign-in
 * results.
 */
package com.elrotra.mone.callbacks;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

import app.api.mvp.view.base.BaseView;

/**
 * Sign-up (registration) screen callbacks.
 */
public interface RegistrationView extends BaseView {

    GoogleApiClient getGoogleApiClient();

    FirebaseAuth getFirebaseAuth();

    void onFacebookLogin(String accessToken);



    void showLoginProgress();

    /**
     * This is distinct from BaseView's getActivity, and implementers must supply both.
     */
    Activity getHostActivity();

    void showLoader();

    void hideLoader();

    void showErrorMessage(String message);

    /**
     * Each form field has its own error callback.
     */
    void onEmailError(String email);

    void onPasswordError(String password);

    void onZipError(String zip);

    void onCityError(String city);

    void onAddressError(String address);

    void onPhoneError(String phone);

    void onNameError(String name);

    void onStateError(String state);

    /**
     * A single callback for sign-in provider results, keyed by providerId.
     */
    void onProviderResult(int providerId, String token);

    /**
     * Re-declared with BaseView's exact signature, so one implementation serves both interfaces;
     * the same holds for showLoading and hideLoading below.
     */
    @Override
    void showError(String msg);

    void onLoginStart();

    @Override
    void showLoading();

    @Override
    void hideLoading();

}
