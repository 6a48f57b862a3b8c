package com.iss.basenetwork.entity;

/**
 * EventBus 事件：请求状态
 */
public class HttpStatus {

    public final String tag; // 请求标签
    public final int success; // 1 成功，0 失败
    public final int finish; // 0 已发出，1 已返回

    public HttpStatus(String tag, int success, int finish) {
        this.tag = tag;
        this.success = success;
        this.finish = finish;
    }
}
