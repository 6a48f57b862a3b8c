/*
 * Parses JSON into a generic type with Gson, using a TypeToken so list and map element types
 * survive erasure; a new Gson is made on each call.
 */
package com.iss.citycloud.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * JSON 解析
 */
public class JsonUtil {

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return new Gson().fromJson(json, typeToken.getType());
    }
}
