/*
 * Holds the payload of the exchange init call: three string fields, each with a plain getter and
 * setter.
 */
package com.mt.jxf.data.model.promocenter.coinexchange.entity;

public class CoinExchangeInitResponse {

    /**
     * historyIntegral : 历史转入金币总数
     * integral : 可转入金币数
     * ratio : 金币比率
     */

    private String historyIntegral;
    /**
     * Kept as a String like the others, so callers must parse it before doing any arithmetic.
     */
    private String integral;
    private String ratio;

    public String getHistoryIntegral() {
        return historyIntegral;
    }

    public String getIntegral() {
        return integral;
    }

    public String getRatio() {
        return ratio;
    }

    public void setHistoryIntegral(String historyIntegral) {
        this.historyIntegral = historyIntegral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
