/*
 * USDT withdrawal body that can be built empty and filled through setters, or built through
 * constructors that fix the address, amount and verification fields. Most fields have no getter,
 * so after construction they are reached only by serialization. Both longer constructors copy the
 * answer into password as well, so the two fields always match on that path.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WithdrawalUsdtRequest implements BaseEntity {
    /**
     * Public string constants for buy and sell prices; nothing in the class applies them, so
     * callers pass them into a setter themselves.
     */
    public static final String TYPE_BUY_PRICE = "buyPrice";
    public static final String TYPE_SELL_PRICE = "sellPrice";
    private String type;
    private String product;
    private String loginName;
    private String rateType;
    private String protocol;
    private String currencyType;
    private String questionId;
    private String tkType;
    private String currencyAddress;
    private String orderAmount;
    private String password;
    private String answer;
    private String currencyName;
    private String smsCode;


    /**
     * The empty constructor leaves every field null; it suits requests such as rate queries that
     * fill fields through setters.
     */
    public WithdrawalUsdtRequest() {
    }

    /**
     * Does not set tkType or password, unlike the two longer constructors.
     */
    public WithdrawalUsdtRequest(String currencyAddress, String orderAmount
            , String answer
            , String currencyName) {

        this.currencyAddress = currencyAddress;
        this.orderAmount = orderAmount;
        this.answer = answer;
        this.currencyName = currencyName;
    }

    public WithdrawalUsdtRequest(String tkType
            , String currencyAddress
            , String orderAmount
            , String answer
            , String currencyName) {

        this.tkType = tkType;
        this.currencyAddress = currencyAddress;
        this.orderAmount = orderAmount;
        this.answer = answer;
        // The same answer string fills both answer and password, so a request built here carries
        // the value under two keys.
        this.password = answer;
        this.currencyName = currencyName;
    }

    /**
     * Same as the five-argument form plus smsCode; both leave loginName, product, type and
     * rateType for the setters.
     */
    public WithdrawalUsdtRequest(String tkType
            , String currencyAddress
            , String orderAmount
            , String answer
            , String currencyName
            , String smsCode) {

        this.tkType = tkType;
        this.currencyAddress = currencyAddress;
        this.orderAmount = orderAmount;
        this.answer = answer;
        this.password = answer;
        this.currencyName = currencyName;
        this.smsCode = smsCode;
    }


    public String getLoginName() {
        return loginName;
    }

    public String getProduct() {
        return product;
    }

    public String getType() {
        return type;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * RateType has no elements and no value-set annotation, so the compiler accepts any string
     * here, including null.
     */
    public void setRateType(@RateType String rateType) {
        this.rateType = rateType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * With CLASS retention the marker is kept in the class file but cannot be seen through
     * reflection at run time.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface RateType {
    }

}
