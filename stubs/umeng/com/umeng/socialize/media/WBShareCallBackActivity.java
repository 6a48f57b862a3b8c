/*
 * Stand-in for Umeng share (com.umeng.socialize.media.WBShareCallBackActivity), not served by any registry:
 * the Weibo client's callback screen. With no client to answer, it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
