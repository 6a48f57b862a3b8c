/*
 * Collects analytics: it stores app, device, location and account details in preferences, and it
 * records page visits, events and event-with-parameter entries in the shared lists held by
 * StaticInfoUtil. Each collect call first runs treatSession. treatSession starts a new session and
 * clears those lists when no collect call has come within the configured session time. A stored
 * flag read through getSDKDeprecated gates init, setLocation and every collect method, which
 * return early unless the flag is true. Each new session starts a background request that rewrites
 * that flag.
 */
package com.telravan.stats;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

class CollectDataManager {

    /**
     * Holds the sanitized name of the page last recorded. It is null before the first page and
     * after every new session, so the first collectPage of a session always adds an entry.
     */
    static String page;
    /**
     * Holds the elapsedRealtime, in ms, of the last session check; 0 means no check has run yet in
     * this process.
     */
    static long lastTreatTime;


    /**
     * 初始化数据
     */
    static void init(Context context, String appkey, String app_version, String d_channel, String sendUrl) {

        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        // Nothing is stored, not even the send URL, unless the flag is true.
        if (!sp.getSDKDeprecated()) {
            LogUtil.e("SMDA2.0", "CollectDataManager--init -->" + sp.getSDKDeprecated());
            return;
        }
        sp.setSendUrl(sendUrl);
        collectAppInfo(context, appkey, app_version, d_channel);
        collectDeviceInfo(context);
    }


    /**
     * 设置session自动创建时间
     */
    static void setCreateSessionTime(Context context, int time) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        sp.setCreateSessionTime(time);
    }

    static void createNewSession(Context context) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        String sess = StringUtil.createSession(sp);
        LogUtil.e("SMDA2.0", "CollectDataManager--createNewSession -->" + sess);

        StaticInfoUtil.pageBeanList.clear();
        StaticInfoUtil.eventBeanList.clear();
        StaticInfoUtil.ekvBeanList.clear();
        StaticInfoUtil.lastSentPageName = "";
        // Clearing page lets collectPage add the current page again as the first entry of the new
        // session, even if its name is unchanged.
        page = null;
        // This runs after the lists are cleared. Its result arrives on another thread, so the flag
        // may change after this method returns.
        checkSDKDeprecated(context);
    }


    /**
     * 设置sdk是否可用
     */
    static void setSDKDeprecated(Context context, boolean flag) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        sp.setSDKDeprecated(flag);
    }

    /**
     * 设置检查sdk是否被停用的地址
     */
    static void setIsDeprecatedUrl(Context context, String url) {
        SharedPreferencesUtil.getInstance(context).setString("smda_sdk_deprecated_url", url);
    }

    /**
     * 发送数据的时间间隔
     *
     * @param second 单位为秒
     */
    static void setSendInterval(Context context, int second) {
        TimerUtil.openIntervalTimer(context, second);
    }


    /**
     * 调试日志开关
     */
    static void setShowLog(boolean flag) {
        StaticInfoUtil.logFlag = flag;
    }


    /**
     * 保存地址信息
     *
     * @param province  省
     * @param city      市
     * @param county    区县
     * @param street    街道
     * @param latitude  纬度
     * @param longitude 经度
     */
    static void setLocation(Context context, String province, String city, String county, String street, double latitude, double longitude) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        if (!sp.getSDKDeprecated()) {
            LogUtil.e("SMDA2.0", "CollectDataManager--setLocation -->" + sp.getSDKDeprecated());
            return;
        }

        //保存地址信息
        sp.setString("province", province);
        sp.setString("city", city);
        sp.setString("county", county);
        sp.setString("street", street);
        // Coordinates are stored as their Java string forms; for example, 31.5 becomes "31.5".
        sp.setString("latitude", latitude + "");
        sp.setString("longitude", longitude + "");

    }


    /**
     * 设置登录账号
     */
    static void setLoginAcctNum(Context context, String loginAcctNum) {
        SharedPreferencesUtil.getInstance(context).setString("loginAcctNum", loginAcctNum);
    }


    /**
     * 记录页面访问，页面切换时结束上一个页面的计时
     */
    static void collectPage(Context context, String pageName) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        if (!sp.getSDKDeprecated()) {
            LogUtil.e("SMDA2.0", "CollectDataManager--collectPage -->" + sp.getSDKDeprecated());
            return;
        }

        // An empty name is ignored once any page has been recorded; before that, it is recorded
        // under the literal name "null".
        if (TextUtils.isEmpty(pageName)) {
            if (!TextUtils.isEmpty(page))
                return;
            else
                pageName = "null";
        }

        //判断session
        treatSession(context);

        //去除不必要的符号
        if (pageName.contains(":")) {
            // Colons become dots and slashes are dropped; for example, "main/home:tab" becomes
            // "mainhome.tab". The duplicate check below compares the sanitized name.
            pageName = pageName.replaceAll(":", ".");
        }
        if (pageName.contains("/")) {
            pageName = pageName.replaceAll("/", "");
        }

        // The session check has already run, so a repeated page still refreshes lastTreatTime.
        // After a timeout, page is null, so the repeated page is recorded.
        if (pageName.equals(page)) {
            return;
        }
        page = pageName;

        //最后缓存到本地
        sp.setString("pageName", page);

        //首先添加有end的逻辑
        if (StaticInfoUtil.pageBeanList.size() > 0) {
            // The previous entry's time is set to the ms elapsed since it opened, which closes
            // that entry when the next page starts.
            PageBean tempBean = StaticInfoUtil.pageBeanList.get(StaticInfoUtil.pageBeanList.size() - 1);
            tempBean.time = System.currentTimeMillis() - tempBean.timestamp;
        }

        // A new entry starts with time 1000 and keeps that value until another page is recorded
        // after it.
        PageBean tempBean = new PageBean(page, 1000L, System.currentTimeMillis(), sp.getString("loginAcctNum"));
        StaticInfoUtil.pageBeanList.add(tempBean);

        LogUtil.i("SMDA2.0", "collectPage -->" + tempBean);
    }


    /**
     * 事件，label可以输入其他东西
     *
     * @param pageName 事件所属页面
     * @param eventid  事件id
     * @param label    事件标签
     */
    static void collectEvent(Context context, String pageName, String eventid, String label) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        if (!sp.getSDKDeprecated()) {
            LogUtil.e("SMDA2.0", "CollectDataManager--collectEvent -->" + sp.getSDKDeprecated());
            return;
        }

        //首先确保page存在
        collectPage(context, pageName);


        //去除不必要的符号
        if (eventid.contains(":")) {
            eventid = eventid.replaceAll(":", ".");
        }
        if (eventid.contains("/")) {
            eventid = eventid.replaceAll("/", "");
        }
        if (label.contains(":")) {
            label = label.replaceAll(":", ".");
        }
        if (label.contains("/")) {
            label = label.replaceAll("/", "");
        }


        // The formatted string is split on a space, with part 0 stored as the date and part 1 as
        // the time, so the string must contain a space.
        String str_time = StringUtil.getDateFormat();
        // The page comes from the cached pageName, which is the sanitized name that collectPage
        // stored, not the raw argument.
        EventBean tempBean = new EventBean(sp.getString("pageName"), eventid, label, sp.getString("sessionid"),
                str_time.split(" ")[0], str_time.split(" ")[1], 1, sp.getString("loginAcctNum"));
        StaticInfoUtil.eventBeanList.add(tempBean);

        LogUtil.i("SMDA2.0", "collectEvent -->" + tempBean);
    }


    /**
     * ekv，专门为事件+参数
     *
     * @param pageName 事件所属页面
     * @param eventid  事件id
     * @param ekv_data ekv参数,必须转成json格式
     */
    static void collectEKV(Context context, String pageName, String eventid, String ekv_data) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        if (!sp.getSDKDeprecated()) {
            LogUtil.e("SMDA2.0", "CollectDataManager--collectEvent -->" + sp.getSDKDeprecated());
            return;
        }

        //首先确保page存在
        collectPage(context, pageName);

        //去除不必要的符号
        if (eventid.contains(":")) {
            eventid = eventid.replaceAll(":", ".");
        }
        if (eventid.contains("/")) {
            eventid = eventid.replaceAll("/", "");
        }

        String str_time = StringUtil.getDateFormat();
        // This bean is built before collectEvent runs, so it holds the page and timestamp of this
        // call.
        EKVBean tempBean = new EKVBean(sp.getString("pageName"), eventid,
                str_time.split(" ")[0], str_time.split(" ")[1], sp.getString("loginAcctNum"), ekv_data);


        //同时记录一次事件
        collectEvent(context, sp.getString("pageName"), eventid, eventid);

        StaticInfoUtil.ekvBeanList.add(tempBean);

        LogUtil.i("SMDA2.0", "collectEKV -->" + tempBean);
    }


    /**
     * 处理session
     */
    private static void treatSession(Context context) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        // For example, with a session time of 30, the limit is 30000 ms, so a gap of 31 s since
        // the last collect call starts a new session.
        if (lastTreatTime == 0 || SystemClock.elapsedRealtime() - lastTreatTime > sp.getCreateSessionTime() * 1000)
            createNewSession(context);
        // lastTreatTime is updated on every call, so the timeout measures idle time since the last
        // collect, not the length of the session.
        lastTreatTime = SystemClock.elapsedRealtime();
    }


    /**
     * appinfo
     */
    private static void collectAppInfo(Context context, String appkey, String appversion, String channel) {

        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        sp.setString("appid", appkey);
        // The app key is stored under both appid and appkey.
        sp.setString("appkey", appkey);
        sp.setString("sdktype", "Android");
        sp.setString("sdkversion", "2.0");
        sp.setString("appversion", appversion);
        sp.setString("channel", channel);

    }


    /**
     * deviceinfo
     */
    private static void collectDeviceInfo(Context context) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        sp.setString("iccId", DeviceManager.getSimSerialNumber(context));
        sp.setString("wifiname", DeviceManager.getWifiname(context));
        sp.setString("imsi", DeviceManager.getImsi(context));
        sp.setString("mac", DeviceManager.getMac(context));
        sp.setString("devicemodel", Build.MODEL);
        sp.setString("devicebrand", Build.BRAND);
        sp.setString("country", DeviceManager.getCountry(context));
        sp.setString("timezone", DeviceManager.getTimezone(context));
        sp.setString("accesstype", DeviceManager.getNetworkType(context) + "");
        sp.setString("ostype", "Android");
        sp.setString("osversion", Build.VERSION.RELEASE);
        sp.setString("isRoot", DeviceManager.isRootSystem());
        sp.setString("phoneNo", DeviceManager.getPhoneNo(context));
        sp.setResolution(DeviceManager.getDeviceResolution(context));
        sp.setImei_num(DeviceManager.getDeviceIMEI(context));
        sp.setMobile_id(DeviceManager.getDeviceMobile_id());
        sp.setCarrier(DeviceManager.getDeviceCarrier(context));
        sp.setAccept_language(DeviceManager.getDeviceAccept_language(context));
        LogUtil.d("SMDA2.0", "DeviceManager_smda-imei -->" + sp.getImei_num());
    }


    /**
     * 设置是否停用检查
     */
    private static void checkSDKDeprecated(Context context) {
        final SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        final StringBuffer sb = new StringBuffer();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetches the response from the URL saved by setIsDeprecatedUrl, with the <s> and
                // </s> tags removed.
                sb.append(NetworkManager.requestConfig(sp.getString("smda_sdk_deprecated_url")).replace("<s>", "").replace("</s>", ""));

                if (!TextUtils.isEmpty(sb)) {
                    LogUtil.e("SMDA2.0", "CollectDataManager--setSDKDeprecated -->" + sb);
                    // An empty response leaves the flag unchanged. "0" stores false, which stops
                    // init, setLocation and every collect call; any other text stores true.
                    if ("0".equals(sb.toString())) {
                        sp.setSDKDeprecated(false);
                    } else {
                        sp.setSDKDeprecated(true);
                    }
                }
            }
        }).start();

    }

}
