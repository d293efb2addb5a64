package com.live.shuoqiudi.entity;

/** One football match event (goal, card, substitution, VAR) for the timeline. */
public class EntryMatchDetailLiveEvent extends BaseVo {
    public int index;
    public int time;
    public int type;
    public int position;
    public String player_name;
    public int home_score;
    public int away_score;
    public String var_reason;
    public String var_result;
    public int second;
    public int type_v2;
    public String display_time;
    public String assist1_name;
    public String in_player_name;
    public String out_player_name;
}
