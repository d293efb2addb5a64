/*
 * Holds a player's season statistics as public primitive int fields, plus the player and team
 * objects that the figures belong to.
 */
package com.live.shuoqiudi.entity;

//赛事阵容分析 - LineupAnalysisSeasonStat响应数据
public class LineupAnalysisSeasonStat extends BaseVo {
    /**
     * Every count is a primitive int, so a figure that is never set reads as 0, not null, and
     * cannot be told apart from a real zero.
     */
    public int aerial_lost;
    public int aerial_won;
    public int assists;
    public int blocked_shots;
    public int clearances;
    public int court;
    public int crosses;
    public int crosses_accuracy;
    public int dispossessed;
    public int dribble;
    public int dribble_succ;
    public int duel_lost;
    public int duel_won;
    public int duels;
    public int duels_won;
    public int fastbreak_goals;
    public int fastbreak_shots;
    public int fastbreaks;
    public int first;
    public int fouls;
    public int freekick_goals;
    public int freekicks;
    public int good_high_claim;
    public int hit_woodwork;
    public int interceptions;
    public int key_passes;
    public int long_balls;
    public int long_balls_accuracy;
    public int matches;
    public int minutes_played;
    public int offsides;
    public int passes;
    public int passes_accuracy;
    public int penalty;
    public int poss_losts;
    public int punches;
    public int red_cards;
    public int runs_out;
    public int runs_out_succ;
    public int saves;
    public int shots;
    public int shots_on_target;
    public int tackles;
    public int was_fouled;
    public int yellow2red_cards;
    public int yellow_cards;
    /**
     * player and team start null, unlike the int fields, so readers check them before use.
     */
    public LineupAnalysisSeasonPlayer player;
    public LineupAnalysisSeasonTeam team;
    /**
     * An int like the counts, so only whole numbers fit; casting a value such as 7.6 to int stores
     * 7.
     */
    public int rating;
    public int goals;

}
