/*
 * Holds a parsed server reply listing orders as records. Each record has an id, shop name, status,
 * final price and its ordered items. The final price here is a string, and items carry a unit
 * price rather than a total.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class OrderListBean {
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
         * Null if the records key is missing.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String shopName;
            /**
             * A numeric status code; an absent key reads as 0.
             */
            private int status;
            /**
             * Kept as text exactly as sent, so no rounding happens here.
             */
            private String finalPrice;
            private List<OrderItemsBean> orderItems;

            public String getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public int getStatus() {
                return status;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public static class OrderItemsBean {
                private String images;
                private String objectName;
                private String skuName;
                /**
                 * A per-unit price string. A line total needs it multiplied by the quantity after
                 * both are parsed; for example "2.5" and "4" give 10.0.
                 */
                private String finalUnitPrice;
                private String quantity;

                public String getImages() {
                    return images;
                }

                public String getObjectName() {
                    return objectName;
                }

                public String getSkuName() {
                    return skuName;
                }

                public String getFinalUnitPrice() {
                    return finalUnitPrice;
                }

                public String getQuantity() {
                    return quantity;
                }
            }
        }
    }
}
