// Stand-in for the Firebase Auth SDK (sign-in service, not available here): signs in with the identity from settings; sign-out clears it.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs in without any server, unlike the SDK, which checks the credential and can fail. The
 * credential gives only its provider; the uid, name and email come from system properties with
 * fixed defaults. The signed-in user lasts only as long as the process does.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Like the SDK, the listener also hears the current state once, right after it is added. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        fire(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        currentUser = new FirebaseUser(credential.provider,
                System.getProperty("mone.signin.id", "1000001"),
                System.getProperty("mone.signin.name", "Test User"),
                System.getProperty("mone.signin.email", "test.user@example.com"));
        fireAll();
        return Tasks.forResult(null);
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            fireAll();
        }
    }

    private void fireAll() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) fire(listener);
    }

    private void fire(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
