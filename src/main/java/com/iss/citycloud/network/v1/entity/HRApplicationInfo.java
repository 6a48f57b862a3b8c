/*
 * Describes one service application as ten string fields. These can travel between Android
 * components either through Serializable or through a Parcel. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, because a Parcel stores no field names.
 */
package com.iss.citycloud.network.v1.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 服务（应用）信息
 */
public class HRApplicationInfo implements Serializable, Parcelable {

    /**
     * Of these fields, only outerAppUrl has a setter; the others can only be read from outside.
     */
    private String appId;
    private String appName;
    private String fileUrl;
    private String iconFileUrl;
    private String outerAppUrl;
    private String slogen;
    private String description;
    private String createdBy;
    private String svcCategoryName;
    private String keyword;

    public HRApplicationInfo() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, appId first and
     * keyword last. Inserting a field in one method but not at the same spot in the other would
     * shift every later value into the wrong field.
     */
    protected HRApplicationInfo(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        fileUrl = in.readString();
        iconFileUrl = in.readString();
        outerAppUrl = in.readString();
        slogen = in.readString();
        description = in.readString();
        createdBy = in.readString();
        svcCategoryName = in.readString();
        keyword = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild objects from a Parcel and to allocate typed
     * arrays of the requested size.
     */
    public static final Creator<HRApplicationInfo> CREATOR = new Creator<HRApplicationInfo>() {
        @Override
        public HRApplicationInfo createFromParcel(Parcel in) {
            return new HRApplicationInfo(in);
        }

        @Override
        public HRApplicationInfo[] newArray(int size) {
            return new HRApplicationInfo[size];
        }
    };

    /**
     * Returns 0 because only strings are written and no file descriptors are included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the ten writes here set the order the Parcel constructor must follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(fileUrl);
        dest.writeString(iconFileUrl);
        dest.writeString(outerAppUrl);
        dest.writeString(slogen);
        dest.writeString(description);
        dest.writeString(createdBy);
        dest.writeString(svcCategoryName);
        dest.writeString(keyword);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getIconFileUrl() {
        return iconFileUrl;
    }

    public String getOuterAppUrl() {
        return outerAppUrl;
    }

    public void setOuterAppUrl(String outerAppUrl) {
        this.outerAppUrl = outerAppUrl;
    }

    public String getSlogen() {
        return slogen;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getSvcCategoryName() {
        return svcCategoryName;
    }

    public String getKeyword() {
        return keyword;
    }
}
