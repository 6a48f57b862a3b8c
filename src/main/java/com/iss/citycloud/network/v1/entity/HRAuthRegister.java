/*
 * Registration reply with only an error flag and a message; it carries no result payload.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 注册
 */
public class HRAuthRegister extends MyHttpBaseResult {

    private boolean hasError;
    private String message;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }
}
