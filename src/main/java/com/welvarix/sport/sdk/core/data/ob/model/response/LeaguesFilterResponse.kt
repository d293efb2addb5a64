package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 根据赛事查询联赛 响应数据
 */
data class LeaguesFilterResponse(
    val en: String?,              // 英文名（可能为空）
    val id: String?,              // ID
    val introduction: String?,
    val nameCode: String?,
    val spell: String?,
    val spellOrder: String?,
    val tournaments: List<Tournament>?
) : Serializable {

    /**
     * Must stay Serializable, or serializing a parent with a non-empty tournaments list throws
     * NotSerializableException. The leagueId, leagueLogo and leagueName getters only alias
     * constructor fields, so they are left out of equals, hashCode and copy; isHotLeague is false
     * for any hotStatus but 1.
     */
    data class Tournament(
        val hotStatus: Int,           // 热门联赛标志
        val id: String,               // ID
        val nameCode: Any,
        val nameText: String,         // 联赛名称
        val picUrlthumb: String,      // 联赛Logo
        val regionId: String,         // 地区ID
        val spell: String,
        val num: Int,
        val sportId: String,          // 运动类型ID
        val tournamentId: String,     // 联赛ID
        val tournamentLevel: Int,
        val tournamentName: String    // 联赛名称
    ) : Serializable {
        /**
         * 赛事数量，对应字段 num
         */
        fun eventCount(): Int = num

        /**
         * 使用 tournamentId 作为 leagueId
         */
        val leagueId: String
            get() = tournamentId

        /**
         * 使用 picUrlthumb 作为 leagueLogo
         */
        val leagueLogo: String
            get() = picUrlthumb

        /**
         * 使用 nameText 作为 leagueName
         */
        val leagueName: String
            get() = nameText

        /**
         * isHotLeague = hotStatus == 1
         */
        val isHotLeague: Boolean
            get() = hotStatus == 1
    }
}
