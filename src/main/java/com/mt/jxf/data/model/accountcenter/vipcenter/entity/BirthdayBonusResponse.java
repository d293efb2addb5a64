/*
 * Carries a birthday bonus result as two strings, money and states, through plain getters and
 * setters; both stay null until set, and no conversion or check is applied.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class BirthdayBonusResponse implements BaseEntity {

    private String money;
    private String states;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }
}
