/*
 * Login reply: a success flag, a message, and a result with a token and nested user info of
 * realname, avatar and qiyuIdentity.
 */
package com.dorritia.qiyu.bean;

public class LoginBean {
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
         * Only carried here; keeping it for later requests is up to the caller.
         */
        private String token;
        private UserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {
            private String realname;
            /**
             * Held as text; nothing is loaded here.
             */
            private String avatar;
            /**
             * Raw text; this class defines none of its possible values.
             */
            private String qiyuIdentity;

            public String getRealname() {
                return realname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getQiyuIdentity() {
                return qiyuIdentity;
            }
        }
    }
}
