/*
 * Holds one pending withdrawal record from the server, with account, amount, timing, order id and
 * payment-detail data. It is only filled and read through accessors, with no logic of its own. It
 * is Serializable, so it can also be passed in serialized form.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class WithdrawalUnDoneRecordResponse implements BaseEntity, Serializable {
    private String accountName;
    private String accountNo;
    /**
     * The boxed Integer types let amount, flag and paymentDetailStatus be null when the JSON omits
     * them; assigning the getter result to an int throws NullPointerException in that case.
     */
    private Integer amount;
    private String bankName;
    /**
     * Times are kept as the raw strings from the server; any parsing or comparison, such as
     * checking expirationTime against now, must happen in the caller.
     */
    private String createTime;
    private String expirationTime;
    private Integer flag;
    private String imgUrl;
    /**
     * The merchant order id is a string, so ids keep any leading zeros or letters they carry.
     */
    private String merchantOrderId;
    /**
     * Returned by reference and null when absent; check for null before getting its size.
     */
    private List<String> paymentDetail;
    /**
     * Kept separate from flag; the two codes are set independently and nothing here checks that
     * they agree.
     */
    private Integer paymentDetailStatus;
    private String type;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    /**
     * Callers get the stored list itself, so changes they make show up in this record too.
     */
    public List<String> getPaymentDetail() {
        return paymentDetail;
    }

    public Integer getPaymentDetailStatus() {
        return paymentDetailStatus;
    }

    public String getType() {
        return type;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    /**
     * Stores the given list without copying it, and null is accepted.
     */
    public void setPaymentDetail(List<String> paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public void setPaymentDetailStatus(Integer paymentDetailStatus) {
        this.paymentDetailStatus = paymentDetailStatus;
    }

    public void setType(String type) {
        this.type = type;
    }
}
