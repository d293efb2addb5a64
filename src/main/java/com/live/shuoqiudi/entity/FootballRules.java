/*
 * Holds one timeline entry: belong, minute, time text and type as private fields with accessors,
 * plus player ids as public fields without accessors.
 */
package com.live.shuoqiudi.entity;

public class FootballRules extends BaseVo {

    private int belong;
    private int minute;
    private String time;
    private int type;
    /**
     * Typed as Object, so a number or a string stays in whatever form was assigned and callers
     * must check its type before use.
     */
    public Object zhugong1_id;
    public Object zhugong2_id;
    public Integer in_player_id;//换人上场人员id
    public Integer out_player_id;//换人下场人员id
    /**
     * Boxed Integer, so it can be null when no player is set, unlike the int fields, which default
     * to 0.
     */
    public Integer player_id;

    public int getBelong() {
        return belong;
    }

    public int getMinute() {
        return minute;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
