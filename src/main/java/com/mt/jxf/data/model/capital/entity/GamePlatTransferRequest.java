/*
 * Carries from, to and money strings, fixed at construction in final fields. No accessor exposes
 * them.
 */
package com.mt.jxf.data.model.capital.entity;

public class GamePlatTransferRequest {
    private final String from;
    private final String to;
    private final String money;

    public GamePlatTransferRequest(String from, String to, String money) {
        this.from = from;
        this.to = to;
        this.money = money;
    }
}
