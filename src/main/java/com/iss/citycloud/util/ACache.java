/*
 * Stores strings as UTF-8 files, one per key, in an ACache folder under the app cache directory.
 * get builds a new instance on each call and creates the folder; put overwrites the key's file,
 * getAsString reads it back and remove deletes it. The key is used directly as a file name, so a
 * key containing a path separator points into a subfolder.
 */
package com.iss.citycloud.util;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 简单的文件缓存：每个 key 一个文件，存放在应用缓存目录下
 */
public class ACache {
    private static final String TAG = "ACache";
    private static final String CHARSET = "UTF-8";

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        // The mkdirs result is ignored; if it fails, later writes fail with an IOException that
        // put only prints.
        mCacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), TAG));
    }

    public void put(String key, String value) {
        // FileOutputStream truncates any existing file, so put replaces rather than appends, and
        // try-with-resources closes the stream even when the write fails.
        try (FileOutputStream out = new FileOutputStream(new File(mCacheDir, key))) {
            out.write(value.getBytes(CHARSET));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * No existence check is made; a missing key is left to whatever FileUtils.readFile2String
     * returns.
     */
    public String getAsString(String key) {
        return FileUtils.readFile2String(new File(mCacheDir, key), CHARSET);
    }

    public void remove(String key) {
        // delete's boolean result is dropped, so removing an absent key passes silently.
        new File(mCacheDir, key).delete();
    }
}
