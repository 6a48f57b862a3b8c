/*
 * Two small helpers: the key string used when SendData encrypts uploads with Des, and a lookup of
 * the current process name through ActivityManager.
 */
package com.telravan.stats;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

class SDKUtil {

    /**
     * Supplies the key that SendData passes to Des.encryptDES, built from a fixed eight-byte array
     * with the platform default charset.
     */
    public static String getDesKey() {
        // DES key bytes
        byte[] buf = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        return new String(buf);
    }

    /**
     * Picks the running process whose pid equals this process's pid. Returns null when the system
     * list is null or no entry with a non-null name matches.
     */
    protected static String getProcessName(Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator(); iterator.hasNext(); ) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info.pid == android.os.Process.myPid() && info.processName != null) {
                    processName = info.processName;
                    break;
                }
            }
        }
        return processName;
    }

}
