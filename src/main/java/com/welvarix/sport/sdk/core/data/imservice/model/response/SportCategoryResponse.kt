package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * 赛事分类
 */
data class SportCategoryResponse(val SportCount: List<SportCountModel>?) : BaseIMResponse(),
    Serializable {

    /**
     * 体育分类
     */
    data class SportCountModel(
        val SportId: Int,
        val SportName: String,
        val OrderNumber: Int,
        val Count: Int,
        val EarlyFECount: Int,
        val TodayFECount: Int,
        val RBFECount: Int,
        val ORCount: Int,
        val IsCombo: Boolean,
        val IsHasLive:Boolean,
        val EventGroupTypes: List<EventGroupType>,
        val CompetitionList: List<Competition>,
        val ProgrammeList: List<Programme>
    ) : Serializable

    /**
     * Must stay Serializable because SportCountModel holds lists of this type, and serializing the
     * response throws NotSerializableException at the first element whose class is not.
     */
    data class EventGroupType(
        val Count: Int,
        val EarlyFECount: Int,
        val EventGroupTypeId: Int,
        val IsHasLive:Boolean,
        val ORCount: Int,
        val RBFECount: Int,
        val TodayFECount: Int
    ) : Serializable

    /**
     * Serializable for the same reason as EventGroupType, since ProgrammeList holds these.
     */
    data class Programme(
        val Count: Int,
        val EarlyFECount: Int,
        val IsHasLive:Boolean,
        val ORCount: Int,
        val ProgrammeId: Int,
        val ProgrammeName: String,
        val RBFECount: Int,
        val TodayFECount: Int
    ) : Serializable

    /**
     * Serializable for the same reason as EventGroupType, since CompetitionList holds these.
     */
    data class Competition(
        val CompetitionID: Int,
        val CompetitionName: String,
        val Count: Int,
        val EarlyFECount: Int,
        val IsHasLive: Boolean,
        val ORCount: Int,
        val PMOrderNumber: Int,
        val RBFECount: Int,
        val RBOrderNumber: Int,
        val TodayFECount: Int
    ) : Serializable
}
