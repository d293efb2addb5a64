/*
 * Describes one home tab: its name, platform and game codes, a flag for native display, optional
 * native sport icons and the games shown under it. Gson fills it from snake_case keys through
 * @SerializedName, except natived, which is read under its own name.
 */
package com.mt.jxf.data.model.entertainment.entity;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *  首页的游戏列表
 */
public class HomePlatformEntity {
    @SerializedName(value = "data_group_sort")
    private boolean dataGroupSort;
    @SerializedName(value = "game_code")
    private String gameCode;
    /**
     * Gson converts each JSON object key here to an Integer, so a key that is not a whole number
     * makes the whole parse fail; each value becomes an IconData.
     */
    @SerializedName(value = "native_sport_imgs")
    private ArrayMap<Integer, IconData> nativeSportImgs;
    private boolean natived;
    /**
     * This is null when the tab has no object_data key; HomeInfoResponse reaches each game through
     * this list.
     */
    @SerializedName(value = "object_data")
    private List<HomeGamePlatformEntity> objectData;
    @SerializedName(value = "platform_code")
    private String platformCode;
    @SerializedName(value = "tab_name")
    private String tabName;

    public String getGameCode() {
        return gameCode;
    }

    public ArrayMap<Integer, IconData> getNativeSportImgs() {
        return nativeSportImgs;
    }

    public List<HomeGamePlatformEntity> getObjectData() {
        return objectData;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getTabName() {
        return tabName;
    }

    public boolean isDataGroupSort() {
        return dataGroupSort;
    }

    public boolean isNatived() {
        return natived;
    }

    public void setDataGroupSort(boolean dataGroupSort) {
        this.dataGroupSort = dataGroupSort;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setNativeSportImgs(ArrayMap<Integer, IconData> nativeSportImgs) {
        this.nativeSportImgs = nativeSportImgs;
    }

    public void setNatived(boolean natived) {
        this.natived = natived;
    }

    public void setObjectData(List<HomeGamePlatformEntity> objectData) {
        this.objectData = objectData;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
