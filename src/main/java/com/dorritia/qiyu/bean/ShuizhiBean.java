/*
 * Holds a parsed server reply whose result carries a single waterQuality string; no message field
 * is read.
 */
package com.dorritia.qiyu.bean;

public class ShuizhiBean {
    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String waterQuality;

        public String getWaterQuality() {
            return waterQuality;
        }
    }
}
