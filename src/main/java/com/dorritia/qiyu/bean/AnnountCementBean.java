/*
 * Reply with two int totals, anntMsgTotal and sysMsgTotal. As primitives they read 0, never null,
 * when left unfilled.
 */
package com.dorritia.qiyu.bean;

public class AnnountCementBean {
    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int anntMsgTotal;
        private int sysMsgTotal;

        public int getAnntMsgTotal() {
            return anntMsgTotal;
        }

        public int getSysMsgTotal() {
            return sysMsgTotal;
        }
    }
}
