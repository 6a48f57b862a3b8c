/*
 * Runs periodic uploads. Opening the timer cancels any previous one, then schedules
 * NetworkManager.SendData on a daemon timer every intervalTime seconds.
 */
package com.telravan.stats;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil {
	private static Timer intervalTimer;
	private static TimerTask intervalTimerTask;

	/**
	 * 打开定时器上传数据
	 */
	protected static void openIntervalTimer(final Context context, int intervalTime) {
		stopTimer();
		intervalTimer = new Timer(true);
		intervalTimerTask = new TimerTask() {
			@Override
			public void run() {
				NetworkManager.SendData(context, null);
			}
		};
		// The first upload comes after one full interval. The interval must be positive, because
		// Timer rejects a zero period.
		intervalTimer.schedule(intervalTimerTask, intervalTime * 1000, intervalTime * 1000);
	}

	/**
	 * 定时器停止
	 */
	private static void stopTimer() {
		if (intervalTimer != null) {
			if (intervalTimerTask != null) {
				intervalTimerTask.cancel();
			}
			intervalTimer.cancel();
			intervalTimer = null;
			intervalTimerTask = null;
		}
	}
}
