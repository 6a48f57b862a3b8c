/*
 * Response holder for home headlines: hasError and message report the outcome, and result.data is
 * a list of entries that each carry only a title.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

/**
 * 首页头条
 */
public class HRViewFlipper extends MyHttpBaseResult {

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
     * Wraps the headline list; getData returns null when the response had no data field, so
     * callers reach titles only after a null check.
     */
    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
