/*
 * Ebpay withdrawal body with package-private fields and no accessors, built through one of two
 * constructors.
 */
package com.mt.jxf.data.model.capital.entity;

public class WithdrawalEbpayRequest {
    String answer;
    String userWallet;
    String orderAmount;
    String smsCode;
    /**
     * The four-argument constructor leaves this int at 0, so those requests are indistinguishable
     * from ones built with an explicit type of 0.
     */
    int withdrawType;

    public WithdrawalEbpayRequest(String userWallet, String orderAmount, String answer, String smsCode) {
        this.userWallet = userWallet;
        this.orderAmount = orderAmount;
        this.answer = answer;
        this.smsCode = smsCode;
    }

    /**
     * This constructor matches the four-argument one plus withdrawType; keep the two in step when
     * adding a field.
     */
    public WithdrawalEbpayRequest(String userWallet, String orderAmount, String answer, String smsCode, int withdrawType) {
        this.userWallet = userWallet;
        this.orderAmount = orderAmount;
        this.answer = answer;
        this.smsCode = smsCode;
        this.withdrawType = withdrawType;
    }
}
