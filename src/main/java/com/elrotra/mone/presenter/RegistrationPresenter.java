/*
 * Runs customer sign-up in two requests over a private EventBus shared only with its
 * RegistrationApi. requestRegistrationOtp validates and stores the form, then asks for an OTP.
 * Later, startRegistration or completeRegistration sends the stored details with the OTP and up to
 * five upload URIs, and the final request is sent only once READ_PHONE_STATE is granted. Replies
 * and errors come back as onEvent calls. It also handles Google sign-in results by exchanging the
 * account's id token for a Firebase credential, and can sign out of or revoke Google access.
 */
package com.elrotra.mone.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerRegistrationRequest;
import com.elrotra.model.entities.CustomerRegistrationResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SendRegistrationOtpRequest;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.RegistrationView;
import com.elrotra.mone.utils.AppUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.RegistrationApi;
import de.greenrobot.event.EventBus;

public class RegistrationPresenter
  implements BasePresenter, GoogleApiClient.OnConnectionFailedListener
{
  private static final String TAG = RegistrationPresenter.class.getSimpleName();

  Uri uploadUri1;
  Uri uploadUri2;
  Uri uploadUri3;
  Uri uploadUri4;
  Uri uploadUri5;

  private int countryId;
  private String email;
  private String gst;
  private String mobile;
  private String name;

  Context context;
  private String pan;

  private String password;


  private String referralCode;

  private String otp;

  private String pendingToken;

  private String savedEmail = null;

  private String savedName = null;
  
  /**
   * A private bus, not the default one, so only events posted by registrationApi reach these
   * handlers.
   */
  private final EventBus eventBus = new EventBus();
  
  private final RegistrationApi registrationApi = new RegistrationApi(eventBus);
  
  final RegistrationView view;
  private PhoneNumberUtil phoneUtil;
  
  public RegistrationPresenter(RegistrationView view, Context context)
  {
    this.view = view;
    this.phoneUtil = PhoneNumberUtil.getInstance();
    this.context = context;
  }

  
  /**
   * Result of the OTP request; the view moves on whatever the Boolean value is.
   */
  public void onEvent(Boolean SendOtpResponse)
  {
    view.hideLoading();
    Logger.debug(TAG, "onEvent (SendRegistrationOtpResponse aUser)" + SendOtpResponse);


      this.view.showLoginProgress();

  }
  
  public String getPendingToken()
  {
    return this.pendingToken;
  }
  
  public String getOtp()
  {
    return this.otp;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public void setName(String aName)
  {
    this.name = aName;
  }
  
  /**
   * Firebase is signed out first, then Google access is revoked; the result callback ignores the
   * status.
   */
  public void revokeGoogleAccess()
  {
    this.view.getFirebaseAuth().signOut();
    Auth.GoogleSignInApi.revokeAccess(this.view.getGoogleApiClient()).setResultCallback(new RevokeAccessCallback(this));
  }
  
  /**
   * Firebase is signed out first, then Google; the result callback ignores the status.
   */
  public void signOutGoogle()
  {
    this.view.getFirebaseAuth().signOut();
    Auth.GoogleSignInApi.signOut(this.view.getGoogleApiClient()).setResultCallback(new SignOutCallback(this));
  }
  
  private String googleId;

  private String deviceId;

  public String getGoogleId()
  {
    return this.googleId;
  }

  public void setGoogleId(String aGoogleId)
  {
    this.googleId = aGoogleId;
  }

  public void setDeviceId(String aDeviceId)
  {
    this.deviceId = aDeviceId;
  }

  public String getUserName()
  {
    return this.email;
  }

  public void setEmail(String aEmail)
  {
    this.email = aEmail;
  }

  public void prepareSocialSignup()
  {
    this.view.showLoading();
  }

  /**
   * Registers only if not already registered, unlike registerBus, since greenrobot EventBus throws
   * when the same subscriber registers twice.
   */
  public void startSocialSignup()
  {
    if (!this.eventBus.isRegistered(this)) {
      this.eventBus.register(this);
    }
  }

  public void unregisterBus()
  {
    Logger.debug(TAG, "unregister()");
    eventBus.unregister(this);
  }
  
  public void setReferralCode(String aReferralCode)
  {
    this.referralCode = aReferralCode;
  }
  
  public void setPendingToken(String aPendingToken)
  {
    this.pendingToken = aPendingToken;
  }
  
  public void setOtp(String aOtp)
  {
    this.otp = aOtp;
  }
  
  public void registerBus()
  {
    Logger.debug(TAG, "registerBus()");
    this.eventBus.register(this);
  }

  /**
   * Fields are stored before any check, so completeRegistration later sends these values even if
   * validation here failed. Checks run in order and only the first failure reaches the view.
   */
  public void requestRegistrationOtp(String email,String password, String name, String mobile, boolean terms, int countryId, String flagCode, String confirmPassword, String gst, String pan, boolean isMale, boolean isFemale, boolean isTransgender, boolean isMobile, boolean isPlus91)
  {
    this.email = email;
    this.password = password;
    this.name = name;
    this.mobile = mobile;
    this.countryId = countryId;
    this.gst = gst;
    this.pan = pan;
    if (NetworkUtils.isNetworkAvailable(this.view.getActivity())) {
      try
      {
        PhoneNumber phoneNumber = null;
        try {
          // flagCode is the region used to parse numbers without a country prefix; a parse failure
          // is swallowed and leaves phoneNumber null, which is reported below as an invalid
          // mobile.
          phoneNumber = phoneUtil.parse(mobile, flagCode);
        } catch (Exception e) {
        }
        // Country 0 means none was chosen; its message goes to onNameError.
        if(countryId==0){
          this.view.onNameError(this.view.getActivity().getString(R.string.msg_enter_country));

        }
        else if (TextUtils.isEmpty(mobile)){
            this.view.onFacebookLogin(this.view.getActivity().getString(R.string.msg_enter_mobile));
        }
        else if (phoneNumber == null) {
                this.view.onFacebookLogin(this.view.getActivity().getString(R.string.msg_invalid_mobile));

        }
        else if (!phoneUtil.isValidNumber(phoneNumber))
        {
          this.view.onFacebookLogin(this.view.getActivity().getString(R.string.msg_invalid_mobile));

        }
        else if (mobile.replaceAll("[^\\d.]", "").length() < 8)
        {
          this.view.onFacebookLogin(this.view.getActivity().getString(R.string.msg_mobile));

        }
        else if (this.name.trim().equals(""))
        {
          this.view.onPhoneError(this.view.getActivity().getString(R.string.msg_enter_name));


        }
        else if (this.name.trim().length() > 50)
        {
          this.view.onPhoneError(this.view.getActivity().getString(R.string.msg_enter_name_validation));

        }else if (!AppUtils.isValidEmail(this.email))
        {
          this.view.onEmailError(this.view.getActivity().getString(R.string.msg_enter_valid_email));

        }
        else if(password.equals("")){
          this.view.onPasswordError(this.view.getActivity().getString(R.string.msg_enter_password));
        }
        else if(confirmPassword.equals("")){
          this.view.onCityError(this.view.getActivity().getString(R.string.msg_enter_conf_password));
        }
        else if(password.length()<6){
          this.view.onPasswordError(this.view.getActivity().getString(R.string.msg_pwd_length));
        }
        else if (password.contains(" "))
        {
          this.view.onPasswordError(this.view.getActivity().getString(R.string.msg_password_space));

        }else if (!password.trim().equals(confirmPassword.trim()))
        {
          this.view.onAddressError(this.view.getActivity().getString(R.string.password_not_matching));
        }
        else if (!terms)
        {
          this.view.onZipError("");
        }
        else
        {

          // The OTP request carries email, mobile, country, GST and PAN.
          SendRegistrationOtpRequest regRequest = new SendRegistrationOtpRequest();
          regRequest.setEmailId(email);
          regRequest.setMobileNumber(mobile);
          regRequest.setAppId("YOUR_APP_ID");
          regRequest.setCountryId(countryId);
          regRequest.setRegistration(true);
          regRequest.setCustomerGST(gst);
          regRequest.setCustomerPAN(pan);
          this.view.showLoading();
          this.registrationApi.sendRegistrationOtp(regRequest);
        }
      }
      catch (Throwable e)
      {
        e.printStackTrace();
        Logger.error(TAG, e.getMessage());
      }
    }
    else
    {
      this.view.hideProgress();
    }
  }
  
  /**
   * The first three strings fill the OTP, device id and FCM token fields, in that order. Password,
   * name, email, mobile, country, GST and PAN come from the earlier requestRegistrationOtp call.
   * The five URIs keep their order in uploadUri1 to uploadUri5.
   */
  public void completeRegistration(String password, String countryFlag, String fcmToken, Uri filepathqr, Uri filepathfssai, Uri filepathreceipt, Uri uploadUri5, Uri filepathstorefront)
  {
    this.uploadUri1 = filepathqr;
    // This uploadUri5 is the parameter, which shadows the field, so the fourth field gets the
    // seventh argument.
    this.uploadUri4 = uploadUri5;
    this.uploadUri2 = filepathfssai;
    this.uploadUri3 = filepathreceipt;
    this.uploadUri5 = filepathstorefront;

    if (NetworkUtils.isNetworkAvailable(this.view.getActivity()))
    {
      CustomerRegistrationRequest registrationRequest = new CustomerRegistrationRequest();
      registrationRequest.setName(name);
      registrationRequest.setEmail(this.email);


      registrationRequest.setMobile(this.mobile);
      registrationRequest.setCountryId(this.countryId);
      registrationRequest.setPassword(this.password);
      // The IMEI field is filled from AppUtils.getDeviceId using the activity.
      registrationRequest.setIMEINumber(AppUtils.getDeviceId(this.view.getActivity()));
      registrationRequest.setTimeZone(AppUtils.getTimeZoneId());
      registrationRequest.setOtp(password);
      registrationRequest.setTokenId(fcmToken);
      registrationRequest.setDeviceId(countryFlag);
      registrationRequest.setAppId("YOUR_APP_ID");
      registrationRequest.setCustomerGST(this.gst);
      registrationRequest.setCustomerPAN(this.pan);
      this.view.showLoading();

      this.registrationApi.registerCustomer(registrationRequest, this.uploadUri1, this.uploadUri2, this.uploadUri3, this.uploadUri4, this.uploadUri5);
    }
    else
    {
      this.view.hideProgress();
    }
  }
  
  /**
   * The new customer id from the reply is handed to the view through onStateError.
   */
  public void onEvent(CustomerRegistrationResponse aUser)
  {
    this.view.hideLoading();
    Logger.debug(TAG, "onEvent (CustomerRegistrationResponse aUser)");
    String id = aUser.getCustomerId();
    Logger.debug(TAG, "CustomerId=>" + id);
    view.onStateError(id);
  }
  
  public void onEvent(ApiError aApiError)
  {
    Logger.debug(TAG, "ApiError aApiError");
    this.view.hideLoading();
    this.view.onProviderResult(aApiError
      .getStatusCode(), aApiError
      .getMessage());
  }
  
  public void onEvent(String aApiError)
  {
    Logger.debug(TAG, "String aApiError");
    this.view.hideLoading();
    this.view.showErrorMessage
      (aApiError);
  }
  
  public void onEvent(HttpError httpError)
  {
    Logger.debug(TAG, "HttpError httpError");
    this.view.hideLoading();
    this.view.showErrorMessage(httpError.getErrorMessage(this.view.getActivity()));
  }
  
  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {}
  
  /**
   * Stores the five URIs in order and forwards the three strings unchanged; they become the OTP,
   * device id and token in completeRegistration.
   */
  public void startRegistration(String message, String status, String userId, Uri uri, Uri uri1, Uri uri2, Uri uri3, Uri uri4) {
    Logger.debug(TAG, "doRegistrationOtp()");
    uploadUri1 = uri;
    uploadUri4 = uri3;
    uploadUri2 = uri1;
    uploadUri3 = uri2;
    uploadUri5 = uri4;
    this.ensurePhonePermissionAndRegister(message, status, userId);
  }
  
  /**
   * Returns true only when the permission is already granted (checkSelfPermission gives 0) and the
   * request was sent. Otherwise it shows a rationale dialog whose OK button gets the three
   * strings, or requests the permission with code 99, and returns false. context must be an
   * Activity for these casts.
   */
  public boolean ensurePhonePermissionAndRegister(String eventCode, String errorNumber, String imagePath) {
      if(ContextCompat.checkSelfPermission(this.context, "android.permission.READ_PHONE_STATE") != 0) {
    	  if(ActivityCompat.shouldShowRequestPermissionRationale((Activity)this.context, "android.permission.READ_PHONE_STATE")) {
    		  (new AlertDialog.Builder(this.context)).setTitle("Phone state permission").setMessage("This application need to allow Phone state permission").setPositiveButton(R.string.ok, new PermissionRetryListener(this, eventCode, errorNumber, imagePath)).create().show();
    	  } else {
    		  ActivityCompat.requestPermissions((Activity)this.context, new String[]{"android.permission.READ_PHONE_STATE"}, 99);
    	  }
    	  
    	  return false;
      } else {
    	  this.completeRegistration(eventCode, errorNumber, imagePath, this.uploadUri1, this.uploadUri2, this.uploadUri3, this.uploadUri4, this.uploadUri5);
    	  return true;
      }
  }

  /**
   * Only request code 9001 is handled; a failed sign-in just hides loading.
   */
  public void handleSignInResult(int requestCode, int resultCode, Intent data) {
    Logger.debug(TAG, "onActivityResult()");
    if(requestCode == 9001) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if(result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            this.firebaseAuthWithGoogle(acct);
        } else {
            this.view.hideLoading();
        }
    }

  }
  
  /**
   * The account's id token becomes a Firebase credential, and the completion listener is tied to
   * the view's activity.
   */
  public void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
      AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
      this.view.getFirebaseAuth().signInWithCredential(credential).addOnCompleteListener(view.getActivity(), new LoginCompleteListener(this));
  }
}
