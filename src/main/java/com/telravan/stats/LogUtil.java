/*
 * Each method forwards the tag, message and optional throwable to the matching android.util.Log
 * level. The flag is read on every call rather than cached, so changing it takes effect at once.
 */
package com.telravan.stats;

import android.util.Log;

// 当设置StaticInfoUtil.logFlag=false 可以不打印log
/* package */class LogUtil {
	protected static void i(String tag, String msg) {
		if (StaticInfoUtil.logFlag) {
			Log.i(tag, msg);
		}
	}

	protected static void i(String tag, String msg, Throwable tr) {
		if (StaticInfoUtil.logFlag) {
			Log.i(tag, msg, tr);
		}
	}

	protected static void e(String tag, String msg) {
		if (StaticInfoUtil.logFlag) {
			Log.e(tag, msg);
		}
	}

	protected static void e(String tag, String msg, Throwable tr) {
		if (StaticInfoUtil.logFlag) {
			Log.e(tag, msg, tr);
		}
	}

	protected static void d(String tag, String msg) {
		if (StaticInfoUtil.logFlag) {
			Log.d(tag, msg);
		}
	}

	protected static void w(String tag, String msg) {
		if (StaticInfoUtil.logFlag) {
			Log.w(tag, msg);
		}
	}

	protected static void w(String tag, String msg, Throwable tr) {
		if (StaticInfoUtil.logFlag) {
			Log.w(tag, msg, tr);
		}
	}
}
