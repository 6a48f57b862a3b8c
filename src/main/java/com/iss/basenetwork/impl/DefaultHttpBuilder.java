/*
 * Creates request builders through two static factories, with or without a tag, and fills in the
 * default success and error listeners only when none was set, so listeners supplied by the caller
 * are kept. The default listeners get the entity class, the filter listener and the tag from the
 * base builder at the moment they are created.
 */
package com.iss.basenetwork.impl;

import com.iss.basenetwork.base.BaseHttpBuilder;

public class DefaultHttpBuilder<T> extends BaseHttpBuilder<T> {

    private DefaultHttpBuilder(String url, Class<T> clazz, String tag) {
        super(url, clazz, tag);
    }

    /**
     * @description 方法的功能：生成请求构建器
     * @params 方法的参数 url ：网络请求的地址 clazz：请求用来实例化的实体类的Class tag：请求的标记
     * @return 方法的返回值 生成好的请求构建器
     */
    public static <T> BaseHttpBuilder<T> newHttp(String url, Class<T> clazz, String tag) {
        return new DefaultHttpBuilder<>(url, clazz, tag);
    }

    private DefaultHttpBuilder(String url, Class<T> clazz) {
        super(url, clazz);
    }

    /**
     * @description 方法的功能：生成请求构建器
     * @params 方法的参数 url ：网络请求的地址 clazz：请求用来实例化的实体类的Class
     * @return 方法的返回值 生成好的请求构建器
     */
    public static <T> BaseHttpBuilder<T> newHttp(String url, Class<T> clazz) {
        return new DefaultHttpBuilder<>(url, clazz);
    }

    @Override
    public void checkListener() {
        if (mListener == null) {
            mListener = new DefaultResponseListener<T>(getmClazz(), getmFilterListener(), tag);
        }
    }

    @Override
    public void checkErrorListener() {
        if (mErrorListener == null) {
            mErrorListener = new DefaultResponseErrorListener<T>(getmClazz(), getmFilterListener(), tag);
        }
    }

    @Override
    public void send() {
        // The built request, its certificate setting and its tag all go to the one shared manager
        // instance, so every request from this builder shares a single queue.
        DefaultVolleyManager.getInstance()
                .addToRequestQueue(mRequest, sslCer, tag);
    }
}
