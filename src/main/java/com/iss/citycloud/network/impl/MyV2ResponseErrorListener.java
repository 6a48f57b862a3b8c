/*
 * Handles a Volley failure by building an empty instance of the expected result class through
 * reflection. It marks that instance with httpCode "-1", the request tag and a readable error
 * message, gives it to the filter listener and posts it on EventBus. The subscriber that handles
 * successes for that type therefore also sees the failure. Each reflective step is separate, and a
 * missing setter is skipped without stopping the others.
 */
package com.iss.citycloud.network.impl;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iss.basenetwork.VolleyConfigFactory;
import com.iss.basenetwork.entity.HttpErrorMessage;
import com.iss.basenetwork.interfaces.IFilterLisener;
import com.iss.basenetwork.utils.VolleyErrorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class MyV2ResponseErrorListener<T> implements Response.ErrorListener {
    private Class<T> mClazz;
    private IFilterLisener<T> mFilterListener;
    private String tag;
    /**
     * Static and false here, so reflection exceptions are swallowed without printing.
     */
    private static boolean isShowError = false;

    public MyV2ResponseErrorListener(Class<T> mClazz, IFilterLisener<T> mFilterListener, String tag) {
        this.mClazz = mClazz;
        this.mFilterListener = mFilterListener;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Object result = null;
        try {
            // Needs an accessible no-argument constructor; if creation fails, result stays null
            // and none of the setters run.
            result = Class.forName(mClazz.getName()).newInstance();
        } catch (ClassNotFoundException e) {//类找不到异常
            if (isShowError) e.printStackTrace();
        } catch (InstantiationException e) {//实例化异常
            if (isShowError) e.printStackTrace();
        } catch (IllegalAccessException e) {//非法访问异常
            if (isShowError) e.printStackTrace();
        }
        if (result != null) {
            try {
                Method m1 = mClazz.getMethod("setHttpCode", String.class);
                // "-1" marks a network failure, as distinct from the "0" that MyV2ResponseListener
                // sets for a server-flagged error; checks for "1" treat both as failure.
                m1.invoke(result, "-1");
            } catch (NoSuchMethodException e) {//反射找不到方法异常
                if (isShowError) e.printStackTrace();
            } catch (InvocationTargetException e) {//反射调用的方法抛出异常
                if (isShowError) e.printStackTrace();
            } catch (IllegalAccessException e) {//非法访问异常
                if (isShowError) e.printStackTrace();
            }
            try {
                Method m1 = mClazz.getMethod("setHttpTag", String.class);
                // The tag lets subscribers such as LifeViewModel ignore failures that belong to
                // other requests.
                m1.invoke(result, tag);
            } catch (NoSuchMethodException e) {//反射找不到方法异常
                if (isShowError) e.printStackTrace();
            } catch (InvocationTargetException e) {//反射调用的方法抛出异常
                if (isShowError) e.printStackTrace();
            } catch (IllegalAccessException e) {//非法访问异常
                if (isShowError) e.printStackTrace();
            }
            try {
                Method m1 = mClazz.getMethod("setHttpMessage", String.class);
                String message = VolleyErrorUtil.getMessage(error, VolleyConfigFactory.getInstance().getContext());
                m1.invoke(result, message);
                if(!TextUtils.isEmpty(message)) {
                    // Posted only for a non-empty message, so a screen-wide listener can show it
                    // once without each subscriber doing so.
                    EventBus.getDefault().post(new HttpErrorMessage(message));
                }
            } catch (NoSuchMethodException e) {//反射找不到方法异常
                if (isShowError) e.printStackTrace();
            } catch (InvocationTargetException e) {//反射调用的方法抛出异常
                if (isShowError) e.printStackTrace();
            } catch (IllegalAccessException e) {//非法访问异常
                if (isShowError) e.printStackTrace();
            }
        }
        if (mFilterListener != null) {
            // onFail can receive null when the result class could not be instantiated.
            mFilterListener.onFail((T) result);
        }
        EventBus.getDefault().post(result);
    }
}
