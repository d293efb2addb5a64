/*
 * Gson maps a sport-category count reply onto nested data classes, matching each JSON key through
 * its SerializedName. The top-level sportCount list is nullable, so it may be null when the
 * SportCount key is absent. Each SportCountModel carries its own counts. It also holds three child
 * lists: event group types, competitions and programmes. Each child repeats the same family of
 * per-period counters alongside its own id. Every class implements java.io.Serializable, so the
 * whole tree can travel through Java serialization.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * 赛事分类
 */
data class SportCategoryResponse(@SerializedName("SportCount") val sportCount: List<SportCountModel>?) : BaseIMResponse(),
    Serializable {

    /**
     * 体育分类
     */
    data class SportCountModel(
        @SerializedName("SportId") val sportId: Int,
        @SerializedName("SportName") val sportName: String,
        @SerializedName("OrderNumber") val orderNumber: Int,
        @SerializedName("Count") val count: Int,
        @SerializedName("EarlyFECount") val earlyFECount: Int,
        @SerializedName("TodayFECount") val todayFECount: Int,
        @SerializedName("RBFECount") val RBFECount: Int,
        @SerializedName("ORCount") val ORCount: Int,
        @SerializedName("IsCombo") val isCombo: Boolean,
        @SerializedName("IsHasLive") val isHasLive:Boolean,
        @SerializedName("EventGroupTypes") val eventGroupTypes: List<EventGroupType>,
        @SerializedName("CompetitionList") val competitionList: List<Competition>,
        @SerializedName("ProgrammeList") val programmeList: List<Programme>
    ) : Serializable

    /**
     * EventGroupType is Serializable because SportCountModel holds these in eventGroupTypes. Java
     * serialization walks every object reachable from a serialized SportCountModel, including list
     * elements. One non-Serializable element would make writing the whole model throw
     * NotSerializableException. The counters mirror those of SportCountModel, scoped to one
     * eventGroupTypeId. If Gson finds no key for an Int or Boolean field here, it leaves that
     * field at the JVM default of 0 or false.
     */
    data class EventGroupType(
        @SerializedName("Count") val count: Int,
        @SerializedName("EarlyFECount") val earlyFECount: Int,
        @SerializedName("EventGroupTypeId") val eventGroupTypeId: Int,
        @SerializedName("IsHasLive") val isHasLive:Boolean,
        @SerializedName("ORCount") val ORCount: Int,
        @SerializedName("RBFECount") val RBFECount: Int,
        @SerializedName("TodayFECount") val todayFECount: Int
    ) : Serializable

    /**
     * Serializable for the same reason as EventGroupType, since programmeList holds these.
     */
    data class Programme(
        @SerializedName("Count") val count: Int,
        @SerializedName("EarlyFECount") val earlyFECount: Int,
        @SerializedName("IsHasLive") val isHasLive:Boolean,
        @SerializedName("ORCount") val ORCount: Int,
        @SerializedName("ProgrammeId") val programmeId: Int,
        @SerializedName("ProgrammeName") val programmeName: String,
        @SerializedName("RBFECount") val RBFECount: Int,
        @SerializedName("TodayFECount") val todayFECount: Int
    ) : Serializable

    /**
     * Serializable for the same reason as EventGroupType, since competitionList holds these.
     */
    data class Competition(
        @SerializedName("CompetitionID") val competitionID: Int,
        @SerializedName("CompetitionName") val competitionName: String,
        @SerializedName("Count") val count: Int,
        @SerializedName("EarlyFECount") val earlyFECount: Int,
        @SerializedName("IsHasLive") val isHasLive: Boolean,
        @SerializedName("ORCount") val ORCount: Int,
        @SerializedName("PMOrderNumber") val PMOrderNumber: Int,
        @SerializedName("RBFECount") val RBFECount: Int,
        @SerializedName("RBOrderNumber") val RBOrderNumber: Int,
        @SerializedName("TodayFECount") val todayFECount: Int
    ) : Serializable
}
