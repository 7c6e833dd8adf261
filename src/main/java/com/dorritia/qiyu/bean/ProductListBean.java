/*
 * Holds a parsed server reply listing products. Each record has a picture string, a title, a price
 * string and a sales string.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class ProductListBean {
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
            private String picUrls;
            private String title;
            private String priceDown;
            /**
             * Sales arrive as text, so sorting or comparing them as numbers needs parsing first;
             * compared as strings, "9" sorts after "10".
             */
            private String sales;

            public String getPicUrls() {
                return picUrls;
            }

            public String getTitle() {
                return title;
            }

            public String getPriceDown() {
                return priceDown;
            }

            public String getSales() {
                return sales;
            }
        }
    }
}
