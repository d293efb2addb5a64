/*
 * Holds a match's lineup analysis: one season-data block, then average-stat blocks and
 * player-summary lists for the home and away sides. Each player group pairs an ...Avg field with
 * the ...List field of the same name stem.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class RespMatchDetailLineupAnalysis extends BaseVo {
    public LineupAnalysisSeasonData seasonData;
    public LineupAnalysisAvgStats seasonHomePlayerAvg;
    public LineupAnalysisAvgStats seasonHomeFirstPlayerAvg;
    public LineupAnalysisAvgStats seasonAwayPlayerAvg;
    public LineupAnalysisAvgStats seasonAwayFirstPlayerAvg;
    /**
     * Team-level averages have no matching player list, unlike the four player groups above.
     */
    public LineupAnalysisAvgStats seasonHomeTeamAvg;
    public LineupAnalysisAvgStats seasonAwayTeamAvg;
    public List<LineupAnalysisPlayerSummary> seasonHomePlayerList;
    public List<LineupAnalysisPlayerSummary> seasonHomeFirstPlayerList;
    public List<LineupAnalysisPlayerSummary> seasonAwayPlayerList;
    public List<LineupAnalysisPlayerSummary> seasonAwayFirstPlayerList;
}
