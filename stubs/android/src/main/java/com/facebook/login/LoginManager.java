// Stand-in for the Facebook SDK (sign-in service, not available here): logs in with the identity from settings; log-out clears it.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Unlike the SDK, which opens a Facebook login screen, this signs in at once with a random
        // token and the user id from mone.signin.id.
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), activity.getPackageName(),
                System.getProperty("mone.signin.id", "1000001"));
        AccessToken.setCurrentAccessToken(token);
        FacebookCallback<LoginResult> listener = callback;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new LoginResult(token)));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
