/*
 * One injured or absent player. Every field is boxed, so absent values read null. start_time and
 * end_time are Long here, while RespMatchDetailLineUpInjured uses Integer.
 */
package com.live.shuoqiudi.entity;

public class RespMatchDetailInjuryItem extends BaseVo {

    public Integer goals;
    public String logo;
    public Integer age;
    public Integer court;
    public Integer id;
    public Long end_time;
    public String name;
    public String reason;
    public String position;
    public Long start_time;
    public Integer market_value;
    public Integer missed_matches;
    public String shirt_number;
    public Integer assists;
    public String market_value_currency;
    public String country_logo;
    public Integer first;
    public Integer type;
}
