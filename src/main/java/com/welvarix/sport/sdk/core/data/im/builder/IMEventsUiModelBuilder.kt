/*
 * Fills an EventUiModel from an IM response whose target is either a SelsModel or a
 * MarketsResponse, reduced by asBaseModel to one BaseEventsAndMarketsModel. Each build step writes
 * its own group of fields into source: flags, markets, league, live score, teams and time. build
 * wraps a fresh EventUiModel and returns createModel's result. For any other target type no step
 * here writes anything.
 */
package com.welvarix.sport.sdk.core.data.im.builder

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SetsType
import com.welvarix.sport.sdk.core.data.AbsBuilder
import com.welvarix.sport.sdk.core.data.im.model.response.BaseEventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SelsModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

/**
 * IM事件构建器
 *
 * @property target 目标
 */
class IMEventsUiModelBuilder private constructor(
    @Transient override var target: Any,
    @Transient override var source: EventUiModel = EventUiModel()
) : AbsBuilder<EventUiModel>() {

    private fun asBaseModel(): BaseEventsAndMarketsModel? {
        // A SelsModel is itself the base model; a MarketsResponse supplies its mainEsModel, and
        // every caller uses ?. on the result.
        return when (target) {
            is SelsModel -> target as BaseEventsAndMarketsModel
            is MarketsResponse -> (target as MarketsResponse).mainEsModel
            else -> null
        }
    }

    override fun buildBasic() {
        val baseModel = asBaseModel()
        baseModel?.run {

            with(source) {
                platformIdentifier = PlatformIdentifier.IM
                eventId = baseModel.eid.toString()
                marketType = baseModel.marketType
                isLive = baseModel.isLive
                moreBetTypeCount = baseModel.moreBetTypeCount
                sportId = baseModel.sportId
                sportName = baseModel.sportName
                // E-sports is judged only by the league name prefix: "ES - Cup" gives true,
                // "ES-Cup" gives false.
                isESports = baseModel.leagueName.startsWith("ES -")
                isN = baseModel.isN
                sortedId = baseModel.sortedId
                // The first value of the pair is always -1; only the match duration comes from the
                // model.
                clockType = Pair(-1, baseModel.matchDuration)
                hasSubHandicap = baseModel.hasSubHandicap
                hasCornerHandicap = baseModel.hasCornerHandicap()
                status = baseModel.eventStatus ?: EventUiModel.Status.NotStarted
                videoStatus = baseModel.videoStatus ?: EventUiModel.VideoStatus.NoVideo
                animationStatus = baseModel.animationStatus
                    ?: EventUiModel.AnimationStatus.NoAnimation
                isFavourite = baseModel.isFavourite
            }


        }
    }

    override fun buildBetType() {
        when (val m = target) {
            is SelsModel -> {
                // A SelsModel is passed as one model, while a MarketsResponse passes its es list,
                // empty when es is null; in both cases source becomes the parent of the built
                // markets.
                source.markets = IMMarketsBuilder.build(
                    model = m, parentUiModel = source
                )
            }
            is MarketsResponse -> {
                val models = m.es.orEmpty()
                source.markets = IMMarketsBuilder.build(
                    models = models, parentUiModel = source
                )
            }
        }
    }

    override fun buildLeague() {
        asBaseModel()?.let { baseModel ->

            val url = App.appDataSource.getImageUrl(PlatformIdentifier.IM)
            val imageUrl = url?.im?.competitionImageUrl
            with(source) {
                leagueId = baseModel.leagueId
                leagueName = baseModel.leagueName
                leagueLogo = if (imageUrl.isNullOrEmpty()) ""
                else {
                    val leagueLogoId = baseModel.leagueId
                    "https:${imageUrl.replace("{0}", leagueLogoId)}"
                }
            }
        }
    }

    override fun buildScoresBoard() {
        // Only live events get a score; for other events source.score is not set here.
        asBaseModel()?.takeIf { it.isLive }?.let { baseModel ->
            val score = EventUiModel.Score()
            // Sport id 51 gets blank team scores; the same id makes buildTime show 休市 instead of
            // 滚球中.
            if (baseModel.sportId == 51){
                score.homeTeamScore = ""
                score.awayTeamScore = ""
            }else {
                score.homeTeamScore = baseModel.homeTeamScore
                score.awayTeamScore = baseModel.awayTeamScore
            }
            score.totalSets = baseModel.getTotalSets()
            // Counts 3, 5 and 7 become best-of texts using the unit word from SetsType.IM, e.g. 5
            // gives 五…三胜. -1 gives an empty string, and any other count is shown as its number,
            // e.g. 4 gives "4".
            score.sets = when (baseModel.getTotalSets()) {
                -1 -> ""
                3 -> "三${SetsType.IM.getSetsStr(baseModel.sportId)}两胜"
                5 -> "五${SetsType.IM.getSetsStr(baseModel.sportId)}三胜"
                7 -> "七${SetsType.IM.getSetsStr(baseModel.sportId)}四胜"
                else -> baseModel.getTotalSets().toString()
            }
            score.cornerScore = baseModel.cornerScore
            score.homeTeamRedCards = baseModel.homeTeamRedCards
            score.awayTeamRedCards = baseModel.awayTeamRedCards
            score.homeTeamYellowCards = baseModel.homeTeamYellowCards
            score.awayTeamYellowCards = baseModel.awayTeamYellowCards
            score.halfScores = baseModel.halfScores
            score.scoreboard = baseModel.getScoreBoard()
            score.currentJiePanJuScoreParts = baseModel.currentJiePanJuScoreParts
            // 1 means home serves, 2 away and -1 neither; home is checked first.
            score.onServe = when {
                baseModel.isHomeServe() -> 1
                baseModel.isAwayServe() -> 2
                else -> -1
            }

            source.score = score
        }
    }

    override fun buildTeam() {
        val baseModel = asBaseModel()
        baseModel?.run {

            val url = App.appDataSource.getImageUrl(PlatformIdentifier.IM)
            val imageUrl = url?.im?.teamImageUrl

            source.homeTeamName = baseModel.homeTeamName
            // A logo id of 0 or a missing team template gives an empty logo; otherwise the id
            // replaces {0} and "https:" is prepended, as for the league logo.
            source.homeTeamLogo = if (baseModel.homeTeamLogoId == 0
                || imageUrl.isNullOrEmpty()
            ) ""
            else
                "https:${imageUrl.replace(
                    "{0}",
                    baseModel.homeTeamLogoId.toString()
                )}"

            source.awayTeamName = baseModel.awayTeamName
            source.awayTeamLogo = if (baseModel.awayTeamLogoId == 0
                || imageUrl.isNullOrEmpty()
            ) ""
            else
                "https:${imageUrl.replace(
                    "{0}",
                    baseModel.awayTeamLogoId.toString()
                )}"
        }
    }

    override fun buildTime() {
        val baseModel = asBaseModel()
        baseModel?.run {

            // Not live: the event date time. Live: liveTime when it is present. Live with no
            // liveTime and no timePart: 休市 for sport 51, 滚球中 for others. Live with a timePart: an
            // empty string, while timePart itself is still copied to source below.
            val isLiveTime = if (isLive) {
                if (liveTime.isNullOrEmpty()) {
                    if (TextUtils.isEmpty(baseModel.timePart)) {
                        if (baseModel.sportId == 51) "休市" else "滚球中"
                    } else {
                        ""
                    }
                } else {
                    liveTime!!
                }
            } else {
                eventDateTime
            }
            source.displayTime = isLiveTime
            source.eventDateTime = eventDateTime
            source.timePart = timePart

        }
    }

    companion object {
        fun build(target: Any) = IMEventsUiModelBuilder(
            target
        ).createModel()
    }
}
