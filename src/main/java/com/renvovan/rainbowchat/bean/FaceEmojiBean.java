/*
 * Holds one face or emoji entry: an id and a key given to the constructor, plus two boolean flags
 * set afterwards.
 */
package com.renvovan.rainbowchat.bean;

public class FaceEmojiBean {
    //是否是emoji表情
    private boolean isEmoji;

    // 是否是群表情
    private boolean isGroup;

    private String emoteId;

    private String key;

    /**
     * Only the id and key are set here, so both flags start false until setEmoji or setGroup is
     * called.
     */
    public FaceEmojiBean(String emoteId, String key) {
        this.emoteId = emoteId;
        this.key = key;
    }

    public String getEmoteId() {
        return emoteId;
    }

    public String getKey() {
        return key;
    }

    public boolean isEmoji() {
        return isEmoji;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setEmoji(boolean emoji) {
        isEmoji = emoji;
    }

    public void setEmoteId(String emoteId) {
        this.emoteId = emoteId;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
