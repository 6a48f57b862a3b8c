/*
 * Builds one Volley request from chained settings and hands it to a subclass's send. Each of get,
 * post and postBody runs the same steps in order: check validates the result class, folds GET
 * params into the URL, fills default headers and lets the subclass supply listeners; then the
 * matching init method creates a BaseRequest or BaseJsonRequest from the builder's fields and the
 * global VolleyConfig; then an HttpStatus event carrying the tag is posted on the default
 * EventBus; finally send dispatches mRequest. Subclasses decide the listener defaults and how
 * sending works.
 */
package com.iss.basenetwork.base;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.iss.basenetwork.VolleyConfigFactory;
import com.iss.basenetwork.entity.HttpStatus;
import com.iss.basenetwork.interfaces.IFilterLisener;
import com.iss.basenetwork.request.BaseJsonRequest;
import com.iss.basenetwork.request.BaseRequest;
import com.iss.basenetwork.utils.BaseHttpHeader;
import com.iss.basenetwork.utils.FormatHttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseHttpBuilder<T> {

    protected Class<T> mClazz; // 返回数据对应的类
    protected Response.Listener<T> mListener; // 成功监听回调
    protected Response.ErrorListener mErrorListener; // 失败监听回调
    protected IFilterLisener<T> mFilterListener; // 数据处理

    protected String mDescription = ""; // 该请求描述

    protected String mUrl; // 网络请求地址
    protected String sslCer = ""; // ssl证书名
    protected Map<String, String> mHeaders; // 该请求头
    protected Map<String, String> mParams; // 表单 Post 参数
    protected String mBody; // json Post 参数（只针对Post）

    protected Request.Priority priority = Request.Priority.NORMAL; // 该请求优先级
    protected String tag; // 该请求归属标签

    /**
     * Filled by the init methods or by returnRequest; the init methods overwrite whatever
     * returnRequest stored.
     */
    protected BaseRequest mRequest; // 当前请求

    protected BaseHttpBuilder(String url, Class<T> clazz) { // 构造函数
        mUrl = url;
        mClazz = clazz;
    }

    protected BaseHttpBuilder(String url, Class<T> clazz, String tag) { // 构造函数
        mUrl = url;
        mClazz = clazz;
        this.tag = tag;
    }

    public BaseHttpBuilder<T> headers(Map<String, String> headers) {
        mHeaders = headers;
        return this;
    }

    public BaseHttpBuilder<T> params(Map<String, String> params) {
        mParams = params;
        return this;
    }

    // 添加一个 Post 参数
    public BaseHttpBuilder<T> param(String key, String value) {
        // A null or empty key is ignored; values may be null. The map is created on first use, and
        // if params() supplied a map earlier, the entry is written into that same map object.
        if(!TextUtils.isEmpty(key)){
            if(mParams == null){
                mParams = new HashMap<>();
            }
            mParams.put(key,value);
        }
        return this;
    }

    public BaseHttpBuilder<T> body(String body) {
        mBody = body;
        return this;
    }

    public BaseHttpBuilder<T> priority(Request.Priority priority) {
        this.priority = priority;
        return this;
    }

    public BaseHttpBuilder<T> tag(String tag) {
        this.tag = tag;
        return this;
    }

    public BaseHttpBuilder<T> description(String description) {
        mDescription = description;
        return this;
    }

    // 设置 ssl 证书（证书名，如：sslcertification.cer）
    public BaseHttpBuilder<T> sslCer(String sslCer) {
        this.sslCer = sslCer;
        return this;
    }

    // 设置当前请求
    public BaseHttpBuilder<T> returnRequest(BaseRequest request) {
        mRequest = request;
        return this;
    }

    // 请求成功监听回调
    public BaseHttpBuilder<T> listener(Response.Listener<T> listener) {
        mListener = listener;
        return this;
    }

    // 请求失败监听回调
    public BaseHttpBuilder<T> errorListener(Response.ErrorListener errorListener) {
        mErrorListener = errorListener;
        return this;
    }

    // 请求成功监听回调并且预先进行处理
    public BaseHttpBuilder<T> filterListener(IFilterLisener<T> filterLisener) {
        mFilterListener = filterLisener;
        return this;
    }

    /**
     * Get请求
     */
    public void get(){
        // check must run before initGetRequest, because it appends the params to mUrl and fills
        // mHeaders and the listeners that the request constructor reads.
        check(Request.Method.GET);
        initGetRequest();
        EventBus.getDefault().post(new HttpStatus(tag, 1, 0));
        send();
    }

    protected void initGetRequest() {
        // VolleyConfigFactory.getInstance() is null until initialize has run, so building a
        // request before then fails here.
        mRequest = new BaseRequest<T>(Request.Method.GET, mUrl, mClazz, mHeaders, mDescription, mListener, mErrorListener, VolleyConfigFactory.getInstance().getConfig(), tag);
        mRequest.setPriority(priority);
    }

    /**
     * Post表单请求
     */
    public void post(){
        check(Request.Method.POST);
        initPostRequest();
        EventBus.getDefault().post(new HttpStatus(tag, 1, 0));
        send();
    }

    protected void initPostRequest() {
        // Unlike GET, the form params are passed to the request itself rather than added to the
        // URL.
        mRequest = new BaseRequest<T>(Request.Method.POST, mUrl, mClazz, mHeaders, mParams, mDescription, mListener, mErrorListener, VolleyConfigFactory.getInstance().getConfig(), tag);
        mRequest.setPriority(priority);
    }

    /**
     * PostJson请求
     */
    public void postBody(){
        // Volley's DEPRECATED_GET_OR_POST is not GET, so check leaves mParams out of the URL; the
        // JSON string in mBody is what this request carries.
        check(Request.Method.DEPRECATED_GET_OR_POST);
        initPostBodyRequest();
        EventBus.getDefault().post(new HttpStatus(tag, 1, 0));
        send();
    }

    protected void initPostBodyRequest() {
        mRequest = new BaseJsonRequest<T>(Request.Method.DEPRECATED_GET_OR_POST, mUrl, mClazz, mHeaders, mBody, mDescription, mListener, mErrorListener, VolleyConfigFactory.getInstance().getConfig(), tag);
        mRequest.setPriority(priority);
    }

    public abstract void send();

    protected void check(int method){
        if(mClazz == null){
            throw new RuntimeException("没有返回数据对应实体类");
        }

        if(method == Request.Method.GET) { // 只有Get请求，将参数拼接到url
            // Appended to mUrl itself, so getmUrl afterwards returns the URL with the query part.
            mUrl += FormatHttpUtil.httpGetParams(mParams);
        }

        // Headers the caller set are kept as they are; only a null or empty map is replaced by the
        // shared default headers.
        if(mHeaders == null || mHeaders.isEmpty()){
            mHeaders = BaseHttpHeader.getHeader();
        }

        // Subclasses may throw here or set mListener and mErrorListener; the request is built only
        // after both calls return.
        checkListener();
        checkErrorListener();
    }

    public abstract void checkListener();

    public abstract void checkErrorListener();

    public Class<T> getmClazz() {
        return mClazz;
    }

    public Response.Listener<T> getmListener() {
        return mListener;
    }

    public Response.ErrorListener getmErrorListener() {
        return mErrorListener;
    }

    public IFilterLisener<T> getmFilterListener() {
        return mFilterListener;
    }

    public String getmUrl() {
        return mUrl;
    }

    public Map<String, String> getmHeaders() {
        return mHeaders;
    }

    public Map<String, String> getmParams() {
        return mParams;
    }

    public String getmBody() {
        return mBody;
    }

    public String getmDescription() {
        return mDescription;
    }

    public Request.Priority getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    public BaseRequest getmRequest() {
        return mRequest;
    }

    public String getSslCer() {
        return sslCer;
    }

}
