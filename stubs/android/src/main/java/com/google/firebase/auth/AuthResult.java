// Stand-in for the Firebase Auth SDK (sign-in service, not available here): the result of a sign-in (read by no caller).
package com.google.firebase.auth;

public interface AuthResult {
}
