/*
 * Reply carrying two tag lists, topics and sections, plus topicId and sectionId strings. The
 * ResultBean and its Bean entries are Parcelable, so the set can be passed between Android
 * components; the outer reply class is not. Both beans have only Parcel constructors, and each
 * reads its fields in the same fixed order its writeToParcel uses.
 */
package com.iss.citycloud.network.v1.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

/**
 * 办事标签：主题与部门（topicId / sectionId 为“全部”）
 */
public class HRPersonalTagList extends MyHttpBaseResult {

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

    public static class ResultBean implements Parcelable {
        private String topicId;
        private String sectionId;
        private List<Bean> topics;
        private List<Bean> sections;

        /**
         * Reads topicId, sectionId, topics and sections in the order writeToParcel writes them.
         * Each list is rebuilt with Bean.CREATOR, matching writeTypedList.
         */
        protected ResultBean(Parcel in) {
            topicId = in.readString();
            sectionId = in.readString();
            topics = in.createTypedArrayList(Bean.CREATOR);
            sections = in.createTypedArrayList(Bean.CREATOR);
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(topicId);
            dest.writeString(sectionId);
            // writeTypedList writes a count of -1 for a null list, and createTypedArrayList then
            // returns null. A null list therefore survives the round trip as null rather than as
            // an empty list.
            dest.writeTypedList(topics);
            dest.writeTypedList(sections);
        }

        public String getTopicId() {
            return topicId;
        }

        public String getSectionId() {
            return sectionId;
        }

        public List<Bean> getTopics() {
            return topics;
        }

        public List<Bean> getSections() {
            return sections;
        }

        /**
         * One tag with id, name and icon strings, stored in the parcel in that order.
         */
        public static class Bean implements Parcelable {
            private String id;
            private String name;
            private String icon;

            /**
             * Must read in the same id, name, icon order as writeToParcel below. A mismatch swaps
             * values silently, because the strings carry no names.
             */
            protected Bean(Parcel in) {
                id = in.readString();
                name = in.readString();
                icon = in.readString();
            }

            public static final Creator<Bean> CREATOR = new Creator<Bean>() {
                @Override
                public Bean createFromParcel(Parcel in) {
                    return new Bean(in);
                }

                @Override
                public Bean[] newArray(int size) {
                    return new Bean[size];
                }
            };

            /**
             * Returns 0 since only strings are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(icon);
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
