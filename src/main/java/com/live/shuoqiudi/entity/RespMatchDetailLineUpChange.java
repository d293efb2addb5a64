/*
 * One substitution, pairing the outgoing player's out_* fields with the incoming player's in_*
 * fields under a minute value and an is_assist flag. itemViewType and isHome are primitives that
 * stay 0 and false until they are set.
 */
package com.live.shuoqiudi.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页面阵容 - 换人数据
 */
public class RespMatchDetailLineUpChange extends BaseVo {
    public String in_country_logo;

    public int is_assist;
    public int minute;
    public Integer out_id;
    public String out_name;
    public String out_logo;
    public String position;
    public String out_country_logo;
    public Integer out_age;
    public String out_shirt_number;
    public Integer out_market_value;
    public String out_market_value_currency;
    public String out_rating;
    public Integer in_id;
    public String in_name;
    public String in_logo;
    public Integer in_age;
    public String in_shirt_number;
    public String in_rating;
    public Integer in_market_value;
    public String in_market_value_currency;

    /**
     * Starts as an empty list rather than null.
     */
    public List<FootballRules> shijian = new ArrayList<>();

    public int itemViewType;

    public boolean isHome;
}
