/*
 * Handles Firebase token refreshes. It fetches the new registration token, stores it in the
 * default preferences and under tokenId in the login preferences, and announces it with a local
 * registrationComplete broadcast carrying the token as gcm_token.
 */
package com.elrotra.mone.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.elrotra.framework.utils.Logger;
import com.elrotra.mone.MoneApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);

        //Logging the refresh without the token itself
        Logger.info("MyInstanceIDLS", "Refreshed token received");
        // sentTokenToServer is set to true here, although this method itself makes no server call.
        sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        sharedPreferences.edit().putString("token", refreshedToken).apply();
        // A second copy goes to the login preferences, where other code reads it as tokenId.
        MoneApp.getEditor("login", Context.MODE_PRIVATE).putString("tokenId", refreshedToken).apply();
        //registration complete
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("gcm_token", refreshedToken);
        // The local broadcast stays within this app's process; receivers registered for
        // registrationComplete get the token.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

}
