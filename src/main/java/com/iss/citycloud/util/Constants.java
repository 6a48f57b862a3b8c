/*
 * Shared compile-time string constants, used as lookup keys and as a base address.
 */
package com.iss.citycloud.util;

public class Constants {
    //热更新提供的
    public static final String APP_ID = "app_id";
    public static final String CACHE_TOKEN = "cache_token";
    public static final String UPDATE_PATH = "http://hotupdate.example/";

    public static final String APPLICATIONINFO = "applicationinfo";
}
