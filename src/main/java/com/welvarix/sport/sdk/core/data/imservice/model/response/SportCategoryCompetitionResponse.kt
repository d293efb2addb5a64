package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * Each row flattens sport, competition and programme into one record, with separate PM and RB sort
 * orders beside the programme order.
 */
data class SportCategoryCompetitionResponse(

    val SportId: Int,
    val SportName: String,
    val OrderNumber: Int,

    val CompetitionId: Int,
    val CompetitionName: String,
    val PMOrderNumber: Int,
    val RBOrderNumber:Int,

    /**
     * 项目id
     */
    val ProgrammeId:Int,
    /**
     * 项目名称
     */
    val ProgrammeName:String,
    /**
     * 项目排序
     */
    val ProgrammeOrderNumber:Int,

    val Count: Int,
) : BaseIMResponse(), Serializable
{
}
