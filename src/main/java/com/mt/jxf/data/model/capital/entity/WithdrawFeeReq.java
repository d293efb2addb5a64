/*
 * Fee query body with public withdraw-type and order-amount strings, filled by direct field
 * writes.
 */
package com.mt.jxf.data.model.capital.entity;

public class WithdrawFeeReq {
    public String withdrawType;
    public String orderAmount;
}
