/*
 * Holds one player in the lineup analysis as public fields, including that player's incident list,
 * season stats and x and y values.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

// 赛事阵容分析 - 球员
public class LineupAnalysisPlayer extends BaseVo {

    public Double captain;
    /**
     * A primitive int defaulting to 0, while every other numeric field here is a nullable Double.
     */
    public int first;
    public Double id;
    public List<LineupAnalysisIncident> incidents;
    public String logo;
    public String name;
    public String position;
    public LineupAnalysisSeasonStat seasonStat;
    public Double shirt_number;
    public Double rating;
    public Double team_id;
    public String national_logo;
    public Double x;
    public Double y;

}
