/*
 * Holds one custom event with a free-form JSON payload. toJSON merges the fixed event fields into
 * that payload, and toString gives a short comma-joined form.
 */
package com.telravan.stats;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class EKVBean implements Serializable
{
	public String pageName;
	/** 统计的事件id **/
	public String eventid;
	/** 事件发生日期 **/
	public String date;
	/** 事件发生时间 **/
	public String time;
	// 登录的用户账号
	public String loginAcctNum;
	// 事件发生时携带的数据
	public String ekv_data;
	
	public EKVBean(String pageName,String eventid, String date, String time, String loginAcctNum, String ekv_data)
	{
		this.pageName=pageName;
		this.eventid = eventid;
		this.date = date;
		this.time = time;
		this.loginAcctNum = loginAcctNum;
		this.ekv_data = ekv_data;
	}
	
	public JSONObject toJSON(){
		JSONObject jsonObject = null;
		try {
			// Starts from the parsed payload so its keys sit beside the fixed fields; a payload
			// that is not a JSON object is replaced by an empty one.
			jsonObject = new JSONObject(ekv_data);
		} catch (JSONException e1) {
			e1.printStackTrace();
			jsonObject = new JSONObject();
		}
		try {
			// These keys are written after the payload, so they overwrite any payload keys with
			// the same names.
			jsonObject.put("pageName", pageName);
			jsonObject.put("eventid", eventid);
			jsonObject.put("date", date);
			jsonObject.put("time", time);
			if (!TextUtils.isEmpty(loginAcctNum)) {
				jsonObject.put("loginAcctNum", loginAcctNum);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	@Override
	public String toString(){
	
		// With no account, two commas end up between time and the payload.
		return "{"+pageName+","+eventid+","+date+","+time+","+(TextUtils.isEmpty(loginAcctNum)?",":loginAcctNum+",")+ekv_data+"}";
	}

}
