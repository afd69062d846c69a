/*
 * Turns the Graph API profile response into a Facebook login request. It copies the name, id and
 * email onto the SocialLoginPresenter reached through owner.owner and builds the large profile
 * picture URL from the id. After showing progress, it sends a SocialFacebookLoginRequest through
 * the presenter's loginApi. If the object or the response is missing, an error is shown instead.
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

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookLoginCallback2 owner;

    FacebookProfileCallback(final FacebookLoginCallback2 fbLoginCallback) {
        owner = fbLoginCallback;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        Logger.debug("GoogleActivity", "FB Response is : " + response);
        Logger.debug("GoogleActivity", "FB email" + (object != null ? object.optString("email") : null));
        if ((object != null) && (response != null)) {
            // optString returns an empty string for a missing key, so a profile with only
            // first_name gives the first name followed by a trailing space.
            this.owner.owner.facebookName = object.optString("first_name") + " " + object.optString("last_name");
            this.owner.owner.facebookId = object.optString("id");
            this.owner.owner.facebookEmail = object.optString("email");
            URL imageURL = null;
            try {
                imageURL = new URL("https://graph.facebook.com/" + this.owner.owner.facebookId + "/picture?type=large");
                Logger.debug("GoogleActivity", "FB imageURL: " + imageURL.toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            Logger.debug("GoogleActivity", "msFacebookId: " + this.owner.owner.facebookId);
            Logger.debug("GoogleActivity", "mUserName: " + this.owner.owner.facebookName);
            Logger.debug("GoogleActivity", "msEmail  : " + this.owner.owner.facebookEmail);

            SocialFacebookLoginRequest request = new SocialFacebookLoginRequest();

            // The email is sent as the user name, and the platform is the fixed value "1".
            request.setUserName(this.owner.owner.facebookEmail);
            request.setFbId(this.owner.owner.facebookId);
            request.setName(this.owner.owner.facebookName);

            request.setTimeZone(AppUtils.getTimeZoneId());
            request.setPlatform("1");
            request.setDeviceId(this.owner.owner.getDeviceId());
            // The device id and token id are taken from the presenter as they stand when the
            // profile arrives.
            request.setTokenId(this.owner.owner.tokenId);
            request.setAppId("YOUR_APP_ID");
            request.setSocialImageUrl(imageURL.toString());

            this.owner.owner.loginView.showProgress();
            this.owner.owner.loginApi.facebookLogin(request);
        } else {
            this.owner.owner.loginView.showError("Error on Facebook");
        }
    }
}
