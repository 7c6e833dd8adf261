/*
 * Minimal reply holding only a success flag and the server's message.
 */
package com.dorritia.qiyu.bean;

public class DuiHuanBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
