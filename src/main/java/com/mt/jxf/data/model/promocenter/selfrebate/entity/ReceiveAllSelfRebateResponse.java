package com.mt.jxf.data.model.promocenter.selfrebate.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * One platform's result of receiving every self rebate at once: the platform, its result code
 * ("10000" when it succeeded) and the server's message.
 */
public class ReceiveAllSelfRebateResponse implements BaseEntity {

    private String code;
    private String message;
    private String platform;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
