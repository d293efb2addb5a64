/*
 * Request body for useDepositDiscount. The repository builds it from its four arguments, and the
 * service sends it as the requestData form field of the save call. The setters keep the fields
 * mutable, so a holder of an instance can change it before it is sent.
 */
package com.mt.jxf.data.model.promocenter.depositdiscount.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class DepositDiscountUseRequest implements BaseEntity {

    private int id;
    private String platform;
    private String youhuiType;
    private String remit;

    /**
     * Stores each argument exactly as given and rejects no null strings.
     */
    public DepositDiscountUseRequest(int id, String platform, String youhuiType, String remit) {
        this.id = id;
        this.platform = platform;
        this.youhuiType = youhuiType;
        this.remit = remit;
    }

    public int getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRemit() {
        return remit;
    }

    public String getYouhuiType() {
        return youhuiType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRemit(String remit) {
        this.remit = remit;
    }

    public void setYouhuiType(String youhuiType) {
        this.youhuiType = youhuiType;
    }
}
