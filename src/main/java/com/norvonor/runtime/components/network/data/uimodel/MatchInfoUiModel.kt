package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlin.jvm.JvmOverloads
import kotlinx.parcelize.Parcelize

/**
 * 比赛信息，包含同一场比赛在各平台上的数据
 *
 * @param nmMatchId 比赛 Id
 * @param nmMatchDate 比赛日期
 * @param fbMatches FB 平台的比赛
 * @param obMatches OB 平台的比赛
 */
@Parcelize
data class MatchInfoUiModel(
    val nmMatchId: String,
    val nmMatchDate: String,
    val fbMatches: List<SingleMatch>?,
    val obMatches: List<SingleMatch>?,
) : Parcelable {

    /**
     * 取指定平台的第一场比赛；未指定平台时优先取 FB，没有则取 OB
     *
     * @param platformIdentifier fb 或 ob
     */
    @JvmOverloads
    fun findMatchOrNull(platformIdentifier: PlatformIdentifier? = null): SingleMatch? {
        // Null or any identifier other than FB or OB takes the else branch. There, an empty list
        // counts the same as null, so FB falls through to OB.
        return when (platformIdentifier) {
            // An explicit FB never falls back to OB. The result is null when fbMatches is null or
            // empty.
            PlatformIdentifier.FB -> fbMatches?.firstOrNull()
            // Likewise, OB never falls back to FB.
            PlatformIdentifier.OB -> obMatches?.firstOrNull()
            else -> fbMatches?.firstOrNull() ?: obMatches?.firstOrNull()
        }
    }

    /**
     * 同一场的比赛信息 platformIdentifier不同
     *
     * @param platformIdentifier 平台
     * @param leagueName 联赛名
     * @param matchId 比赛 Id
     * @param matchDate 比赛时间
     * @param homeTeamName 主队
     * @param awayTeamName 客队
     */
    @Parcelize
    data class SingleMatch(
        val platformIdentifier: PlatformIdentifier,
        val leagueId: String,
        val leagueName: String,
        val matchId: String,
        val matchDate: String,
        val homeTeamId: String,
        val homeTeamName: String,
        val awayTeamId: String,
        val awayTeamName: String,
        val sportId: String?,
    ) : Parcelable
}
