/*
 * Builds Volley requests for the v2 API on top of BaseHttpBuilder. The init methods create a
 * MyRequest for GET or form POST, or a MyJsonRequest for a body, each carrying the request tag.
 * Unless the caller supplied listeners, the default ones post the typed result on EventBus. send
 * enqueues mRequest through MyV2VolleyManager, so one of the init methods must have built it
 * first, and the isMine and isToken flags choose which queue path is used.
 */
package com.iss.citycloud.network.impl;

import com.android.volley.Request;
import com.iss.basenetwork.VolleyConfigFactory;
import com.iss.basenetwork.base.BaseHttpBuilder;
import com.iss.citycloud.network.impl.request.MyJsonRequest;
import com.iss.citycloud.network.impl.request.MyRequest;
import com.iss.citycloud.network.v1.base.HttpConfig;

public class MyV2HttpBuilder<T> extends BaseHttpBuilder<T> {

    /**
     * 是否将自定义请求放入队列
     */
    private boolean isMine = true;
    /**
     * 添加Token
     */
    private boolean isToken;

    /**
     * 自定义请示
     */
    protected MyRequest mRequest;

    private MyV2HttpBuilder(String url, Class<T> clazz, String tag) {
        super(url, clazz, tag);
    }

    /**
     * The constructor is private, so this is the only entry point, and it limits results to
     * MyHttpBaseResult subtypes that the reflective listeners can fill in.
     */
    public static <T extends MyHttpBaseResult> MyV2HttpBuilder<T> newHttp(String url, Class<T> clazz, String tag) {
        return new MyV2HttpBuilder<>(url, clazz, tag);
    }

    public MyV2HttpBuilder<T> isMine(boolean isMine) {
        this.isMine = isMine;
        return this;
    }

    /**
     * Same as isMine(true), which is also the default.
     */
    public MyV2HttpBuilder<T> mine() {
        isMine = true;
        return this;
    }

    public MyV2HttpBuilder<T> isToken(boolean isToken) {
        this.isToken = isToken;
        return this;
    }

    /**
     * With this set, send uses the token path, which adds auth headers and drops the request
     * entirely when no user is logged in.
     */
    public MyV2HttpBuilder<T> needToken() {
        isToken = true;
        return this;
    }

    @Override
    public void initGetRequest() {
        //自定义请求
        mRequest = new MyRequest<>(Request.Method.GET, mUrl, mClazz,
                mHeaders, mDescription, mListener, mErrorListener,
                VolleyConfigFactory.getInstance().getConfig(), tag);
        mRequest.setPriority(priority);
    }

    @Override
    public void initPostRequest() {
        //自定义请求
        mRequest = new MyRequest<>(Request.Method.POST, mUrl, mClazz,
                mHeaders, mParams, mDescription, mListener, mErrorListener,
                VolleyConfigFactory.getInstance().getConfig(), tag);
        mRequest.setPriority(priority);

    }

    @Override
    public void initPostBodyRequest() {
        //自定义请求
        check(Request.Method.DEPRECATED_GET_OR_POST);
        mRequest = new MyJsonRequest<>(Request.Method.DEPRECATED_GET_OR_POST, mUrl,
                mClazz, mHeaders, mBody, mDescription,
                mListener, mErrorListener,
                VolleyConfigFactory.getInstance().getConfig(), tag);
        mRequest.setPriority(priority);
    }


    @Override
    public void checkListener() {
        // Installs the default only when the caller gave none; it sets httpCode and the tag on the
        // result and posts it on EventBus.
        if (mListener == null) {
            mListener = new MyV2ResponseListener<>(mClazz, mFilterListener, tag);
        }
    }

    @Override
    public void checkErrorListener() {
        if (mErrorListener == null) {
            // The default error listener posts an empty result marked with httpCode "-1", so
            // subscribers get a failure in the same type as a success.
            mErrorListener = new MyV2ResponseErrorListener<>(mClazz, mFilterListener, tag);
        }
    }

    /**
     * Volley 队列添加请求
     */
    @Override
    public void send() {
        // isMine with isToken uses the token queue with HTTP_CER; isMine alone uses the HTTP_CER
        // queue without headers; otherwise the base manager's queue for the tag is used.
        if (isMine) {
            if (isToken) {
                MyV2VolleyManager.getInstance().addToRequestQueueReqToken(mRequest, HttpConfig.HTTP_CER, tag);
            } else {
                MyV2VolleyManager.getInstance().addToRequestQueue(mRequest, HttpConfig.HTTP_CER, tag);
            }
        } else {
            MyV2VolleyManager.getInstance().addToRequestQueue(mRequest, tag);
        }
    }
}
