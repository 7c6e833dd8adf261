/*
 * Holds a parsed server reply listing ranked records, each with avatar, name, stay-days and index
 * strings.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class RanckRankBean {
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
            private String avatar;
            private String name;
            /**
             * Both stayDays and index are strings, so numeric order needs parsing; comparing the
             * text puts "100" before "20".
             */
            private String stayDays;
            private String index;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getStayDays() {
                return stayDays;
            }

            public String getIndex() {
                return index;
            }
        }
    }
}
