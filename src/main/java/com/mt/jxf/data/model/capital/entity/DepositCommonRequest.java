/*
 * Collects request parameters through setters only. The class defines no getters, so the values
 * can be reached only through the fields themselves. Every field is a String, including numeric
 * ones such as pageIndex, orderAmount and size, so callers convert first; for example, page 2
 * becomes "2". Fields that are never set stay null.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class DepositCommonRequest implements BaseEntity {

    private String uaccountname;
    private String ubankno;
    private String payPlatform;
    private String pageIndex;
    private String force;
    private String cache;
    private String depositId;
    private String orderAmount;
    private String payWay;
    private String payUrl;
    private String payType;
    private String platformId;
    private String useType;
    private String bankCode;
    private String size;

    /**
     * Setters assign without any check. Null or empty strings are stored as given, and calling a
     * setter twice keeps only the last value.
     */
    public void setUaccountname(String uaccountname) {
        this.uaccountname = uaccountname;
    }

    public void setUbankno(String ubankno) {
        this.ubankno = ubankno;
    }


    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setSize(String size) {
        this.size = size;
    }


}
