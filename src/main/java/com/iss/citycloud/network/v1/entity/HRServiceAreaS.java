/*
 * Wraps a response holding an error flag and a list of ResultBean entries, each describing one
 * area by ids, a name, an icon and an integer order. ResultBean is Serializable and Comparable, so
 * a list of them can be sorted by areaOrder with Collections.sort and can pass through Java
 * serialization.
 */
package com.iss.citycloud.network.v1.entity;

import android.support.annotation.NonNull;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.io.Serializable;
import java.util.List;

public class HRServiceAreaS extends MyHttpBaseResult {

    private boolean hasError;
    private List<ResultBean> result;

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding or
     * removing a field makes bytes written before the change fail to read back.
     */
    public static class ResultBean implements Serializable, Comparable<ResultBean> {

        private String id;
        private String sceneId;
        private String areaName;
        private String refSvccategoryId;
        /**
         * The only field that compareTo reads, so the other fields play no part in ordering.
         */
        private int areaOrder;
        private String areaIcon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getRefSvccategoryId() {
            return refSvccategoryId;
        }

        public void setRefSvccategoryId(String refSvccategoryId) {
            this.refSvccategoryId = refSvccategoryId;
        }

        public int getAreaOrder() {
            return areaOrder;
        }

        public void setAreaOrder(int areaOrder) {
            this.areaOrder = areaOrder;
        }

        public String getAreaIcon() {
            return areaIcon;
        }

        public void setAreaIcon(String areaIcon) {
            this.areaIcon = areaIcon;
        }

        @Override
        public int compareTo(@NonNull ResultBean o) {
            return areaOrder - o.getAreaOrder();
        }
    }
}
