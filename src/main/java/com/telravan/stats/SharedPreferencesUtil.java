/*
 * Persists SDK settings and counters in the private preferences file smda_stats_cached through one
 * shared instance. getInstance must be called with a non-null Context first; it opens the file and
 * editor once, and every later getter and setter uses them. Each setter commits synchronously, so
 * values such as the cached-upload count survive process restarts. Getters supply defaults when a
 * key is absent.
 */
package com.telravan.stats;

import android.content.Context;
import android.content.SharedPreferences;

class SharedPreferencesUtil {

    private static Context mContext;
    private static SharedPreferencesUtil spUtil = new SharedPreferencesUtil();
    private static SharedPreferences saveInfo;
    private static SharedPreferences.Editor saveEditor;

    /**
     * Each call replaces the stored context, but the preferences are opened only on the first call
     * with a non-null context. The accessors need saveInfo, so a non-null context must have been
     * passed at least once.
     */
    protected static SharedPreferencesUtil getInstance(Context context) {
        SharedPreferencesUtil.mContext = context;
        if (saveInfo == null && mContext != null) {
            saveInfo = mContext.getSharedPreferences("smda_stats_cached", Context.MODE_PRIVATE);
            saveEditor = saveInfo.edit();
        }
        return spUtil;
    }

    /**
     * Runs during class initialisation while mContext is still null, so in practice getInstance is
     * what opens the preferences.
     */
    private SharedPreferencesUtil() {
        if (SharedPreferencesUtil.mContext != null) {
            saveInfo = mContext.getSharedPreferences("smda_stats_cached", Context.MODE_PRIVATE);
            saveEditor = saveInfo.edit();
        }
    }

    protected void setCreateSessionTime(int data) {
        saveEditor.putInt("create_session_time", data);
        saveEditor.commit();
    }

    protected int getCreateSessionTime() {
        // Defaults to 300 when never set, the same default ServiceTest uses for session_time.
        return saveInfo.getInt("create_session_time", 300);
    }

    protected void setString(String key,String value) {
        saveEditor.putString(key, value);
        saveEditor.commit();
    }

    protected String getString(String key) {
        return saveInfo.getString(key, "");
    }

    protected void setSDKDeprecated(boolean data) {
        saveEditor.putBoolean("smda_sdk_deprecated", data);
        saveEditor.commit();
    }

    protected boolean getSDKDeprecated() {
        // Defaults to true, and NetworkManager.SendData uploads only while this returns true.
        return saveInfo.getBoolean("smda_sdk_deprecated", true);
    }

    protected void setCustomCollectCount(int data) {
        saveEditor.putInt("smda_custom_collect_count", data);
        saveEditor.commit();
    }

    protected int getCustomCollectCount() {
        return saveInfo.getInt("smda_custom_collect_count",10);
    }

    protected void setCollectCount(int data) {
        saveEditor.putInt("smda_collect_count", data);
        saveEditor.commit();
    }

    /**
     * Number of cached payloads waiting to be replayed, 0 by default. NetworkManager adds to it
     * only while it is below five and subtracts one for each replayed file.
     */
    protected int getCollectCount() {
        return saveInfo.getInt("smda_collect_count", 0);
    }

    protected void setResolution(String data) {
        saveEditor.putString("smda_resolution", data);
        saveEditor.commit();
    }

    protected String getResolution() {
        return saveInfo.getString("smda_resolution", "");
    }

    protected void setImei_num(String data) {
        saveEditor.putString("smda_imei_num", data);
        saveEditor.commit();
    }

    protected String getImei_num() {
        return saveInfo.getString("smda_imei_num", "");
    }

    protected void setMobile_id(String data) {
        saveEditor.putString("smda_mobile_id", data);
        saveEditor.commit();
    }

    protected String getMobile_id() {
        return saveInfo.getString("smda_mobile_id", "");
    }

    protected void setCarrier(String data) {
        saveEditor.putString("smda_carrier", data);
        saveEditor.commit();
    }

    protected String getCarrier() {
        return saveInfo.getString("smda_carrier", "");
    }

    protected void setAccept_language(String data) {
        saveEditor.putString("smda_accept_language", data);
        saveEditor.commit();
    }

    protected String getAccept_language() {
        return saveInfo.getString("smda_accept_language", "");
    }

    protected void setBrowser(String data) {
        saveEditor.putString("smda_browser", data);
        saveEditor.commit();
    }

    protected String getBrowser() {
        return saveInfo.getString("smda_browser", "");
    }

    protected void setSendUrl(String data) {
        saveEditor.putString("smda_send_url", data);
        saveEditor.commit();
    }

    protected String getSendUrl() {
        // Falls back to a built-in collection endpoint when no URL has been stored; httpConnect
        // posts each payload to the URL returned here.
        return saveInfo.getString("smda_send_url", "http://10.66.202.111:8085/mobile/collect.do");
    }
}
