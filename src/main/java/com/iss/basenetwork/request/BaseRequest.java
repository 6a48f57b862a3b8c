/*
 * A Volley request that resolves relative URLs against a configured base address and sends form
 * parameters and headers. It parses the body into the entity class with Gson. After a successful
 * parse it logs details when the config allows and posts an HttpStatus marker on the EventBus. On
 * failure it lets Volley call the error listener, then posts a failure marker and logs the error.
 * Timeout and retry settings are taken from the VolleyConfig at construction, so the config must
 * not be null.
 */
package com.iss.basenetwork.request;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.iss.basenetwork.VolleyConfig;
import com.iss.basenetwork.entity.HttpStatus;
import com.iss.basenetwork.utils.BaseHttpHeader;
import com.iss.basenetwork.utils.FormatHttpUtil;
import com.iss.basenetwork.utils.LogUtil;
import com.iss.basenetwork.utils.VolleyErrorUtil;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @classname 类名： BaseRequest
 * @description 方法的功能：对请求的过程进行处理，拦截取原始的网络数据，然后进行处理
 */
public class BaseRequest<T> extends Request<T> {
    //    序列化对象
    protected final Gson mGson = new Gson();
    //        存放参数的列表
    protected Map<String, String> mParams = new HashMap<>();
    //类型判断
    protected final Class<T> mClazz;
    //    存放请求头部信息
    private Map<String, String> mHeaders;
    //    请求监听
    private final Response.Listener<T> mListener;
    //    请求描述，在比较复杂的接口的时候进行日志记录，方便调试
    protected String description = "";
    protected String logLines = "";
    //    请求的优先级
    private Request.Priority priority = Request.Priority.NORMAL;
    /**
     * Read by the constructors for the base URL and retry settings, and later by parsing and error
     * delivery for the log flags and the context.
     */
    protected VolleyConfig config;

    /**
     * Goes into the HttpStatus markers posted on success and on failure.
     */
    protected String tag;

    public BaseRequest(int method,
                       String url,
                       Class<T> clazz,
                       Map<String, String> headers,
                       String description,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener,
                       VolleyConfig config,
                       String tag) {
        // 相对地址时拼接基础地址
        super(method, url.startsWith("http://") || url.startsWith("https://") ? url : (config.getBaseHttp() + url)
                , errorListener);
        mClazz = clazz;
        mHeaders = headers;
        this.description = description;
        mListener = listener;

        // Captured at construction and used only in the log text written by parseNetworkResponse
        // and deliverError.
        logLines = LogUtil.getLogLines(5);
        this.config = config;
        this.tag = tag;

        // Volley's DefaultRetryPolicy takes a timeout in milliseconds, a retry count and a backoff
        // multiplier. With a timeout of 10000, 1 retry and a multiplier of 1, the first attempt
        // waits 10000 ms and the retry waits 20000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(config.getTimeout(),
                config.getRetryCount(), config.getRetryDelayTime());
        setRetryPolicy(retryPolicy);
    }

    public BaseRequest(int method,
                       String url,
                       Class<T> clazz,
                       Map<String, String> headers,
                       Map<String, String> params,
                       String description,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener,
                       VolleyConfig config,
                       String tag) {
        // 相对地址时拼接基础地址
        super(method, url.startsWith("http://") || url.startsWith("https://") ? url : (config.getBaseHttp() + url)
                , errorListener);
        mClazz = clazz;
        mHeaders = headers;
        // Replaces the empty default map. If params is null, getParams returns null and Volley
        // sends no form body.
        mParams = params;
        this.description = description;
        mListener = listener;


        logLines = LogUtil.getLogLines(5);
        this.config = config;
        this.tag = tag;

        RetryPolicy retryPolicy = new DefaultRetryPolicy(config.getTimeout(),
                config.getRetryCount(), config.getRetryDelayTime());
        setRetryPolicy(retryPolicy);
    }

    /**
     * 重写getParams()方法设置请求参数
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParams;
    }

    /**
     * @description 方法的功能：构建请求头，未设置时使用默认请求头
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers from the caller are used only when they are non-empty, and they are never merged
        // with the defaults. The defaults are stored in mHeaders, so later calls reuse them.
        if (mHeaders == null || mHeaders.isEmpty()) {
            mHeaders = BaseHttpHeader.getHeader();
        }
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    /**
     * @return 请求的优先级
     * @description 方法的功能：获取请求的优先级
     * @params 方法的参数：无
     */
    @Override
    public Request.Priority getPriority() {
        // Volley orders waiting requests by this value when they enter its priority queue, so
        // setPriority has to be called before the request is queued.
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
//            按响应头的编码集得到json字符串
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
//            根据 Gson是否有效  clazz实例化对象是否为空 以及 请求头部是否有缓存命中
            T result = mGson.fromJson(jsonString, mClazz);
            if (config.showNetworkLog()) {
                Logger.w(
                        "description" +
                                ":" +
                                description +
                                "\n" +
                                "调用位置" +
                                ":" +
                                getTag() +
                                "\n" +
                                logLines +
                                "\n" +
                                "网址" +
                                "：" +
                                FormatHttpUtil.showUrl(getUrl(), mParams) +
                                "\n" +
                                "httpurlResponse" +
                                "\n" +
                                ":" +
                                jsonString
                );
                // The result log is only reached when the network log is also enabled.
                if (config.showResultLog()) {
                    Logger.json(jsonString);
                    FormatHttpUtil.StrToPoloUrl(jsonString, getUrl());
                }
            }
            // A ParseError goes back through Volley to deliverError, and from there to the error
            // listener.
            if (result == null) {
                return Response.error(new ParseError());
            } else {
//                            发送成功标志
                {
                    // This runs on Volley's network thread, before deliverResponse, so subscribers
                    // can receive this marker before the listener receives the result.
                    EventBus.getDefault()
                            .post(new HttpStatus(tag, 1, 1));
                }
                if (null != response.headers) {
                    if (response.headers.containsKey("1")) {
                    }
                }
                // The cache entry is built from the response headers, so Volley caches according
                // to the server's cache headers.
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error listener is called first, so its EventBus post happens before the failure
        // marker below.
        super.deliverError(error);
//            发送失败标志
        {
            EventBus.getDefault()
                    .post(new HttpStatus(tag, 0, 1));
        }
        if (config.showNetworkLog()) {
            FormatHttpUtil.showErrorUrl(
                    description +
                            "\n" +
                            "调用位置" +
                            ":" +
                            getTag() +
                            "\n" +
                            logLines +
                            "\n" +
                            VolleyErrorUtil.getDebugMessage(error, config.getmContext()) +
                            "\n" + getUrl(), mParams
            );
        }
    }

    public String getError(VolleyError error) {
        // Returns the same VolleyErrorUtil text that the error listener stores through setMessage,
        // but uses the context held by this request's config.
        return VolleyErrorUtil.getMessage(error, config.getmContext());
    }
}
