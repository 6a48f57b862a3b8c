/*
 * Handles a parsed successful response. It hands the response to the filter listener, then reads
 * the business code through a reflected getCode. When that code is non-zero it posts the reflected
 * getMessage text as an HttpErrorMessage. Last, it stamps the tag through setTag and posts the
 * response itself on the default EventBus. A null response is dropped without notifying anyone.
 */
package com.iss.basenetwork.impl;

import android.text.TextUtils;

import com.android.volley.Response;
import com.iss.basenetwork.VolleyConfigFactory;
import com.iss.basenetwork.entity.HttpErrorMessage;
import com.iss.basenetwork.interfaces.IFilterLisener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class DefaultResponseListener<T> implements Response.Listener<T> {
    private Class<T> mClazz;
    private IFilterLisener<T> mFilterListener;
    private String tag;

    public DefaultResponseListener(Class<T> mClazz, IFilterLisener<T> mFilterListener, String tag) {
        this.mClazz = mClazz;
        this.mFilterListener = mFilterListener;
        this.tag = tag;
    }

    @Override
    public void onResponse(T response) {
        if (response != null) {

            if (mFilterListener != null) {
                // This runs before setTag below, so the filter listener sees the response before
                // the tag has been stamped on it.
                mFilterListener.onSuccess(response);
            }

            //EventBus 状态通知
            int code = 0;
            try {
                // Only a getCode declared directly on mClazz is found. If the method is missing or
                // fails, code stays 0 and the response is treated as having no business error.
                Method m = mClazz.getDeclaredMethod("getCode");
                code = (int) m.invoke(response);
            } catch (NoSuchMethodException e) {
                if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                    e.printStackTrace();
                }
            } catch (InvocationTargetException e) {
                if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                    e.printStackTrace();
                }
            } catch (IllegalAccessException e) {
                if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                    e.printStackTrace();
                }
            }


            // Any non-zero value counts as an error. A code of 500 with message "busy" posts an
            // HttpErrorMessage("busy"). A code of 0 posts nothing, and so does a non-zero code
            // with an empty message.
            if (code != 0) {
                try {
                    Method m = mClazz.getDeclaredMethod("getMessage");
                    String msg = (String) m.invoke(response);
                    if (!TextUtils.isEmpty(msg)) {
                        EventBus.getDefault().post(new HttpErrorMessage(msg));
                    }
                } catch (NoSuchMethodException e) {
                    if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                        e.printStackTrace();
                    }
                } catch (InvocationTargetException e) {
                    if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                        e.printStackTrace();
                    }
                } catch (IllegalAccessException e) {
                    if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                        e.printStackTrace();
                    }
                }
            }

//            也要设置tag
            try {
                Method method = mClazz.getDeclaredMethod("setTag", String.class);
                method.invoke(response, tag);
            } catch (NoSuchMethodException e) {
                if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                    e.printStackTrace();
                }
            } catch (InvocationTargetException e) {
                if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                    e.printStackTrace();
                }
            } catch (IllegalAccessException e) {
                if (VolleyConfigFactory.getInstance().getConfig().showReflectLog()) {
                    e.printStackTrace();
                }
            }


            // The response is posted even when its code was non-zero, so subscribers must check
            // the code themselves.
            EventBus.getDefault()
                    .post(response);
        }

    }


}
