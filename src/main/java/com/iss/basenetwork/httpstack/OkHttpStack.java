/*
 * Runs Volley requests over OkHttp. For each call, executeRequest derives a client with that
 * request's timeout and merges the headers. setMethod then picks the OkHttp verb and body, the
 * call runs synchronously, and the status, headers and full body bytes become Volley's
 * HttpResponse. The stored client is only read, so one instance can serve every request.
 * Subclasses configure that client through the protected constructor.
 */
package com.iss.basenetwork.httpstack;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley 的 OkHttp 网络层
 */
public class OkHttpStack extends BaseHttpStack {

    /**
     * Base client; each request builds a derived copy from it rather than changing it.
     */
    private final OkHttpClient mClient;

    public OkHttpStack() {
        this(new OkHttpClient());
    }

    /**
     * Lets subclasses supply a preconfigured client, such as one with custom TLS trust.
     */
    protected OkHttpStack(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // The single Volley timeout is applied to connect, read and write separately, so with 2500
        // ms each phase may take up to 2500 ms and the whole call longer.
        int timeout = request.getTimeoutMs();
        OkHttpClient client = mClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // Copying avoids changing the request's own map; because additionalHeaders are put last,
        // they win when both supply the same name.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Null values are skipped because OkHttp does not accept them; header() replaces any
            // earlier value rather than appending.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        setMethod(builder, request);

        // Blocks the calling thread; network failures reach Volley as IOException.
        Response response = client.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        // Indexed iteration keeps repeated names, such as several Set-Cookie lines, as separate
        // entries.
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody body = response.body();
        // bytes() reads the whole body into memory and closes it; a missing body becomes an empty
        // array.
        byte[] content = body == null ? new byte[0] : body.bytes();
        return new HttpResponse(response.code(), responseHeaders, content);
    }

    private static void setMethod(okhttp3.Request.Builder builder, Request<?> request) throws AuthFailureError {
        switch (request.getMethod()) {
            // The legacy code posts only when getPostBody returns bytes; otherwise the builder
            // keeps its default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(body(request));
                break;
            case Request.Method.PUT:
                builder.put(body(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.PATCH:
                builder.patch(body(request));
                break;
            // Remaining codes are sent without a body under the name from methodName.
            default:
                builder.method(methodName(request.getMethod()), null);
                break;
        }
    }

    private static String methodName(int method) {
        // Any code other than OPTIONS maps to TRACE.
        return method == Request.Method.OPTIONS ? "OPTIONS" : "TRACE";
    }

    // 无参数的 Post 也要有请求体（OkHttp 不允许空的 Post）
    private static RequestBody body(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body == null ? new byte[0] : body);
    }
}
