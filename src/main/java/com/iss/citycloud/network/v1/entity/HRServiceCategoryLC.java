/*
 * Reply listing second-level categories as id and name pairs. Unlike the ResultBean in
 * HRServiceCategoryL, this bean is not Parcelable and has no Parcel constructor.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

/**
 * 二级分类
 */
public class HRServiceCategoryLC extends MyHttpBaseResult {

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

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
