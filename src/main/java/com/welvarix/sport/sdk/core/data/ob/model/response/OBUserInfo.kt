/*
 * Holds a user-information response as one data class whose fields are strings, ints, booleans,
 * untyped Any values and nested data types declared inside it. Every nested type also implements
 * java.io.Serializable, so the whole object graph can be written with Java serialization. Only the
 * first four properties are nullable in Kotlin; all others are declared non-null.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the objects held in the Any-typed properties
 * (activityList, maintainTime, maintaining, maintainingTime, storeFlag) are themselves
 * serializable, and the compiler does not check this.
 */
data class OBUserInfo(
    val callbackUrl: String?,
    val matchId: String?,
    val sportId: String?,
    val tournamentId: String?,
    val userId: String,
    val userName: String,
    val userBetPrefer: Int,
    val activityId: String,
    val activityList: Any,
    val addition2: String,
    val chatRoomSwitch: Int,
    val configVO: ConfigVO,
    val cvo: Cvo,
    val favoriteButton: Boolean,
    val gr: String,
    val inActivity: Boolean,
    val isNewUser: Boolean,
    val jumpfrom: String,
    val jumpsupport: String,
    val languageList: String,
    val languageName: String,
    val languages: String,
    val loginUrl: String,
    val mId: String,
    val maintainTime: Any,
    val maintaining: Any,
    val maintainingContent: String,
    val maintainingH5Url: String,
    val maintainingPCUrl: String,
    val maintainingTime: Any,
    val maintainingTitle: String,
    val marketLevel: Int,
    val merchantEventSwitchVO: MerchantEventSwitchVO,
    val nickName: String,
    val openEsport: Int,
    val openVrSport: Int,
    val oss: Oss,
    val pcs: Int,
    val pullMsgRate: Int,
    val settleSwitch: Int,
    val stm: String,
    val storeFlag: Any,
    val userMarketPrefer: String,
    val videoManageVo: VideoManageVo
) : Serializable {
    /**
     * Not a data class and has no properties, so equality is by reference: two ConfigVO values
     * with identical fields but different ConfigMap instances compare unequal.
     */
    class ConfigMap : Serializable

    data class ConfigVO(
        val appDefault: Int,
        val bannerUrl: String,
        val bookBet: Int,
        val bookMarketSwitch: Int,
        val bookMarketSwitchBasketball: Int,
        val compatLogoUrl: String,
        val configMap: ConfigMap,
        val filterLeague: String,
        val filterSport: String,
        val h5Default: Int,
        val inlineWidth: Any,
        val leagueLogoUrl: String,
        val loadLogoUrl: String,
        val marketConfigKey: String,
        val marketConfigValue: Int,
        val marketDefault: Int,
        val maxSeriesNum: Int,
        val minSeriesNum: Int,
        val nociceTag: Int,
        val pcLogoUrl: String,
        val profesTag: Int,
        val standardTag: Int,
        val title: String,
        val titleMap: TitleMap,
        val videoLogoUrl: String
    ) : Serializable

    /**
     * Data class equality compares the nested Series and Single structurally.
     */
    data class Cvo(
        val series: Series,
        val single: Single
    ) : Serializable

    data class MerchantEventSwitchVO(
        val configKey: String,
        val configValue: String,
        val cornerEvent: Int,
        val eventSwitch: Int,
        val penaltyEvent: Int
    ) : Serializable

    /**
     * Most entries are lists of strings, while live_h5, live_pc and loginUrl hold a single string
     * each, next to the loginUrlArr list.
     */
    data class Oss(
        val api: List<String>,
        val chatroomHttpUrl: List<String>,
        val chatroomUrl: List<String>,
        val img: List<String>,
        val live_h5: String,
        val live_pc: String,
        val loginUrl: String,
        val loginUrlArr: List<String>
    ) : Serializable

    data class Series(
        val code: String,
        val min: Int,
        val qfi: Int,
        val qfo: Int,
        val qon: Int,
        val qsi: Int,
        val qth: Int,
        val qtw: Int
    ) : Serializable

    /**
     * Same shape as Series except that it has no qsi property.
     */
    data class Single(
        val code: String,
        val min: Int,
        val qfi: Int,
        val qfo: Int,
        val qon: Int,
        val qth: Int,
        val qtw: Int
    ) : Serializable

    /**
     * Fixed to exactly five named properties, so keys other than these cannot be held.
     */
    data class TitleMap(
        val en: String,
        val th: String,
        val tw: String,
        val vi: String,
        val zh: String
    ) : Serializable

    /**
     * customViewTime is typed Any, so serializing this object depends on its runtime value being
     * serializable.
     */
    data class VideoManageVo(
        val closedWithoutOperation: Int,
        val configKey: String,
        val configValue: String,
        val customViewTime: Any,
        val merchantCode: String,
        val noBackgroundPlay: Int,
        val videoSettings: Int,
        val videoSwitch: Int,
        val viewingTime: Int
    ) : Serializable
}
