/*
 * Holds a season's ids, names, year and round figures; start_time and end_time are typed Object,
 * so their form is whatever was assigned.
 */
package com.live.shuoqiudi.entity;

//赛事阵容分析 - SeasonData
public class LineupAnalysisSeasonData extends BaseVo {
    public Integer cur_round;
    public Object end_time;
    public Object start_time;
    public Long id;
    public Long season_id;
    public String name_en;
    public String name_zh;
    public String year;
    public Integer round_count;

}
