/*
 * Extends the offline message record with five more string fields, each with a plain getter and
 * setter and no checks, so unset fields read as null. MsgBody4Group2 carries the same five names,
 * but nothing here copies values between the two classes.
 */
package com.renvovan.rainbowchat.bean;

import com.renvovan.rainbowchat.http.logic.dto.OfflineMsgDTO;

public class OfflineMsgDTO2 extends OfflineMsgDTO {

    private String h;

    private String levelData;

    private String st;

    private String userType;

    private String wid;

    public String getH() {
        return h;
    }

    public String getLevelData() {
        return levelData;
    }

    public String getSt() {
        return st;
    }

    public String getUserType() {
        return userType;
    }

    public String getWid() {
        return wid;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setLevelData(String levelData) {
        this.levelData = levelData;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
