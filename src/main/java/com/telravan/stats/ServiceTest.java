/*
 * An Android Service used as a command endpoint: each start intent names an operation in its
 * "method" extra, and the matching CollectDataManager call, or NetworkManager.SendData, runs on a
 * background thread. The pool has one thread and every task also holds a static lock, so commands
 * run one at a time in arrival order. This keeps these commands from touching the shared
 * StaticInfoUtil lists concurrently. Unknown method names are ignored.
 */
package com.telravan.stats;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceTest extends Service {
    /**
     * Static, so tasks stay serialised even across service instances, each of which creates its
     * own pool in onCreate.
     */
    private static final Object lock = new Object();
    ExecutorService pool;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pool = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    // The intent can be null when the system restarts the service; such a task
                    // does nothing.
                    if (intent == null) {
                        return;
                    }
                    String method = intent.getStringExtra("method");
                    if ("init".equals(method)) {
                        CollectDataManager.init(ServiceTest.this,
                                intent.getStringExtra("appkey"),
                                intent.getStringExtra("app_version"),
                                intent.getStringExtra("d_channel"),
                                intent.getStringExtra("sendUrl"));
                    } else if ("setCreateSessionTime".equals(method)) {
                        // Missing extras fall back to defaults: 300 for session_time, true for
                        // deprecated, 0 for second and 0 for the coordinates.
                        CollectDataManager.setCreateSessionTime(ServiceTest.this, intent.getIntExtra("session_time", 300));
                    } else if ("setSDKDeprecated".equals(method)) {
                        CollectDataManager.setSDKDeprecated(ServiceTest.this, intent.getBooleanExtra("deprecated", true));
                    } else if ("setIsDeprecatedUrl".equals(method)) {
                        CollectDataManager.setIsDeprecatedUrl(ServiceTest.this, intent.getStringExtra("url"));
                    } else if ("setSendInterval".equals(method)) {
                        CollectDataManager.setSendInterval(ServiceTest.this, intent.getIntExtra("second", 0));
                    } else if ("setShowLog".equals(method)) {
                        CollectDataManager.setShowLog(intent.getBooleanExtra("flag", false));
                    } else if ("setLoginAcctNum".equals(method)) {
                        CollectDataManager.setLoginAcctNum(ServiceTest.this, intent.getStringExtra("loginAcctNum"));
                    } else if ("setLocation".equals(method)) {
                        CollectDataManager.setLocation(ServiceTest.this,
                                intent.getStringExtra("province"),
                                intent.getStringExtra("city"),
                                intent.getStringExtra("county"),
                                intent.getStringExtra("street"),
                                intent.getDoubleExtra("latitude", 0),
                                intent.getDoubleExtra("longitude", 0));
                    } else if ("collectPage".equals(method)) {
                        CollectDataManager.collectPage(ServiceTest.this, intent.getStringExtra("pageName"));
                    } else if ("collectEvent".equals(method)) {
                        CollectDataManager.collectEvent(ServiceTest.this, intent.getStringExtra("pagename"),
                                intent.getStringExtra("eventid"), intent.getStringExtra("label"));
                    } else if ("collectEKV".equals(method)) {
                        CollectDataManager.collectEKV(ServiceTest.this, intent.getStringExtra("pagename"),
                                intent.getStringExtra("eventid"), intent.getStringExtra("ekv_data"));
                    } else if ("sendCrash".equals(method)) {
                        // sendCrash passes the crash JSON array string straight to SendData, which
                        // uploads it together with any buffered data.
                        NetworkManager.SendData(ServiceTest.this, intent.getStringExtra("str_crash"));
                    }
                }
            }
        });
        // The work is already queued, so the super implementation only chooses the restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets commands that are already queued finish but accepts no new ones.
        pool.shutdown();
        stopSelf();
    }
}
