/*
 * Address list reply: a success flag, a message, and a result wrapping the records list. Each
 * record holds id, recipient, phone, area name and code, street address and a default flag.
 */
package com.dorritia.qiyu.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {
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
         * Serializable, so a single record can travel in an Intent extra, as AddressListActivity
         * does. The wrapper classes are not, so only records can be passed that way.
         */
        public static class RecordsBean implements Serializable {
            private String id;
            private String receiptUserName;
            private String phone;
            private String areaName;
            private String address;
            private String areaCode;
            /**
             * The list row reads this to show or hide its default tag.
             */
            private boolean isDefault;

            public String getId() {
                return id;
            }

            public String getReceiptUserName() {
                return receiptUserName;
            }

            public String getPhone() {
                return phone;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getAddress() {
                return address;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public boolean isIsDefault() {
                return isDefault;
            }
        }
    }
}
