/*
 * Read-only holder of the account and amount details for a deposit: strings, ints, a float and a
 * boolean, each exposed by a getter. No constructor or setter assigns any field, so each value
 * either comes from outside the class or stays at its Java default (0, 0f, false or null).
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class structure.
 * Adding, removing or retyping a member changes it, and instances serialized before the change
 * then fail to read.
 */
public class DepositReceiptAccountResponse implements BaseEntity, Serializable {

    private int type;
    private String massage;
    private String area;
    private String bankname;
    private String accountno;
    private String username;
    private String amount;
    private String depositId;
    private int paytype;
    private float quota;
    private String depositAmount;
    private String createtime;
    private String depositMode;
    private boolean force;
    private String qrCodeUrl;

    public String getZfbImgCode() {
        return zfbImgCode;
    }

    private String zfbImgCode;

    public boolean isForce() {
        return force;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getUsableAlipay() {
        return usableAlipay;
    }

    private String usableAlipay;


    public int getType() {
        return type;
    }

    public String getMassage() {
        return massage;
    }

    public String getArea() {
        return area;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAccountno() {
        return accountno;
    }

    public String getUsername() {
        return username;
    }

    public String getAmount() {
        return amount;
    }

    public String getDepositId() {
        return depositId;
    }

    public int getPaytype() {
        return paytype;
    }

    public float getQuota() {
        return quota;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDepositMode() {
        return depositMode;
    }
}
