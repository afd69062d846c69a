// Stand-in for the Firebase Auth SDK (sign-in service, not available here): the signed-in user and the provider it signed in with.
package com.google.firebase.auth;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the firebase entry and then a copy of the user under the sign-in provider, as the SDK
 * does. Unlike the SDK, the photo URL is never the provider's photo, only null.
 */
public class FirebaseUser implements UserInfo {
    private final String providerId;
    private final String uid;
    private final String displayName;
    private final String email;
    private final List<UserInfo> providerData;

    FirebaseUser(String provider, String uid, String displayName, String email) {
        this.providerId = "firebase";
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.providerData = Arrays.asList(this, new FirebaseUser(provider, this));
    }

    private FirebaseUser(String provider, FirebaseUser user) {
        this.providerId = provider;
        this.uid = user.uid;
        this.displayName = user.displayName;
        this.email = user.email;
        this.providerData = null;
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public Uri getPhotoUrl() {
        return null;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }
}
