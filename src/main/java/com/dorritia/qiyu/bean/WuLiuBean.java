/*
 * Holds a reply with a msg object whose context list holds entries, each with a desc string and a
 * long time.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class WuLiuBean {
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private List<ContextBean> context;

        public List<ContextBean> getContext() {
            return context;
        }

        public static class ContextBean {
            private String desc;
            /**
             * A long, so large numeric values fit; this class does not fix its unit.
             */
            private long time;

            public String getDesc() {
                return desc;
            }

            public long getTime() {
                return time;
            }
        }
    }
}
