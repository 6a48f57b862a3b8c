/*
 * Reply listing industries and positions together in one flat list. Each ResultBean carries its
 * level, and a position carries the parentId of its industry.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

/**
 * 行业（level 1）与职位（level 2，parentId 为所属行业）
 */
public class HRCareerIndustry extends MyHttpBaseResult {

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

    /**
     * To build a two-level picker, match a level-2 entry's parentId against a level-1 entry's
     * industryId. For example, a position with parentId "7" belongs to the industry whose
     * industryId is "7".
     */
    public static class ResultBean {
        private String industryId;
        private String industryName;
        private int level;
        private String parentId;
        /**
         * 仅客户端使用：是否选中
         */
        private boolean select;

        public String getIndustryId() {
            return industryId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public int getLevel() {
            return level;
        }

        public String getParentId() {
            return parentId;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * select starts false in every new bean, and only this setter changes it.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
