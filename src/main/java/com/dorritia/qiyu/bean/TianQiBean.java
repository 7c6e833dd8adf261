/*
 * Holds four top-level strings read straight from a reply with no success or result wrapper;
 * win_speed keeps its underscore to match its key.
 */
package com.dorritia.qiyu.bean;

public class TianQiBean {
    private String wea;
    private String tem;
    private String win;
    private String win_speed;

    public String getWea() {
        return wea;
    }

    public String getTem() {
        return tem;
    }

    public String getWin() {
        return win;
    }

    public String getWin_speed() {
        return win_speed;
    }
}
