// Stand-in for Facebook AccessToken (a Facebook user; tests make one and hand it to LoginManager.setAccount).
package com.facebook;

public class AccessToken {
    private final String userId;

    public AccessToken(String token, String applicationId, String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
