/*
 * Maps integer match status codes to enum constants with Chinese labels, and falls back to
 * UNKNOWN, whose code is -3.
 */
package com.live.shuoqiudi.enums;

public enum MatchStatus {
    DELAY(3, "比赛推迟"),
    END(2, "比赛结束"),
    UN_START(1, "未开赛"),
    MATCHING(0, "比赛中"),
    UNKNOWN(-3, "未知"),
    ;

    private int code;
    private String info;


    MatchStatus(int code, String info) {
        this.code = code;
        this.info = info;
    }

    public static MatchStatus[] getAllStatuses() {
        return new MatchStatus[]{DELAY, END, UN_START, MATCHING, UNKNOWN};
    }

    /**
     * A linear scan of values(). Any code other than 0–3, such as -1 or 7, returns UNKNOWN, and so
     * does -3 itself.
     */
    public static MatchStatus getByCode(int code) {
        for (MatchStatus sts : MatchStatus.values()) {
            if (sts.code == code) return sts;
        }
        return UNKNOWN;
    }

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

}
