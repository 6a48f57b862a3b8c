/*
 * Routes analytics calls to one or both statistics back ends. The back end is picked on every call
 * from ConfigManage's getStatisticsWay value. Each public method switches on that value and
 * forwards to a youmeng helper backed by MobclickAgent, a ruantong helper backed by StatsManager,
 * or both when the value is 2. A value other than 0, 1 or 2 matches no case, so the call silently
 * does nothing. The setting is reread on each call, so changing it after init changes where later
 * lifecycle and event calls go.
 */
package com.iss.citycloud.util;

import android.content.Context;
import android.util.Log;

import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.ConfigManage;
import com.telravan.stats.StatsManager;
import com.umeng.analytics.MobclickAgent;

public class StatisticsUtil {

    public static final String TAG = "StatisticsUtil";

    /**
     * Call once at startup, before the lifecycle methods. With value 2 the youmeng step runs
     * before StatsManager is configured.
     */
    public static final void init(Context context) {
        // 0：友盟，1：软通，2：两者都用
        switch (ConfigManage.getInstance().getStatisticsWay()) {
            case 2:
                youmengInit();
                ruantongInit(context);
                break;
            case 1:
                ruantongInit(context);
                break;
            case 0:
                youmengInit();
                break;
        }
    }


    /**
     * 软通的初始化
     *
     * @param context
     */
    private static void ruantongInit(Context context) {
        // 初始化统计SDK
        StatsManager.init(context, "YOUR_APP_KEY", "1.0", "example_channel", "http://stats.example:8085/mobile/collect.do");
        // 日志输出的开关
        StatsManager.setShowLog(context, true);
        // 设置发送数据的间隔时间，单位-秒
        StatsManager.setIntervalSendDataTime(context, 10);

        // 是否SDK为不推荐使用的版本，true-deprecated　false-正常版本
        StatsManager.setSDKDeprecated(context, true);
        // 设置弃用配置的地址
        StatsManager.setIsDeprecatedUrl(context, "http://stats.example:8085/conf/lc/mode-android.xml");
    }

    /**
     * 友盟的初始化
     */
    private static void youmengInit() {
    }

    /**
     * Meant to be called from an Activity's onResume with that Activity as the context. With value
     * 2, MobclickAgent is notified before the StatsManager page record is made.
     */
    public static void onResume(Context context) {

        switch (ConfigManage.getInstance().getStatisticsWay()) {
            case 2:
                youmengOnResume(context);
                ruantongOnResume(context);
                break;
            case 1:
                ruantongOnResume(context);
                break;
            case 0:
                youmengOnResume(context);
                break;
        }
    }

    private static void ruantongOnResume(Context context) {
        Log.d(TAG, "ruantongOnResume: " + context.getClass().getSimpleName());
        // Only BaseActivity subclasses are recorded as pages; any other Context is logged and
        // ignored. The page name is the runtime class's simple name, so an activity class named
        // MainActivity is recorded as "MainActivity".
        if (context instanceof BaseActivity) {
            String pageName = context.getClass().getSimpleName();
            Log.d(TAG, "ruantongOnResume: " + pageName);

            StatsManager.collectPage(pageName);
        }
    }

    private static void youmengOnResume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * Counterpart to onResume, but with value 2 the StatsManager side runs first here. The
     * ruantong side only writes a log line, so with value 1 nothing is reported on pause.
     */
    public static void onPause(Context context) {
        switch (ConfigManage.getInstance().getStatisticsWay()) {
            case 2:
                ruantongOnPause(context);
                youmengOnPause(context);
                break;
            case 1:
                ruantongOnPause(context);
                break;
            case 0:
                youmengOnPause(context);
                break;
        }
    }

    private static void ruantongOnPause(Context context) {
        Log.d(TAG, "ruantongOnPause: ");
    }

    private static void youmengOnPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Records a named event. MobclickAgent receives only the context and eventId, so pageName
     * reaches only StatsManager. The context is unused on the ruantong path.
     */
    public static void collectPageEvent(Context context, String pageName, String eventId) {
        switch (ConfigManage.getInstance().getStatisticsWay()) {
            case 2:
                youmengCollectPageEvent(context, pageName, eventId);
                ruantongCollectPageEvent(context, pageName, eventId);
                break;
            case 1:
                ruantongCollectPageEvent(context, pageName, eventId);
                break;
            case 0:
                youmengCollectPageEvent(context, pageName, eventId);
                break;
        }

    }

    private static void ruantongCollectPageEvent(Context context, String pageName, String eventId) {
        StatsManager.collectPageEvent(pageName, eventId);
    }

    private static void youmengCollectPageEvent(Context context, String pageName, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
