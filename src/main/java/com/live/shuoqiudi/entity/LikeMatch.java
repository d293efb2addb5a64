/*
 * Describes one related match: both teams' ids, names and logos, the competition name, score,
 * status values, cid, type and time, held in private fields with plain accessors. toString prints
 * all fifteen fields for logging, in an order that differs from the declaration order.
 */
package com.live.shuoqiudi.entity;

public class LikeMatch extends BaseVo{
    private int ateam_id;//客队ID
    private String ateam_logo;//客队Logo
    private String ateam_name;//客队名称
    /**
     * A plain int that is 0 until set, so an unset value cannot be told apart from a real 0.
     */
    private int cid;
    private int hteam_id;// 主队ID
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int id;
    private String hteam_logo;//主队Logo
    private String hteam_name;//主队名称
    private String name;//赛事名称
    /**
     * Kept as one string rather than two numbers, so any split into home and away parts is left to
     * the reader.
     */
    private String score;//比分
    /**
     * status, status_up and status_up_name are set separately; nothing here keeps them consistent
     * with each other.
     */
    private int status;// 赛事状态
    private int status_up;
    private int type;
    private String status_up_name;//状态名称
    /**
     * Kept as text; no parsing or time zone handling happens here.
     */
    private String time;//时间

    /**
     * The accessors below read and write fields directly with no validation; int fields start at 0
     * and strings at null.
     */
    public int getAteam_id() {
        return ateam_id;
    }

    public String getAteam_logo() {
        return ateam_logo;
    }

    public String getAteam_name() {
        return ateam_name;
    }

    public int getCid() {
        return cid;
    }

    public int getHteam_id() {
        return hteam_id;
    }

    public String getHteam_logo() {
        return hteam_logo;
    }

    public String getHteam_name() {
        return hteam_name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getStatus_up() {
        return status_up;
    }

    public String getStatus_up_name() {
        return status_up_name;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setAteam_id(int ateam_id) {
        this.ateam_id = ateam_id;
    }

    public void setAteam_logo(String ateam_logo) {
        this.ateam_logo = ateam_logo;
    }

    public void setAteam_name(String ateam_name) {
        this.ateam_name = ateam_name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setHteam_id(int hteam_id) {
        this.hteam_id = hteam_id;
    }

    public void setHteam_logo(String hteam_logo) {
        this.hteam_logo = hteam_logo;
    }

    public void setHteam_name(String hteam_name) {
        this.hteam_name = hteam_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_up(int status_up) {
        this.status_up = status_up;
    }

    public void setStatus_up_name(String status_up_name) {
        this.status_up_name = status_up_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Strings are quoted and ints are not; a null string prints as null inside the quotes,
        // e.g. score='null'.
        return "LikeMatch{" +
                "hteam_id=" + hteam_id +
                ", type=" + type +
                ", score='" + score + '\'' +
                ", status_up=" + status_up +
                ", ateam_id=" + ateam_id +
                ", status_up_name='" + status_up_name + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", ateam_name='" + ateam_name + '\'' +
                ", ateam_logo='" + ateam_logo + '\'' +
                ", time='" + time + '\'' +
                ", hteam_name='" + hteam_name + '\'' +
                ", hteam_logo='" + hteam_logo + '\'' +
                ", cid=" + cid +
                ", status=" + status +
                '}';
    }
}
