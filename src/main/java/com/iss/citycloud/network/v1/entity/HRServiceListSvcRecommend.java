/*
 * Holds a response whose result is a single ResultBean with three lists, a1, a2 and a3, each of
 * its own nested bean type. The three bean types declare the same fields: ids, names, an integer
 * status, type and category, two long pay values, icons and an HRApplicationInfo. They are
 * unrelated classes, so code written for one cannot take the others without a conversion or a
 * separate method. Every field is plain storage and starts at null, 0 or false until its setter
 * runs.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

public class HRServiceListSvcRecommend extends MyHttpBaseResult {



    private boolean hasError;
    /**
     * An object rather than a list: the three lists live one level down, so reading any item goes
     * through getResult() and then getA1, getA2 or getA3, and any of these may return null.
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

    /**
     * Groups three lists by field name only; nothing ties an entry in one list to an entry in
     * another. A list that was never set is null rather than empty, so callers must null-check
     * before iterating.
     */
    public static class ResultBean {
        private List<A1Bean> a1;
        private List<A2Bean> a2;
        private List<A3Bean> a3;

        /**
         * Returns the stored list itself, so a caller that sorts or clears it changes what this
         * object holds; the same holds for getA2 and getA3.
         */
        public List<A1Bean> getA1() {
            return a1;
        }

        public void setA1(List<A1Bean> a1) {
            this.a1 = a1;
        }

        public List<A2Bean> getA2() {
            return a2;
        }

        public void setA2(List<A2Bean> a2) {
            this.a2 = a2;
        }

        public List<A3Bean> getA3() {
            return a3;
        }

        public void setA3(List<A3Bean> a3) {
            this.a3 = a3;
        }

        /**
         * Has the same fields as A2Bean and A3Bean but is a distinct type. A change to one of the
         * three, such as adding a field, does not reach the others and must be repeated by hand to
         * keep them in step.
         */
        public static class A1Bean {

            private String subPlaceId;
            private String placeName;
            /**
             * status, type and category are ints, so a missing value reads as 0, exactly like a
             * real 0.
             */
            private int status;
            private String citysiteId;
            private int type;
            private int category;
            private String placeCategoryId;
            private String categoryName;
            private String icon;
            private String svcId;
            /**
             * Kept as long so values beyond the int range fit. The two pay values are stored
             * independently, and nothing here checks that payStartdate does not exceed payEnddate.
             */
            private long payStartdate;
            private long payEnddate;
            /**
             * Kept apart from icon; this class does not fall back from one to the other, so any
             * choice between them is left to the caller.
             */
            private String defaultIcon;
            /**
             * Nested HRApplicationInfo that stays null until set; reading its members needs a null
             * check first.
             */
            private HRApplicationInfo application;

            public String getSubPlaceId() {
                return subPlaceId;
            }

            public void setSubPlaceId(String subPlaceId) {
                this.subPlaceId = subPlaceId;
            }

            public String getPlaceName() {
                return placeName;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCitysiteId() {
                return citysiteId;
            }

            public void setCitysiteId(String citysiteId) {
                this.citysiteId = citysiteId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getPlaceCategoryId() {
                return placeCategoryId;
            }

            public void setPlaceCategoryId(String placeCategoryId) {
                this.placeCategoryId = placeCategoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getSvcId() {
                return svcId;
            }

            public void setSvcId(String svcId) {
                this.svcId = svcId;
            }

            public long getPayStartdate() {
                return payStartdate;
            }

            public void setPayStartdate(long payStartdate) {
                this.payStartdate = payStartdate;
            }

            public long getPayEnddate() {
                return payEnddate;
            }

            public void setPayEnddate(long payEnddate) {
                this.payEnddate = payEnddate;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setDefaultIcon(String defaultIcon) {
                this.defaultIcon = defaultIcon;
            }

            public String getDefaultIcon() {
                return defaultIcon;
            }

            public HRApplicationInfo getApplication() {
                return application;
            }

            public void setApplication(HRApplicationInfo application) {
                this.application = application;
            }
        }

        /**
         * Mirror of A1Bean with its own copy of every field and accessor; being a separate class,
         * it cannot be placed in the a1 or a3 list.
         */
        public static class A2Bean {

            private String subPlaceId;
            private String placeName;
            /**
             * As in A1Bean, these int fields read 0 when never set, so zero cannot signal absence
             * on its own.
             */
            private int status;
            private String citysiteId;
            private int type;
            private int category;
            private String placeCategoryId;
            private String categoryName;
            private String icon;
            private String svcId;
            /**
             * Both long pay values default to 0L and are set one at a time; a reader may see one
             * updated and not the other if setters are called separately.
             */
            private long payStartdate;
            private long payEnddate;
            /**
             * Separate from icon, and nothing here picks between them.
             */
            private String defaultIcon;
            /**
             * Nullable nested object; guard before dereferencing, since an absent application
             * leaves it null.
             */
            private HRApplicationInfo application;

            public String getSubPlaceId() {
                return subPlaceId;
            }

            public void setSubPlaceId(String subPlaceId) {
                this.subPlaceId = subPlaceId;
            }

            public String getPlaceName() {
                return placeName;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCitysiteId() {
                return citysiteId;
            }

            public void setCitysiteId(String citysiteId) {
                this.citysiteId = citysiteId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getPlaceCategoryId() {
                return placeCategoryId;
            }

            public void setPlaceCategoryId(String placeCategoryId) {
                this.placeCategoryId = placeCategoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getSvcId() {
                return svcId;
            }

            public void setSvcId(String svcId) {
                this.svcId = svcId;
            }

            public long getPayStartdate() {
                return payStartdate;
            }

            public void setPayStartdate(long payStartdate) {
                this.payStartdate = payStartdate;
            }

            public long getPayEnddate() {
                return payEnddate;
            }

            public void setPayEnddate(long payEnddate) {
                this.payEnddate = payEnddate;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setDefaultIcon(String defaultIcon) {
                this.defaultIcon = defaultIcon;
            }

            public String getDefaultIcon() {
                return defaultIcon;
            }

            public HRApplicationInfo getApplication() {
                return application;
            }

            public void setApplication(HRApplicationInfo application) {
                this.application = application;
            }
        }

        /**
         * Third copy of the same field set. Code handling all three lists has to repeat its logic
         * per type or first copy values into one common form.
         */
        public static class A3Bean {

            private String subPlaceId;
            private String placeName;
            /**
             * Integer flags default to 0 when unset, matching the other two bean types.
             */
            private int status;
            private String citysiteId;
            private int type;
            private int category;
            private String placeCategoryId;
            private String categoryName;
            private String icon;
            private String svcId;
            private long payStartdate;
            /**
             * Stored as a plain long with no range or ordering check against payStartdate.
             */
            private long payEnddate;
            /**
             * The class keeps defaultIcon and icon side by side without preferring either.
             */
            private String defaultIcon;
            /**
             * Null until setApplication runs, so callers reading application details must check it
             * first.
             */
            private HRApplicationInfo application;

            public String getSubPlaceId() {
                return subPlaceId;
            }

            public void setSubPlaceId(String subPlaceId) {
                this.subPlaceId = subPlaceId;
            }

            public String getPlaceName() {
                return placeName;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCitysiteId() {
                return citysiteId;
            }

            public void setCitysiteId(String citysiteId) {
                this.citysiteId = citysiteId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getPlaceCategoryId() {
                return placeCategoryId;
            }

            public void setPlaceCategoryId(String placeCategoryId) {
                this.placeCategoryId = placeCategoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getSvcId() {
                return svcId;
            }

            public void setSvcId(String svcId) {
                this.svcId = svcId;
            }

            public long getPayStartdate() {
                return payStartdate;
            }

            public void setPayStartdate(long payStartdate) {
                this.payStartdate = payStartdate;
            }

            public long getPayEnddate() {
                return payEnddate;
            }

            public void setPayEnddate(long payEnddate) {
                this.payEnddate = payEnddate;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setDefaultIcon(String defaultIcon) {
                this.defaultIcon = defaultIcon;
            }

            public String getDefaultIcon() {
                return defaultIcon;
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
