/*
 * Mutable holder of the rateType, type and currencyType strings, each null until set. The currency
 * value is read through getCurrencyTyp and written through setCurrencyTyp.
 */
package com.mt.jxf.data.model.capital.entity;

public class RateRequest {
    private String rateType;
    private String type;
    private String currencyType; // 币种

    public String getCurrencyTyp() {
        return currencyType;
    }

    public String getRateType() {
        return rateType;
    }

    public String getType() {
        return type;
    }

    public void setCurrencyTyp(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
