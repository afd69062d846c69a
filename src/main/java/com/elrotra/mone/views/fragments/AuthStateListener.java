/*
 * Firebase sign-in callback for the login screen. When a user is signed in, it walks the user's
 * linked providers and stores the Google id, name and email through the login fragment's
 * presenter, keeping the last photo URL it sees. It then builds a SocialGooglePlusLoginRequest
 * from those values, the time zone and the host activity's device id. Finally it resets the
 * presenter's login state and sends the request. With no current user it only logs the sign-out.
 */
package com.elrotra.mone.views.fragments;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.List;

class AuthStateListener implements FirebaseAuth.AuthStateListener {
    final LoginFragment fragment;

    AuthStateListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // getCurrentUser returns null after sign-out, which skips straight to the signed-out log
        // at the end.
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            Logger.info("name", user.getDisplayName());
            List<? extends UserInfo> profileData = user.getProviderData();
            Logger.debug(this.fragment.logTag, "onAuthStateChanged:signed_in:" + user.getUid());

            // Collect the profile details of every linked provider
            String photoUrl = "";
            // For a google.com provider the uid becomes the Google id; every other provider
            // supplies name and email. The photo URL is that of the last provider that has one.
            for (UserInfo profile : profileData) {
                String providerId = profile.getProviderId();
                if (profile.getPhotoUrl() != null) {
                    photoUrl = profile.getPhotoUrl().toString();
                }
                if (providerId.equalsIgnoreCase("google.com")) {
                    this.fragment.loginPresenter.setGoogleId(profile.getUid());
                } else {
                    this.fragment.loginPresenter.setGoogleName(profile.getDisplayName());
                    this.fragment.loginPresenter.setGoogleEmail(profile.getEmail());
                }
            }
            // The host activity is cast without a check, so this works only while the fragment
            // sits in a LoginRegisterActivity; any other host throws ClassCastException.
            LoginRegisterActivity loginRegisterActivity = (LoginRegisterActivity) this.fragment.getHostActivity();
            // runPendingApiCall is invoked once here for the presenter and again below for the
            // request, and each result is used as a device id.
            this.fragment.loginPresenter.setDeviceId(loginRegisterActivity.runPendingApiCall());
            SocialGooglePlusLoginRequest loginRequest = new SocialGooglePlusLoginRequest();
            // User name, Google id and name are read back from the presenter, which the provider
            // loop above has just written to.
            loginRequest.setUserName(this.fragment.loginPresenter.getGoogleEmail());
            loginRequest.setGoogleId(this.fragment.loginPresenter.getGoogleId());
            loginRequest.setName(this.fragment.loginPresenter.getGoogleName());
            loginRequest.setTimeZone(AppUtils.getTimeZoneId());
            loginRequest.setPlatform("1");
            loginRequest.setDeviceId(loginRegisterActivity.runPendingApiCall());
            loginRequest.setAppId("YOUR_APP_ID");
            loginRequest.setSocialImageUrl(photoUrl);
            this.fragment.loginPresenter.prepareSocialLogin();
            this.fragment.loginPresenter.clearLoginState();
            this.fragment.loginPresenter.sendGooglePlusLogin(loginRequest);
            return;
        }
        Logger.debug(this.fragment.logTag, "onAuthStateChanged:signed_out");
    }
}
