/*
 * Request payload for confirming an order: callers set the cart ids, address fields, recipient,
 * telephone and payment type. It has setters only and is Serializable, so its values are read back
 * only through serialization or reflection.
 */
package com.dorritia.qiyu.bean;

import java.io.Serializable;

public class ConfirmRequestBean implements Serializable {
    private String cartIds;
    private String address;
    private String areaCode;
    private String areaName;
    private String receiptUserName;
    /**
     * Named telephone here while address replies use phone, so copying between them maps this
     * field by hand.
     */
    private String telephone;
    private String paymentType;

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setReceiptUserName(String receiptUserName) {
        this.receiptUserName = receiptUserName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
