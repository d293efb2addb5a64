/*
 * Request body for receiving one platform's self-rebate; it carries only the platform identifier
 * given to the constructor.
 */
package com.mt.jxf.data.model.promocenter.selfrebate.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class ReceiveSelfRebateRequest implements BaseEntity {

    public ReceiveSelfRebateRequest(String platform) {
        this.platform = platform;
    }

    private String platform;

}
