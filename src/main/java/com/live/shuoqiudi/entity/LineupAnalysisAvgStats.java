/*
 * Holds per-player averages and a pass success rate as public boxed Double fields, each null until
 * set, with no methods of its own.
 */
package com.live.shuoqiudi.entity;

public class LineupAnalysisAvgStats extends BaseVo {

    public Double goals_against_avg;
    public Double goals_avg;
    public Double key_passes_avg;
    public Double minutes_played_avg;
    public Double passes_success_rate;
    public Double poss_losts_avg;
    public Double red_cards_avg;
    public Double shots_avg;
    public Double shots_on_target_avg;
    public Double yellow_cards_avg;

}
