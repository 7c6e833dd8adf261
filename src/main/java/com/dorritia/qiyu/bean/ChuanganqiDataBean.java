/*
 * Paged reply whose records carry iconUrl, name, parameter and parameterSituation strings. It has
 * a success flag but no message field, so the text of a failure is not kept.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class ChuanganqiDataBean {
    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * Holds only the URL text; loading the image is left to the caller.
             */
            private String iconUrl;
            private String name;
            private String parameter;
            /**
             * A separate string beside parameter; nothing here relates the two.
             */
            private String parameterSituation;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getName() {
                return name;
            }

            public String getParameter() {
                return parameter;
            }

            public String getParameterSituation() {
                return parameterSituation;
            }
        }
    }
}
