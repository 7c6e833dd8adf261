/*
 * Holds a parsed server reply for one order: status, delivery and receiver details, trade number,
 * payment type, prices and the list of ordered items. Amounts for the whole order are doubles,
 * while each item's total price and quantity are strings. Code that combines the two must convert
 * the strings first.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class OrderDetailBean {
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
        private String id;
        /**
         * An int code whose meanings are not defined in this class; a missing key reads as 0.
         */
        private int status;
        private String expressNumber;
        private String courierName;
        private String areaName;
        private String address;
        private String receiptUserName;
        private String telephone;
        private String outTradeNo;
        private String createTime;
        private String paymentType;
        /**
         * Stored as double, so an amount such as 0.1 is a binary approximation; format it before
         * display rather than printing the raw value.
         */
        private double finalPrice;
        private double expresFee;
        /**
         * Null when the key is absent. Each element carries its own images, names, total price and
         * quantity.
         */
        private List<OrderItemsBean> orderItems;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public String getCourierName() {
            return courierName;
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

        public String getTelephone() {
            return telephone;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public double getExpresFee() {
            return expresFee;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public static class OrderItemsBean {
            private String images;
            private String objectName;
            private String skuName;
            /**
             * The price and quantity are strings as received, so summing item totals needs
             * parsing; for example Double.parseDouble on "12.50" gives 12.5.
             */
            private String finalTotalPrice;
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

            public String getFinalTotalPrice() {
                return finalTotalPrice;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }
}
