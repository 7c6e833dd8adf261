/*
 * Holds a parsed server reply for one news item: a success flag, a message, and a result with
 * title, creation time, creator and content strings.
 */
package com.dorritia.qiyu.bean;

public class NewsDetailBean {
    private boolean success;
    private String message;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        /**
         * Kept as the raw string from the reply; no date parsing happens here.
         */
        private String createTime;
        private String createBy;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getContent() {
            return content;
        }
    }
}
