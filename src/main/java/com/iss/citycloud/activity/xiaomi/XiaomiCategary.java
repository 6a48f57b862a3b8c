/*
 * Supplies the fixed service categories for the chat screen: each static factory builds a new
 * object with a group title and its list of shortcut labels, and getCategary gathers six of them
 * in display order. Each call makes new lists, so callers may change what they get without
 * touching other callers.
 */
package com.iss.citycloud.activity.xiaomi;

import java.util.ArrayList;
import java.util.List;

/**
 * A group title plus the shortcut labels shown under it; both fields are public and set directly
 * by the factories.
 */
public class XiaomiCategary {

    public String parentCategary;
    public List<String>childList;


    /**
     * Returns the six groups in a fixed order, hot first; the chat screen relies on index 0 being
     * the same group it shows in the pager at start.
     */
    public static List<XiaomiCategary>getCategary(){
        List<XiaomiCategary>list = new ArrayList<>();
        list.add(getHotCategary());
        list.add(getPersonalCategary());
        list.add(getConvenienceCategary());
        list.add(getTrafficCategary());
        list.add(getMedicalCategary());
        list.add(getTravelCategary());
        return list;
    }
    /**
     * Several labels here also appear in other groups, such as the utility bills and traffic
     * items, so labels are not unique across groups.
     */
    public static XiaomiCategary getHotCategary(){
        XiaomiCategary categary = new XiaomiCategary();
        categary.parentCategary = "热门推荐";
        List<String>childList = new ArrayList<>();
        childList.add("水费");
        childList.add("电费");
        childList.add("燃气费");
        childList.add("医保查询");
        childList.add("查违章");
        childList.add("实时公交");
        categary.childList = childList;
        return categary;
    }
    public static XiaomiCategary getPersonalCategary(){
        XiaomiCategary categary = new XiaomiCategary();
        categary.parentCategary = "个人证照";
        List<String>childList = new ArrayList<>();
        childList.add("办身份证");
        childList.add("护照办理");
        childList.add("个税查询");
        childList.add("个税缴费");
        categary.childList = childList;
        return categary;
    }
    public static XiaomiCategary getConvenienceCategary(){
        XiaomiCategary categary = new XiaomiCategary();
        categary.parentCategary = "便民服务";
        List<String>childList = new ArrayList<>();
        childList.add("水费");
        childList.add("电费");
        childList.add("燃气费");
        childList.add("社保查询");
        childList.add("快递查询");
        categary.childList = childList;
        return categary;
    }
    public static XiaomiCategary getTrafficCategary(){
        XiaomiCategary categary = new XiaomiCategary();
        categary.parentCategary = "交通出行";
        List<String>childList = new ArrayList<>();
        childList.add("查违章");
        childList.add("实时公交");
        childList.add("共享单车");
        childList.add("打车");
        childList.add("车主服务");
        childList.add("订机票");
        childList.add("汽车票");
        categary.childList = childList;
        return categary;
    }
    public static XiaomiCategary getMedicalCategary(){
        XiaomiCategary categary = new XiaomiCategary();
        categary.parentCategary = "医疗健康";
        List<String>childList = new ArrayList<>();
        childList.add("预约挂号");
        childList.add("医保查询");
        childList.add("预约体检");
        childList.add("家庭医生");
        childList.add("找药品");
        categary.childList = childList;
        return categary;
    }
    public static XiaomiCategary getTravelCategary(){
        XiaomiCategary categary = new XiaomiCategary();
        categary.parentCategary = "旅游服务";
        List<String>childList = new ArrayList<>();
        childList.add("景点门票");
        childList.add("酒店预订");
        childList.add("机票预订");
        childList.add("签证代办");
        childList.add("旅游定制");
        categary.childList = childList;
        return categary;
    }

}
