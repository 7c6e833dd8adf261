/*
 * Holds a parsed server reply whose result is a list of items with id, title, sub-title, images
 * and Android URL strings.
 */
package com.dorritia.qiyu.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendBean {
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

    /**
     * Implements Serializable so items can go through Java serialization, for example as an
     * Android Intent extra. All its fields are Strings, which are serializable too.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String title;
        private String subTitle;
        private String images;
        private String androidUrl;

        public String getId() {
            return id;
        }

        /**
         * id, title and androidUrl have setters, so items can also be built or changed in code;
         * subTitle and images can only come from parsing.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getImages() {
            return images;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }
    }
}
