/*
 * Carries one player's lineup record as a flat set of string fields, each read and written through
 * a plain getter and setter pair with no checks or conversion. Even values that look numeric are
 * kept as strings, so callers parse them before doing arithmetic or numeric comparison. Only
 * player_logo starts with a non-null value.
 */
package com.live.shuoqiudi.entity;

public class FootBallLineupPlayer extends BaseVo {
    private String bei_qinfan;
    private String chuanqiu_chenggong;
    private String chuchang;
    private String duanqiu;
    private String fangui_yuewei;
    private String fengdu_shemen;
    private String guanyongjiao;
    private String guoren_chenggong;
    private String hongpai;
    private String huangpai;
    private String jiewei;
    private String jinqiu_dianqiu;
    /**
     * Kept as text, so comparing two of these values orders them by characters, not by number.
     */
    private String pingfen;
    /**
     * Starts as the empty string so a reader gets "" rather than null when no logo was set; every
     * other field in this class starts null.
     */
    private String player_logo = "";
    private String player_name;
    private String shanchangweizhi;
    private String shemen_shezheng;
    /**
     * Stored as a String like the rest, so leading zeros or non-digit text pass through unchanged,
     * and sorting is textual, e.g. "10" sorts before "9".
     */
    private String shirt_number;
    private String shoufa;
    private String team_name;
    private String weixie_chuanqiu;
    /**
     * Stored as text; no percent sign or scaling is added or removed here, so the format is
     * whatever was set.
     */
    private String win_rate;
    private String zhugong;

    /**
     * Getters return field values exactly as stored; apart from player_logo's initial empty string
     * there is no defaulting.
     */
    public String getBei_qinfan() {
        return bei_qinfan;
    }

    public String getChuanqiu_chenggong() {
        return chuanqiu_chenggong;
    }

    public String getChuchang() {
        return chuchang;
    }

    public String getDuanqiu() {
        return duanqiu;
    }

    public String getFangui_yuewei() {
        return fangui_yuewei;
    }

    public String getFengdu_shemen() {
        return fengdu_shemen;
    }

    public String getGuanyongjiao() {
        return guanyongjiao;
    }

    public String getGuoren_chenggong() {
        return guoren_chenggong;
    }

    public String getHongpai() {
        return hongpai;
    }

    public String getHuangpai() {
        return huangpai;
    }

    public String getJiewei() {
        return jiewei;
    }

    public String getJinqiu_dianqiu() {
        return jinqiu_dianqiu;
    }

    public String getPingfen() {
        return pingfen;
    }

    /**
     * Returns "" until another value is set; after setPlayer_logo(null) it returns null.
     */
    public String getPlayer_logo() {
        return player_logo;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getShanchangweizhi() {
        return shanchangweizhi;
    }

    public String getShemen_shezheng() {
        return shemen_shezheng;
    }

    public String getShirt_number() {
        return shirt_number;
    }

    public String getShoufa() {
        return shoufa;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getWeixie_chuanqiu() {
        return weixie_chuanqiu;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public String getZhugong() {
        return zhugong;
    }

    /**
     * Setters store the argument as given, including null or an empty string, with no trimming or
     * validation.
     */
    public void setBei_qinfan(String bei_qinfan) {
        this.bei_qinfan = bei_qinfan;
    }

    public void setChuanqiu_chenggong(String chuanqiu_chenggong) {
        this.chuanqiu_chenggong = chuanqiu_chenggong;
    }

    public void setChuchang(String chuchang) {
        this.chuchang = chuchang;
    }

    public void setDuanqiu(String duanqiu) {
        this.duanqiu = duanqiu;
    }

    public void setFangui_yuewei(String fangui_yuewei) {
        this.fangui_yuewei = fangui_yuewei;
    }

    public void setFengdu_shemen(String fengdu_shemen) {
        this.fengdu_shemen = fengdu_shemen;
    }

    public void setGuanyongjiao(String guanyongjiao) {
        this.guanyongjiao = guanyongjiao;
    }

    public void setGuoren_chenggong(String guoren_chenggong) {
        this.guoren_chenggong = guoren_chenggong;
    }

    public void setHongpai(String hongpai) {
        this.hongpai = hongpai;
    }

    public void setHuangpai(String huangpai) {
        this.huangpai = huangpai;
    }

    public void setJiewei(String jiewei) {
        this.jiewei = jiewei;
    }

    public void setJinqiu_dianqiu(String jinqiu_dianqiu) {
        this.jinqiu_dianqiu = jinqiu_dianqiu;
    }

    public void setPingfen(String pingfen) {
        this.pingfen = pingfen;
    }

    /**
     * Accepts null and replaces the empty-string default, so a caller that needs a non-null logo
     * must check after setting.
     */
    public void setPlayer_logo(String player_logo) {
        this.player_logo = player_logo;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public void setShanchangweizhi(String shanchangweizhi) {
        this.shanchangweizhi = shanchangweizhi;
    }

    public void setShemen_shezheng(String shemen_shezheng) {
        this.shemen_shezheng = shemen_shezheng;
    }

    public void setShirt_number(String shirt_number) {
        this.shirt_number = shirt_number;
    }

    public void setShoufa(String shoufa) {
        this.shoufa = shoufa;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setWeixie_chuanqiu(String weixie_chuanqiu) {
        this.weixie_chuanqiu = weixie_chuanqiu;
    }

    public void setWin_rate(String win_rate) {
        this.win_rate = win_rate;
    }

    public void setZhugong(String zhugong) {
        this.zhugong = zhugong;
    }
}
