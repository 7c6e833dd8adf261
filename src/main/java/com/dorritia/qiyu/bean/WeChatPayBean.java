/*
 * Holds a parsed server reply whose result carries the fields of a payment request: app id,
 * partner id, prepay id, nonce, timestamp, package and signature.
 */
package com.dorritia.qiyu.bean;

import com.google.gson.annotations.SerializedName;

public class WeChatPayBean {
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
        private String appId;
        /**
         * Key matching is case-sensitive. partnerid and prepayid are all lower case while appId
         * and nonceStr are camel case, and each must match its key exactly.
         */
        private String partnerid;
        private String prepayid;
        private String nonceStr;
        private String timeStamp;
        @SerializedName("package")
        private String packageX;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
