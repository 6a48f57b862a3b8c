/*
 * Owns the Volley request queues: one plain queue backed by OkHttpStack and one queue per SSL
 * certificate name backed by SSLOkHttpStack. Each queue is created on first use from the context
 * in VolleyConfigFactory, so initialize must run before any queue is requested. Requests are
 * tagged before being queued, and cancelPendingRequests cancels a tag across every queue created
 * so far.
 */
package com.iss.basenetwork.base;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.iss.basenetwork.VolleyConfig;
import com.iss.basenetwork.VolleyConfigFactory;
import com.iss.basenetwork.httpstack.OkHttpStack;
import com.iss.basenetwork.httpstack.SSLOkHttpStack;

import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseVolleyManager {

    protected static final String TAG = "VolleyController";
    private volatile RequestQueue reqQueue; // 请求队列
    /**
     * Keyed by certificate name, so requests naming the same certificate share one queue.
     */
    private ConcurrentHashMap<String, RequestQueue> sslReqQueues = new ConcurrentHashMap<>(); // ssl请求队列

    public static void initialize(VolleyConfig setting){
        VolleyConfigFactory.initialize(setting);
    }

    /**
     * 通过是否有ssl证书获取相应的请求队列
     */
    public RequestQueue getRequestQueue(String ssl) {
        // A null or empty certificate name selects the plain queue.
        return TextUtils.isEmpty(ssl) ? getRequestQueue() : getSSLRequestQueue(ssl);
    }

    /**
     * 获取普通请求队列（双重检测）
     */
    public RequestQueue getRequestQueue() {
        // reqQueue is volatile so this unlocked first check sees a fully created queue; the second
        // check inside the lock stops two threads from each creating one.
        if (reqQueue == null) {
            synchronized (BaseVolleyManager.class) {
                if (reqQueue == null) {
                    reqQueue = Volley.newRequestQueue(VolleyConfigFactory.getInstance().getContext(), new OkHttpStack());
                }
            }
        }
        return reqQueue;
    }

    /**
     * 获取带ssl证书的请求队列（双重检测）
     */
    private RequestQueue getSSLRequestQueue(String ssl) {
        RequestQueue sslReqQueue = sslReqQueues.get(ssl);
        if (sslReqQueue == null) {
            synchronized (BaseVolleyManager.class) {
                // Read again under the lock because another thread may have added this
                // certificate's queue between the first read and entering the block.
                sslReqQueue = sslReqQueues.get(ssl);
                if (sslReqQueue == null) {
                    sslReqQueue = Volley.newRequestQueue(VolleyConfigFactory.getInstance().getContext(), new SSLOkHttpStack(ssl));
                    sslReqQueues.put(ssl, sslReqQueue);
                }
            }
        }
        return sslReqQueue;
    }

    /**
     * 将请求放入普通请求队列
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // Untagged requests get TAG, so cancelPendingRequests(TAG) cancels them.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue("").add(req);
    }

    /**
     * 将请求放入带ssl证书的请求队列
     */
    public <T> void addToRequestQueue(Request<T> req, String ssl, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue(ssl).add(req);
    }

    /**
     * 取消所有请求（带ssl证书和不带ssl证书的请求队列）
     */
    public void cancelPendingRequests(String tag) {
        if (reqQueue != null) {
            reqQueue.cancelAll(tag);
        }
        for (String key : sslReqQueues.keySet()) {
            RequestQueue sslReqQueue = sslReqQueues.get(key);
            if (sslReqQueue != null) {
                sslReqQueue.cancelAll(tag);
            }
        }
    }

}
