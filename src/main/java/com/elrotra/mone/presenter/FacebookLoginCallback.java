/*
 * Handles the Graph API reply for the signed-in Facebook user. It copies name, id and email into
 * the object reached through owner.owner and builds a profile picture URL from the id. It then
 * shows progress and sends a Facebook login request through that object's loginApi. A missing JSON
 * body or response shows an error instead, and the login reply is handled elsewhere, not by this
 * callback.
 */
package com.elrotra.mone.presenter;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.SocialFacebookLoginRequest;
import com.elrotra.mone.utils.AppUtils;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

	class FacebookLoginCallback
        implements GraphRequest.GraphJSONObjectCallback {
final FacebookLoginCallback2 owner;

FacebookLoginCallback(FacebookLoginCallback2 callback) {
        this.owner = callback;
        }

@Override
public void onCompleted(JSONObject jsonObject,
                        GraphResponse graphResponse) {
    Logger.debug("GoogleActivity", "FB Response is : " + graphResponse);
    Logger.debug("GoogleActivity", "FB email" + (jsonObject != null ? jsonObject.optString("email") : null));
    if (jsonObject != null && graphResponse != null) {
        // optString yields an empty string for a missing key, so a missing last_name still leaves
        // a trailing space, e.g. first_name "Ana" alone becomes "Ana ".
        owner.owner.facebookName = jsonObject.optString("first_name") + " " + jsonObject.optString("last_name");
        owner.owner.facebookId = jsonObject.optString("id");
        owner.owner.facebookEmail = jsonObject.optString("email");
        URL imageURL = null;
        try {
            imageURL = new URL("https://graph.facebook.com/" + owner.owner.facebookId + "/picture?type=large");
            Logger.debug("GoogleActivity", "FB imageURL: " + imageURL.toString());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Logger.debug("GoogleActivity", "msFacebookId: " + owner.owner.facebookId);
        Logger.debug("GoogleActivity", "mUserName: " + owner.owner.facebookName);
        Logger.debug("GoogleActivity", "msEmail  : " + owner.owner.facebookEmail);

        SocialFacebookLoginRequest loginRequest = new SocialFacebookLoginRequest();
        // The email serves as the request's user name, and the three values just stored on
        // owner.owner are read back here.
        loginRequest.setUserName(owner.owner.facebookEmail);
        loginRequest.setFbId(owner.owner.facebookId);
        loginRequest.setName(owner.owner.facebookName);
        loginRequest.setTimeZone(AppUtils.getTimeZoneId());
        loginRequest.setPlatform("1");
        loginRequest.setDeviceId(owner.owner.getDeviceId());
        loginRequest.setTokenId(owner.owner.tokenId);
        loginRequest.setAppId("YOUR_APP_ID");
        loginRequest.setSocialImageUrl(imageURL.toString());
        owner.owner.loginView.showProgress();
        owner.owner.loginApi.facebookLogin(loginRequest);
    } else {
        owner.owner.loginView.showError("Error on Facebook");
    }
}
}
