/*
 * Holds a parsed server reply with a success flag and four order counters in its result.
 */
package com.dorritia.qiyu.bean;

public class OrderCountBean {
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
         * The counters are ints, so a missing key reads as 0, and a non-integer JSON value makes
         * parsing fail rather than produce this bean.
         */
        private int noSubmit;
        private int noDeliver;
        private int deliver;
        private int noComment;

        public int getNoSubmit() {
            return noSubmit;
        }

        public int getNoDeliver() {
            return noDeliver;
        }

        public int getDeliver() {
            return deliver;
        }

        public int getNoComment() {
            return noComment;
        }
    }
}
