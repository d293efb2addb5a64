/*
 * Carries one game-types string, set by the constructor and replaceable through its setter, as a
 * BaseEntity request object.
 */
package com.mt.jxf.data.model.promocenter.coupons.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class ConcessionaryCouponAvailablePlatformsRequest implements BaseEntity {

    /**
     * 游戏类型
     */
    private String gameTypes;

    public ConcessionaryCouponAvailablePlatformsRequest(String gameTypes) {
        this.gameTypes = gameTypes;
    }

    public String getGameTypes() {
        return gameTypes;
    }

    public void setGameTypes(String gameTypes) {
        this.gameTypes = gameTypes;
    }
}
