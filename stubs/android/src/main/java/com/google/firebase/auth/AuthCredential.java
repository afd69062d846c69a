// Stand-in for the Firebase Auth SDK (sign-in service, not available here): a credential from a sign-in provider.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }
}
