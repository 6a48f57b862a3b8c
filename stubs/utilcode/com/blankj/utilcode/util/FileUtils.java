/*
 * Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util.FileUtils); the 1.x line is not
 * served by any registry. Written from the app's calls, with only the members the app uses.
 */
package com.blankj.utilcode.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Makes sure the directory exists, creating it and its parents when needed.
     *
     * @return true when the path is (now) a directory
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null || dirPath.trim().length() == 0) {
            return false;
        }
        File dir = new File(dirPath);
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs() || dir.isDirectory();
    }

    /**
     * Reads a whole file into a String decoded with the named charset (the platform default
     * when the name is null or blank).
     *
     * @return the contents, or null when the file is missing or can't be read
     */
    public static String readFile2String(File file, String charsetName) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(16, file.length()));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            Charset charset = charsetName == null || charsetName.trim().length() == 0
                    ? Charset.defaultCharset() : Charset.forName(charsetName);
            return new String(out.toByteArray(), charset);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }
}
