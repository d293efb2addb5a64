package com.welvarix.sport.sdk.core.data.imservice.model.response

import java.io.Serializable

/**
 * 赛事
 * @param CompetitionId 赛事ID
 * @param CompetitionName 赛事名称
 * @param PmOrderNumber 体育赛事播放排列顺序
 * @param RbOrderNumber 即场赛事播放排列顺序
 */
data class Competition(
    val CompetitionId: Int,
    val CompetitionName: String,
    val PmOrderNumber: Int,
    val RbOrderNumber: Int
) : Serializable
