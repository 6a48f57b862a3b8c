/*
 * Holds four strings: a version and a path for the app, and a version and a path for a patch, each
 * with plain accessors.
 */
package com.iss.citycloud.network.v1.entity;

public class VersionInfo {

    /**
     * Versions are kept as plain strings. No comparison or parsing happens here, so any ordering
     * must be done by callers.
     */
    private String version;
    private String apkpath;
    private String patchversion;
    private String patchpath;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApkpath() {
        return apkpath;
    }

    public void setApkpath(String apkpath) {
        this.apkpath = apkpath;
    }

    public String getPatchversion() {
        return patchversion;
    }

    public void setPatchversion(String patchversion) {
        this.patchversion = patchversion;
    }

    public String getPatchpath() {
        return patchpath;
    }

    public void setPatchpath(String patchpath) {
        this.patchpath = patchpath;
    }
}
