/*
 * Paged message reply with a success flag and a message. Each record holds id, readFlag,
 * msgCategory, titile, msgAbstract and sendTime, all as strings.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class MessageBean {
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            /**
             * A string, not a boolean, so callers compare its text.
             */
            private String readFlag;
            private String msgCategory;
            /**
             * Spelled titile in both the field and the getter; renaming the field changes which
             * key a name-based JSON mapping reads.
             */
            private String titile;
            private String msgAbstract;
            /**
             * Kept as text and not parsed into a date here.
             */
            private String sendTime;

            public String getId() {
                return id;
            }

            public String getReadFlag() {
                return readFlag;
            }

            public String getMsgCategory() {
                return msgCategory;
            }

            public String getTitile() {
                return titile;
            }

            public String getMsgAbstract() {
                return msgAbstract;
            }

            public String getSendTime() {
                return sendTime;
            }
        }
    }
}
