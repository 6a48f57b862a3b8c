/*
 * Builds session ids stored in shared preferences, reduces crash text to one exception class name,
 * and formats the current time to the millisecond.
 */
package com.telravan.stats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class StringUtil {
	/**
	 * 生成session
	 */
	protected static String createSession(SharedPreferencesUtil sp){
		// The id is appkey, then current millis, then getImei_num. For example, "k", 1000 and "9"
		// give "k10009". The id and its creation time are saved before returning.
		String t = System.currentTimeMillis()+"";
		String sessionid = sp.getString("appkey")+t+sp.getImei_num();
		String str_time = getDateFormat();
		sp.setString("sessionid", sessionid);
		sp.setString("sessionidTime", str_time);
		return sessionid;
	}
	
	/**
	 * Keeps the space-separated tokens holding both "java.lang." and "Exception:", cut at the
	 * first colon. It returns the last one if shorter than 200 chars, else "java.lang.Exception";
	 * with no match it returns the text "null". For example, "java.lang.NullPointerException:
	 * boom" gives "java.lang.NullPointerException".
	 */
	protected static String getErrorAbstract(String errortext) {
		String error_abstract = "null";
		String[] token_array = errortext.split(" ");
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < token_array.length; i++) {
			boolean hasException = false;
			boolean hasJavaLang = false;
			if (token_array[i].indexOf("java.lang.") != -1) {
				hasJavaLang = true;
			}
			if (token_array[i].indexOf("Exception:") != -1) {
				hasException = true;
			}
			if (hasJavaLang & hasException) {
				if (token_array[i].indexOf(":") != -1) {
					token_array[i] = token_array[i].substring(0, token_array[i].indexOf(":"));
					if (token_array[i].indexOf("#n\tat") != -1) {
						token_array[i] = token_array[i].substring(0, token_array[i].indexOf("#n\tat"));
					}
				}
				list.add(token_array[i]);
			}
		}
		
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).contains("java.lang.")) {
				if (list.get(i).length() < 200) {
					error_abstract = list.get(i);
				} else {
					error_abstract = "java.lang.Exception";
				}
			} else {
				error_abstract = "java.lang.Exception";
			}
		}
		return error_abstract;
	}

	/**
	 * 时间格式
	 */
	protected static String getDateFormat() {
		// Milliseconds follow a colon, not a dot.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		Date date = new Date();
		return dateFormat.format(date);
	}
}
