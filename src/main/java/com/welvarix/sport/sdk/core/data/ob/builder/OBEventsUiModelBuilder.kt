/*
 * Turns one OB platform event record into an EventUiModel that screens can show. The input is held
 * as target and cast to BaseEventsAndMarketsModel whenever it is read. The result is the source
 * EventUiModel, which every override fills in place. The override hooks come from AbsBuilder:
 * basic fields, markets, league, scoreboard, teams and time each write their own part of the
 * result. Market building is handed to OBMarketsBuilder. League and team logos are joined to the
 * OB image domain that App.appDataSource returns.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.AbsBuilder
import com.welvarix.sport.sdk.core.data.ob.model.response.BaseEventsAndMarketsModel
import com.welvarix.sport.sdk.core.network.entities.response.ImageUrl
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable

/***************************************
 * 功能描述：对ob平台的数据做一次处理成为界面可用数据
 ***************************************/
class OBEventsUiModelBuilder private constructor(
    @Transient override var target: Any,
    @Transient override var source: EventUiModel = EventUiModel()
) : AbsBuilder<EventUiModel>(), Serializable {
    companion object {
        /**
         * A new builder with a fresh EventUiModel is made on each call, so no builder state
         * carries over between events.
         */
        fun build(target: Any): EventUiModel {
            return OBEventsUiModelBuilder(target).createModel()
        }
    }

    /**
     * target must be a BaseEventsAndMarketsModel; every build step casts it again through this
     * helper.
     */
    private fun asBaseModel() = target as BaseEventsAndMarketsModel

    override fun buildBasic() {
        val baseModel = asBaseModel()
        source.apply {
            platformIdentifier = PlatformIdentifier.OB
            eventId = baseModel.eventId
            marketType = baseModel.marketType
            isLive = baseModel.isLive
            moreBetTypeCount = baseModel.moreBetTypeCount
            sportId = baseModel.sportId
            sportName = baseModel.sportName
            // Marks the event as e-sports only when the league name contains "电竞".
            isESports = (baseModel.leagueName.contains("电竞"))
            isN = baseModel.isN
            isHKOddsType = baseModel.isHKOddsType
            sortedId = baseModel.sortedId
            hasSubHandicap = baseModel.hasSubHandicap
            hasCornerHandicap = baseModel.hasCornerHandicap
            // A finished match always shows Ended, whatever eventStatus says; a null eventStatus
            // falls back to NotStarted.
            status = when {
                baseModel.matchIsOver() -> EventUiModel.Status.Ended
                else -> baseModel.eventStatus ?: EventUiModel.Status.NotStarted
            }
            clockType = -1 to baseModel.matchDuration
            videoStatus = baseModel.videoStatus ?: EventUiModel.VideoStatus.NoVideo
            animationStatus = baseModel.animationStatus ?: EventUiModel.AnimationStatus.NoAnimation
            isFavourite = baseModel.isFavourite
            field = baseModel.euid
        }
    }

    override fun buildBetType() {
        // OBMarketsBuilder gets both the raw record and the model being filled, and its result
        // replaces the markets list.
        source.markets = OBMarketsBuilder.build(target, source)
    }
    override fun buildLeague() {
        val baseModel = asBaseModel()
        val imageUrl:ImageUrl? = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
        val prefix = imageUrl?.ob?.domain ?: ""
        // Only the first logo URL is used; a null or empty list gives an empty logo.
        val logo = baseModel.leagueLogoUrl?.firstOrNull() ?: ""
        source.apply {
            leagueId = baseModel.leagueId
            leagueName = baseModel.leagueName
            // The URL is built only when both parts exist, e.g. domain "d" and logo "a.png" give
            // "d/a.png"; if either is missing the logo is "".
            leagueLogo = if (logo.isNotEmpty() && prefix.isNotEmpty()) {
                "$prefix/$logo"
            } else ""
        }
    }

    override fun buildScoresBoard() {
        val baseModel = asBaseModel()
        // Pre-match events get no Score object from this step, so score keeps whatever value the
        // model already had.
        if (!baseModel.isLive) return
        source.score = EventUiModel.Score().also {score ->
            score.homeTeamScore = baseModel.homeTeamScore
            score.awayTeamScore = baseModel.awayTeamScore
            score.halfScores = baseModel.halfScores
            // When cornerScores is null, both corner counts become "0".
            score.cornerScore = (baseModel.cornerScores?.get(0) ?: "0") to (baseModel.cornerScores?.get(1) ?: "0")
            // An empty card-count string counts as 0; any other value is parsed with toInt.
            score.homeTeamRedCards = if (baseModel.homeTeamRedCards.isEmpty()) 0 else baseModel.homeTeamRedCards.toInt()
            score.awayTeamRedCards = if (baseModel.awayTeamRedCards.isEmpty()) 0 else baseModel.awayTeamRedCards.toInt()
            score.homeTeamYellowCards = if (baseModel.homeTeamYellowCards.isEmpty()) 0 else baseModel.homeTeamYellowCards.toInt()
            score.awayTeamYellowCards = if (baseModel.awayTeamYellowCards.isEmpty()) 0 else baseModel.awayTeamYellowCards.toInt()
            score.scoreboard = baseModel.scoreBoard
            score.currentJiePanJuScoreParts = baseModel.currentJiePanJuScoreParts
            score.sets = baseModel.bestOfXSets ?: ""
            // Home is checked first, so 1 means home serves, 2 means away serves and -1 means
            // neither flag is set.
            score.onServe = when {
                baseModel.isHomeServe -> 1
                baseModel.isAwayServe -> 2
                else -> -1
            }
        }
    }

    override fun buildTeam() {
        val baseModel = asBaseModel()
        val imageUrl:ImageUrl? = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
        // The prefix can be null here, so isNullOrEmpty below covers both a missing image config
        // and an empty domain.
        val prefix = imageUrl?.ob?.domain
        val homeLogo = baseModel.homeTeamLogoUrl?.firstOrNull() ?: ""
        val awayLogo = baseModel.awayTeamLogoUrl?.firstOrNull() ?: ""
        source.apply {
            homeTeamName = baseModel.homeTeamName
            homeTeamLogo = when {
                prefix.isNullOrEmpty() || homeLogo.isEmpty() -> ""
                else -> "$prefix/$homeLogo"
            }
            awayTeamName = baseModel.awayTeamName
            awayTeamLogo = when {
                prefix.isNullOrEmpty() || awayLogo.isEmpty() -> ""
                else -> "$prefix/$awayLogo"
            }
        }
    }

    override fun buildTime() {
        val baseModel = asBaseModel()
        source.apply {
            displayTime = when {
                // For live events, a Default status with a null value or a value containing
                // "[111]" shows "滚球中"; every other live case shows liveTime.
                baseModel.isLive -> when (val eventStatus = baseModel.eventStatus) {
                    is EventUiModel.Status.Default -> when (val value = eventStatus.value) {
                        null ->  "滚球中"
                        else -> when {
                            value.contains("[111]") -> "滚球中"
                            else -> baseModel.liveTime!!
                        }
                    }
                    else ->baseModel.liveTime!!
                }
                else-> baseModel.matchComingSoonMins.ifEmpty { baseModel.eventDateTime }
            }
            eventDateTime = baseModel.eventDateTime
            timePart = baseModel.timePart
        }
    }

}
