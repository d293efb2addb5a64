/*
 * Holds a season player's ids as boxed Double and names, logos, nationality and position as
 * strings, all null until set.
 */
package com.live.shuoqiudi.entity;

//赛事阵容分析 - SeasonPlayer
public class LineupAnalysisSeasonPlayer extends BaseVo {
    public Double country_id;
    public Double id;
    public String logo;
    public String name_en;
    public String name_zh;
    public String national_logo;
    public String nationality;
    public String position;

}
