package com.telravan.stats;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

class SDKUtil {

    public static String getString() {
        // DES key bytes
        byte[] buf = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        return new String(buf);
    }

    protected static String getProcessName(Context context) {
        String processName = null;
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l != null) {
            for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = l.iterator(); iterator.hasNext(); ) {
                ActivityManager.RunningAppProcessInfo i = iterator.next();
                if (i.pid == android.os.Process.myPid() && i.processName != null) {
                    processName = i.processName;
                    break;
                }
            }
        }
        return processName;
    }

}
