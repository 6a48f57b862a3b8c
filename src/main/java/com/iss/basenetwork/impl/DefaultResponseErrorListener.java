/*
 * Turns a Volley failure into an instance of the response entity class, so that subscribers
 * receive failures in the same type as successes. The instance is created by reflection. Status
 * and code are set to -1, and the tag and a readable message are set through setters on that
 * class, each of them optional. The filter listener's onFail receives the result and it is posted
 * on the default EventBus. A non-empty message is also posted as an HttpErrorMessage.
 */
package com.iss.basenetwork.impl;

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

public class DefaultResponseErrorListener<T> implements Response.ErrorListener {
    private Class<T> mClazz;
    private IFilterLisener<T> mFilterListener;
    private String tag;

    public DefaultResponseErrorListener(Class<T> mClazz, IFilterLisener<T> mFilterListener, String tag) {
        this.mClazz = mClazz;
        this.mFilterListener = mFilterListener;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Object instance = null;
        try {
            // Needs an accessible no-argument constructor. If the class cannot be loaded or
            // created, instance stays null, all setters below are skipped and null is what onFail
            // receives.
            instance = Class.forName(mClazz.getName()).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (instance != null) {
            //http状态信息，失败就统一都-1吧
            try {
                // getDeclaredMethod only finds methods declared on mClazz itself, so a setter
                // inherited from a superclass ends in NoSuchMethodException and is skipped. Stack
                // traces are printed only when showReflectLog is on.
                Method method = mClazz.getDeclaredMethod("setStatus", int.class);
                method.invoke(instance, -1);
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

            //接口返回状态，失败就统一都-1吧
            try {
                Method method = mClazz.getDeclaredMethod("setCode", int.class);
                method.invoke(instance, -1);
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

//            也要设置tag
            try {
                Method method = mClazz.getDeclaredMethod("setTag", String.class);
                method.invoke(instance, tag);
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

            try {
                Method method = mClazz.getDeclaredMethod("setMessage", String.class);
                // The message is built only after setMessage has been found, so an entity without
                // that setter also causes no HttpErrorMessage to be posted.
                String message = VolleyErrorUtil.getMessage(error, VolleyConfigFactory.getInstance().getContext());
                method.invoke(instance, message);
                // An empty or null message still gets stored on the instance, but it does not
                // produce a separate error notice.
                if (!TextUtils.isEmpty(message)) {
                    EventBus.getDefault().post(new HttpErrorMessage(message));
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

        // The filter listener runs before the EventBus post, so it sees the instance before any
        // subscriber does.
        if (mFilterListener != null) {
            mFilterListener.onFail((T) instance);
        }
        EventBus.getDefault()
                .post(instance);
    }
}
