/*
 * Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechError), not served by any registry (a device, not rebuilt).
 * Written from the app's calls, with only the members it uses.
 */
package com.iflytek.cloud;

/** Why a dictation or synthesis session failed. */
public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
