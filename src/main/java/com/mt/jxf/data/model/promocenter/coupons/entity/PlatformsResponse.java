/*
 * Holds the platforms payload in two shapes: a flat platformList, and a gamePlatform map from a
 * string key to lists of PlatformBean. Both are returned as stored, and either is null if it was
 * never set.
 */
package com.mt.jxf.data.model.promocenter.coupons.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.ArrayList;
import java.util.Map;

public class PlatformsResponse implements BaseEntity {
    private Map<String, ArrayList<PlatformBean>> gamePlatform;
    private ArrayList<PlatformBean> platformList;

    public Map<String, ArrayList<PlatformBean>> getGamePlatform() {
        return gamePlatform;
    }

    public ArrayList<PlatformBean> getPlatformList() {
        return platformList;
    }

    public void setGamePlatform(Map<String, ArrayList<PlatformBean>> gamePlatform) {
        this.gamePlatform = gamePlatform;
    }

    public void setPlatformList(ArrayList<PlatformBean> platformList) {
        this.platformList = platformList;
    }
}
