package com.live.shuoqiudi.entity;

/** One team statistic of a basketball match: home and away values and their sum for the bars. */
public class EntryMatchBasketballStatTeam extends BaseVo {
    public String typeName;
    public int homeValue;
    public int awayValue;
    public float homeValueF;
    public float awayValueF;
    public int progressTotal;

    public EntryMatchBasketballStatTeam() {
    }

    /** A statistic of decimal values: both bars are drawn against total. */
    public EntryMatchBasketballStatTeam(String typeName, int progressTotal, float homeValueF, float awayValueF) {
        this.typeName = typeName;
        this.progressTotal = progressTotal;
        this.homeValueF = homeValueF;
        this.awayValueF = awayValueF;
        this.homeValue = Math.round(homeValueF);
        this.awayValue = Math.round(awayValueF);
    }
}
