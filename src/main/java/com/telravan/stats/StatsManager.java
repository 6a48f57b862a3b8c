/*
 * Forwards analytics calls from the app to a background service. Each public method writes a
 * "method" name and its arguments as extras on one shared static intent, then starts the service
 * with it, limited to this app's package. The configuration methods first compare the current
 * process name with the package name and do nothing outside the main process. The collect methods
 * skip that check and use the context stored by init, so init must run in the main process before
 * any of them. Web pages can report batches through onH5PageEvent, which maps each JSON item's
 * type to a page, event or key-value call.
 */
package com.telravan.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
public class StatsManager {
	
	// Set only by init when it runs in the main process. The collect methods and setLoginAcctNum
	// read it, so they depend on a prior successful init.
	static Context mcontext;
	// One intent object is reused by every call. Each call overwrites the extras it names and
	// restarts the service, so the service tells calls apart by the "method" extra.
	static Intent intent = new Intent().setAction(StaticInfoUtil.ACTION_SERVICE);
	
	/**
	 * 启动初始化
	 * @param context
	 * @param d_channel
	 * @param sendUrl 接收数据地址
	 */
	public static void init(Context context,String appkey,String app_version,String d_channel,String sendUrl){
		String processName = SDKUtil.getProcessName(context);
		// Only the main process, whose name equals the package name, sends init. In any other
		// process the call is ignored and mcontext stays unset.
		if(context.getPackageName().equals(processName)){
			mcontext = context;
			intent.putExtra("method", "init");
			intent.putExtra("appkey", appkey);
			intent.putExtra("app_version", app_version);
			intent.putExtra("d_channel", d_channel);
			// A null or empty sendUrl adds no extra.
			if(!TextUtils.isEmpty(sendUrl)){
				intent.putExtra("sendUrl", sendUrl);
			}
			// Pinning the package keeps this action intent inside the app.
			intent.setPackage(mcontext.getPackageName());
			mcontext.startService(intent);
		}
	}
	
	/**
	 * 生成session时间间隔
	 * @param context 上下文
	 * @param session_time 时间间隔（秒）
	 */
	public static void setCreateSessionTime(Context context,int session_time){
		String processName = SDKUtil.getProcessName(context);
		if(context.getPackageName().equals(processName)){
			intent.putExtra("method", "setCreateSessionTime");
			intent.putExtra("session_time", session_time);
			intent.setPackage(context.getPackageName());
			context.startService(intent);
		}
	}
	
	/**
	 * 设置是否取消上报数据
	 * @param context 上下文
	 * @param flag true代表停止上报
	 */
	public static void setSDKDeprecated(Context context,boolean flag){
		String processName = SDKUtil.getProcessName(context);
		if(context.getPackageName().equals(processName)){
			intent.putExtra("method", "setSDKDeprecated");
			// true asks the service to stop reporting.
			intent.putExtra("deprecated", flag);
			intent.setPackage(context.getPackageName());
			context.startService(intent);
		}
	}
	
	/**
	 * 设置url废弃
	 * @param context
	 * @param url 废弃的url
	 */
	public static void setIsDeprecatedUrl(Context context,String url){
		String processName = SDKUtil.getProcessName(context);
		if(context.getPackageName().equals(processName)){
			intent.putExtra("method", "setIsDeprecatedUrl");
			intent.putExtra("url", url);
			intent.setPackage(context.getPackageName());
			context.startService(intent);
		}
	}
	
	/**
	 * 设置上报间隔时间（秒）
	 * @param context
	 * @param second
	 */
	public static void setSendInterval(Context context,int second){
		String processName = SDKUtil.getProcessName(context);
		if(context.getPackageName().equals(processName)){
			intent.putExtra("method", "setSendInterval");
			intent.putExtra("second", second);
			intent.setPackage(context.getPackageName());
			context.startService(intent);
		}
	}
	
	/**
	 * 是否打印log
	 * @param context
	 * @param flag
	 */
	public static void setShowLog(Context context,boolean flag){
		String processName = SDKUtil.getProcessName(context);
		// Logs both names at error level on every call, before the check, which shows why a call
		// from a secondary process does nothing.
		Log.e("SMDA2.0","PackageName,processName -->"+context.getPackageName()+","+processName);
		if(context.getPackageName().equals(processName)){
			intent.putExtra("method", "setShowLog");
			intent.putExtra("flag", flag);
			intent.setPackage(context.getPackageName());
			context.startService(intent);
		}
	}
	
	/**
	 * 启动崩溃监听
	 * @param context 上下文
	 */
	public static void setCrashTrack(Context context){
		String processName = SDKUtil.getProcessName(context);
		if(context.getPackageName().equals(processName)){
			// Unlike the other settings, no intent is sent: the crash handler singleton is
			// initialized directly in this process.
			CrashHandler crashHandler = CrashHandler.getInstance();
			crashHandler.init(context);
		}
	}

	/**
	 * 设置位置信息 
	 * @param province 省份 可选
	 * @param city 城市 可选
	 * @param county 区 可选
	 * @param street 街道 可选
	 * @param latitude 纬度 可选
	 * @param longitude 经度 可选
	 */
	public static void setLocation(Context context,String province,String city,String county,String street,double latitude,double longitude){
		String processName = SDKUtil.getProcessName(context);
		if(context.getPackageName().equals(processName)){
			intent.putExtra("method", "setLocation");
			intent.putExtra("province", province);
			intent.putExtra("city", city);
			intent.putExtra("county", county);
			intent.putExtra("street", street);
			intent.putExtra("latitude", latitude);
			intent.putExtra("longitude", longitude);
			intent.setPackage(context.getPackageName());
			context.startService(intent);
		}
	}
	
	/**
	 * 设置登录账号
	 * @param loginAcctNum 登录账号
	 */
	public static void setLoginAcctNum(String loginAcctNum){
		// There is no process check here; this relies on mcontext from init.
		intent.putExtra("method", "setLoginAcctNum");
		intent.putExtra("loginAcctNum", loginAcctNum);
		intent.setPackage(mcontext.getPackageName());
		mcontext.startService(intent);
	}
	
//========================================自定义数据记录============================================	
	/**
	 * 记录当前页面
	 * @param pageName 当前页面
	 */
	public static void collectPage(String pageName){
		intent.putExtra("method", "collectPage");
		intent.putExtra("pageName", pageName);
		intent.setPackage(mcontext.getPackageName());
		mcontext.startService(intent);
	}
	
	/**
	 * 记录当前eventid
	 * @param eventid 当前eventid,label赋值为 -
	 */
	public static void collectEvent(String eventid){
		// Delegates with a null page name, so the label becomes "-".
		collectPageEvent(null, eventid);
	}

	/**
	 * 记录当前页面和eventid
	 * @param pageName 当前页面
	 * @param eventid 当前eventid,label赋值为 -
	 */
	public static void collectPageEvent(String pageName,String eventid){
		intent.putExtra("method", "collectEvent");
		// The event methods use the key "pagename", unlike collectPage's "pageName".
		intent.putExtra("pagename", pageName);
		intent.putExtra("eventid", eventid);
		intent.putExtra("label", "-");
		intent.setPackage(mcontext.getPackageName());
		mcontext.startService(intent);
	}
	
	/**
	 * 记录当前eventid和label
	 * @param eventid 当前eventid
	 * @param label eventid的描述
	 */
	public static void collectEvent(String eventid,String label){
		collectPageEvent(null, eventid, label);
	}

	/**
	 * 记录当前页面和eventid、label
	 * @param pageName 当前页面
	 * @param eventid 当前eventid
	 * @param label eventid的描述
	 */
	public static void collectPageEvent(String pageName,String eventid,String label){
		intent.putExtra("method", "collectEvent");
		intent.putExtra("pagename", pageName);
		intent.putExtra("eventid", eventid);
		intent.putExtra("label", label);
		intent.setPackage(mcontext.getPackageName());
		mcontext.startService(intent);
	}
	
	/**
	 * 记录当前eventid和ekv数据
	 * @param eventid 当前eventid
	 * @param ekv_data eventid的ekv数据
	 */
	public static void collectEKV(String eventid,JSONObject ekv_data){
		collectPageEKV(null, eventid, ekv_data);
	}

	/**
	 * 记录当前页面和eventid、ekv数据
	 * @param pageName 当前页面
	 * @param eventid 当前eventid
	 * @param ekv_data eventid的ekv数据
	 */
	public static void collectPageEKV(String pageName,String eventid,JSONObject ekv_data){
		intent.putExtra("method", "collectEKV");
		intent.putExtra("pagename", pageName);
		intent.putExtra("eventid", eventid);
		// Appending an empty string turns the JSON object into its text form; a null object
		// becomes the text "null".
		intent.putExtra("ekv_data", ekv_data+"");
		intent.setPackage(mcontext.getPackageName());
		mcontext.startService(intent);
	}
	
//========================================For Javascript============================================	
	 public static void onH5PageEvent(String sJsonArr){
		 if (!TextUtils.isEmpty(sJsonArr))
	    	{
	    		try
	    		{
	    			JSONArray jsonArray = new JSONArray(sJsonArr);
	    			for (int i = 0; i < jsonArray.length(); i++) {
	    				JSONObject jsonObject = (JSONObject)jsonArray.get(i);
	    				String webType = (String)jsonObject.opt("type");
	    				String eventId = (String)jsonObject.opt("eventID");
	    				String sLabel = (String)jsonObject.opt("label");
	    				String sPageName = (String)jsonObject.opt("pageName");
	    				if (webType.equals("1"))
	    				{
	    					if (TextUtils.isEmpty(sLabel))
	    					{
	    						collectPageEvent(sPageName, eventId);
	    					}
	    					else
	    					{
	    						collectPageEvent(sPageName, eventId, sLabel);
	    					}
	    				}
	    				else if (webType.equals("4"))
	    				{
	    					// The whole element, including type, eventID and pageName, is sent as
	    					// the key-value data.
	    					collectPageEKV(sPageName, eventId, jsonObject);
	    				}
	    				else if (webType.equals("5"))
	    				{
	    					collectPage(sPageName);
	    				}
	    			}
	    		}
	    		catch (JSONException e)
	    		{
	    			// Malformed input ends the batch here. If the array itself parsed, the
	    			// elements before the failing one were already forwarded.
	    			e.printStackTrace();
					LogUtil.i("SMDA2.0", "onH5PageEventEkv-addJavascriptInterface-sJsonObject wrong format");
	    		}
	    	}
	    	else
	    	{
	    		LogUtil.i("SMDA2.0", "onH5PageEventEkv-addJavascriptInterface-sJsonObject is null");
	    	}
	 }
	
	/**
	 * 修改上报的时间间隔（秒）
	 */
	public static void setIntervalSendDataTime(Context context,int intervalTime){
		setSendInterval(context, intervalTime);
	}
	
	/**
	 * 当前页面
	 */
	public static void onResume(Context context){
		// The context's class name serves as the page name.
		collectPage(context.getClass().getName());
	}
	/**
	 * 不做处理
	 */
	public static void onPause(Context context){}
	
	/**
	 * 记录当前页面
	 */
	public static void onPageStart(String pageName){
		collectPage(pageName);
	}
	/**
	 * 不做处理
	 */
	public static void onPageEnd(String pageName){}
	
	/**
	 * 当前页面
	 */
	public static void onWebStart(Context context){
		collectPage(context.getClass().getName());
	}
	/**
	 * 不做处理
	 */
	public static void onWebEnd(Context context){}
	
	/**
	 * 记录点击事件
	 */
	public static void onEvent(Context context,String tag){
		// With no label, the tag serves as both event id and label.
		collectEvent(tag,tag);
	}
	/**
	 * 记录点击事件
	 */
	public static void onEvent(Context context,String tag,String label){
		collectEvent(tag,label);
	}
	/**
	 * 记录点击事件
	 */
	public static void onEvent(Context context,String tag,Map<String,String> map){
		// Copies each map entry into the JSON object as a string field.
		JSONObject ekv_data = new JSONObject();
		try {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				ekv_data.put(entry.getKey(), entry.getValue());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		collectEKV(tag, ekv_data);
	}
	
	// Records pageName as the current page; the context is not used.
	public static void onQTStart(Context context,String pageName){
		collectPage(pageName);
	}

/**
 * 记录当前页面event事件和ekv事件
 * @param context
 * @param sPageName
 * @param ownEventID
 * @param sLabel
 * @param sEkvJson
 */
	public static void onQTPageEventEkv(Context context, String sPageName, String ownEventID, String sLabel, String sEkvJson){

		// With a label, the event uses that label. Otherwise a non-empty id is recorded with the
		// id as its label. If both are empty, no event is sent.
		if (!TextUtils.isEmpty(sLabel))
			onEvent(context, ownEventID, sLabel);
		else if(!TextUtils.isEmpty(ownEventID)){
			onEvent(context, ownEventID);
			
		}
		// Non-empty JSON text is also recorded as key-value data for the same id. Malformed text
		// is printed and skipped, and the page below is still recorded.
		if (!TextUtils.isEmpty(sEkvJson)) {
			try {
				collectEKV(ownEventID,new JSONObject(sEkvJson));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// One call can therefore send up to three requests, in this order: event, key-value data,
		// page.
		if (!TextUtils.isEmpty(sPageName))
			collectPage(sPageName);
	}
}
