/*
 * Version check reply with a success flag and a result holding versionCode, remark, a forceUpdate
 * flag and androidUrl.
 */
package com.dorritia.qiyu.bean;

public class LastOneBean {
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
         * A string, so comparing it with an installed int version code needs a parse first.
         */
        private String versionCode;
        private String remark;
        private boolean forceUpdate;
        private String androidUrl;

        public String getVersionCode() {
            return versionCode;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }
    }
}
