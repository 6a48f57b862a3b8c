/*
 * Builds a short call-site trace for logging, skipping platform and networking-library frames.
 */
package com.iss.basenetwork.utils;

public class LogUtil {

    /**
     * 调用位置：当前线程调用栈中 basenetwork 之外的前 count 行
     */
    public static String getLogLines(int count) {
        StringBuilder lines = new StringBuilder();
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (count <= 0) {
                break;
            }
            String className = element.getClassName();
            // These prefixes also drop getStackTrace itself and LogUtil's own frame. With count 2,
            // the result is the first two remaining frames, each ending in a newline.
            if (className.startsWith("java.") || className.startsWith("dalvik.")
                    || className.startsWith("com.iss.basenetwork.")) {
                continue;
            }
            lines.append(element.toString()).append("\n");
            count--;
        }
        return lines.toString();
    }
}
