/*
 * Holds one sports bet's match, teams, league, start time, play and odds as nullable strings.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

/**
 * Every property defaults to null and is mutable.
 */
data class SportDetail(
    /**投注项名称*/
    var matchName:String?=null,
    /**主队名*/
    var homeTeamName:String?=null,
    /**客队名*/
    var awayTeamName:String?=null,
    /**联赛名*/
    var matchInfo:String?=null,
    /**开赛时间*/
    var beginTime:String?=null,
    /**投注类型名*/
    var playOptionName:String?=null,
    /**投注标识*/
    var playName:String?=null,
    /**比赛类型*/
    var matchType:String?=null,
    /**赔率*/
    var oddFinally:String?=null
)
