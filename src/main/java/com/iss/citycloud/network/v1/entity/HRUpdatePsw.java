/*
 * Holds a response with an error flag, a code, a message and a nested ResultBean of user and
 * operation fields. All of these are exposed through plain getters and setters that do no
 * checking. Because it extends MyHttpBaseResult, it can be passed wherever that type is expected.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

public class HRUpdatePsw extends MyHttpBaseResult {

    /**
     * Defaults to false until set. Nothing here keeps it consistent with code or message, so
     * callers decide which of them to trust.
     */
    private boolean hasError;
    /**
     * Stays null until setResult is called, so callers must check it before reading any nested
     * field.
     */
    private ResultBean result;
    private String code;
    private String message;

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Static nested class, so it can be created without an outer HRUpdatePsw instance. Fields
     * typed Object accept any value, so readers must check or cast the type themselves.
     */
    public static class ResultBean {

        private String conditionKey;
        private String userId;
        private Object sysType;
        private String nickname;
        private Object componentName;
        private Object appName;
        /**
         * Kept as the raw string. No parsing or format check happens here.
         */
        private String operateDate;
        private Object channelName;
        private Object cityName;

        public String getConditionKey() {
            return conditionKey;
        }

        public void setConditionKey(String conditionKey) {
            this.conditionKey = conditionKey;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getSysType() {
            return sysType;
        }

        public void setSysType(Object sysType) {
            this.sysType = sysType;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Object getComponentName() {
            return componentName;
        }

        public void setComponentName(Object componentName) {
            this.componentName = componentName;
        }

        public Object getAppName() {
            return appName;
        }

        public void setAppName(Object appName) {
            this.appName = appName;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public Object getChannelName() {
            return channelName;
        }

        public void setChannelName(Object channelName) {
            this.channelName = channelName;
        }

        public Object getCityName() {
            return cityName;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }
    }
}
