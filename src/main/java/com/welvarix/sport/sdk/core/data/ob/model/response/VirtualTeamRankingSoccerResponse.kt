package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 虚拟足球排行榜数据
 */
data class VirtualTeamRankingSoccerResponse(
    val history: String,//历史情况
    val draw: Int,//平场次
    val win: Int,//胜场次
    val lost: Int,//负场次
    val points: Int,//积分
    val ranking: Int,//排名
    val tid: String,//tid
    val totalCount: Int,//总共
    val virtualTeamId: String,//球队id
    val virtualTeamName: String,//球队名
    val winDrawLostDescription: String,//胜平负描述
) : Serializable
