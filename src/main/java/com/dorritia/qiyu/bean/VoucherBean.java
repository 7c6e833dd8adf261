/*
 * Holds a parsed server reply whose result has a pop_window flag and voucher_used and voucher_left
 * strings.
 */
package com.dorritia.qiyu.bean;

public class VoucherBean {
    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The underscored names match their JSON keys; a missing pop_window reads as false.
         */
        private boolean pop_window;
        private String voucher_used;
        private String voucher_left;

        public boolean isPop_window() {
            return pop_window;
        }

        public String getVoucher_used() {
            return voucher_used;
        }

        public String getVoucher_left() {
            return voucher_left;
        }
    }
}
