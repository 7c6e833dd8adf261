/*
 * Holds a parsed server reply with one detailed result record: identity, name, avatar, area,
 * address, creation time, level, images and description. It also has two sets of fields that share
 * stems, one boolean and one string. All fields are read-only after parsing.
 */
package com.dorritia.qiyu.bean;

public class MuChangDetailBean {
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
        private String id;
        private String name;
        private String avatar;
        private String areaDisplayName;
        private String address;
        private String createTime;
        private String level;
        /**
         * Kept as one string; any splitting into several entries is left to the caller.
         */
        private String images;
        private String description;
        /**
         * Primitive booleans default to false when their keys are absent, so a reply without them
         * reads as all three flags off.
         */
        private boolean isIot;
        private boolean isBap;
        private boolean isAscCerti;
        /**
         * These strings come from keys separate from the booleans above: iot and isIot are matched
         * on their own, and nothing here ties their values together.
         */
        private String iot;
        private String bap;
        private String ascCerti;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAreaDisplayName() {
            return areaDisplayName;
        }

        public String getAddress() {
            return address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLevel() {
            return level;
        }

        public String getImages() {
            return images;
        }

        public String getDescription() {
            return description;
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

        public String getIot() {
            return iot;
        }

        public String getBap() {
            return bap;
        }

        public String getAscCerti() {
            return ascCerti;
        }
    }
}
