/*
 * Holds what one match banner shows: the league, both teams with logos, the time, whether it is
 * live, and a nested score record, all of it Java-serializable.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

/**
 * Stores platformIdentifier as real state, while fromNetwork keeps the interface default, which
 * always reads true and ignores writes.
 */
data class BannerUiModel constructor(
    val leagueId : String,
    override var platformIdentifier: PlatformIdentifier,
    val leagueName: String,
    val leagueLogo: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val time: String,
    val isLive: Boolean,
    val timePart: String,
    val score: Score
):BaseUiModel, Serializable {
    /**
     * Must stay Serializable, because serializing a banner also writes this field and would fail
     * otherwise.
     */
    data class Score(
        val homeTeamScore: String,
        val awayTeamScore: String,
        val cornerScore: String?,
        val halfScore: String?,
        val homeTeamRedCard: String?,
        val awayTeamRedCard: String?,
        val homeTeamYellowCard: String?,
        val awayTeamYellowCard: String?
    ) : Serializable

}
