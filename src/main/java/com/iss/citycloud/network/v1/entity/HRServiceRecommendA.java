/*
 * Holds a response whose result is one ResultBean describing an area: ids, an icon, a background
 * image with pixel width and height, a scale string, a color string and a list of
 * AreaPositionDTOsBean. Each position carries strings, ints, an HRApplicationInfo and several
 * fields typed as Object, which keep whatever value was assigned without any conversion. Nothing
 * here validates, sorts or links the data; all of it is plain storage behind getters and setters.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

public class HRServiceRecommendA extends MyHttpBaseResult {



    private boolean hasError;
    /**
     * A single ResultBean, not a list. It is null until setResult runs, so getResult() must be
     * checked before reaching the positions.
     */
    private ResultBean result;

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

    public static class ResultBean {

        private String areaId;
        private String areaIcon;
        private String backgroundPic;
        /**
         * Ints that read 0 until set, and nothing checks them against the image at backgroundPic.
         * A caller computing an aspect ratio must guard against a zero height, because 750 / 0 in
         * integer math throws ArithmeticException.
         */
        private int backgroundPicWidth;
        private int backgroundPicHeight;
        /**
         * A String, not a number; a caller that needs a factor must parse it and handle null or
         * malformed text.
         */
        private String scale;
        /**
         * Kept as raw text; no color parsing happens here, so format errors show up only where it
         * is parsed.
         */
        private String areaColor;
        /**
         * Positions stay in whatever order setAreaPositionDTOs received them; this class neither
         * sorts them by areaPositionSeq nor removes duplicates.
         */
        private List<AreaPositionDTOsBean> areaPositionDTOs;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaIcon() {
            return areaIcon;
        }

        public void setAreaIcon(String areaIcon) {
            this.areaIcon = areaIcon;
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


        public String getAreaColor() {
            return areaColor;
        }

        public void setAreaColor(String areaColor) {
            this.areaColor = areaColor;
        }

        public List<AreaPositionDTOsBean> getAreaPositionDTOs() {
            return areaPositionDTOs;
        }

        public void setAreaPositionDTOs(List<AreaPositionDTOsBean> areaPositionDTOs) {
            this.areaPositionDTOs = areaPositionDTOs;
        }

        /**
         * Mixes typed and Object fields. The Object ones accept any value, including null, so code
         * reading them must test the runtime type with instanceof before casting, or it risks
         * ClassCastException.
         */
        public static class AreaPositionDTOsBean {

            /**
             * A separate copy of an area id; nothing ties it to the enclosing ResultBean's areaId,
             * so the two can disagree.
             */
            private String areaId;
            private String areaPositionDesc;
            private String areaPositionId;
            /**
             * Stored only; no ordering in this class uses it, so any sort by sequence is up to the
             * caller.
             */
            private int areaPositionSeq;
            private String positionFileUrl;
            /**
             * Declared as Object, so its runtime type depends entirely on what was assigned;
             * startDate and endDate below work the same way.
             */
            private Object svcId;
            private Object startDate;
            private Object endDate;
            /**
             * assoStatus and svcRecommendStatus are ints that default to 0 when never set.
             */
            private int assoStatus;
            private String recommendPositionUrl;
            private Object svcRecommendPositionId;
            private Object svcRecommendPositionName;
            private Object svcRecommendPositionDesc;
            private Object svcRecommendAdvLink;
            private int svcRecommendStatus;
            /**
             * Nested application object, null when absent; check it before reading its members.
             */
            private HRApplicationInfo application;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaPositionDesc() {
                return areaPositionDesc;
            }

            public void setAreaPositionDesc(String areaPositionDesc) {
                this.areaPositionDesc = areaPositionDesc;
            }

            public String getAreaPositionId() {
                return areaPositionId;
            }

            public void setAreaPositionId(String areaPositionId) {
                this.areaPositionId = areaPositionId;
            }

            public int getAreaPositionSeq() {
                return areaPositionSeq;
            }

            public void setAreaPositionSeq(int areaPositionSeq) {
                this.areaPositionSeq = areaPositionSeq;
            }

            public String getPositionFileUrl() {
                return positionFileUrl;
            }

            public void setPositionFileUrl(String positionFileUrl) {
                this.positionFileUrl = positionFileUrl;
            }

            public Object getSvcId() {
                return svcId;
            }

            public void setSvcId(Object svcId) {
                this.svcId = svcId;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public int getAssoStatus() {
                return assoStatus;
            }

            public void setAssoStatus(int assoStatus) {
                this.assoStatus = assoStatus;
            }

            public String getRecommendPositionUrl() {
                return recommendPositionUrl;
            }

            public void setRecommendPositionUrl(String recommendPositionUrl) {
                this.recommendPositionUrl = recommendPositionUrl;
            }

            public Object getSvcRecommendPositionId() {
                return svcRecommendPositionId;
            }

            public void setSvcRecommendPositionId(Object svcRecommendPositionId) {
                this.svcRecommendPositionId = svcRecommendPositionId;
            }

            public Object getSvcRecommendPositionName() {
                return svcRecommendPositionName;
            }

            public void setSvcRecommendPositionName(Object svcRecommendPositionName) {
                this.svcRecommendPositionName = svcRecommendPositionName;
            }

            public Object getSvcRecommendPositionDesc() {
                return svcRecommendPositionDesc;
            }

            public void setSvcRecommendPositionDesc(Object svcRecommendPositionDesc) {
                this.svcRecommendPositionDesc = svcRecommendPositionDesc;
            }

            public Object getSvcRecommendAdvLink() {
                return svcRecommendAdvLink;
            }

            public void setSvcRecommendAdvLink(Object svcRecommendAdvLink) {
                this.svcRecommendAdvLink = svcRecommendAdvLink;
            }

            public int getSvcRecommendStatus() {
                return svcRecommendStatus;
            }

            public void setSvcRecommendStatus(int svcRecommendStatus) {
                this.svcRecommendStatus = svcRecommendStatus;
            }

            public HRApplicationInfo getApplication() {
                return application;
            }

            public void setApplication(HRApplicationInfo application) {
                this.application = application;
            }
        }
    }
}
