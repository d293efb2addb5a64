/*
 * Holds one lineup event as public fields: numeric values are boxed Double and the players
 * involved are nested LineupAnalysisIncidentPlayer objects.
 */
package com.live.shuoqiudi.entity;

// 赛事阵容分析 - 事件
public class LineupAnalysisIncident extends BaseVo {
    public Double addtime;
    public LineupAnalysisIncidentPlayer assist1;
    public Double away_score;
    public Double belong;
    /**
     * Scores are Double, so a score of 2 reads back as 2.0 and callers convert before showing it.
     */
    public Double home_score;
    public LineupAnalysisIncidentPlayer in_player;
    public Double minute;
    public LineupAnalysisIncidentPlayer out_player;
    public LineupAnalysisIncidentPlayer player;
    public Double reason_type;
    public String text;
    public String time;
    public Double type;
    public Double type_v2;

}
