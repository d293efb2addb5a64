/*
 * One substitute: play_time and off_time as boxed minutes, identity and market values, a rating
 * string and a shijian list of FootballRules. Every scalar field is boxed, so it reads null when
 * absent.
 */
package com.live.shuoqiudi.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 阵容 - 替补球员信息
 */
public class RespMatchDetailLineUpBackup extends BaseVo {
    /**
     * 上场时间
     */
    public Integer play_time;
    /**
     * 离场时间
     */
    public Integer off_time;

    public Integer id;

    public String name;

    public String logo;

    public String position;
    public String country_logo;
    public Integer age;
    public Integer market_value;
    public String shirt_number;
    public String market_value_currency;
    public String rating;
    /**
     * Starts as an empty list, so iterating it needs no null check unless a parser sets it to
     * null.
     */
    public List<FootballRules> shijian = new ArrayList<>();
}
