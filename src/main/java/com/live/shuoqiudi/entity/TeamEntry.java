package com.live.shuoqiudi.entity;

/** A team of a league. */
public class TeamEntry extends BaseVo {
    public int teamId;
    public String teamName;
}
