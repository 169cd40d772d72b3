package com.zalronix.anquan.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The values of one request's req field. build() returns the JSON object of the values put, in put
 * order (Strings as JSON strings, numbers as numbers, org.json.JSONArray values nested as arrays).
 * A later put of a key replaces the earlier value. The server reads req as that JSON whatever the v
 * value.
 */
public class RequestParams {

    private final JSONObject values = new JSONObject();

    public void put(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String build() {
        return values.toString();
    }
}
