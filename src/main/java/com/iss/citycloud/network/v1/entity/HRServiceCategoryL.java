/*
 * Reply listing top-level categories as id and name pairs. Only the inner ResultBean is
 * Parcelable, so single categories can be passed between Android components while the reply itself
 * cannot.
 */
package com.iss.citycloud.network.v1.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

/**
 * 一级分类
 */
public class HRServiceCategoryL extends MyHttpBaseResult {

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

    public static class ResultBean implements Parcelable {
        private String id;
        private String name;

        /**
         * Reads id then name, the order writeToParcel uses. This is the bean's only constructor,
         * so beans are built from a Parcel or without running a constructor.
         */
        protected ResultBean(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        /**
         * Parcelable requires this to rebuild beans and to allocate typed arrays of the given
         * size.
         */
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

        /**
         * Flags are ignored and two strings are written; describeContents returns 0 because no
         * file descriptors are included.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
