// Stand-in for the Facebook SDK (sign-in service, not available here): the token of the signed-in user.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    final String userId;

    public AccessToken(String accessToken, String applicationId, String userId) {
        this.userId = userId;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
