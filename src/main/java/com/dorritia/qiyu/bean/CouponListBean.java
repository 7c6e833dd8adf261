/*
 * Reply whose result is a plain list rather than a paged wrapper with records. Each entry has
 * isUsed and isExpired flags, limitPrice, description and expirationTime.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class CouponListBean {
    private boolean success;
    private String message;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Two independent flags; an entry can have both set, and nothing here decides which one
         * counts.
         */
        private boolean isUsed;
        private boolean isExpired;
        private String limitPrice;
        private String description;
        /**
         * Text only; it is not compared with the current time here.
         */
        private String expirationTime;

        public boolean isIsUsed() {
            return isUsed;
        }

        public boolean isIsExpired() {
            return isExpired;
        }

        public String getLimitPrice() {
            return limitPrice;
        }

        public String getDescription() {
            return description;
        }

        public String getExpirationTime() {
            return expirationTime;
        }
    }
}
