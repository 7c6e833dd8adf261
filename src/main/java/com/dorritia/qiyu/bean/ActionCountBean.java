/*
 * Reply with a success flag and a result of three counts, follow, favorite and zan, each kept as a
 * string. The class has only getters, so its fields are filled from outside it.
 */
package com.dorritia.qiyu.bean;

public class ActionCountBean {
    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String follow;
        private String favorite;
        private String zan;

        public String getFollow() {
            return follow;
        }

        public String getFavorite() {
            return favorite;
        }

        public String getZan() {
            return zan;
        }
    }
}
