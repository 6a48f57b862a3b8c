/*
 * Immutable event object carrying one error message string from an API response.
 */
package com.iss.basenetwork.entity;

/**
 * EventBus 事件：接口返回的错误信息
 */
public class HttpErrorMessage {

    public final String message;

    public HttpErrorMessage(String message) {
        this.message = message;
    }
}
