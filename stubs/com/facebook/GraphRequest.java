// Stand-in for the Facebook SDK (not served here): the "me" request, answered from FakeFacebook's account
// when the token is the current login's.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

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

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers later on the main looper with the fields asked for in "fields" (id and name when none). */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            FakeFacebook.Account account = FakeFacebook.getAccount();
            // In this stub, any token other than the current one is refused as expired, even if it
            // was never logged out. The real Graph API checks the token itself, not which token
            // the SDK holds as current.
            if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()
                    || account == null || !account.id.equals(accessToken.getUserId())) {
                callback.onCompleted(null, new GraphResponse(null, "invalid or expired access token"));
                return;
            }
            String fields = parameters.getString("fields", "id,name");
            List<String> asked = Arrays.asList(fields.replace(" ", "").split(","));
            JSONObject json = new JSONObject();
            try {
                json.put("id", account.id);
                if (asked.contains("name") && account.name != null) json.put("name", account.name);
                if (asked.contains("email") && account.email != null) json.put("email", account.email);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onCompleted(json, new GraphResponse(json, null));
        });
    }
}
