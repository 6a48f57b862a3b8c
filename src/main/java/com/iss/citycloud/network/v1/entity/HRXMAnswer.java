/*
 * Response holder for an assistant answer: data carries the answer text, a list of offered
 * services and a knowledge block. The knowledge block is nested twice, so its entries are reached
 * through getData().getKnowledge().getKnowledge().getKd(), each entry being a prop and content
 * string pair. The same DataInfo object is stored in HttpResultXiaoMi chat messages through
 * setResultData.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 小蜜问答：内容在 data 中
 */
public class HRXMAnswer extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private DataInfo data;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public DataInfo getData() {
        return data;
    }

    /**
     * Payload of the answer; any of its three fields stays null when the response leaves it out.
     */
    public static class DataInfo {
        private String answer;
        private List<Service> services;
        /**
         * Outer knowledge wrapper whose own knowledge field holds the kd list, hence the double
         * getKnowledge call.
         */
        private KnowledgeBeanX knowledge;

        public String getAnswer() {
            return answer;
        }

        /**
         * answer is the only field here with a setter, so code can replace the text after parsing
         * while services and knowledge stay as received.
         */
        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public List<Service> getServices() {
            return services;
        }

        public KnowledgeBeanX getKnowledge() {
            return knowledge;
        }

        public static class KnowledgeBeanX {
            private KnowledgeBean knowledge;

            public KnowledgeBean getKnowledge() {
                return knowledge;
            }

            public static class KnowledgeBean {
                private List<KdBean> kd;

                public List<KdBean> getKd() {
                    return kd;
                }

                /**
                 * One knowledge entry: kdProp and kdContent are plain strings with no further
                 * structure.
                 */
                public static class KdBean {
                    private String kdProp;
                    private String kdContent;

                    public String getKdProp() {
                        return kdProp;
                    }

                    public String getKdContent() {
                        return kdContent;
                    }
                }
            }
        }

        /**
         * Implements Serializable, so a single service entry can be put into an Intent or Bundle
         * extra on its own.
         */
        public static class Service implements Serializable {
            private String servicename;
            private String introduce;
            private String picurl;
            private String url;
            private String oriId;

            public String getServicename() {
                return servicename;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getUrl() {
                return url;
            }

            public String getOriId() {
                return oriId;
            }
        }
    }
}
