package com.live.shuoqiudi.entity;

/**
 * @Description：阵容球员
 */
public class RespMatchDetailLineUpTeamPlayer extends BaseVo{
    /**平均年龄*/
    public Double avgAge;
    /**总市值*/
    public Double totalMarketValue;
}
