/*
 * Paged reply with a success flag and a message. Each record carries approverStatus, cameraNumber
 * and createTime, all as strings.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class ApplyListBean {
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
            /**
             * Raw text; no mapping to a display label happens here.
             */
            private String approverStatus;
            private String cameraNumber;
            /**
             * Not parsed here, so its format is whatever the reply sends.
             */
            private String createTime;

            public String getApproverStatus() {
                return approverStatus;
            }

            public String getCameraNumber() {
                return cameraNumber;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
