/*
 * Maps integer football event and stat codes to enum constants with display labels, and getByCode
 * resolves a code back to a constant with UNKNOWN as the fallback. Some labels are fixed Chinese
 * strings. Others come from FanYiUtils.translate, called with a key and a Chinese text, and a few
 * of those texts come from Android string resources through CoreApplicationLike. All of these
 * calls run during the enum's static initialization, so each label is computed once when the class
 * first loads and stored in a field that is never reassigned.
 */
package com.live.shuoqiudi.enums;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.FanYiUtils;

public enum EnumMatchFootballStat {

    /**
     * Codes are not contiguous: 29–31, 35, 47 and 50 have no constant, so getByCode returns
     * UNKNOWN for them.
     */
    STAT83(83, "射门"),
    STAT82(82, "地面对抗失败"),
    STAT81(81, "地面对抗胜利"),
    STAT80(80, "空中对抗失败"),
    STAT79(79, "空中对抗胜利"),
    STAT78(78, "丢失球权"),
    STAT72(72, "快攻进球"),
    STAT71(71, "快攻射门"),
    STAT70(70, "快攻"),
    STAT69(69, "击中门框"),
    STAT65(65, "任意球得分"),
    STAT63(63, "获得任意球"),
    STAT61(61, "1对1拼抢失败"),
    STAT56(56, "高空出击"),
    STAT55(55, "守门员出击成功"),
    STAT54(54, "守门员出击"),
    STAT53(53, "拳击球"),
    STAT52(52, "扑救"),
    STAT51(51, "犯规"),
    STAT49(49, "丢球"),
    STAT48(48, "1对1拼抢成功"),
    STAT46(46, "成功长传"),
    STAT45(45, "长传"),
    STAT44(44, "传中球成功"),
    STAT43(43, "传中球"),
    STAT42(42, "关键传球"),
    STAT41(41, "传球成功"),
    STAT40(40, "传球"),
    STAT39(39, "抢断"),
    STAT38(38, "拦截"),
    STAT37(37, "有效阻挡"),
    STAT36(36, "解围"),
    STAT34(34, "过人成功"),
    STAT33(33, "过人"),
    STAT32(32, "界外球"),//没翻译
    STAT28(28, "VAR(视频助理裁判)"),
    STAT27(27, "点球大战结束"),
    STAT26(26, "加时赛结束"),
    STAT25(25, FanYiUtils.translate("match_possession", "控球率")),
    STAT24(24, FanYiUtils.translate("match_dangerousAttack", "危险进攻")),
    STAT23(23, FanYiUtils.translate("match_attack", "进攻")),
    STAT22(22, FanYiUtils.translate("match_shootDeviation", "射偏")),
    STAT21(21, FanYiUtils.translate("match_shootRight", "射正")),
    STAT20(20, ""),//没翻译
    STAT19(19, "伤停补时"),
    STAT18(18, ""), //没翻译
    STAT17(17, FanYiUtils.translate("match_ownGoal","乌龙球")),
    STAT16(16, "点球未进"),
    STAT15(15, "两黄变红"),
    STAT14(14, ""),//没翻译
    STAT13(13, "半场比分"),
    STAT12(12, "结束"),
    STAT11(11, FanYiUtils.translate("fbMatch_status3","中场")),
    STAT10(10, "比赛开始"),
    STAT9(9, FanYiUtils.translate("match_replacement","换人")),
    STAT8(8, FanYiUtils.translate("match_penaltyKick","点球")),
    STAT7(7, "球门球"),
    STAT6(6, "任意球"),
    STAT5(5, "越位"),
    /**
     * STAT1–STAT4 and UNKNOWN call getString on CoreApplicationLike.getApplicationLike() while the
     * enum initializes. Any first use of this enum must therefore come after that object is
     * available, or class initialization fails.
     */
    STAT4(4, FanYiUtils.translate("match_redCard", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0023))),
    STAT3(3, FanYiUtils.translate("match_yellowCard", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0024))),
    STAT2(2, FanYiUtils.translate("match_corner", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0025))),
    STAT1(1, FanYiUtils.translate("match_getGoal", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0026))),

    UNKNOWN(0, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027)),;

    private int code;
    private String info;

    EnumMatchFootballStat(int code, String info) {
        this.code = code;
        this.info = info;
    }

    /**
     * Builds a new array on each call, so callers can change it without affecting the enum. It
     * holds the same constants as values(), in the same descending-code order, with UNKNOWN last.
     */
    public static EnumMatchFootballStat[] getAllStats() {
        return new EnumMatchFootballStat[]{STAT83, STAT82, STAT81, STAT80, STAT79, STAT78, STAT72, STAT71,
                STAT70, STAT69, STAT65, STAT63, STAT61, STAT56, STAT55, STAT54, STAT53, STAT52, STAT51, STAT49, STAT48, STAT46,
                STAT45, STAT44, STAT43, STAT42, STAT41, STAT40, STAT39, STAT38, STAT37, STAT36, STAT34, STAT33, STAT32,
                STAT28, STAT27, STAT26, STAT25, STAT24, STAT23, STAT22, STAT21, STAT20, STAT19,
                STAT18, STAT17, STAT16, STAT15, STAT14, STAT13, STAT12, STAT11, STAT10, STAT9, STAT8, STAT7, STAT6, STAT5,
                STAT4, STAT3, STAT2, STAT1, UNKNOWN};
    }

    /**
     * Scans in declaration order and returns the first constant whose code equals the argument.
     * getByCode(25) gives STAT25, while getByCode(29) finds nothing and returns UNKNOWN rather
     * than null.
     */
    public static EnumMatchFootballStat getByCode(int code) {
        for (EnumMatchFootballStat stats : EnumMatchFootballStat.values()) {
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

    /**
     * Prints code and label in brackets, so STAT5 prints as [5-越位] instead of its constant name.
     */
    @Override
    public String toString() {
        return String.format("[%s-%s]", code, info);
    }
}
