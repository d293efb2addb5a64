/*
 * Wraps a single gamePlat string, set in the constructor and changeable through the setter. Any
 * value, including null, is stored as given.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class GamePlatBalanceRequest implements BaseEntity {
    private String gamePlat;

    public GamePlatBalanceRequest(String gamePlat) {
        this.gamePlat = gamePlat;
    }

    public String getGamePlat() {
        return gamePlat;
    }

    public void setGamePlat(String gamePlat) {
        this.gamePlat = gamePlat;
    }
}
