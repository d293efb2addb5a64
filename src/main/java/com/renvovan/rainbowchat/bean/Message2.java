/*
 * Extends the chat message model with two extension strings, a head URL, an id string, level data,
 * a user type and a display index. The two constructors that take arguments hand them straight to
 * the parent, which leaves the new strings null and the index at -1.
 */
package com.renvovan.rainbowchat.bean;

import com.renvovan.rainbowchat.logic.chat_root.model.Message;

public class Message2 extends Message {

    private String ex1;

    private String ex2;

    private String headUrl;

    private String idStr;

    private String levelData;

    private String userType;

    /**
     * Initialised to -1 in every constructor, so unless setShowIndex is called, getShowIndex
     * returns -1 rather than 0.
     */
    private int showIndex = -1;

    public Message2() {
    }

    public Message2(String senderUid, String senderNickName, long timestamp, String content, int cmsgType) {
        super(senderUid, senderNickName, timestamp, content, cmsgType);
    }


    /**
     * Same as the five-argument form, but it also forwards sendStatusSecondary to the parent.
     */
    public Message2(String senderUid, String senderNickName, long timestamp, String content, int cmsgType, int sendStatusSecondary) {
        super(senderUid, senderNickName, timestamp, content, cmsgType, sendStatusSecondary);
    }

    public String getEx1() {
        return ex1;
    }

    public String getEx2() {
        return ex2;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIdStr() {
        return idStr;
    }

    public String getLevelData() {
        return levelData;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public String getUserType() {
        return userType;
    }

    public void setEx1(String ex1) {
        this.ex1 = ex1;
    }

    public void setEx2(String ex2) {
        this.ex2 = ex2;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public void setLevelData(String levelData) {
        this.levelData = levelData;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
