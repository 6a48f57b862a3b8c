/*
 * Formats request URLs and parameter maps into log-friendly or query-string form, and builds Java
 * entity class source text from a JSON response for logging. Class generation runs StrToPoloUrl,
 * then StrToPolo, then initFirstJSONObject, which walks the top-level keys through initItem.
 * initItem recurses into initJSONObject for each nested object or object array, so each nested
 * class is built in its own buffer and logged before its parent closes. Class names grow by
 * prefixing the accumulated parent names, each passed through captureName. All methods are static
 * and the class keeps no shared state.
 */
package com.iss.basenetwork.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormatHttpUtil {

    /**
     * 显示提交网络的信息
     *
     * @param url     请求地址
     * @param mParams post提交信息
     */
    public static String showUrl(String url, Map<String, String> mParams) {

        String tmp = "";
        if (mParams != null && mParams.size() != 0) {
            for (String k : mParams.keySet()) {
                tmp += k + "=" + mParams.get(k) + "&";
            }
            if (!tmp.equals("")) {
                url = url + "?" + tmp.substring(0, tmp.length() - 1);
            }

        }

        return url;
    }

    /**
     * A raw body string is shown after a "===" separator rather than as a query; a null body
     * leaves the url as it is.
     */
    public static String showUrl(String url, String mParams) {
        if (null != mParams) {
            url = url + "===" + mParams;
        }
        return url;
    }

    /**
     * Builds the same string as the map form of showUrl, but writes it to the error log instead of
     * returning it.
     */
    public static void showErrorUrl(String url, Map<String, String> mParams) {

        String tmp = "";
        if (mParams != null && mParams.size() != 0) {
            for (String k : mParams.keySet()) {
                tmp += k + "=" + mParams.get(k) + "&";
            }
            if (!tmp.equals("")) {
                url = url + "?" + tmp.substring(0, tmp.length() - 1);
            }
            Logger.e("网络访问:\n" + url);
        } else {
            Logger.e("网络访问:\n" + url);
        }

    }

    public static void showErrorUrl(String url, String mParams) {
        if (null != mParams) {
            url = url + "===" + mParams;
            Logger.e("网络访问:\n" + url);
        } else {
            Logger.e("网络访问:\n" + url);
        }

    }

    /**
     * 将参数转化为JSON字符串
     */
    public static String transformMapToJson(Map<String, String> params) throws JSONException {
        JSONObject object = new JSONObject();
        // Only the key is logged; the value is replaced by asterisks.
        for (String k : params.keySet()) {
            object.put(k, params.get(k));
            Log.e("加密", k + "-----" + "******");
        }
        return object.toString();
    }

    /**
     * 字符串转化为实体类
     *
     * @param content json字符串
     * @param url     请求的url
     */
    public static void StrToPoloUrl(String content, String url) {
        if (url.contains(".do")) {
            String shortUrl = url.substring(0, url.lastIndexOf(".do"));
            StrToPolo(content, captureName(shortUrl.substring(shortUrl.lastIndexOf("/") + 1)), url);
        } else {
            StrToPolo(content, "name", url);
        }
    }

    /**
     * 字符串转化为实体类
     *
     * @param content json字符串
     * @param name    方法名称
     * @param url     请求的url
     */
    private static void StrToPolo(String content, String name, String url) {
        try {
            // A parse failure, including a body that is a JSON array rather than an object, is
            // only printed, and no class text is logged.
            JSONObject object = new JSONObject(content);
            initFirstJSONObject(object, name, "", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化第一个JSONObject对象
     *
     * @param object JSONObject对象
     * @param key    对象名
     * @param name   实体类名称
     * @param url    请求的url
     */
    private static void initFirstJSONObject(JSONObject object, String key, String name, String url) {
        Iterator<String> iter;
        StringBuffer buffer = new StringBuffer();
        // name is empty at the top level, so the prefix passed down is just the capitalized key,
        // e.g. "GetUser"; a nested key "data" then yields the class "HttpGetUserData".
        buffer.append("public class Http" + name + captureName(key) + "ResultLists{\n");
        try {
            iter = object.keys();
            while (iter.hasNext()) {
                String str = iter.next();

                initItem(object, str, buffer, name + captureName(key), url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        buffer.append("}");
        Logger.e("返回数据对应实体类：\n" + buffer.toString());
    }

    /**
     * 初始化JSONObject对象
     *
     * @param object JSONObject对象
     * @param key    对象名
     * @param name   实体类名称
     * @param url    请求的url
     */
    private static void initJSONObject(JSONObject object, String key, String name, String url) {
        Iterator<String> iter;
        StringBuffer buffer = new StringBuffer();
        // Nested classes are declared without "public" and named from the parent prefix plus this
        // key; their own children extend the prefix again, e.g. "GetUserData" plus "Items".
        buffer.append("class Http" + name + captureName(key) + "{\n");
        try {
            iter = object.keys();
            while (iter.hasNext()) {
                String str = iter.next();
                initItem(object, str, buffer, name + captureName(key), url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        buffer.append("}");
        Logger.e("返回数据对应实体类：\n" + buffer.toString());
    }

    /**
     * 初始化对象子对象
     *
     * @param object 参考对象
     * @param str    属性key
     * @param buffer StringBuffer对象
     * @param name   类名
     * @param url    请求的url
     */
    private static void initItem(JSONObject object, String str, StringBuffer buffer, String name, String url) throws JSONException {
        // Maps each JSON value type to a field type; values matching none of these checks, such as
        // Long, Boolean or JSON null, become String fields.
        if (object.get(str) instanceof String) {
            buffer.append("private String " + str + ";\n");
        } else if (object.get(str) instanceof Integer) {
            buffer.append("private int " + str + ";\n");
        } else if (object.get(str) instanceof Float) {
            buffer.append("private float " + str + ";\n");
        } else if (object.get(str) instanceof Double) {
            buffer.append("private double " + str + ";\n");
        } else if (object.get(str) instanceof JSONArray) {
            // An empty array emits no field at all. Only element 0 decides the element type: a
            // non-object first element gives List<String>, and an object gives a List of a nested
            // class generated from that first element alone.
            if (((JSONArray) object.get(str)).length() != 0) {
                if (!(((JSONArray) object.get(str)).get(0) instanceof JSONObject)) {
                    buffer.append("private List<String> " + str + ";\n");
                } else {
                    buffer.append("private List<Http" + name + captureName(str) + "> " + str + ";\n");
                    initJSONObject(((JSONArray) object.get(str)).getJSONObject(0), str, name, url);
                }
            }
        } else if (object.get(str) instanceof JSONObject) {
            buffer.append("private Http" + name + captureName(str) + " " + str + ";\n");
            initJSONObject((JSONObject) object.get(str), str, name, url);
        } else {
            buffer.append("private String " + str + ";\n");
        }
    }

    /**
     * key值大写化
     *
     * @param name 对象名称
     */
    public static String captureName(String name) {
        // Upper-cases only the first character, e.g. "data" becomes "Data"; the name must be
        // non-empty.
        name = name.substring(0, 1).toUpperCase() + name.substring(1);
        return name;

    }

    /**
     * @param map 参数
     * @return ?a=b&c=d&e=f
     */
    public static String httpGetParams(Map<String, String> map) {
        String params = "";
        // A null or empty map gives an empty string, not "?".
        if (null == map || map.isEmpty()) {
            return params;
        }
        params = "?";
        for (String k : map.keySet()) {
            // Entries with null or empty values are skipped. Values are percent-encoded with
            // Uri.encode while keys are not, e.g. {q="a b", p=""} gives "?q=a%20b".
            if (!TextUtils.isEmpty(map.get(k))) {
                if (!params.equals("?")) {
                    params = params + "&";
                }
                params = params + k + "=" + Uri.encode(map.get(k));
            }
        }
        // If every value was skipped, the lone "?" is dropped so the result is "".
        if (params.equals("?")) {
            params = "";
        }
        return params;
    }

}
