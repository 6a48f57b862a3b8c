/*
 * Checks a remote server for a newer APK and for Tinker patches. Each check downloads a small JSON
 * descriptor into FileManage.CRASH_DOWN_LOCATION and parses it with Gson into VersionInfo.
 * getAppVersionFromService compares the descriptor's version with the installed versionCode and
 * shows UpdateDialog if it is higher. getPatchVersion compares patchversion with the patchVersion
 * of the loaded Tinker patch and, if the server's is higher, calls downPatch, which fetches the
 * patch file and passes it to TinkerInstaller. Both checks do nothing until
 * BaseApplication.UMENG_CHANNEL is set, and the server host depends on whether that channel is
 * "ISS".
 */
package com.iss.citycloud.util;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.iss.citycloud.base.BaseApplication;
import com.iss.citycloud.network.v1.entity.VersionInfo;
import com.iss.citycloud.view.UpdateDialog;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;

import java.io.File;
import java.util.Locale;

/**
 * app更新工具类
 */

public class UpdateUtil {
    private static String TAG = "update";

    /**
     * 从服务获取app版本信息
     */
    public static void getAppVersionFromService(final Context context) {
        // No channel set yet: the check is skipped silently and no callback runs.
        if (BaseApplication.UMENG_CHANNEL == null)
            return;

        // The descriptor is saved under the name "app_version" in the download directory, so each
        // check writes to the same file.
        FileDownload download = new FileDownload(FileManage.CRASH_DOWN_LOCATION, "app_version");
        String serverPath = "";
        // Only the "ISS" channel uses the second host; every other channel value uses the first.
        // BaseApplication.serverDir fills the %s, giving a path of the form
        // <host>/android/citycloud/<serverDir>/app.txt.
        if (!"ISS".equals(BaseApplication.UMENG_CHANNEL)) {
            serverPath = String.format(Locale.CHINA, "http://hotupdate.example/android/citycloud/"
                    + "%s/app.txt", BaseApplication.serverDir);
        } else {
            serverPath = String.format(Locale.CHINA, "http://10.129.131.99:8888/android/citycloud/"
                    + "%s/app.txt", BaseApplication.serverDir);
        }
        Log.d(TAG, "getAppVersionFromService: serverPath:" + serverPath);

        download.download(serverPath, new FileDownload.Callback() {
            @Override
            public void onSuccess(File file) {
                // s stays empty if reading the file fails, so the error log then shows an empty
                // body.
                String s = "";
                try {
                    s = FileUtils.readFile2String(file, "UTF-8");
                    Gson gson = new Gson();
                    VersionInfo versionInfo = gson.fromJson(s, VersionInfo.class);
                    // The version must be a decimal integer string. For example, "12" against an
                    // installed versionCode of 11 shows the dialog, while an equal or lower value
                    // does nothing.
                    int version = Integer.parseInt(versionInfo.getVersion());
                    Log.d(TAG, "app版本文件下载成功,versionCode = " + version);
                    if (version > AppUtils.getAppVersionCode(context)) {
                        Log.d(TAG, "app有版本新");
                        UpdateDialog updateDialog = UpdateDialog.newInstance(versionInfo.getApkpath());
                        // The context must be a FragmentActivity. A ClassCastException here, like
                        // a JSON or number error above, lands in the catch below and is only
                        // logged.
                        updateDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "updateDialog");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("app版本文件不能解析为Json,", "file.toString=" + s);
                }
            }

            @Override
            public void inProgress(float progress, long total) {
            }

            @Override
            public void onError(Exception e) {
                // A failed download is only logged; there is no retry and no message to the user.
                Log.d(TAG, "app版本文件下载失败");
            }
        });
    }


    /**
     * 获取服务器补丁
     */
    public static void getPatchVersion() {
        if (BaseApplication.UMENG_CHANNEL == null) return;

        // The patch descriptor is saved under the name "patch", separate from the app descriptor.
        FileDownload download = new FileDownload(FileManage.CRASH_DOWN_LOCATION, "patch");
        String PatchPath = "";

        // Unlike the app check, this path adds the installed versionName as a directory, so
        // patches are looked up per release, e.g. <serverDir>/1.2.0/patch.txt.
        if (!BaseApplication.UMENG_CHANNEL.equals("ISS")) {
            PatchPath = String.format(Locale.CHINA, "http://hotupdate.example/android/citycloud/"
                            + "%s/" + AppUtils.getAppVersionName(Utils.getContext()) + "/patch.txt"
                    , BaseApplication.serverDir);
        } else {
            //路径中包含版本名
            PatchPath = String.format(Locale.CHINA, "http://10.129.131.99:8888/android/citycloud/"
                    + "%s/" + AppUtils.getAppVersionName(Utils.getContext()) + "/patch.txt", BaseApplication.serverDir);
        }

        Log.d(TAG, "getPatchFromService: PatchPath:" + PatchPath);
        download.download(PatchPath, new FileDownload.Callback() {
            @Override
            public void onSuccess(File file) {
                String s = "";
                try {
                    s = FileUtils.readFile2String(file, "UTF-8");
                    Gson gson = new Gson();
                    VersionInfo versionInfo = gson.fromJson(s, VersionInfo.class);
                    //服务器补丁版本
                    int patchVersion = Integer.parseInt(versionInfo.getPatchversion());
                    String patchPath = versionInfo.getPatchpath();
                    Log.d(TAG, "patch版本文件下载成功,patchCode = " + patchVersion);

                    /**
                     * 获取本地补丁版本
                     */
                    int localPatchCode = 0;
                    // localPatchCode stays 0 when Tinker is missing, no patch is loaded, or the
                    // loaded patch has no patchVersion entry. In those cases any server
                    // patchversion above 0 starts a download.
                    Tinker tinker = Tinker.with(Utils.getContext());
                    if (tinker != null && tinker.isTinkerLoaded()) {
                        TinkerLoadResult loadResult = tinker.getTinkerLoadResultIfPresent();
                        String packageConfigByName = loadResult.getPackageConfigByName("patchVersion");
                        if (!TextUtils.isEmpty(packageConfigByName)) {
                            // The patchVersion entry in the loaded patch's package config must be
                            // a decimal integer; otherwise parseInt throws into the catch.
                            localPatchCode = Integer.parseInt(packageConfigByName);
                        }
                    }
                    /**
                     * 判断是否需要更新补丁
                     */
                    if (patchVersion > localPatchCode) {
                        Log.d(TAG, "有补丁包更新");
                        // For example, a server patchversion of 3 against a local 2 downloads the
                        // patch, while 2 against 2 does nothing.
                        downPatch(patchPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("patch版本文件不能解析为Json,", "file.toString=" + s);
                }
            }

            @Override
            public void inProgress(float progress, long total) {
            }

            @Override
            public void onError(Exception e) {
                Log.d(TAG, "patch版本文件下载失败");
            }
        });
    }

    /**
     * 下载补丁
     *
     * @param patchPath
     */
    private static void downPatch(String patchPath) {
        // A descriptor without a patchpath ends here after logging.
        if (TextUtils.isEmpty(patchPath)) {
            Log.e("下载补丁的地址为空", "");
            return;
        }
        /**
         * 删除之前补丁文件
         */
        final String path = FileManage.CRASH_DOWN_LOCATION + "/patch_signed_7zip.apk";
        // The path is built from the same directory and file name that FileDownload is given
        // below, so any earlier patch file at that location is deleted before the new one is
        // fetched.
        File filePatch = new File(path);
        if (filePatch.exists()) filePatch.delete();

        Log.d(TAG, "开始下载补丁");
        FileDownload download = new FileDownload(FileManage.CRASH_DOWN_LOCATION, "patch_signed_7zip.apk");
        download.download(patchPath, new FileDownload.Callback() {
            @Override
            public void onSuccess(File file) {
                Log.d(TAG, "补丁下载成功,开始安装");
                // Installation uses the precomputed path rather than the callback's file, so both
                // must name the same location.
                TinkerInstaller.onReceiveUpgradePatch(Utils.getContext(), path);
            }

            @Override
            public void inProgress(float progress, long total) {

            }

            @Override
            public void onError(Exception e) {
                Log.d(TAG, "补丁下载失败");
            }
        });
    }
}
