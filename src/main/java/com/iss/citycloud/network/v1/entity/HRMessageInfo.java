/*
 * Reply holding one page of messages as a list of ResultBean. Each entry has an id, title,
 * content, read status and creation time.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

/**
 * 我的消息（分页）
 */
public class HRMessageInfo extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private List<ResultBean> result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String msgTitle;
        private String msgContent;
        /**
         * 1 未读，2 已读
         */
        private int msgStatus;
        private long createdAt;
        /**
         * 仅客户端使用：是否第一次展开
         */
        private boolean firstOpen = true;

        public String getId() {
            return id;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        /**
         * Returns the raw int; the type does not stop values other than the two documented on the
         * field.
         */
        public int getMsgStatus() {
            return msgStatus;
        }

        /**
         * createdAt is a long, so large timestamp values fit without overflow.
         */
        public long getCreatedAt() {
            return createdAt;
        }

        public boolean isFirstOpen() {
            return firstOpen;
        }

        /**
         * firstOpen is initialised to true in each new bean and reads true until this setter
         * changes it.
         */
        public void setFirstOpen(boolean firstOpen) {
            this.firstOpen = firstOpen;
        }
    }
}
