/*
 * Reply to a verification code request: hasError and message give the outcome, and result holds
 * the code as a string, readable only through getters.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 获取手机验证码（result 为验证码）
 */
public class HRAuthGetPhoneVerifycode extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private String result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
