/*
 * Mutable request body built through setters. Every field starts null, so any field not set goes
 * out as null, and status is text rather than a boolean.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 自动转账：开关状态（"1"/"0"）、转入的游戏平台、查询余额的平台
 */
public class AutoTransferRequest implements BaseEntity {
    private String status;
    private String target;
    private String platform;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
