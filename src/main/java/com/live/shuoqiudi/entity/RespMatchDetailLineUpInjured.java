/*
 * One injured player in the lineup view. Unlike RespMatchDetailInjuryItem it stores start_time and
 * end_time as Integer, and it adds the primitives isHome and itemViewType, which default to false
 * and 0.
 */
package com.live.shuoqiudi.entity;

public class RespMatchDetailLineUpInjured extends BaseVo {

    public Integer goals;
    public String logo;
    public Integer age;
    public Integer court;
    public Integer id;
    public Integer end_time;
    public String name;
    public String position;
    public Integer start_time;
    public Integer market_value;
    public Integer missed_matches;
    public String shirt_number;
    public Integer assists;
    public Integer first;
    public String reason;
    public String market_value_currency;
    public String country_logo;
    public Integer type;

    public boolean isHome;
    public int itemViewType;
}
