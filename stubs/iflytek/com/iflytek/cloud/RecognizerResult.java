/*
 * Stand-in for iFlytek MSC (com.iflytek.cloud.RecognizerResult), not served by any registry (a device, not
 * rebuilt). Written from the app's calls, with only the members it uses.
 */
package com.iflytek.cloud;

/** One chunk of a dictation result, as JSON ("result_type" json). */
public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
