/*
 * Reply listing second-level categories. Each one has an id, a name, a count and its list of
 * HRApplicationInfo entries.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

/**
 * 一级分类下的二级分类及其服务
 */
public class HRSecondLevelService extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private List<ResultBean> result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        /**
         * applicationTotal is a separate number from applications, and nothing here keeps it equal
         * to the list size. Use getApplications().size() when the actual entries matter.
         */
        private int applicationTotal;
        private List<HRApplicationInfo> applications;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getApplicationTotal() {
            return applicationTotal;
        }

        public List<HRApplicationInfo> getApplications() {
            return applications;
        }
    }
}
