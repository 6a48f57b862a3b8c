/*
 * Holds a response of an error flag, a total and a list of ResultBean links. Each link pairs an
 * HRApplicationInfo with string ids for the association, service, tag and site.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

public class HRServiceListSvcTagApplications extends MyHttpBaseResult {



    private boolean hasError;
    /**
     * Set on its own and not derived from result, so it may differ from result.size(); count-based
     * code should decide which one it relies on.
     */
    private int total;
    private List<ResultBean> result;

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Each entry carries both svcId and a full application object. This class does not check that
     * they refer to the same thing, and either may be null.
     */
    public static class ResultBean {

        private String assoId;
        private String svcId;
        private HRApplicationInfo application;
        private String svctagId;
        private String citysiteId;

        public String getAssoId() {
            return assoId;
        }

        public void setAssoId(String assoId) {
            this.assoId = assoId;
        }

        public String getSvcId() {
            return svcId;
        }

        public void setSvcId(String svcId) {
            this.svcId = svcId;
        }

        public HRApplicationInfo getApplication() {
            return application;
        }

        public void setApplication(HRApplicationInfo application) {
            this.application = application;
        }

        public String getSvctagId() {
            return svctagId;
        }

        public void setSvctagId(String svctagId) {
            this.svctagId = svctagId;
        }

        public String getCitysiteId() {
            return citysiteId;
        }

        public void setCitysiteId(String citysiteId) {
            this.citysiteId = citysiteId;
        }

    }
}
