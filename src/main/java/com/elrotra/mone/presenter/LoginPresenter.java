/*
 * Holds the signed-in customer's profile and drives login. The constructor restores token, device
 * id and encrypted profile fields from the "login" preferences. login() builds a Facebook, Google
 * or email/password request from the stored social user info, and replies arrive through onEvent
 * on ModelApp's event bus once registerBus has run. A CustomerLoginResponse saves the session
 * through AppUtils, refreshes the public profile fields and tells the view to load the next
 * fragment. Errors are routed to different error views and recorded in apiUrlCode and
 * retryAllowed.
 */
package com.elrotra.mone.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.ReceiptView;
import com.elrotra.mone.utils.AppUtils;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.LoginApiImpl;

public class LoginPresenter implements BasePresenter {

	private java.lang.String mobile;

	public String email;
	public String name;
	public String imageUrl;

	public int customerId;

	private int apiUrlCode;

	private boolean loggedIn =false;

	final private LoginApiImpl loginApi = new LoginApiImpl();

	private final	ReceiptView view;
	/**
	 * Static, so every instance shares it and each constructor call replaces it.
	 */
	private static SharedPreferences prefs;

	public boolean loginInProgress;
	private  UserInfo userInfo;
	public  boolean retryAllowed = true;
	private final String tokenId;
	private final String deviceId;

	public LoginPresenter(ReceiptView view) {
		super();
		this.view = view;
		// The initial logged-in state mirrors whether the current stored user is a merchant.
		setLoggedIn(AppUtils.getCurrentUserInfo().isMerchant());
		prefs = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
		prefs.getInt("customerCountry", 0);
		// A missing token or device id becomes an empty string, not null.
		tokenId = prefs.getString("tokenId", "");
		deviceId = prefs.getString("deviceId", "");
		mobile = prefs.getString("customerMobile", null);
		String id = prefs.getString("customerId", null);
		email = prefs.getString("email",  null);
		name = prefs.getString("name", null);
		imageUrl = prefs.getString("customerImage", null);

		// Each stored value is decrypted only if present, else it becomes "" (or 0 for the id).
		// The id is parsed last, so if it isn't a number the four strings are already set and
		// customerId stays 0.
		try {
			mobile = mobile != null ? CipherUtils.decrypt(mobile) : "";
			email = email != null ? CipherUtils.decrypt(email) : "";
			name = name != null ? CipherUtils.decrypt(name) : "";
			imageUrl = imageUrl != null ? CipherUtils.decrypt(imageUrl) : "";
			customerId = id != null ? Integer.parseInt(CipherUtils.decrypt(id)) : 0;
		} catch (NumberFormatException e) {
		}
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void registerBus() {
		ModelApp.getEventBus().register(this);
	}

	public void unregisterBus() {
		ModelApp.getEventBus().unregister(this);
	}
	
	/**
	 * User type 1 sends a Facebook login and type 4 a Google login, each only with a non-null
	 * device id; every other case sends email and password. The social info read here stays in
	 * userInfo for applyLoginResponse.
	 */
	public void login() {
userInfo = AppUtils.getSocialUserInfo();
		if(userInfo.getmUserType() == 1 && deviceId != null){
			SocialFacebookLoginRequest loginRequest = new SocialFacebookLoginRequest();
			loginRequest.setUserName(userInfo.getmEmail());
			loginRequest.setFbId(userInfo.getmUserId());
			loginRequest.setName(userInfo.getmUserName());
			loginRequest.setTimeZone(AppUtils.getTimeZoneId());
			loginRequest.setPlatform("1");
			loginRequest.setDeviceId(deviceId);
			loginRequest.setTokenId(tokenId);
			loginRequest.setAppId("YOUR_APP_ID");
			this.view.showLoading();
			loginApi.facebookLogin(loginRequest);
		}else if (userInfo.getmUserType() == 4 && deviceId != null ){
			SocialGooglePlusLoginRequest loginRequest = new SocialGooglePlusLoginRequest();
			loginRequest.setUserName(userInfo.getmEmail());
			loginRequest.setGoogleId(userInfo.getmUserId());
			loginRequest.setName(userInfo.getmUserName());
			loginRequest.setTimeZone(AppUtils.getTimeZoneId());
			loginRequest.setPlatform("1");
			loginRequest.setDeviceId(deviceId);
			loginRequest.setTokenId(tokenId);
			loginRequest.setAppId("YOUR_APP_ID");
			this.view.showLoading();
			loginApi.googlePlusLogin(loginRequest);
		}else{
			CustomerLoginRequest loginRequest = new CustomerLoginRequest();
			loginRequest.setUserName(userInfo.getmEmail());
			loginRequest.setPassword(userInfo.getmPassword());
			loginRequest.setPlatform("1");
			loginRequest.setTimeZone(AppUtils.getTimeZoneId());
			loginRequest.setDeviceId(deviceId);
			loginRequest.setTokenId(tokenId);
			loginRequest.setAppId("YOUR_APP_ID");
			this.view.showLoading();
			loginApi.customerLogin(loginRequest);
		}

	}


	public void setLoginInProgress(boolean value){
		this.loginInProgress = value;
	}
	
	public void onEvent(CustomerLoginResponse aUser) {
		Logger.info("onEvent", " onResponse onEvent CustomerLoginResponse 04");
		this.applyLoginResponse(aUser);
	}
	
	public int getApiUrlCode() {
		return apiUrlCode;
	}

	/**
	 * For endpoints 148 and 149, status 136 shows error view 4 and forbids retry, and any other
	 * status shows view 3 and allows it; e.g. code 149 with status 500 gives view 3 and
	 * retryAllowed true. Other endpoints go to handleLoginError with 103.
	 */
	public void onEvent(ApiError aApiError) {
		this.view.hideLoading();
		if(aApiError.getApiUrlCode() == 148 ||
				aApiError.getApiUrlCode() == 149){
			if(aApiError.getStatusCode() == 136){
				this.view.showErrorView(4, 0, aApiError.getMessage(),"");
				retryAllowed = false;
			}else{
				this.view.showErrorView(3, 0, aApiError.getMessage(),"");
				retryAllowed = true;
			}
		}else{
			this.view.handleLoginError(103, aApiError.getMessage());
		}
		// Recorded on every error, here and in the HttpError handler, so getApiUrlCode reports the
		// endpoint of the latest failure.
		apiUrlCode = aApiError.getApiUrlCode();
	}
	

	/**
	 * HttpErrors from codes 150 and 151 show a plain message. All others go through
	 * showErrorView with the HTTP status code.
	 */
	public void onEvent(HttpError httpError) {
		this.view.hideLoading();
		if(httpError.getApiUrlCode() != 151 &&
				httpError.getApiUrlCode() != 150){
			this.view.showErrorView(2, httpError.getHttpErrorCode(),	httpError.getErrorMessage(this.view.getActivity()),"");
		}else{
			this.view.showErrorMessage(httpError.getErrorMessage(this.view.getActivity()));
		}
		apiUrlCode = httpError.getApiUrlCode();
	}
	
	/**
	 * Uses the userInfo captured by the latest login() on this instance, which is null if none
	 * ran. The in-memory fields take the response values as they are, while the constructor
	 * decrypts the stored ones.
	 */
	private void applyLoginResponse(CustomerLoginResponse loginResponse) {
		setLoginInProgress(true);
		AppUtils.saveLoginInfo(loginResponse,userInfo);
		AppUtils.saveCustomerDetails(loginResponse, tokenId, deviceId);
		mobile = loginResponse.getMobile();
		email = loginResponse.getEmail();
		name = loginResponse.getName();
		imageUrl = loginResponse.getCustomerImage();
		customerId = loginResponse.getCustomerId();
		// The logged-in state follows the merchant flag and is set before the view switches
		// fragments.
		this.setLoggedIn(loginResponse.isMerchant());
		this.view.loadRespectiveFragment();
	}


	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

}
