/*
 * A serializable holder for the details of one deposit transfer: account name, amount text, actual
 * amount, pay platform, order title, sub-type and tutorial link, all kept as strings. The
 * constructor sets every field, and each one has a getter. Only the account name can be replaced
 * later, through its setter, so all the other values stay as first given for the life of the
 * object.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.model;

import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;

public class DepositPayTransferInfoModel implements BaseEntity, Serializable {
    /**
     * Left non-final, unlike the other fields, so that setAccountName can overwrite it after
     * construction.
     */
    private String accountName;
    private final String amountStr;
    private final String amountActual;
    private final String payPlatform;
    private final String orderTitle;
    private final String subType;
    private final String depositTutorialLink;


    public DepositPayTransferInfoModel(String accountName, String amountStr, String amountActual, String payPlatform,
            String orderTitle, String subType, String depositTutorialLink) {
        this.accountName = accountName;
        this.amountStr = amountStr;
        this.amountActual = amountActual;
        this.payPlatform = payPlatform;
        this.orderTitle = orderTitle;
        this.subType = subType;
        this.depositTutorialLink = depositTutorialLink;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAmountActual() {
        return amountActual;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public String getDepositTutorialLink() {
        return depositTutorialLink;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public String getSubType() {
        return subType;
    }

    /**
     * Changes only the account name. Any copy already serialized keeps the old value.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
