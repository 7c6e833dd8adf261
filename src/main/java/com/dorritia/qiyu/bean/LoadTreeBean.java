/*
 * Reply whose result is a flat list of key and title pairs. No entry holds children, so only one
 * level is represented.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class LoadTreeBean {
    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String key;
        private String title;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }
    }
}
