/*
 * One starting player, placed by x and y floats, with identity, market, captain and first values
 * and a shijian list. toString prints only a subset of these fields.
 */
package com.live.shuoqiudi.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RespMatchDetailLineUpPlayer extends BaseVo {

    public String name;
    /**
     * x and y are boxed Floats, null when absent; unboxing one for layout math throws
     * NullPointerException.
     */
    public Float x;
    public String rating;
    public String logo;
    public Float y;
    public Integer id;
    public String position;
    public String nationality;//国籍
    public String shirt_number;
    public String country_logo;
    public Integer market_value;
    public Integer age;
    public String market_value_currency;
    public Integer captain;
    public Integer first;
    /**
     * Starts as an empty list rather than null.
     */
    public List<FootballRules> shijian = new ArrayList<>();

    @NonNull
    @Override
    public String toString() {
        // Leaves out nationality, country_logo, market fields, age and shijian.
        return "RespMatchDetailLineUpPlayer{" +
                "name='" + name + '\'' +
                ", x=" + x +
                ", rating='" + rating + '\'' +
                ", logo='" + logo + '\'' +
                ", y=" + y +
                ", id=" + id +
                ", position='" + position + '\'' +
                ", shirt_number=" + shirt_number +
                ", captain=" + captain +
                ", first=" + first +
                '}';
    }
}
