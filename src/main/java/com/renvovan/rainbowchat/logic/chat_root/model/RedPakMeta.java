/*
 * Carries the fields a red-packet chat message needs for its list bubble and detail screen, and
 * rebuilds them from JSON with Gson. The constructor fills the sender and wallet fields and reads
 * the display title from an Android string resource through YYIMManager's app context, so that
 * context must already exist. Fingerprint, name and gid are left to their setters. Amounts and
 * counts are kept as strings, exactly as given.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import com.google.gson.Gson;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.io.Serializable;

/**
 * 聊天记录中，红包对象在聊天列表界面中显示内容
 * 时或查看红包详情界面是需要的一些元数据字段
 */
public class RedPakMeta implements Serializable {
    private String walletId;
    private String userId;
    private String amount;
    private String walletType;
    private String num;
    private String description;
    private String nickname;
    private String userAvatarFileName;
    private String title;
    private String dbAmountPool;

    private String fingerprint;
    private String name;
    private String gid;
    /**
     * Starts at 1 only for objects built with new. The class has no no-argument constructor, so
     * Gson creates instances without running field initializers, and JSON that lacks status gives
     * 0.
     */
    private int status = 1;

    public RedPakMeta(String walletId, String userId, String amount, String walletType, String num, String description, String nickname, String userAvatarFileName, String dbAmountPool) {
        this.walletId = walletId;
        this.userId = userId;
        this.amount = amount;
        this.walletType = walletType;
        this.num = num;
        this.description = description;
        this.nickname = nickname;
        this.userAvatarFileName = userAvatarFileName;
        // The title is not a constructor parameter: it is always read from the
        // sdk_text_red_pak_title resource in the language active at construction, and setTitle can
        // replace it later.
        this.title = YYIMManager.getAppContext().getString(R.string.sdk_text_red_pak_title);
        this.dbAmountPool = dbAmountPool;
    }

    public String getAmount() {
        return amount;
    }

    public String getDbAmountPool() {
        return dbAmountPool;
    }

    public String getDescription() {
        return description;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAvatarFileName() {
        return userAvatarFileName;
    }

    public String getUserId() {
        return userId;
    }

    public String getWalletId() {
        return walletId;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDbAmountPool(String dbAmountPool) {
        this.dbAmountPool = dbAmountPool;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAvatarFileName(String userAvatarFileName) {
        this.userAvatarFileName = userAvatarFileName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    /**
     * Unlike the other meta parsers, nothing is caught here, so malformed JSON throws Gson's parse
     * exception into the caller. The title comes from the JSON, not from the resource.
     */
    public static RedPakMeta fromJSON(String jsonOfAppletMeta) {
        Gson gson = new Gson();
        return gson.fromJson(jsonOfAppletMeta, RedPakMeta.class);
    }
}
