/*
 * Collects device, SIM, network, locale and root facts through static helpers that each query an
 * Android system service, the Build fields or the file system. Most helpers return a placeholder
 * when the query throws. The only shared state is the cached network type and its timestamp, which
 * getNetworkType reuses for five seconds. getDeviceIMEI falls back to the private readIMEI and
 * writeIMEI, which share one fixed sdcard directory, so a device with no readable ID gets a random
 * one that later calls read back.
 */
package com.telravan.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

@SuppressLint("SdCardPath")
/* package */class DeviceManager {
	/**
	 * Last value computed by getNetworkType: -2 when not connected, -1 for Wi-Fi, the subtype for
	 * mobile, or 0 for any other connected type.
	 */
	private static int networkType;
	/**
	 * Wall-clock millis of the last real lookup; it starts at 0, so the first call always queries.
	 */
	private static long networkTypeTimestamp;

	/**
	 * 获取设备分辩率
	 * 
	 * @param context
	 * @return
	 */
	protected static String getDeviceResolution(Context context) {
		// Returned unchanged if any of the service calls below throws.
		String resolution = "0*0";
		try {
			DisplayMetrics mDisplayMetrics = new DisplayMetrics();
			WindowManager mWindowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
			// Height comes first, so a display 1920 pixels tall and 1080 wide gives "1920*1080";
			// DisplayMetrics follows the current rotation, so the two numbers swap in landscape.
			resolution = new StringBuilder(
					String.valueOf(mDisplayMetrics.heightPixels)).append("*")
					.append(mDisplayMetrics.widthPixels).toString();
		} catch (Exception e) {
		}
		return resolution;
	}

	/**
	 * 获取设备IMEI号(取不到时使用已保存的值或随机生成的id)
	 * 
	 * @param context
	 * @return
	 */
	protected static String getDeviceIMEI(Context context) {
		String devIMEI = null;
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
		if (telephonyManager != null)
			devIMEI = telephonyManager.getDeviceId();

		// getDeviceId()取不到时依次从本地缓存、sdcard读取
		if (TextUtils.isEmpty(devIMEI)) {
			devIMEI = sp.getImei_num();
			if (TextUtils.isEmpty(devIMEI)) {
				// 从sdcard读取数据
				devIMEI = readIMEI(".smda-imei.txt");
				// 没有保存过IMEI
				if (TextUtils.isEmpty(devIMEI)) {
					// A random UUID with its four hyphens removed leaves 32 hex characters.
					devIMEI = UUID.randomUUID().toString().replaceAll("-", "");
					// 保存到sdcard
					writeIMEI(".smda-imei.txt", devIMEI);
				}
			}
		}
		return devIMEI;
	}

	/**
	 * 获取设备型号
	 * 
	 * @return
	 */
	protected static String getDeviceMobile_id() {
		// Brand and model joined by a single space.
		return new StringBuilder(String.valueOf(Build.BRAND)).append(" ")
				.append(Build.MODEL).toString();
	}

	/**
	 * 获取运营商(IMSI前5位)
	 * 
	 * @param context
	 * @return
	 */
	protected static String getDeviceCarrier(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String subscriberId = telephonyManager.getSubscriberId();
		// The first five IMSI digits are the country code plus the network code; a null or empty
		// ID gives the literal NO_SIM_CARD.
		return TextUtils.isEmpty(subscriberId) ? "NO_SIM_CARD"
				: subscriberId.substring(0, 5);
	}

	/**
	 * 获取语言种类
	 * 
	 * @param context
	 * @return
	 */
	protected static String getDeviceAccept_language(Context context) {
		Configuration curConfiguration = context.getResources()
				.getConfiguration();
		return curConfiguration.locale.getLanguage();
	}

	/**
	 * 获取当前网络类型(5秒内重复调用返回缓存值)
	 * 
	 * @param context
	 * @return -1：wifi，移动网络时为网络子类型，0：未获取到网络类型，-2：无网络
	 */
	protected static int getNetworkType(Context context) {
		// Inside 5000 ms of the last lookup the cached value is returned without a query, so a
		// network change can go unseen for up to five seconds.
		if (System.currentTimeMillis() - networkTypeTimestamp < 5000L) {
			return networkType;
		}
		// The timestamp is set before the query, so a no-network result is cached as well.
		networkTypeTimestamp = System.currentTimeMillis();
		networkType = 0;

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
			networkType = -2;
			return networkType;
		}

		if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			networkType = -1;
		} else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			// Other connected types keep the 0 set above.
			networkType = activeNetworkInfo.getSubtype();
		}
		return networkType;
	}

	/**
	 * 获取sim卡序列号
	 * 
	 * @param context
	 * @return
	 */
	protected static String getSimSerialNumber(Context context) {
		String simSerialNumber;
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// A null from the service is passed through; only an exception becomes "-".
			simSerialNumber = mTelephonyManager.getSimSerialNumber();
		} catch (Exception e) {
			e.printStackTrace();
			simSerialNumber = "-";
		}
		return simSerialNumber;
	}

	/**
	 * 获取wifi名字
	 * 
	 * @param context
	 * @return
	 */
	protected static String getWifiname(Context context) {
		// The placeholder is the four-letter string "null", not a null reference.
		String wifiname = "null";
		try {
			// Removes every Unicode punctuation, symbol and separator character. That strips the
			// quotes around the SSID, but also spaces and punctuation inside the name, so "My Net"
			// becomes "MyNet".
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			// 去除双引号等标点、符号和空白
			wifiname = wifi.getConnectionInfo().getSSID()
					.replaceAll("[\\p{P}\\p{S}\\p{Z}]", "");
		} catch (Exception e) {
		}
		return wifiname;
	}

	/**
	 * 获取IMSI
	 * 
	 * @param context
	 * @return
	 */
	protected static String getImsi(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Unlike getDeviceCarrier, returns the full subscriber ID as given, null included.
		String subscriberId = telephonyManager.getSubscriberId();
		return subscriberId;
	}

	/**
	 * 获取MAC
	 * 
	 * @param context
	 * @return
	 */
	protected static String getMac(Context context) {
		// Same "null" string placeholder as getWifiname when the lookup throws.
		String macAddress = "null";
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();
		} catch (Exception e) {
		}
		return macAddress;
	}

	/**
	 * 获取手机所在国家
	 * 
	 * @param context
	 */
	protected static String getCountry(Context context) {
		Configuration curConfiguration = context.getResources()
				.getConfiguration();
		// Country display name in the default locale's language, not an ISO code.
		return curConfiguration.locale.getDisplayCountry();
	}

	/**
	 * 获取时区
	 * 
	 * @param context
	 */
	protected static String getTimezone(Context context) {
		Configuration curConfiguration = context.getResources()
				.getConfiguration();
		// Calendar.getInstance(Locale) uses the default time zone; the locale only sets calendar
		// conventions.
		TimeZone mTimeZone = Calendar.getInstance(curConfiguration.locale)
				.getTimeZone();
		// The raw offset ignores daylight saving and is integer-divided by 3,600,000 ms per hour:
		// 28,800,000 gives "GMT+8", and a half-hour zone such as 19,800,000 is truncated to
		// "GMT+5".
		return mTimeZone != null ? "GMT" + (mTimeZone.getRawOffset() / 3600000 < 0 ? "" : "+") + mTimeZone.getRawOffset() / 3600000
				: "GMT+8";
	}

	/**
	 * 是否root
	 */
	protected static String isRootSystem() {
		// Returns "Y" at the first of these directories that holds a file named su, otherwise "N".
		String kSuSearchPaths[] = { "/system/bin/", "/system/xbin/",
				"/system/sbin/", "/sbin/", "/vendor/bin/" };

		try {
			for (int i = 0; i < kSuSearchPaths.length; i++) {
				File checkRootFile = new File(kSuSearchPaths[i] + "su");
				if (checkRootFile != null && checkRootFile.exists()) {
					return "Y";
				}

			}
		} catch (Exception e) {

		}
		return "N";
	}

	/*
	 * 获取用户手机号码
	 */
	protected static String getPhoneNo(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The returned number may be null or empty, depending on the SIM and the carrier.
		return telephonyManager.getLine1Number();

	}

	/**
	 * 将IMEI号码写入到sd卡上
	 * 
	 * @param fileName
	 *            文件名
	 * @param string
	 *            写入的内容
	 */
	private static void writeIMEI(String fileName, String string) {
		// Nothing is written unless external storage is mounted; in that case the next
		// getDeviceIMEI call finds no file and makes a new ID.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// Must match the directory readIMEI reads from.
			String sdPath = "/sdcard/android/smda/";
			File sdDir = new File(sdPath);
			if (!sdDir.exists()) {
				sdDir.mkdirs();
			}

			FileOutputStream fileOS = null;
			try {
				fileOS = new FileOutputStream(sdPath + fileName);
				// Encoded with the platform default charset, which readIMEI also uses to decode.
				fileOS.write(string.getBytes());
				fileOS.close();
				// Setting the stream to null after close lets the finally block skip a second
				// close.
				fileOS = null;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (fileOS != null)
						fileOS.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 从sd卡上，读取IMEI号
	 * 
	 * @param fileName
	 *            文件名称
	 * @return
	 */
	private static String readIMEI(String fileName) {
		// Stays null when the file does not exist.
		String IMEI = null;
		String filePath = "/sdcard/android/smda/" + fileName;
		File sdFile = new File(filePath);

		if (sdFile.exists()) {
			FileInputStream fileIS = null;
			ByteArrayOutputStream outStream = null;
			try {
				fileIS = new FileInputStream(sdFile);

				outStream = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = -1;
				// Copies the file in 1 KB chunks until read returns -1 at end of stream.
				while ((len = fileIS.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}

				fileIS.close();
				outStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// outStream is null only if opening the file failed; a read error partway through
			// returns the bytes buffered so far.
			if (outStream != null) {
				IMEI = new String(outStream.toByteArray());
				// The trim drops surrounding whitespace, such as a trailing newline added if the
				// file was edited by hand.
				IMEI = IMEI.trim();
			}
		}
		return IMEI;
	}

}
