/*
 * Supplies a fresh header map asking servers for JSON responses; callers may add entries freely.
 */
package com.iss.basenetwork.utils;

import java.util.HashMap;
import java.util.Map;

public class BaseHttpHeader {

    /**
     * 默认请求头（每次新建，调用方可继续添加）
     */
    public static Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }
}
