package com.dorritia.qiyu.bean;

import com.google.gson.JsonElement;

public class BaseBean {
    private boolean success;
    private String message;
    // The cart count is a plain value; other calls read into this bean send a page here, which only needs to parse.
    private JsonElement result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result == null || result.isJsonNull() ? null : result.isJsonPrimitive() ? result.getAsString() : result.toString();
    }
}
