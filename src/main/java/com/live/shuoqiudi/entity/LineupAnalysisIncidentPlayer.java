/*
 * Holds a player id as a boxed Double and a name; both start null.
 */
package com.live.shuoqiudi.entity;

public class LineupAnalysisIncidentPlayer extends BaseVo {
    public Double id;
    public String name;

}
