/*
 * Process-wide hook for uncaught exceptions. It turns a crash into a JSON array with one entry,
 * hands it to the app's own stats service, then lets the previous handler run. getInstance returns
 * the single shared instance, and init must run before the hook does anything, since init stores
 * the application context and installs the handler.
 */
package com.telravan.stats;

import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 崩溃监听：把未捕获的异常交给统计服务作为错误日志上报，再交还给原来的处理器
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    protected static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    protected void init(Context context) {
        // Keeps the application context, so no Activity is held.
        this.context = context.getApplicationContext();
        // Calling init a second time does not chain the handler to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            // The earlier handler, for example the platform default, is kept so the crash still
            // reaches it.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter writer = new StringWriter();
            ex.printStackTrace(new PrintWriter(writer));
            // Newlines become #n so the whole trace fits on one line of the payload.
            String errortext = writer.toString().replace("\n", "#n");
            // Split at the space: the first part is the date and the second is the time.
            String[] dateTime = StringUtil.getDateFormat().split(" ");
            JSONObject crash = new JSONObject();
            crash.put("date", dateTime[0]);
            crash.put("time", dateTime[1]);
            crash.put("error_abstract", StringUtil.getErrorAbstract(errortext));
            crash.put("errortext", errortext);
            JSONArray crashArray = new JSONArray();
            crashArray.put(crash);
            Intent intent = new Intent().setAction(StaticInfoUtil.ACTION_SERVICE);
            intent.putExtra("method", "sendCrash");
            intent.putExtra("str_crash", crashArray.toString());
            // The explicit package limits the intent to this app's own service.
            intent.setPackage(context.getPackageName());
            context.startService(intent);
        } catch (JSONException e) {
            LogUtil.e("SMDA2.0", "CrashHandler_uncaughtException", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
