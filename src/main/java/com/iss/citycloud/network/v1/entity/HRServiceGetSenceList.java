/*
 * Wraps a response holding an error flag and a list of ResultBean scenes. Each scene carries ids,
 * a name, an integer status and order, an icon and a background image with pixel sizes, a scale
 * string and a countPos number. Everything is plain storage behind getters and setters, with no
 * validation.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.io.Serializable;
import java.util.List;

public class HRServiceGetSenceList extends MyHttpBaseResult {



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
     * Serializable without a serialVersionUID, so the JVM computes one from the fields, and
     * changing the field set breaks reading of instances serialized earlier. Unlike the area bean
     * in HRServiceAreaS, it does not implement Comparable, so sorting by sceneOrder needs an
     * explicit Comparator.
     */
    public static class ResultBean implements Serializable {

        private String sceneId;
        private String sceneName;
        private String citysiteId;
        private String refCategoryId;
        /**
         * Ints default to 0 when never set, so an absent status or order can't be told apart from
         * a real 0.
         */
        private int sceneStatus;
        private int sceneOrder;

        private String icon;
        private String backgroundPic;
        /**
         * Width and height are separate ints; nothing here checks that they are positive or that
         * they match the image at backgroundPic.
         */
        private int backgroundPicWidth;
        private int backgroundPicHeight;
        /**
         * Held as a String, so any numeric use needs parsing by the caller, which must handle null
         * and unparsable text.
         */
        private String scale;
        private int countPos;

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getCitysiteId() {
            return citysiteId;
        }

        public void setCitysiteId(String citysiteId) {
            this.citysiteId = citysiteId;
        }

        public String getRefCategoryId() {
            return refCategoryId;
        }

        public void setRefCategoryId(String refCategoryId) {
            this.refCategoryId = refCategoryId;
        }

        public int getSceneStatus() {
            return sceneStatus;
        }

        public void setSceneStatus(int sceneStatus) {
            this.sceneStatus = sceneStatus;
        }

        public int getSceneOrder() {
            return sceneOrder;
        }

        public void setSceneOrder(int sceneOrder) {
            this.sceneOrder = sceneOrder;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBackgroundPic() {
            return backgroundPic;
        }

        public void setBackgroundPic(String backgroundPic) {
            this.backgroundPic = backgroundPic;
        }

        public int getBackgroundPicWidth() {
            return backgroundPicWidth;
        }

        public void setBackgroundPicWidth(int backgroundPicWidth) {
            this.backgroundPicWidth = backgroundPicWidth;
        }

        public int getBackgroundPicHeight() {
            return backgroundPicHeight;
        }

        public void setBackgroundPicHeight(int backgroundPicHeight) {
            this.backgroundPicHeight = backgroundPicHeight;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public int getCountPos() {
            return countPos;
        }

        public void setCountPos(int countPos) {
            this.countPos = countPos;
        }
    }
}
