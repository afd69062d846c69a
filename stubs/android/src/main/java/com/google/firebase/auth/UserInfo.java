// Stand-in for the Firebase Auth SDK (sign-in service, not available here): a user's profile at one provider.
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
    String getProviderId();

    Uri getPhotoUrl();

    String getUid();

    String getDisplayName();

    String getEmail();
}
