/*
 * Holds one game entry as parsed from JSON: image, code, display name, group, index, transfer code
 * and two category flags. Gson fills it, and @SerializedName renames the two snake_case group
 * keys. HomePlatformEntity keeps a list of these entries for each tab; the rest of the class is
 * plain getters and setters.
 */
package com.mt.jxf.data.model.entertainment.entity;

import com.google.gson.annotations.SerializedName;
import com.mt.jxf.core.net.base.BaseEntity;

public class HomeGamePlatformEntity implements BaseEntity {
    private String app;
    //图片的url
    private String bgImg;
    private String gameCode;
    //游戏名称
    private String gameName;
    /**
     * Gson reads this from the JSON key group_code, and groupName from group_name; the unannotated
     * fields use their own field names as keys.
     */
    @SerializedName(value = "group_code")
    private String groupCode;
    @SerializedName(value = "group_name")
    private String groupName;
    /**
     * The index arrives as text, not a number, so comparing two values as strings puts "10" before
     * "9".
     */
    private String index;
    //是否是棋牌类
    private boolean isChessInline;
    //是否在老虎机与捕鱼类内
    private boolean isSlotInline;
    private String transferCode;

    public String getApp() {
        return app;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIndex() {
        return index;
    }

    public String getTransferCode() {
        return transferCode;
    }

    /**
     * The doubled "Is" comes from the field itself being named isChessInline. The JSON key stays
     * isChessInline because Gson reads fields, not accessors.
     */
    public boolean isIsChessInline() {
        return isChessInline;
    }

    public boolean isIsSlotInline() {
        return isSlotInline;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setIsChessInline(boolean isChessInline) {
        this.isChessInline = isChessInline;
    }

    public void setIsSlotInline(boolean isSlotInline) {
        this.isSlotInline = isSlotInline;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }
}
