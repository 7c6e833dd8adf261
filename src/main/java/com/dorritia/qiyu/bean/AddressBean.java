/*
 * A single address in reply form: a success flag and a result with the default flag, area name and
 * code, street address, recipient and phone. Unlike the list reply it has no message field, so the
 * text of a failure is not kept.
 */
package com.dorritia.qiyu.bean;

public class AddressBean {
    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private boolean isDefault;
        private String areaName;
        private String address;
        private String receiptUserName;
        private String phone;
        /**
         * Held beside areaName; nothing here checks that the two match.
         */
        private String areaCode;

        public boolean isIsDefault() {
            return isDefault;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        public String getReceiptUserName() {
            return receiptUserName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAreaCode() {
            return areaCode;
        }
    }
}
