/*
 * Reply listing the user's custom scenes. Each ResultInfo holds a scenarioId, a name in cusname
 * and the scene's services as HRApplicationInfo entries.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

/**
 * 用户的自定义场景及其服务
 */
public class HRUserGetCusScenceInfo extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private List<ResultInfo> result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultInfo> getResult() {
        return result;
    }

    /**
     * The list field is named application, in the singular, yet it holds every service of the
     * scene.
     */
    public static class ResultInfo {
        private String scenarioId;
        private String cusname;
        private List<HRApplicationInfo> application;

        public String getScenarioId() {
            return scenarioId;
        }

        public String getCusname() {
            return cusname;
        }

        public List<HRApplicationInfo> getApplication() {
            return application;
        }
    }
}
