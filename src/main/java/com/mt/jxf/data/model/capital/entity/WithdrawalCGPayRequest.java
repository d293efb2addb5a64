/*
 * CG Pay withdrawal body: the constructor fixes merchant, wallet, amount and answer, and the
 * question id is attached afterwards.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class WithdrawalCGPayRequest implements BaseEntity {
    private String merchantId;
    private String userWallet;
    private String orderAmount;
    private String answer;
    private String questionId;

    public WithdrawalCGPayRequest(String merchantId, String userWallet, String orderAmount, String answer) {
        this.merchantId = merchantId;
        this.userWallet = userWallet;
        this.orderAmount = orderAmount;
        this.answer = answer;
    }

    /**
     * The only mutator here; if it is never called, questionId stays null and is sent that way or
     * left out, depending on the serializer's null handling.
     */
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
