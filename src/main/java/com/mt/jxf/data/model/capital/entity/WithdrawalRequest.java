/*
 * Bank withdrawal body built through a chain of constructors, each adding one or two trailing
 * fields to the previous one. Fields that a chosen constructor skips keep their defaults: null for
 * strings and 0 for ints. A few fields can be set later through setters.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class WithdrawalRequest implements BaseEntity {
    private String channelType;
    /**
     * Set only by the single-argument constructor, and it has no getter or setter, so the other
     * constructors always leave it null.
     */
    private String loginname;
    private String password;
    private String bankName;
    private String bankAddress;
    private String amount;
    private String accountNo;
    private String answer;
    private String questionId;
    /**
     * The int type and push flag default to 0 when a constructor does not take them.
     */
    private int withdrawType;
    private int topushFlag;
    /**
     * splitCnt and smsCode have no accessors; only the two longest constructors can set them.
     */
    private String splitCnt;
    private String smsCode;


    /**
     * Fills just the login name; every bank, amount and verification field stays null or 0.
     */
    public WithdrawalRequest(String loginname) {
        this.loginname = loginname;
    }

    public WithdrawalRequest(String bankName, String amount, String accountNo, String answer,int withdrawType) {
        this.bankName = bankName;
        this.amount = amount;
        this.accountNo = accountNo;
        this.answer = answer;
        this.withdrawType = withdrawType;
    }


    /**
     * Same as the five-argument form plus topushFlag; with the shorter form the flag is 0.
     */
    public WithdrawalRequest(String bankName, String amount, String accountNo, String answer,int withdrawType, int topushFlag) {
        this.bankName = bankName;
        this.amount = amount;
        this.accountNo = accountNo;
        this.answer = answer;
        this.withdrawType = withdrawType;
        this.topushFlag = topushFlag;
    }

    /**
     * Adds splitCnt, which is stored as a string, so no numeric check happens here.
     */
    public WithdrawalRequest(String bankName, String amount, String accountNo, String answer,int withdrawType, int topushFlag,String splitCnt) {
        this.bankName = bankName;
        this.amount = amount;
        this.accountNo = accountNo;
        this.answer = answer;
        this.withdrawType = withdrawType;
        this.topushFlag = topushFlag;
        this.splitCnt = splitCnt;
    }

    /**
     * Sets all eight constructor-settable fields; channelType, password, bankAddress and
     * questionId still need setters.
     */
    public WithdrawalRequest(String bankName, String amount, String accountNo, String answer, int withdrawType, int topushFlag, String splitCnt,String smsCode) {
        this.bankName = bankName;
        this.amount = amount;
        this.accountNo = accountNo;
        this.answer = answer;
        this.withdrawType = withdrawType;
        this.topushFlag = topushFlag;
        this.splitCnt = splitCnt;
        this.smsCode = smsCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getAnswer() {
        return answer;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChannelType() {
        return channelType;
    }

    /**
     * Returns the raw password string set through setPassword; no constructor fills it.
     */
    public String getPassword() {
        return password;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getTopushFlag() {
        return topushFlag;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setTopushFlag(int topushFlag) {
        this.topushFlag = topushFlag;
    } public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }
}
