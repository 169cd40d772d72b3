package com.zalronix.anquan.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The values of one request's req field. The api classes call the serializer under several names
 * (build, toReq, encode, buildV1, buildV2, serialize, buildFrom, signParams, sign, encodeForAuth);
 * every one returns the same text: the JSON object of the values put, in put order (Strings as JSON
 * strings, numbers as numbers, org.json.JSONArray values nested as arrays). A later put of a key
 * replaces the earlier value. The server reads req as that JSON whatever the v value.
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

    public String toReq() {
        return build();
    }

    public String encode(RequestParams params) {
        return params.build();
    }

    public String buildV1(RequestParams params) {
        return params.build();
    }

    public String buildV2(RequestParams params) {
        return params.build();
    }

    public String serialize(RequestParams params) {
        return params.build();
    }

    public String buildFrom(RequestParams params) {
        return params.build();
    }

    public String signParams(RequestParams params) {
        return params.build();
    }

    public String sign(RequestParams params) {
        return params.build();
    }

    public String encodeForAuth(RequestParams params) {
        return params.build();
    }
}
