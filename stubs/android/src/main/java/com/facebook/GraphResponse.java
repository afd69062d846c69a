// Stand-in for the Facebook SDK (sign-in service, not available here): the answer to a Graph request.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject graphObject;

    GraphResponse(JSONObject graphObject) {
        this.graphObject = graphObject;
    }

    @Override
    public String toString() {
        return "{Response:  responseCode: " + (graphObject != null ? 200 : 400) + ", graphObject: " + graphObject + "}";
    }
}
