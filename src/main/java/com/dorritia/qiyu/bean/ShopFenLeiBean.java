/*
 * Holds a parsed server reply whose result is a list of entries with id, name and sub-title
 * strings.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class ShopFenLeiBean {
    private boolean success;
    /**
     * A plain list rather than a wrapper around records; null when the key is absent.
     */
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        private String subTitle;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubTitle() {
            return subTitle;
        }
    }
}
