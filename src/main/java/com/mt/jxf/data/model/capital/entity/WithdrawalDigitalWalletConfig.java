/*
 * Withdrawal limits per payment method plus a CG Pay merchant id, all filled by deserialization
 * and read through getters.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class WithdrawalDigitalWalletConfig implements BaseEntity {
    /**
     * The limits are ints, so any amount key missing from the JSON reads back as 0, not as "no
     * limit".
     */
    private int bankCardMinimumWithdrawalAmount;
    private int cgPayMinimumWithdrawalAmount;
    private String cgPayMerchantId;
    private int aliPayMinimumWithdrawalAmount;
    private int usdtMinimumWithdrawalAmount;
    private int usdtMaxWithdrawalAmount;
    public int getAliPayMinimumWithdrawalAmount() {
        return aliPayMinimumWithdrawalAmount;
    }

    public int getBankCardMinimumWithdrawalAmount() {
        return bankCardMinimumWithdrawalAmount;
    }

    /**
     * The getter names use upper-case CGPay and USDT while the fields are camelCase, so a search
     * by field name will not find these methods.
     */
    public String getCGPayMerchantId() {
        return cgPayMerchantId;
    }

    public int getCGPayMinimumWithdrawalAmount() {
        return cgPayMinimumWithdrawalAmount;
    }

    public int getUSDTMinimumWithdrawalAmount(){
        return usdtMinimumWithdrawalAmount;
    }

    public int getUsdtMaxWithdrawalAmount() {
        return usdtMaxWithdrawalAmount;
    }

    /**
     * This is the only setter, so the other limits can change only by deserializing a new
     * instance.
     */
    public void setAliPayMinimumWithdrawalAmount(int aliPayMinimumWithdrawalAmount) {
        this.aliPayMinimumWithdrawalAmount = aliPayMinimumWithdrawalAmount;
    }
}
