/*
 * Stand-in for iFlytek MSC (com.iflytek.cloud.ErrorCode), not served by any registry (a device, not rebuilt).
 * Written from the app's calls, with only the members it uses.
 */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
