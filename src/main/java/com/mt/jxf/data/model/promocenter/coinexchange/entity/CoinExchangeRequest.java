/*
 * Request body for a coin conversion, holding only the remit value set through its constructor.
 */
package com.mt.jxf.data.model.promocenter.coinexchange.entity;

public class CoinExchangeRequest {

    private String remit;

    public CoinExchangeRequest(String remit) {
        this.remit = remit;
    }
}
