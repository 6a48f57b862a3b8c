/*
 * Holds one page visit: its name, the time spent (summed into a session duration by
 * NetworkManager.SendData), a timestamp and an optional login account, and serialises it as a
 * positional JSON array.
 */
package com.telravan.stats;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;

class PageBean implements Serializable {
    public String pageName;
    public long time;
    public long timestamp;
    public String loginAccount;

    public PageBean(String pageName, long time, long timestamp, String loginAccount) {
        this.pageName = pageName;
        this.time = time;
        this.timestamp = timestamp;
        this.loginAccount = loginAccount;
    }

    /**
     * The array is [pageName, time, timestamp], with loginAccount appended only when non-empty, so
     * readers must go by position and accept three or four entries.
     */
    public JSONArray toJSON() {
        JSONArray array = new JSONArray();
        array.put(pageName);
        array.put(time);
        array.put(timestamp);
        if (!TextUtils.isEmpty(loginAccount)) {
            array.put(loginAccount);
        }
        return array;
    }

    @Override
    public String toString() {
        return "{" + pageName + "," + time + "," + timestamp + (TextUtils.isEmpty(loginAccount) ? "" : loginAccount) + "}";
    }

}
