/*
 * Maps integer basketball stat codes to enum constants with Chinese labels, and uses UNKNOWN (code
 * 0) as the fallback.
 */
package com.live.shuoqiudi.enums;

public enum EnumMatchBasketballStat {

    STAT7(7, "总暂停数"),
    STAT6(6, "罚球命中率"),
    STAT5(5, "犯规数"),
    STAT4(4, "剩余暂停数"),
    STAT3(3, "罚球进球数"),
    STAT2(2, "2分球进球数"),
    STAT1(1, "3分球进球数"),

    UNKNOWN(0, "未知"),;

    private int code;
    private String info;

    EnumMatchBasketballStat(int code, String info) {
        this.code = code;
        this.info = info;
    }

    public static EnumMatchBasketballStat[] getAllStats() {
        return new EnumMatchBasketballStat[]{STAT7, STAT6, STAT5, STAT4, STAT3, STAT2, STAT1, UNKNOWN};
    }

    /**
     * Scans values() and returns the first constant whose code matches, so getByCode(3) gives
     * STAT3. A code with no constant, such as 9 or -1, returns UNKNOWN, never null.
     */
    public static EnumMatchBasketballStat getByCode(int code) {
        for (EnumMatchBasketballStat stats : EnumMatchBasketballStat.values()) {
            if (stats.code == code) return stats;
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
