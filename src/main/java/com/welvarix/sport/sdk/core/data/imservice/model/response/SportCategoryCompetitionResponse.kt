/*
 * Maps one flat JSON row that joins a sport, one of its competitions and a programme, each with
 * its own order number, plus a count. It extends BaseIMResponse and is Serializable, so a whole
 * row can be serialized as one object.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * Gson fills each field from the key in its SerializedName, not from the Kotlin name. Renaming a
 * property leaves parsing unchanged, but editing a key string changes which JSON value is read.
 */
data class SportCategoryCompetitionResponse(

    @SerializedName("SportId") val sportId: Int,
    @SerializedName("SportName") val sportName: String,
    @SerializedName("OrderNumber") val orderNumber: Int,

    @SerializedName("CompetitionId") val competitionId: Int,
    @SerializedName("CompetitionName") val competitionName: String,
    @SerializedName("PMOrderNumber") val PMOrderNumber: Int,
    @SerializedName("RBOrderNumber") val RBOrderNumber:Int,

    /**
     * 项目id
     */
    @SerializedName("ProgrammeId") val programmeId:Int,
    /**
     * 项目名称
     */
    @SerializedName("ProgrammeName") val programmeName:String,
    /**
     * 项目排序
     */
    @SerializedName("ProgrammeOrderNumber") val programmeOrderNumber:Int,

    @SerializedName("Count") val count: Int,
) : BaseIMResponse(), Serializable
{
}
