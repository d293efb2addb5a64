/*
 * Holds a team's id as a boxed Double plus its logo and three name strings, all null until set.
 */
package com.live.shuoqiudi.entity;

//赛事阵容分析 - LineupAnalysisSeasonTeam响应数据
public class LineupAnalysisSeasonTeam extends BaseVo {
    public Double id;
    public String logo;
    public String name_en;
    public String name_zh;
    public String name_zht;

}
