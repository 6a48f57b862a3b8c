/*
 * One chat list entry holding a bubble type, a tag, plain text, an assistant answer payload and a
 * weather payload, all set through setters after construction. expandedItems starts empty for
 * every message, so the expansion state of encyclopedia items lives with the message itself.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.v1.entity.tianqi.HttpCaiYunTianQiResult;

import java.util.HashMap;

/**
 * 小蜜聊天列表的一条消息（type 为气泡类型）
 */
public class HttpResultXiaoMi {

    /**
     * Public field with a setter but no getter, so readers access it directly.
     */
    public int type;
    /**
     * 百科条目的展开状态：位置 → 已展开
     */
    public HashMap<Integer, Boolean> expandedItems = new HashMap<>();
    private int tag;
    private String text;
    /**
     * Shares the parsed answer object from HRXMAnswer rather than holding its own fields.
     */
    private HRXMAnswer.DataInfo resultData;
    /**
     * Reuses the live weather result info, whose city is filled by the client with setCity.
     */
    private HttpCaiYunTianQiResult.ResultInfo weatherInfo;

    public void setType(int type) {
        this.type = type;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public HRXMAnswer.DataInfo getResultData() {
        return resultData;
    }

    public void setResultData(HRXMAnswer.DataInfo resultData) {
        this.resultData = resultData;
    }

    public HttpCaiYunTianQiResult.ResultInfo getWeatherInfo() {
        return weatherInfo;
    }

    public void setWeatherInfo(HttpCaiYunTianQiResult.ResultInfo weatherInfo) {
        this.weatherInfo = weatherInfo;
    }
}
