/*
 * Password reset reply with only an error flag and a message; no result value is carried.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 重置密码
 */
public class HRAuthResetPsd extends MyHttpBaseResult {

    private boolean hasError;
    private String message;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }
}
