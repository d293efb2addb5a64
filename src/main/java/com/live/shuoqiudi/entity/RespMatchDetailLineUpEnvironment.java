package com.live.shuoqiudi.entity;

/**
 * 赛事详情 - 详情 - 阵容 - 球场环境
 */
public class RespMatchDetailLineUpEnvironment extends BaseVo {

    /**
     * city : San Martín
     * capacity : 3000
     * nameZh : Castillo Stadium de Mendoza
     * weather : 0
     * temperature : 3.1
     * humidity : 0.87
     * pressure : 0
     * wind : 0.18
     */

    public String city;
    public Integer capacity;
    public String nameZh;
    /**
     * null when absent, which matches none of the codes listed.
     */
    public Integer weather;//天气 1 晴 2 云 3 多雲 4 小雨 5 雷雨 6 雨 7 阴 8 雪 9 雾 10 沙尘暴 11 冰雹 12 阵雨 13 雨夹雪
    /**
     * These values are strings, so parse them before doing arithmetic. The sample above shows
     * fractional text such as "0.87".
     */
    public String temperature;
    public String humidity;
    public String pressure;
    public String wind;
}
