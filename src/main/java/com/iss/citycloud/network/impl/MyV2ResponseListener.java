/*
 * Handles a successful Volley response of type T before it is broadcast. The filter listener sees
 * the object first. Reflection then reads isHasError, sets httpCode to "1" or "0", and, for a
 * flagged error, copies or replaces the message. A token error clears the stored user and posts
 * LogoutEvent and TokenErrorEvent, while any other error posts HttpErrorMessage. Finally the
 * request tag is set and the response is posted on EventBus; a null response is dropped with
 * nothing posted.
 */
package com.iss.citycloud.network.impl;

import android.text.TextUtils;

import com.android.volley.Response;
import com.iss.basenetwork.entity.HttpErrorMessage;
import com.iss.basenetwork.interfaces.IFilterLisener;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.base.HttpBase;
import com.iss.citycloud.network.v1.entity.LogoutEvent;
import com.iss.citycloud.network.v1.entity.TokenErrorEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class MyV2ResponseListener<T> implements Response.Listener<T> {
    /**
     * Static and false here, so reflection exceptions are swallowed without printing.
     */
    private static boolean isShowError = false;
    private Class<T> mClazz;
    private IFilterLisener<T> mFilterListener;
    private String tag;

    public MyV2ResponseListener(Class<T> mClazz, IFilterLisener<T> mFilterListener, String tag) {
        this.mClazz = mClazz;
        this.mFilterListener = mFilterListener;
        this.tag = tag;
    }

    @Override
    public void onResponse(T response) {
        if (response != null) {
            if (mFilterListener != null) {
                // Runs before httpCode and the tag are set, so the filter sees the object as
                // parsed.
                mFilterListener.onSuccess(response);
            }
            try {
                Method m1 = mClazz.getMethod("isHasError");
                Boolean hasError = (Boolean) m1.invoke(response);
                Method m4 = mClazz.getMethod("setHttpCode", String.class);
                // Example: a server reply with hasError true gets httpCode "0", and LifeViewModel
                // then publishes null for it.
                m4.invoke(response, hasError ? "0" : "1");
                if (hasError) {
                    Method m2 = mClazz.getMethod("getMessage");
                    String message = (String) m2.invoke(response);
                    if (!TextUtils.isEmpty(message)) {
                        // The stored user is cleared before the logout and token-error events are
                        // posted, so their subscribers already see a logged-out state; the message
                        // is replaced with "account expired, please log in again".
                        if (HttpBase.isTokenError(message)) {
                            CacheManage.clearUser();
                            EventBus.getDefault().post(new LogoutEvent());
                            EventBus.getDefault().post(new TokenErrorEvent());
                            Method m3 = mClazz.getMethod("setHttpMessage", String.class);
                            m3.invoke(response, "账号过期，请重新登录");
                        } else {
                            EventBus.getDefault().post(new HttpErrorMessage(message));
                            Method m3 = mClazz.getMethod("setHttpMessage", String.class);
                            m3.invoke(response, message);
                        }
                    }
                }
            } catch (NoSuchMethodException e) {//反射找不到方法异常
                if (isShowError) e.printStackTrace();
            } catch (InvocationTargetException e) {//反射调用的方法抛出异常
                if (isShowError) e.printStackTrace();
            } catch (IllegalAccessException e) {//非法访问异常
                if (isShowError) e.printStackTrace();
            }
            // A separate try block, so the tag is still set even when the error inspection above
            // threw partway through.
            try {
                Method m1 = mClazz.getMethod("setHttpTag", String.class);
                m1.invoke(response, tag);
            } catch (NoSuchMethodException e) {//反射找不到方法异常
                if (isShowError) e.printStackTrace();
            } catch (InvocationTargetException e) {//反射调用的方法抛出异常
                if (isShowError) e.printStackTrace();
            } catch (IllegalAccessException e) {//非法访问异常
                if (isShowError) e.printStackTrace();
            }
            // Posted under its runtime class, so only subscribers declared for that result type
            // receive it.
            EventBus.getDefault().post(response);
        }
    }
}
