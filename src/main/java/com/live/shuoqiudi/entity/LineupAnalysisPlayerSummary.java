/*
 * Holds one player's summary figures as public fields: counts and flags as Integer, averages as
 * Double, player_id as Long, and names and positions as strings, all null until set.
 */
package com.live.shuoqiudi.entity;

//赛事阵容分析 - PlayerSummary
public class LineupAnalysisPlayerSummary extends BaseVo {
    public Integer assists;
    public Double assists_avg;
    public Integer court;
    public String cur_position;
    public Integer first;
    public Integer goals;
    public Double goals_avg;
    public Integer is_assists_rank;
    public Integer is_exist;
    public Integer is_first;
    public Integer is_goals_rank;
    public Integer is_in_jury;
    public String logo;
    public Integer matches;
    public Integer minutes_played;
    public Double minutes_played_avg;
    public Integer red_cards;
    public String name_zh;
    public String name_en;
    /**
     * Long, unlike the Double ids in the other lineup classes, so it holds whole ids beyond the
     * int range with no decimal part.
     */
    public Long player_id;
    public String position;
    public Double red_cards_avg;
    public Integer shirt_number;
    public Integer shots;
    public Double shots_avg;
    public Integer yellow_cards;
    public Double yellow_cards_avg;

}
