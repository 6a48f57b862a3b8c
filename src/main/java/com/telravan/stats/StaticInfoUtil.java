/*
 * Process-wide mutable state shared by the collectors and NetworkManager: the buffers of pages,
 * events and custom events waiting to be uploaded, the last page name sent, the log switch and the
 * service action name. SendData empties the event and ekv lists but leaves the last page in
 * pageBeanList. The lists are unsynchronised ArrayLists, and ServiceTest's lock serialises the
 * calls made through it.
 */
package com.telravan.stats;

import java.util.ArrayList;
import java.util.List;

class StaticInfoUtil {
    /**
     * 是否打印LOG
     */
    protected static boolean logFlag = false;
    /**
     * 中间件服务的action名称
     */
    protected static String ACTION_SERVICE = "com.telravan.stats.ServiceTest";

    /**
     * 上一次统计的页面名称
     */
    protected static String lastSentPageName;


    /**
     * 存放页面集合
     */
    protected static List<PageBean> pageBeanList = new ArrayList<PageBean>();

    /**
     * 存放事件集合
     */
    protected static List<EventBean> eventBeanList = new ArrayList<EventBean>();

    /**
     * 存放自定义事件集合
     */
    protected static List<EKVBean> ekvBeanList = new ArrayList<EKVBean>();
}
