/*
 * Each sign-in path ends in the same place: a CustomerLoginResponse event makes saveLoginData
 * store the session and notify the view. doLogin validates credentials and sends them directly.
 * doFacebookLogin starts the SDK login, whose result comes back through callbackManager.
 * startGoogleSignIn launches the Google sign-in intent with request code 9001, and
 * onActivityResult passes a successful account to firebaseAuthWithGoogle. Which kind of login is
 * saved depends on shared fields: a non-null facebookId wins, then googleId, otherwise the
 * credentials kept by doLogin.
 */
package com.elrotra.mone.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.LoginView;
import com.elrotra.mone.utils.AppUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.AuthCredential;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.SocialLoginApiImpl;
import de.greenrobot.event.EventBus;

import java.util.Arrays;

/**
 * Drives manual, Facebook and Google sign-in for LoginView. Results reach the onEvent overloads
 * through this instance's own eventBus, the same bus loginApi is built with, not
 * EventBus.getDefault().
 */
public class SocialLoginPresenter implements BasePresenter, GoogleApiClient.OnConnectionFailedListener {
    private static final String logTag = "GoogleActivity";

    /**
     * Encrypted username and password from the last doLogin that passed validation; saveLoginData
     * writes them for a manual login, and clearLoginState resets them.
     */
    private String loginEmail = null;

    private String loginPassword = null;
    /**
     * EventBus for receiving the login API's result events.
     */
    private final EventBus eventBus = new EventBus();
    final LoginView loginView;
    private CallbackManager callbackManager;
    private String deviceId;
    private String googleId;
    private String googleEmail;
    private String googleName;
    /**
     * Must stay after eventBus: field initializers run top to bottom, so moving it above would
     * build the API with a null bus.
     */
    final SocialLoginApiImpl loginApi = new SocialLoginApiImpl(eventBus);
    /**
     * Package-private, so other classes in this package can set them; saveLoginData takes the
     * Facebook branch whenever facebookId is non-null, even if googleId is also set.
     */
    String tokenId, facebookId, facebookName, facebookEmail;

    public SocialLoginPresenter(LoginView loginViews) {
        loginView = loginViews;
        // Runs in the constructor so callbackManager is set before onActivityResult uses it.
        // loginView.getActivity() must already be non-null here.
        registerSocialClients2();
    }

    public void register() {
        eventBus.register(this);
    }

    /**
     * The SDK is initialised before the callback manager is created. Any existing Facebook session
     * is logged out, and login results routed through callbackManager go to
     * FacebookLoginCallback2.
     */
    public void registerSocialClients2() {
        Logger.debug(logTag, "registerSocialClients()");

        FacebookSdk.sdkInitialize(loginView.getActivity().getApplicationContext());

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookLoginCallback2(this));
    }

    /**
     * Signs out of Firebase, then revokes the app's Google access, so the account has to grant
     * access again on the next Google sign-in; the result goes to SilentStatusCallbackAlt.
     */
    public void revokeGoogleAccess() {
        loginView.getFirebaseAuth().signOut();
        Auth.GoogleSignInApi.revokeAccess(loginView.getGoogleApiClient()).setResultCallback(
                new SilentStatusCallbackAlt(this));
    }

    /**
     * Needs the view's GoogleApiClient, and the activity must forward its result to
     * onActivityResult.
     */
    public void startGoogleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(loginView.getGoogleApiClient());
        // 9001 is matched in onActivityResult; change both together or Google results are
        // ignored.
        loginView.getActivity().startActivityForResult(signInIntent, 9001);
    }

    /**
     * Unlike revokeGoogleAccess, this only signs out and keeps the access already granted.
     */
    public void signOutGoogle() {
        // Firebase sign out
        loginView.getFirebaseAuth().signOut();

        // Google sign out
        Auth.GoogleSignInApi.signOut(loginView.getGoogleApiClient()).setResultCallback(
                new SilentStatusCallback(this));
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    /**
     * Success callback for the login request.
     *
     * @param aUser logged in customer.
     */
    public void onEvent(CustomerLoginResponse aUser) {
        // Passes the encrypted credentials kept from doLogin; saveLoginData uses them only when
        // neither facebookId nor googleId is set.
        loginView.hideProgress();
        Logger.debug(logTag, "onEvent (CustomerLoginResponse aUser)");
        saveLoginData(aUser, loginEmail, loginPassword);
    }

    public String getGoogleName() {
        return googleName;
    }

    public void onStartConnect() {
        Logger.debug(logTag, "onStart connect()");
    }

    public void onStopConnect() {
        Logger.debug(logTag, "onStop connect()");
    }

    /**
     * Returns the stored isProfileUpdated flag only when the social customer id saved last time
     * decrypts to loginCustomerId: with stored id 42, a login as 42 returns the saved flag and a
     * login as 43 returns false. No stored id, or any exception while reading or decrypting, also
     * gives false.
     */
    private boolean isProfileUpdated(String loginCustomerId) {
        try {
            String prevCustomerId = MoneApp.loadPreferences("social_login", 0).getString("socialCustomerId", null);
            if (prevCustomerId != null && loginCustomerId.equals(CipherUtils.decrypt(prevCustomerId))) {
                return MoneApp.loadPreferences("social_login", 0).getBoolean("isProfileUpdated", false);
            }
        } catch (Exception e) {
            // Ignore
        }
        return false;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGoogleEmail() {
        return googleEmail;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleName(String aGoogleName) {
        googleName = aGoogleName;
    }

    public void setDeviceId(String aDeviceId) {
        deviceId = aDeviceId;
    }

    public void setGoogleEmail(String aGoogleEmail) {
        googleEmail = aGoogleEmail;
    }

    public void setGoogleId(String aGoogleId) {
        googleId = aGoogleId;
    }

    /**
     * Statuses 103 and 101 are passed to the view together with their code; any other status
     * passes only the message.
     */
    public void onEvent(ApiError aApiError) {
        loginView.hideProgress();
        Logger.debug(logTag, "onEvent aApiError: " + aApiError.getStatusCode());

        if (aApiError.getStatusCode() == 103) {
            loginView.showError(103, aApiError.getMessage());
        } else if (aApiError.getStatusCode() == 101) {
            loginView.showError(101, aApiError.getMessage());
        } else {
            loginView.showError(aApiError.getMessage());
        }
    }

    /**
     * Validates the credentials and sends the login request.
     */
    public void doLogin(String sUsername, String sPassword, String deviceId, String tokenId) {

        // Stored before validation and the network check, so even a rejected attempt replaces what
        // saveLoginData passes to AppUtils.saveCustomerDetails.
        this.deviceId = deviceId;
        this.tokenId = tokenId;

        loginView.showProgress();
        if (NetworkUtils.isNetworkAvailable(loginView.getActivity())) {
            if (TextUtils.isEmpty(sUsername)) {
                loginView.showEmailError(loginView.getActivity().getString(R.string.msg_enter_email));
            } else if (TextUtils.isEmpty(sPassword)) {
                loginView.showPasswordError(loginView.getActivity().getString(R.string.msg_enter_password));
            } else if (sPassword.trim().length() < 6) {
                // Length is counted after trimming: "  abc12  " trims to 5 characters and is
                // rejected, although the password that is sent is the untrimmed text.
                loginView.showPasswordError(loginView.getActivity().getString(R.string.em_password_char));
            } else {
                CustomerLoginRequest vLoginRequest = new CustomerLoginRequest();
                vLoginRequest.setUserName(sUsername);
                vLoginRequest.setPassword(sPassword);
                vLoginRequest.setTimeZone(AppUtils.getTimeZoneId());
                vLoginRequest.setPlatform("1");
                vLoginRequest.setDeviceId(deviceId);
                vLoginRequest.setTokenId(tokenId);
                vLoginRequest.setAppId("One111");

                // The credentials are encrypted and kept only when a request is actually sent, so
                // a failed validation leaves the previous values in place.
                loginApi.login(vLoginRequest);

                //save user name and password
                loginEmail = CipherUtils.encrypt(sUsername);
                loginPassword = CipherUtils.encrypt(sPassword);
            }

        } else {
            loginView.showNoNetwork();
        }
    }

    /**
     * Failure callback for the login request.
     *
     * @param aApiError error message.
     */
    public void onEvent(String aApiError) {
        Logger.debug(logTag, "onEvent String aApiError: " + aApiError);
        loginView.hideProgress();
        loginView.showError(aApiError);

    }

    /**
     * Error callback for the login request.
     *
     * @param aHttpError proper error event instance.
     */
    public void onEvent(HttpError aHttpError) {
        Logger.debug(logTag, "onEvent httpErrorCode: " + aHttpError.getApiUrlCode());
        loginView.hideProgress();
        loginView.showError(aHttpError.getErrorMessage(loginView.getActivity()));
    }

    /**
     * Records deviceId and tokenId for saveLoginData, as doLogin does, then asks for the friends,
     * email and photos read permissions.
     */
    public void doFacebookLogin(String deviceId, String tokenId) {

        this.deviceId = deviceId;
        this.tokenId = tokenId;

        Logger.debug(logTag, "doFBLogin()");

        // The Facebook result comes back only through callbackManager, so the activity must
        // forward its result to onActivityResult.
        if (NetworkUtils.isNetworkAvailable(loginView.getActivity())) {

            LoginManager.getInstance().logInWithReadPermissions(loginView.getActivity(),
                    Arrays.asList("user_friends", "email", "user_photos"));

        } else {
            loginView.showNoNetwork();
        }
    }

    /**
     * Shows progress ahead of a social login; the result events hide it, or onActivityResult does
     * when Google sign-in fails.
     */
    public void prepareSocialLogin() {
        loginView.showProgress();
    }

    /**
     * Clears Facebook and manual login values, so saveLoginData stores the login as Google.
     */
    public void clearLoginState() {
        facebookId = null;
        loginEmail = null;
        loginPassword = null;
    }

    public void sendGooglePlusLogin(SocialGooglePlusLoginRequest googlePlusLoginRequest) {
        loginApi.socialLogin(googlePlusLoginRequest);
    }

    /**
     * Every result goes to callbackManager first, whatever the request code, so Facebook results
     * are handled here too. Only code 9001 is then read as a Google sign-in, and a failed Google
     * result only hides progress.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        Logger.debug(logTag, "onActivityResult()");
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                firebaseAuthWithGoogle(result.getSignInAccount());
            } else {
                loginView.hideProgress();
            }
        }
    }

    /**
     * Exchanges the account's ID token for a Firebase credential; the completion listener is tied
     * to the view's activity, so it is removed if that activity stops first.
     */
    public void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = com.google.firebase.auth.GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        loginView.getFirebaseAuth().signInWithCredential(credential).addOnCompleteListener(loginView.getActivity(),
                new FirebaseAuthCallback(this));
    }

    /**
     * Saves the token data, then picks one branch: Facebook when facebookId is set, Google when
     * googleId is set, otherwise a manual login, whose userName and password arrive already
     * encrypted. The catalog flag and the first store's details are written for every branch
     * before onLoginSuccess, so the store list must have an entry, since get(0) on an empty list
     * throws before the view is told.
     */
    private void saveLoginData(CustomerLoginResponse aUser, String userName, String password) {

        // save token
        AppUtils.saveCustomerDetails(aUser, tokenId, deviceId);

        // save social login info in preferences
        if (facebookId != null) {
            try {
                // isProfileUpdated is evaluated while this chain is built, before commit, so it
                // compares against the socialCustomerId saved by the previous social login.
                MoneApp.getEditor("social_login", 0)
                        .putString("facebookId", CipherUtils.encrypt(facebookId))
                        .putString("email", CipherUtils.encrypt(facebookEmail))
                        .putString("fb_userName", CipherUtils.encrypt(facebookName))
                        .putString("socialCustomerId", CipherUtils.encrypt(String.valueOf(aUser.getCustomerId())))
                        .putBoolean("isProfileUpdated", isProfileUpdated(String.valueOf(aUser.getCustomerId())))
                        .commit();

                MoneApp.getEditor("login", 0)
                        .putString("email", !TextUtils.isEmpty(aUser.getEmail()) ? CipherUtils.encrypt(aUser.getEmail()) : "").commit();

                MoneApp.getEditor("user_info", 0).putString("user_name",
                        facebookEmail).commit();
            } catch (Exception e) {
                // An exception in these writes is only logged; the shared steps after the branches
                // still run.
                Logger.debug(logTag, e.toString());
            }
        } else if (googleId != null) {
            try {
                // Google uses different keys from Facebook (googleEmail and name instead of email
                // and fb_userName), and writes no user_info user_name.
                MoneApp.getEditor("social_login", 0)
                        .putString("googleId", CipherUtils.encrypt(googleId))
                        .putString("googleEmail", CipherUtils.encrypt(googleEmail))
                        .putString("name", CipherUtils.encrypt(googleName))
                        .putString("socialCustomerId", CipherUtils.encrypt(String.valueOf(aUser.getCustomerId())))
                        .putBoolean("isProfileUpdated", isProfileUpdated(String.valueOf(aUser.getCustomerId())))
                        .commit();

                MoneApp.getEditor("login", 0)
                        .putString("email", !TextUtils.isEmpty(aUser.getEmail()) ? CipherUtils.encrypt(aUser.getEmail()) : "").commit();
            } catch (Exception e) {
                Logger.debug(logTag, e.toString());
            }
        } else {
            // A manual login marks the profile as updated unconditionally and stores the customer
            // id under both manualCustomerId and customerId.
            MoneApp.getEditor("login", 0).
                    putString("manualCustomerId", CipherUtils.encrypt(String.valueOf(aUser.getCustomerId()))).
                    putString("user_name", userName).
                    putString("password", password).
                    putString("customerId", CipherUtils.encrypt(String.valueOf(aUser.getCustomerId()))).
                    putBoolean("isProfileUpdated", true).
                    commit();
        }

        MoneApp.getEditor("login", 0).
                putBoolean("catalog_only", aUser.isCatalogOnly()).
                commit();

        // user_info is written with apply, which persists to disk in the background, unlike the
        // synchronous commit calls above.
        MoneApp.getEditor("user_info", 0).
                putInt("storeId", aUser.getStoreDetails().get(0).getStoreId()).
                putString("storeName", aUser.getStoreDetails().get(0).getStoreName()).
                putInt("branch_Id", aUser.getStoreDetails().get(0).getBranchId()).
                putBoolean("is_branch_admin", aUser.getStoreDetails().get(0).isBranchAdmin()).apply();

        loginView.onLoginSuccess();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

}
