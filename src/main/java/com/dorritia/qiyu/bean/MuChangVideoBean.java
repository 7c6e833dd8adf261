/*
 * Holds a parsed server reply with a success flag and a list of records, each pairing an images
 * string with a link string.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class MuChangVideoBean {
    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<RecordsBean> records;

        /**
         * Null when the reply lacks a records key.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String images;
            private String link;

            public String getImages() {
                return images;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
