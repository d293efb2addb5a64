/*
 * Holds six unread counters that Gson reads from a JSON response, one field per key named in its
 * SerializedName annotation, with a getter and setter for each. Nothing here computes totalUnread
 * from the other five or checks that they agree; each value is whatever the response carried.
 */
package com.mt.jxf.data.model.accountcenter.messages.entity;

import com.google.gson.annotations.SerializedName;
import com.mt.jxf.core.net.base.BaseEntity;

public class UnReadMsgsResponse implements BaseEntity {
    /**
     * Each annotation repeats its field name, so renaming a Java field leaves the JSON key, and
     * therefore the parsing, unchanged.
     */
    @SerializedName("annCouponUnreadCount")
    private int annCouponUnreadCount;
    @SerializedName("annMaintainUnreadCount")
    private int annMaintainUnreadCount;
    @SerializedName("couponUnreadCount")
    private int couponUnreadCount;
    @SerializedName("gameCountUnreadCount")
    private int gameCountUnreadCount;
    @SerializedName("maintainUnreadCount")
    private int maintainUnreadCount;
    @SerializedName("totalUnread")
    private int totalUnread;

    /**
     * Gson uses this no-argument constructor when it is present, then sets the fields. A key
     * missing from the JSON leaves its counter at zero.
     */
    public UnReadMsgsResponse() {
    }

    public int getAnnCouponUnreadCount() {
        return this.annCouponUnreadCount;
    }

    public int getAnnMaintainUnreadCount() {
        return this.annMaintainUnreadCount;
    }

    public int getCouponUnreadCount() {
        return this.couponUnreadCount;
    }

    public int getGameCountUnreadCount() {
        return this.gameCountUnreadCount;
    }

    public int getMaintainUnreadCount() {
        return this.maintainUnreadCount;
    }

    public int getTotalUnread() {
        return this.totalUnread;
    }

    public void setAnnCouponUnreadCount(int annCouponUnreadCount) {
        this.annCouponUnreadCount = annCouponUnreadCount;
    }

    public void setAnnMaintainUnreadCount(int annMaintainUnreadCount) {
        this.annMaintainUnreadCount = annMaintainUnreadCount;
    }

    public void setCouponUnreadCount(int couponUnreadCount) {
        this.couponUnreadCount = couponUnreadCount;
    }

    public void setGameCountUnreadCount(int gameCountUnreadCount) {
        this.gameCountUnreadCount = gameCountUnreadCount;
    }

    public void setMaintainUnreadCount(int maintainUnreadCount) {
        this.maintainUnreadCount = maintainUnreadCount;
    }

    public void setTotalUnread(int totalUnread) {
        this.totalUnread = totalUnread;
    }
}
