/*
 * Holds one counted event inside a session and renders it as a JSON object or as a short
 * comma-joined string.
 */
package com.telravan.stats;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

class EventBean implements Serializable {
	public String pageName;
	public String eventid;
	/** 事件的描述 **/
	public String label;
	// 会话id
	public String sessionid;
	/** 事件发生日期 **/
	public String date;
	/** 事件发生时间 **/
	public String time;
	/** 同种事件发生的次数 **/
	public int count;
	// 登录的用户账号
	public String loginAcctNum;
	
	public EventBean(String pageName,String eventid, String label, String sessionid,
			String date, String time, int count, String loginAcctNum) {
		this.pageName=pageName;
		this.eventid = eventid;
		this.label = label;
		this.sessionid = sessionid;
		this.date = date;
		this.time = time;
		this.count = count;
		this.loginAcctNum = loginAcctNum;
	}

	public JSONObject toJSON(){
		// Starts from an empty object. A null string field is left out, because put with null
		// removes the key, while count is always written.
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("pageName", pageName);
			jsonObject.put("eventid", eventid);
			jsonObject.put("label", label);
			jsonObject.put("sessionid", sessionid);
			jsonObject.put("date", date);
			jsonObject.put("time", time);
			jsonObject.put("count", count);
			if (!TextUtils.isEmpty(loginAcctNum)) {
				jsonObject.put("loginAcctNum", loginAcctNum);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	@Override
	public String toString(){
	
		// label and sessionid are joined with no comma between them.
		return "{"+pageName+","+eventid+","+label+sessionid+","+date+","+time+","+count+","+(TextUtils.isEmpty(loginAcctNum)?"":loginAcctNum)+"}";
	}
	
}
