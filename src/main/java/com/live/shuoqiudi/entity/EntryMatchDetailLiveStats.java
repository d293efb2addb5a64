package com.live.shuoqiudi.entity;

/** One football live statistic (type) with the home and away values. */
public class EntryMatchDetailLiveStats extends BaseVo {
    public int type;
    public String home;
    public String away;
}
