/*
 * Holds a static flag saying whether the app is in the background, written through setBackground
 * and false until first set.
 */
package com.iss.citycloud.util;

/**
 * Tinker 工具类：记录应用是否在前台（补丁合成后在后台时才适合重启生效）
 */
public class TinkerUtil {

    private static boolean background = false;

    public static void setBackground(boolean back) {
        background = back;
    }
}
