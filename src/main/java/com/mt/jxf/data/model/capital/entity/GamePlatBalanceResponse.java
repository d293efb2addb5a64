/*
 * Holds loginname, balance and plat as strings with plain getters and setters. balance stays text
 * here, so any numeric use means parsing it elsewhere, and a null or non-numeric value passes
 * through unchanged.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class GamePlatBalanceResponse implements BaseEntity {

    private String loginname;

    private String balance;

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    private String plat;

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
