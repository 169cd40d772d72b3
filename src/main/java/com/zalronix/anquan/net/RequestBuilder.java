package com.zalronix.anquan.net;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The parts of a multipart POST (method, v, timestamp, req, UImg ...), each a plain-text part
 * named by its key, for a service method that takes a @PartMap.
 */
public class RequestBuilder {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private final Map<String, RequestBody> parts = new LinkedHashMap<>();

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    public RequestBuilder add(String name, String value) {
        parts.put(name, RequestBody.create(TEXT, value));
        return this;
    }

    public Map<String, RequestBody> build() {
        return parts;
    }
}
