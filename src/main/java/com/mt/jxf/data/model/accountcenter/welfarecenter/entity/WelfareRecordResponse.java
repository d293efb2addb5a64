package com.mt.jxf.data.model.accountcenter.welfarecenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * One row of the welfare center list. type picks the row's icon and action (1 to 12); status 0 to
 * 3 decides whether the action button shows. amount and betMultiples fill the claimable-amount
 * rows, describe the deposit and rebate rows.
 */
public class WelfareRecordResponse implements BaseEntity {
    private String name;
    private int type;
    private String amount;
    private String betMultiples;
    private String describe;
    private int status;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getBetMultiples() {
        return betMultiples;
    }

    public String getDescribe() {
        return describe;
    }

    public int getStatus() {
        return status;
    }
}
