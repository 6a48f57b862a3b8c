/*
 * A single shared Volley manager for the v2 API that extends BaseVolleyManager with a token path.
 * When a user is logged in, the token path adds HttpBase headers to the request, sets its tag and
 * queues it on the queue for the given SSL setting. When no one is logged in, the request is
 * quietly not queued.
 */
package com.iss.citycloud.network.impl;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.iss.basenetwork.base.BaseVolleyManager;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.base.HttpBase;
import com.iss.citycloud.network.v1.base.HttpConfig;

public class MyV2VolleyManager extends BaseVolleyManager {
    private static volatile MyV2VolleyManager mInstance;

    public static MyV2VolleyManager getInstance() {
        // Double-checked locking on a volatile field, so only one instance is created even under
        // concurrent first calls.
        if (mInstance == null) {
            synchronized (MyV2VolleyManager.class) {
                if (mInstance == null) {
                    mInstance = new MyV2VolleyManager();
                }
            }
        }
        return mInstance;
    }

    public <T> void addToRequestQueueReqToken(Request<T> req, String tag) {
        // Uses HTTP_CER as the SSL setting by default.
        addToRequestQueueReqToken(req, HttpConfig.HTTP_CER, tag);
    }

    public <T> void addToRequestQueueReqToken(Request<T> req, String ssl, String tag) {
        // Without a login the request is neither sent nor failed, so its listeners are never
        // called.
        if (CacheManage.isLogin()) {
            try {
                req.getHeaders().putAll(HttpBase.getHeader());
            } catch (AuthFailureError authFailureError) {
                authFailureError.printStackTrace();
            }
            // An empty or null tag falls back to the base TAG, so the request can still be
            // cancelled by tag.
            req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
            getRequestQueue(ssl).add(req);
        }
    }
}
