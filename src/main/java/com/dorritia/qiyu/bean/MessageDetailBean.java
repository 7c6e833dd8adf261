/*
 * Holds a parsed server reply for one message: a success flag, a message text and a result with
 * title, abstract and content strings. Fields have getters only, so the object is read-only once
 * filled.
 */
package com.dorritia.qiyu.bean;

public class MessageDetailBean {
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
        /**
         * Fields are filled by matching their names to JSON keys, so this one reads the key titile
         * exactly as spelled.
         */
        private String titile;
        private String msgAbstract;
        private String msgContent;

        public String getTitile() {
            return titile;
        }

        public String getMsgAbstract() {
            return msgAbstract;
        }

        public String getMsgContent() {
            return msgContent;
        }
    }
}
