/*
 * Joins the words of one speech dictation JSON result into plain text.
 */
package com.iss.citycloud.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 讯飞听写结果解析
 */
public class JsonParser {

    /**
     * 听写结果（json）中每个词（ws）取第一个候选（cw）拼成文字
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // Takes only the first candidate of each word, e.g. ws
                // [{cw:[{w:"a"}]},{cw:[{w:"b"}]}] gives ab.
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // On malformed JSON the words parsed so far are kept, so a partial or empty string
            // comes back, never null.
            e.printStackTrace();
        }
        return text.toString();
    }
}
