/*
 * Login reply whose result carries the whole user profile of HRByInfo.ResultBean plus a token
 * string.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 登录：result 为用户信息加 token
 */
public class HRAuthLogin extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private ResultBean result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Because this extends the profile bean, any field added to HRByInfo.ResultBean also appears
     * in login replies.
     */
    public static class ResultBean extends HRByInfo.ResultBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
