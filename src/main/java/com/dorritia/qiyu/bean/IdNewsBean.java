/*
 * Paged reply with a success flag and a message; each record holds images, title, createTime,
 * createBy and content strings.
 */
package com.dorritia.qiyu.bean;

import java.io.Serializable;
import java.util.List;

public class IdNewsBean {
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

        /**
         * Serializable, so one record can be passed whole in an Intent extra; the wrapper classes
         * are not.
         */
        public static class RecordsBean implements Serializable {
            /**
             * One string, not a list.
             */
            private String images;
            private String title;
            /**
             * Kept as text and not parsed into a date.
             */
            private String createTime;
            private String createBy;
            /**
             * Full body text; any markup it holds is not parsed here.
             */
            private String content;

            public String getImages() {
                return images;
            }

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
}
