/*
 * A Volley request that sends one fixed JSON string as its body instead of form parameters,
 * reusing BaseJsonRequest's content type and encoding. getPostBody and getPostBodyContentType
 * delegate to getBody and getBodyContentType, so Volley's older post-body hooks send the same
 * bytes and type as the current ones. Parsing and delivery of the response come from MyRequest.
 */
package com.iss.citycloud.network.impl.request;

import com.android.volley.Response;
import com.iss.basenetwork.VolleyConfig;
import com.iss.basenetwork.request.BaseJsonRequest;

import java.util.Map;

/**
 * Json Post 请求：请求体为 json 字符串（编码同 BaseJsonRequest）
 */
public class MyJsonRequest<T> extends MyRequest<T> {

    /**
     * Kept as a string and encoded on each getBody call, instead of being stored as bytes.
     */
    private final String mBody;

    public MyJsonRequest(int method,
                         String url,
                         Class<T> clazz,
                         Map<String, String> headers,
                         String body,
                         String description,
                         Response.Listener<T> listener,
                         Response.ErrorListener errorListener,
                         VolleyConfig config,
                         String tag) {
        super(method, url, clazz, headers, description, listener, errorListener, config, tag);
        mBody = body;
    }

    @Override
    public String getBodyContentType() {
        return BaseJsonRequest.CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        return BaseJsonRequest.encode(mBody);
    }

    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    public byte[] getPostBody() {
        return getBody();
    }
}
