// Stand-in for Firebase Instance ID (not served here): the install's push token.
package com.google.firebase.iid;

public final class InstanceIdResult {

    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
