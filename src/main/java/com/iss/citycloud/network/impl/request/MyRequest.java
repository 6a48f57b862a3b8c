/*
 * A Volley request base that passes everything to BaseRequest and changes only getParams. Null
 * values in the form parameter map are replaced with empty strings before Volley encodes them. The
 * two constructors differ only in whether a params map is handed on.
 */
package com.iss.citycloud.network.impl.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.iss.basenetwork.VolleyConfig;
import com.iss.basenetwork.request.BaseRequest;

import java.util.Map;

/**
 * 自定义请求：表单参数中的 null 按 "" 提交（Volley 不接受 null 值）
 */
public class MyRequest<T> extends BaseRequest<T> {

    public MyRequest(int method,
                     String url,
                     Class<T> clazz,
                     Map<String, String> headers,
                     String description,
                     Response.Listener<T> listener,
                     Response.ErrorListener errorListener,
                     VolleyConfig config,
                     String tag) {
        super(method, url, clazz, headers, description, listener, errorListener, config, tag);
    }

    public MyRequest(int method,
                     String url,
                     Class<T> clazz,
                     Map<String, String> headers,
                     Map<String, String> params,
                     String description,
                     Response.Listener<T> listener,
                     Response.ErrorListener errorListener,
                     VolleyConfig config,
                     String tag) {
        super(method, url, clazz, headers, params, description, listener, errorListener, config, tag);
    }

    /**
     * Edits the map returned by super in place through Map.Entry.setValue, so later reads of that
     * same map also see "". For example, {a: "x", b: null} becomes {a: "x", b: ""}. A null map is
     * returned as is.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = super.getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    entry.setValue("");
                }
            }
        }
        return params;
    }
}
