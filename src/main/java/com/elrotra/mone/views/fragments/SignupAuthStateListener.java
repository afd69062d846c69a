/*
 * Reacts to Firebase sign-in changes during signup. When a user is signed in, it copies identity
 * details from each linked provider into the fragment's presenter and takes a device id from the
 * host LoginRegisterActivity. It then builds a social login request and runs the presenter's
 * social signup and registration steps, passing the host's pending-call and daily-redirect results
 * and the fragment's five document paths as Uris. When no user is signed in, it only logs.
 */
package com.elrotra.mone.views.fragments;

import android.net.Uri;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.List;

class SignupAuthStateListener implements FirebaseAuth.AuthStateListener {

    final SignupFragment fragment;

    SignupAuthStateListener( SignupFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthStateChanged( FirebaseAuth firebaseAuth ) {
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        if ( firebaseUser != null ) {
            Logger.info( "name", firebaseUser.getDisplayName() );
            List<? extends UserInfo> userInfos = firebaseUser.getProviderData();
            Logger.debug( fragment.tag, "onAuthStateChanged:signed_in:" + firebaseUser.getUid() );
            String   socialImageUrl = "";
            // socialImageUrl ends up as the photo of the last provider entry that has one.
            // Only the google.com entry sets the id; all others set name and
            // email.
            for ( UserInfo userInfo : userInfos ) {
                String uid = userInfo.getProviderId();
                if ( userInfo.getPhotoUrl() != null ) {
                    // Later entries overwrite earlier ones, so with a photo on both the first and
                    // third entries, the third one wins.
                    socialImageUrl = userInfo.getPhotoUrl().toString();
                }
                // Provider ids are compared ignoring case, so "Google.com" also matches.
                if ( uid.equalsIgnoreCase( "google.com" ) ) {
                    fragment.presenter.setGoogleId( userInfo.getUid() );
                }
                else {
                    fragment.presenter.setName( userInfo.getDisplayName() );
                    fragment.presenter.setEmail( userInfo.getEmail() );

                }
            }
            // Unchecked cast: the host must be a LoginRegisterActivity.
            LoginRegisterActivity activity = (LoginRegisterActivity) fragment.getHostActivity();
            // runPendingApiCall is called here and twice more below, and each return value is used
            // as the device id where it is passed.
            fragment.presenter.setDeviceId( activity.runPendingApiCall() );

            SocialGooglePlusLoginRequest googlePlusLoginRequest = new SocialGooglePlusLoginRequest();
            googlePlusLoginRequest.setUserName( fragment.presenter.getUserName() );
            googlePlusLoginRequest.setGoogleId( fragment.presenter.getGoogleId() );
            googlePlusLoginRequest.setName( fragment.presenter.getName() );
            googlePlusLoginRequest.setTimeZone( AppUtils.getTimeZoneId() );
            googlePlusLoginRequest.setPlatform( "1" );
            googlePlusLoginRequest.setDeviceId( activity.runPendingApiCall() );
            googlePlusLoginRequest.setAppId( "One111" );
            googlePlusLoginRequest.setSocialImageUrl( socialImageUrl );
            // Signup is prepared before it is started, and both run before startRegistration.
            fragment.presenter.prepareSocialSignup();
            fragment.presenter.startSocialSignup();

            // Each stored document path is turned into a Uri with Uri.parse before it is passed
            // on.
            fragment.presenter.startRegistration( null, activity.runPendingApiCall(), activity.checkDailyRedirect(),
                    Uri.parse( fragment.fssaiFilePath ), Uri.parse( fragment.gstFilePath ), Uri.parse( fragment
                            .panFilePath ), Uri.parse( fragment.bankAccountFilePath ), Uri.parse( fragment
                            .partnershipDeedFilePath ) );
        }
        else {
            Logger.debug( fragment.tag, "onAuthStateChanged:signed_out" );
        }
    }
}
