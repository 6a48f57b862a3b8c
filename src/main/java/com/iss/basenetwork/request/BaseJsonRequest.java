/*
 * Volley request whose body is a JSON string sent as UTF-8 bytes. The modern getBody and legacy
 * getPostBody paths return the same bytes and content type, so either OkHttpStack branch sends the
 * same payload.
 */
package com.iss.basenetwork.request;

import com.android.volley.Response;
import com.iss.basenetwork.VolleyConfig;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Json Post 请求：请求体为 json 字符串
 */
public class BaseJsonRequest<T> extends BaseRequest<T> {

    public static final String CONTENT_TYPE = "application/json; charset=utf-8";
    /**
     * Raw JSON text; null means the request has no body.
     */
    private final String mBody;

    public BaseJsonRequest(int method,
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
        return CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        return encode(mBody);
    }

    /**
     * json 请求体的字节（utf-8），无请求体时为 null
     */
    public static byte[] encode(String body) {
        try {
            // A null body yields null, which OkHttpStack turns into an empty body for POST, PUT
            // and PATCH.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform, so this branch is not expected to run.
            return null;
        }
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
