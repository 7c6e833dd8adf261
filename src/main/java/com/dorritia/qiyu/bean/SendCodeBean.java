/*
 * Holds only the success flag of a server reply; a missing key reads as false.
 */
package com.dorritia.qiyu.bean;

public class SendCodeBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
