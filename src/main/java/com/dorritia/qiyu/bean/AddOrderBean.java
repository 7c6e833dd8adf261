/*
 * Reply to placing an order: a success flag, the server's message, and a result with the new
 * order's id and finalPrice.
 */
package com.dorritia.qiyu.bean;

public class AddOrderBean {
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
         * Kept as text, so no rounding happens here.
         */
        private String finalPrice;

        public String getId() {
            return id;
        }

        public String getFinalPrice() {
            return finalPrice;
        }
    }
}
