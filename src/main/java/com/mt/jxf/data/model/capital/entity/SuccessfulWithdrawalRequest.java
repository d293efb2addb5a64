/*
 * Immutable body carrying one order number, set in the constructor and exposed by no getter.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 提现完成：订单号
 */
public class SuccessfulWithdrawalRequest implements BaseEntity {
    private final String orderNo;

    public SuccessfulWithdrawalRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}
