/*
 * Static wrappers for the signed-in user's message box. Every call adds needToken, and each sends
 * one tagged request. Paging converts ints to strings; for example, page 2 of size 20 sends
 * pageNum "2" and pageSize "20".
 */
package com.iss.citycloud.network.v1;

import com.iss.citycloud.network.impl.MyV2HttpBuilder;
import com.iss.citycloud.network.v1.entity.HRMessageInfo;
import com.iss.citycloud.network.v1.entity.HRMessageRead;
import com.iss.citycloud.network.v1.entity.HRMessageRemove;
import com.iss.citycloud.network.v1.entity.HRMessageRemoveAll;

/**
 * 我的消息
 */
public class HttpV2Message {

    /**
     * @param pageNum 从 1 开始
     */
    public static void getMessageInfo(int pageNum, int pageSize, String tag) {
        MyV2HttpBuilder.newHttp("/v1/message/getMessageInfo", HRMessageInfo.class, tag)
                .needToken()
                .param("pageNum", String.valueOf(pageNum))
                .param("pageSize", String.valueOf(pageSize))
                .get();
    }

    /**
     * readMessage and removeMessage each act on a single message id, while removeAllMessage sends
     * no fields besides the token.
     */
    public static void readMessage(String id, String tag) {
        MyV2HttpBuilder.newHttp("/v1/message/readMessage", HRMessageRead.class, tag)
                .needToken()
                .param("id", id)
                .post();
    }

    public static void removeMessage(String id, String tag) {
        MyV2HttpBuilder.newHttp("/v1/message/removeMessage", HRMessageRemove.class, tag)
                .needToken()
                .param("id", id)
                .post();
    }

    public static void removeAllMessage(String tag) {
        MyV2HttpBuilder.newHttp("/v1/message/removeAllMessage", HRMessageRemoveAll.class, tag)
                .needToken()
                .post();
    }
}
