// Stand-in for the Facebook SDK (sign-in service, not available here): the Graph "me" request, answered from the identity in settings.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main looper with the asked "fields" (default id,name); with no token, with no object. */
    public void executeAsync() {
        JSONObject me = null;
        if (accessToken != null) {
            try {
                // Unlike the SDK, which fetches the profile from Facebook over the network, this
                // answers from the mone.signin.name and mone.signin.email properties; first_name
                // and last_name split the name at its first space.
                String name = System.getProperty("mone.signin.name", "Test User");
                int space = name.indexOf(' ');
                JSONObject all = new JSONObject()
                        .put("id", accessToken.userId)
                        .put("name", name)
                        .put("first_name", space < 0 ? name : name.substring(0, space))
                        .put("last_name", space < 0 ? "" : name.substring(space + 1))
                        .put("email", System.getProperty("mone.signin.email", "test.user@example.com"));
                me = new JSONObject();
                for (String field : parameters.getString("fields", "id,name").split(",")) {
                    if (all.has(field.trim())) me.put(field.trim(), all.get(field.trim()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        JSONObject answer = me;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer, new GraphResponse(answer)));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
