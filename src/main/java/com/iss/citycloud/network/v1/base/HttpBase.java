/*
 * Supplies the header map for requests that need a login, and recognises token failures from a
 * reply message.
 */
package com.iss.citycloud.network.v1.base;

import com.iss.citycloud.cache.CacheManage;

import java.util.HashMap;
import java.util.Map;

/**
 * 需要登录的请求：请求头与 token 失效判断
 */
public class HttpBase {

    /**
     * Builds a fresh map on each call, so the header always carries the token CacheManage holds at
     * that moment.
     */
    public static Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", CacheManage.getToken());
        return headers;
    }

    /**
     * Case-insensitive substring test: "Token expired" gives true and a null message gives false.
     */
    public static boolean isTokenError(String message) {
        return message != null && message.toLowerCase().contains("token");
    }
}
