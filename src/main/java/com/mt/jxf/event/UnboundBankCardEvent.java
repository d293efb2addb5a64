/*
 * Event carrying one bank card number, set at construction and changeable through the public field
 * or setter.
 */
package com.mt.jxf.event;

/**
 * 解绑银行卡成功事件
 */
public class UnboundBankCardEvent  {
    public String bankCardNo;

    public UnboundBankCardEvent(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
