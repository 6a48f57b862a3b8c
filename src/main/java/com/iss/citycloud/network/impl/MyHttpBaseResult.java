/*
 * Base for response entities that holds three client-side values filled in after a request ends: a
 * status code string, the request tag and a message. All three fields are transient, so Gson
 * neither fills them from JSON nor writes them out.
 */
package com.iss.citycloud.network.impl;

/**
 * 接口返回实体的基类：只保存客户端状态（不参与 Gson 解析）
 */
public class MyHttpBaseResult {

    /**
     * "1" 成功，"0" 服务端错误，"-1" 网络错误
     */
    private transient String httpCode;
    private transient String httpTag;
    private transient String httpMessage;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getHttpTag() {
        return httpTag;
    }

    public void setHttpTag(String httpTag) {
        this.httpTag = httpTag;
    }

    public String getHttpMessage() {
        return httpMessage;
    }

    public void setHttpMessage(String httpMessage) {
        this.httpMessage = httpMessage;
    }
}
