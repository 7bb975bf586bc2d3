// Stand-in for the Facebook SDK (not served here): the answer to a Graph request (its JSON, or an error).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject json;
    private final String error;

    public GraphResponse(JSONObject json, String error) {
        this.json = json;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return json;
    }

    @Override
    public String toString() {
        return "{GraphResponse: " + (error != null ? "error: " + error : json) + "}";
    }
}
