/*
 * Holds a parsed server reply whose result wraps a list of records. Each record has an id, avatar,
 * name, area display name, creation time and three boolean flags. Fields are filled by name and
 * read through getters only, with no setters.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class MuChangBean {
    private boolean success;
    private String message;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Stays null if the reply has no records key, so code walking the list needs a null check;
         * an empty JSON array gives an empty list instead.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String avatar;
            private String name;
            private String areaDisplayName;
            private String createTime;
            /**
             * Primitive flags, so a missing key leaves each one false. The key read is the field
             * name itself, isIot here, while the getter is named getIsIot.
             */
            private boolean isIot;
            private boolean isBap;
            private boolean isAscCerti;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getAreaDisplayName() {
                return areaDisplayName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean getIsIot() {
                return isIot;
            }

            public boolean getIsBap() {
                return isBap;
            }

            public boolean getIsAscCerti() {
                return isAscCerti;
            }
        }
    }
}
