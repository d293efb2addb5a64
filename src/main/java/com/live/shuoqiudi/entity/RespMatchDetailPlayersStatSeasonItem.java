/*
 * Holds one player's season statistics: totals as Integer, per-match averages as Double, plus
 * identity and market-value fields. The boxed types let an absent value stay null instead of
 * reading as zero, so readers must null-check before unboxing.
 */
package com.live.shuoqiudi.entity;

public class RespMatchDetailPlayersStatSeasonItem extends BaseVo{

    public Integer matches;
    public Integer goals;
    public Integer assists;
    public Integer is_goals_rank;
    public Integer is_assists_rank;
    public Integer court;
    public Integer minutes_played;
    public Integer yellow_cards;
    public Integer red_cards;
    public Integer shots;
    public Integer first;
    public Double goals_avg;
    public Double assists_avg;
    public Double minutes_played_avg;
    public Double yellow_cards_avg;
    public Double red_cards_avg;
    public Double shots_avg;

    public Long player_id;
    public String position;
    public String  name_zh;
    public String  name_en;
    public String logo;
    public Double market_value;
    public String market_value_currency;

}
