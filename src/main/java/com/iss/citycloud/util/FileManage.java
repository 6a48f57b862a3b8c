/*
 * Builds three directory paths from a storage root plus the app name, stores them in static
 * fields, and creates the directories on disk. createCacheFile must run before those fields are
 * read, because they are null until then. getSDPath chooses the root.
 */
package com.iss.citycloud.util;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 创建缓存文件夹
 */

public class FileManage {
    public static String ERROR_CRASH;
    public static String CRASH_IMAGE_LOCATION;
    public static String CRASH_DOWN_LOCATION;

    public static void createCacheFile() {
        String name = AppUtils.getAppName(Utils.getContext());
        String SDCard = getSDPath(Utils.getContext());
        // Each path ends with a separator so file names can be appended directly, for example
        // root/AppName/errorcrash/.
        ERROR_CRASH = SDCard + File.separator+ name +File.separator+ "errorcrash"+File.separator;
        CRASH_IMAGE_LOCATION = SDCard + File.separator + name +File.separator+"image" + File.separator;
        CRASH_DOWN_LOCATION = SDCard + File.separator + name +File.separator+"down" + File.separator;

        // createOrExistsDir leaves directories that already exist in place, so calling this method
        // again does not fail on them.
        FileUtils.createOrExistsDir(ERROR_CRASH);
        FileUtils.createOrExistsDir(CRASH_IMAGE_LOCATION);
        FileUtils.createOrExistsDir(CRASH_DOWN_LOCATION);
    }

    /**
     * 获取存储卡的路径
     */
    static String getSDPath(Context context) {
        // Tries three roots in order. First the app's external cache directory if it exists, then
        // the external storage root if it is mounted, and finally the internal cache directory.
        File sdDir = context.getExternalCacheDir();
        if (sdDir != null && sdDir.exists()) {
            return sdDir.getAbsolutePath();
        }
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        String sdcardPath = null;
        if (sdCardExist) {
            sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return sdcardPath != null ? sdcardPath : context.getCacheDir().getAbsolutePath();
    }

}
