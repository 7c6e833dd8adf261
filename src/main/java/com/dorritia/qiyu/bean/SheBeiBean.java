/*
 * Holds a parsed server reply listing records. Each record has an id, title, short title, picture
 * string, three price strings, ranchName and sales. All values are strings, kept exactly as
 * received.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class SheBeiBean {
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
         * Null when the records key is absent.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String title;
            private String shortTitle;
            private String picUrls;
            /**
             * price, priceDown and oldPrice are separate keys kept as text. Nothing here checks
             * their order or works out a difference; that needs parsing, for example "100" and
             * "80" give 20.
             */
            private String price;
            private String priceDown;
            private String oldPrice;
            private String ranchName;
            private String sales;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getShortTitle() {
                return shortTitle;
            }

            public String getPicUrls() {
                return picUrls;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceDown() {
                return priceDown;
            }

            public String getOldPrice() {
                return oldPrice;
            }

            public String getRanchName() {
                return ranchName;
            }

            public String getSales() {
                return sales;
            }
        }
    }
}
