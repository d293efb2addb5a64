package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

//虚拟球队赛季排行榜详情
data class XZTeamRankingDetail(
    val draw: Int,
    val goalsConceded: Int,
    val goalsScored: Int,
    val goalsWinning: Int,
    val lost: Int,
    val points: Int,
    val ranking: Int,
    val tid: Long,
    val totalCount: Int,
    val virtualTeamId: Long,               //球队id
    val virtualTeamName: String,           //球队名字
    val win: Int,
    val winDrawLostDescription: String,    //胜平负
) : Serializable
