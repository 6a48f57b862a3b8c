/*
 * Builds the app and device JSON blocks of a report only from values stored earlier in
 * SharedPreferencesUtil. Nothing is read from the device here, so the preferences must be filled
 * before these methods are called. The app block keeps empty values; the device block drops them.
 */
package com.telravan.stats;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/* package */class FieldTreatUtil {
	/**
	 * 获得app信息json
	 *
	 * @param context
	 * @return
	 * @throws JSONException
	 */
	protected static JSONObject getAppInfoJson(Context context) throws JSONException {
		SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
		JSONObject json = new JSONObject();
		// A null preference is silently omitted, since put with null removes the key, but an empty
		// string is kept here.
		json.put("appid", sp.getString("appid"));
		json.put("appkey", sp.getString("appkey"));
		json.put("sdktype", sp.getString("sdktype"));
		json.put("sdkversion", sp.getString("sdkversion"));
		json.put("appversion", sp.getString("appversion"));
		json.put("channel",sp.getString("channel"));
		return json;
	}

	/**
	 * 获得设备信息json(去掉值为空的字段)
	 *
	 * @param context
	 * @return
	 * @throws JSONException
	 */
	protected static JSONObject getDeviceInfoJson(Context context) throws JSONException {
		SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
		JSONObject json = new JSONObject();
		json.put("iccId", sp.getString("iccId"));
		json.put("wifiname", sp.getString("wifiname"));
		json.put("imsi", sp.getString("imsi"));
		// imei, carrier, language and resolution come from dedicated getters, while every other
		// field is read by the same key name it gets in the JSON.
		json.put("imei", sp.getImei_num());
		json.put("mac", sp.getString("mac"));
		json.put("devicemodel", sp.getString("devicemodel"));
		json.put("devicebrand", sp.getString("devicebrand"));
		json.put("carrier", sp.getCarrier());
		json.put("language", sp.getAccept_language());
		json.put("province", sp.getString("province"));
		json.put("city", sp.getString("city"));
		json.put("county", sp.getString("county"));
		json.put("street", sp.getString("street"));
		json.put("country", sp.getString("country"));
		json.put("timezone", sp.getString("timezone"));
		json.put("accesstype", sp.getString("accesstype"));
		json.put("ostype", sp.getString("ostype"));
		json.put("osversion", sp.getString("osversion"));
		json.put("isRoot", sp.getString("isRoot"));
		json.put("phoneNo", sp.getString("phoneNo"));
		json.put("resolution", sp.getResolution());
		json.put("latitude", sp.getString("latitude"));
		json.put("longitude", sp.getString("longitude"));

		// Copies only the non-empty values into a new object, so a blank preference produces no
		// key at all. getString turns any non-string value into text.
		JSONObject nonEmptyJson = new JSONObject();
		Iterator<String> it = json.keys();
		while (it.hasNext()) {
			String key = it.next();
			String value = json.getString(key);
			if (!TextUtils.isEmpty(value)) {
				nonEmptyJson.put(key, value);
			}
		}
		return nonEmptyJson;
	}
}
