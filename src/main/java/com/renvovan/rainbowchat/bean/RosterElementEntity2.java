/*
 * Extends a roster entry with profile, admin and account fields and replaces its online handling
 * with two int flags. isOnline, online and offline override the parent and use only isOnline and
 * onlineWeb, so the online state seen through this class comes from these two flags alone. online
 * and offline always change both flags together, updating onlineWeb through setOnlineWeb, which
 * logs on every call.
 */
package com.renvovan.rainbowchat.bean;

import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;

public class RosterElementEntity2 extends RosterElementEntity {
    // 用户头像地址
    private String headUrl;

    // 是否是管理员
    private int isAdmin;

    // 管理员用户id
    private String adminUserId;

    // 管理员昵称
    private String adminNickname;

    // 是否在线
    private int isOnline;

    // 用户名
    private String uedUsername;

    // 余额
    private String uedMoney;

    // vip等级
    private String uedLevel;

    // 最新登陆时间
    private String uedLastLoginTime;

    // 当前时间
    private String nowTime;

    // 最新充值日期
    private String uedLastRechargeDate;


    private String uedTotalWinLoss;

    /**
     * Paired with the isOnline field in isOnline(). Setting only this flag to 1 is enough to make
     * the entry count as online.
     */
    private int onlineWeb;

    private String lastBit;


    public String getAdminNickname() {
        return adminNickname;
    }

    public String getAdminUserId() {
        return adminUserId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getLastBit() {
        return lastBit;
    }

    public String getNowTime() {
        return nowTime;
    }

    public int getOnlineWeb() {
        return onlineWeb;
    }

    public String getUedLastLoginTime() {
        return uedLastLoginTime;
    }

    public String getUedLastRechargeDate() {
        return uedLastRechargeDate;
    }

    public String getUedLevel() {
        return uedLevel;
    }

    public String getUedMoney() {
        return uedMoney;
    }

    public String getUedTotalWinLoss() {
        return uedTotalWinLoss;
    }

    public String getUedUsername() {
        return uedUsername;
    }

    @Override
    public boolean isOnline() {
        // A flag counts as online only when it is exactly 1; any other value, such as 0 or 2, does
        // not. For example, isOnline 0 with onlineWeb 1 gives true, and 0 with 2 gives false.
        return isOnline == 1 || onlineWeb == 1;
    }

    @Override
    public void offline() {
        // Both flags become 0, so isOnline() then returns false whatever they held before.
        setOnlineWeb(0);
        isOnline = 0;
    }

    @Override
    public void online() {
        // Sets both flags to 1, so isOnline() returns true until offline() or a setter clears
        // them.
        setOnlineWeb(1);
        isOnline = 1;
    }

    public void setAdminNickname(String adminNickname) {
        this.adminNickname = adminNickname;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setLastBit(String lastBit) {
        this.lastBit = lastBit;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setOnlineWeb(int onlineWeb) {
        // Writes an info log line on each call, including calls from online() and offline(). The
        // value is then stored without any check.
        Logger.info("yyhhyhy", "设置了新的状态");
        this.onlineWeb = onlineWeb;
    }

    public void setUedLastLoginTime(String uedLastLoginTime) {
        this.uedLastLoginTime = uedLastLoginTime;
    }

    public void setUedLastRechargeDate(String uedLastRechargeDate) {
        this.uedLastRechargeDate = uedLastRechargeDate;
    }

    public void setUedLevel(String uedLevel) {
        this.uedLevel = uedLevel;
    }

    public void setUedMoney(String uedMoney) {
        this.uedMoney = uedMoney;
    }

    public void setUedTotalWinLoss(String uedTotalWinLoss) {
        this.uedTotalWinLoss = uedTotalWinLoss;
    }

    public void setUedUsername(String uedUsername) {
        this.uedUsername = uedUsername;
    }
}
