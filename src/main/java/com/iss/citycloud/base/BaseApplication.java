/*
 * Application entry built on Tinker. The constructor hands Tinker the delegate class and loader
 * name. onCreate then stores the singleton and reads the channel from the manifest. It goes on to
 * initialise the utility library, logging, Fresco, the Volley network layer, the cache folder,
 * statistics and sharing, in that order.
 */
package com.iss.citycloud.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.iss.basenetwork.VolleyConfigBuilder;
import com.iss.basenetwork.base.BaseVolleyManager;
import com.iss.citycloud.BuildConfig;
import com.iss.citycloud.network.v1.base.HttpConfig;
import com.iss.citycloud.util.FileManage;
import com.iss.citycloud.util.StatisticsUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.umeng.socialize.UMShareAPI;

/**
 * 应用入口：Tinker 先加载补丁，再初始化工具类、图片加载、网络、缓存目录和统计
 */
public class BaseApplication extends TinkerApplication {

    /**
     * 渠道（清单 meta-data UMENG_CHANNEL），为空时不检查更新
     */
    public static String UMENG_CHANNEL;
    /**
     * 更新服务器上本应用的目录
     */
    public static String serverDir = BuildConfig.BUILD_TYPE;

    /**
     * Assigned in onCreate; getInstance() returns null before then.
     */
    private static BaseApplication instance;

    public BaseApplication() {
        // Enables all Tinker patch types, names TinkerLike as the delegate class that Tinker
        // creates by reflection, and passes false as tinkerLoadVerifyFlag.
        super(ShareConstants.TINKER_ENABLE_ALL, TinkerLike.class.getName(), "com.tencent.tinker.loader.TinkerLoader", false);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public Context getApplication() {
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UMENG_CHANNEL = readChannel();
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Fresco has to be initialised before any layout containing a SimpleDraweeView is
        // inflated; Application.onCreate runs before any activity.
        Fresco.initialize(this);
        // The network layer gets HttpConfig.HTTP_BASE_URL as its base and turns debug mode on only
        // in debug builds.
        BaseVolleyManager.initialize(new VolleyConfigBuilder()
                .setBaseHttp(HttpConfig.HTTP_BASE_URL)
                .setIsDebug(BuildConfig.DEBUG)
                .build(this));
        FileManage.createCacheFile();
        StatisticsUtil.init(this);
        UMShareAPI.get(this);
    }

    private String readChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the manifest has no meta-data block or no UMENG_CHANNEL key, as
            // well as when the package lookup fails.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Tinker 的 ApplicationLike：带着加载结果安装 Tinker（UpdateUtil 和关于页读取已加载的补丁）
     */
    public static class TinkerLike extends DefaultApplicationLike {
        public TinkerLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                          long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
            super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                    applicationStartMillisTime, tinkerResultIntent);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Installs Tinker with this delegate after the default setup in super.onCreate.
            TinkerInstaller.install(this);
        }
    }
}
