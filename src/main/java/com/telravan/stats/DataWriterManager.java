/*
 * Keeps cached data as files in one directory, /smda/.<package>/, placed under external storage
 * when it is mounted and under the app's files directory otherwise. Every method recomputes that
 * choice, so a change in mount state between calls switches directories. cacheDataToFile appends
 * to a named file, and getFileName finds a cached file's name. readFileCacheData returns a file's
 * trimmed contents and then deletes the file, and the delete methods remove either one file or the
 * whole directory.
 */
package com.telravan.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.util.Arrays;

/**
 * 负责存取本地文件缓存数据
 */

@SuppressLint("SdCardPath")
class DataWriterManager {

    /** 获取文件名 */
    protected static String getFileName(Context context){

        String filePath = null;

        boolean hasSDCard = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (hasSDCard) { // 优先保存到SD卡中
            filePath = Environment.getExternalStorageDirectory()
                    + "/smda/." + context.getPackageName() + "/";
        } else { // 如果SD卡不存在就保存到本地
            filePath = context.getFilesDir() + "/smda/."
                    + context.getPackageName() + "/";
        }

        File file = new File(filePath);

        String name = null;
        if(!file.exists()){
            LogUtil.i("SMDA2.0","DataWriterManager_cache_files = no_exists");
        }else{

            String[] files = file.list();//会有排序要求
            if(files != null && files.length > 0){
                // Names are sorted ascending and scanned from the end, so the method returns the
                // lexicographically greatest name whose text after its first 14 characters is
                // smda_<package>.txt. It returns null when no name matches or the directory is
                // absent.
                Arrays.sort(files);
                for (int i = files.length - 1; i >= 0; i--) {
                    if(("smda_" + context.getPackageName() + ".txt").equals(files[i].substring(14))){
                        return files[i];
                    }
                }
            }
        }
        return name;
    }


    /**
     * 缓存到本地
     */
    protected static boolean cacheDataToFile(Context context, String name, String data) {

        String filePath = null;

        boolean hasSDCard = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (hasSDCard) { // 优先保存到SD卡中
            filePath = Environment.getExternalStorageDirectory()
                    + "/smda/." + context.getPackageName() + "/";
        } else { // 如果SD卡不存在就保存到本地
            filePath = context.getFilesDir() + "/smda/."
                    + context.getPackageName() + "/";
        }
        try {
            checkOrSaveDir(filePath);
            // Directories are created first so FileWriter can open a new file, and append mode
            // adds data after any existing content.
            File file = new File(filePath, name);
            LogUtil.i("SMDA2.0","cacheDataToFile ="+file.toString());
            FileWriter fileWriter = new FileWriter(file,true);
            fileWriter.write(data);
            fileWriter.close();
            // Any failure to create directories or to write returns false instead of throwing.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 读取路径文件的数据
     * @param name 为文件名
     */
    protected static String readFileCacheData(Context context, String name) {

        String filePath = null;
        String content = null;

        boolean hasSDCard = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (hasSDCard) { // 优先保存到SD卡中
            filePath = Environment.getExternalStorageDirectory()
                    + "/smda/." + context.getPackageName() + "/";
        } else { // 如果SD卡不存在就保存到本地
            filePath = context.getFilesDir() + "/smda/."
                    + context.getPackageName() + "/";
        }
        File file = new File(filePath , name);

        // A missing file gives null and leaves the directory untouched.
        if(!file.exists()){
            return null;
        }

        ByteArrayOutputStream out = null;
        try {
            // If opening fails, out stays null, so the method returns null and keeps the file.
            FileInputStream inStream = new FileInputStream(file);
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;

            while ((len = inStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            inStream.close();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(null != out){


            // Reading consumes the cache: the file is deleted once its bytes are buffered, so a
            // second read returns null.
            boolean flag = deleteFilecacheData(context, name);
            LogUtil.i("SMDA2.0","deleteFilecacheData ="+flag);
            byte[] data = out.toByteArray();
            // Bytes are decoded with the platform default charset, and surrounding whitespace is
            // trimmed.
            content = new String(data);
            content = content.trim();
        }


        return content;
    }


    /**
     * 删除存在的缓存数据文件
     *
     * @param name 文件名
     */
    protected static boolean deleteFilecacheData(Context context, String name) {


        String filePath = null;

        boolean hasSDCard = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (hasSDCard) { // 优先保存到SD卡中
            filePath = Environment.getExternalStorageDirectory()
                    + "/smda/." + context.getPackageName() + "/";
        } else { // 如果SD卡不存在就保存到本地
            filePath = context.getFilesDir() + "/smda/."
                    + context.getPackageName() + "/";
        }

        File file = new File(filePath, name);

        if (file.exists()) {
            // Returns true only when the file existed and was deleted.
            return file.delete();
        }
        return false;
    }


    /**
     * 删除cache缓存文件夹
     */
    protected static boolean deleteCacheFolder(Context context) {

        String filePath = null;

        boolean hasSDCard = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (hasSDCard) { // 优先保存到SD卡中
            filePath = Environment.getExternalStorageDirectory()
                    + "/smda/." + context.getPackageName() + "/";
        } else { // 如果SD卡不存在就保存到本地
            filePath = context.getFilesDir() + "/smda/."
                    + context.getPackageName() + "/";
        }

        File file = new File(filePath);
        if (file.exists()) {
            recursionDeleteFile(file);//删除目录里面所有的文件
            // Reports whether the directory is gone after the recursive delete; it returns false
            // when the directory did not exist.
            return !file.exists();
        }
        return false;
    }


    /**
     * 检查文件路径是否存在不存在则依次创建
     */
    public static void checkOrSaveDir(String filePath) {
        //以/分割后的数组
        String[] dir = filePath.split("/");
        //路径最新值
        String dist = dir[0];
        // Builds each prefix in turn and creates it if missing. For example, "/mnt/smda/.pkg/"
        // splits into "", "mnt", "smda" and ".pkg", because split drops the trailing empty part,
        // which gives /mnt, then /mnt/smda, then /mnt/smda/.pkg.
        for (int i = 1; i < dir.length; i++) {
            //将第二个/后面的路径值 都加上，同时加上分隔符/
            dist += "/";
            dist += dir[i];
            File file = new File(dist);
            if (!file.exists()) {
                // The result of mkdir is ignored; a directory that could not be created shows up
                // only when the file is opened later.
                file.mkdir();
            }
        }
    }


    /**
     * 递归删除文件
     */
    private static void recursionDeleteFile(File file){
        // Files are deleted directly, while directories are emptied depth-first and then deleted;
        // a path that is neither is left alone.
        if(file.isFile()){
            file.delete();
            return;
        }
        if(file.isDirectory()){
            File[] childFile = file.listFiles();
            // listFiles returns null when the directory cannot be listed, and both null and an
            // empty listing lead straight to deleting the directory itself.
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for(File f : childFile){
                recursionDeleteFile(f);
            }
            file.delete();
        }
    }


}
