package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 赛事
 * @param competitionId 赛事ID
 * @param competitionName 赛事名称
 * @param pmOrderNumber 体育赛事播放排列顺序
 * @param rbOrderNumber 即场赛事播放排列顺序
 */
data class Competition(
    @SerializedName("CompetitionId") val competitionId: Int,
    @SerializedName("CompetitionName") val competitionName: String,
    @SerializedName("PmOrderNumber") val pmOrderNumber: Int,
    @SerializedName("RbOrderNumber") val rbOrderNumber: Int
) : Serializable
