/*
 * Holds a parsed server reply whose result is a list of items with id, recommendId, title, images
 * and Android URL strings. The items are read-only after parsing.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class TuiJianBean {
    private boolean success;
    private String message;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        /**
         * Kept apart from id; each is read from its own key, and nothing here relates the two.
         */
        private String recommendId;
        private String title;
        private String images;
        private String androidUrl;

        public String getId() {
            return id;
        }

        public String getRecommendId() {
            return recommendId;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }
    }
}
