/*
 * Builds a single-event LeagueUiModel from an OB MarketsModel. It reads the image domain and the
 * stored OB favourites from App.appDataSource, then fills the display fields of detail in place
 * inside apply. It then hands the filled detail to OBEventsUiModelBuilder and wraps the resulting
 * event in an expanded league. Later steps in the block read fields set earlier, so their order
 * matters, and a null detail makes the function return null.
 */
package com.welvarix.sport.sdk.core.data.ob.transform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.builder.OBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss

fun MarketsModel.transformMarketsExt(
    isHKOddsType: Boolean,
    fromNetwork: Boolean
): LeagueUiModel? {
    val picUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
    // The stored favourites are rebuilt as a new FavouriteEventModel with fresh mutable lists;
    // this is null when nothing is stored for OB.
    val omFavourite = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)?.let { model ->
        FavouriteEventModel(model.sportList.map { sportIdModel ->
            FavouriteEventModel.SportIdModel(
                id = sportIdModel.id,
                eventIdList = sportIdModel.eventIdList.toMutableList(),
            )
        }.toMutableList())
    }

    val market = detail?.apply {
        this.fromNetwork = fromNetwork
        this.isHKOddsType = isHKOddsType
        // The sportId and eventId stored here are read again below by the basketball cap, the
        // favourite check and the half-score choice.
        this.sportId = this.sportId()
        this.sportName = this.sportName()
        this.leagueId = this.leagueId()
        this.leagueName = this.leagueName()
        this.isLive = this.mcg == 1
        this.sortedId = this.tlev.toString()
        this.eventId = this.eventId()
        this.homeTeamName = this.homeTeamName()
        this.awayTeamName = this.awayTeamName()
        this.homeTeamLogoUrl = this.mhlu
        this.awayTeamLogoUrl = this.malu
        this.leagueLogoUrl = lurl?.takeIf { it.isNotBlank() }?.let { url ->
            listOf(url)
        }
        this.eventDateTime = this.eventDateTime()
        // Only a count from 1 to 60 minutes produces text, the count plus a fixed suffix, so 15
        // gives "15分钟后开赛"; any other count gives "".
        this.matchComingSoonMins = minutesUntilMatchStart(
            matchTimestamp = mgt.toLong()
        ).takeIf { mins -> mins in 1..60 }?.let { mins -> "${mins}分钟后开赛" } ?: ""
        // For sport 1, an mle of 9 gives 35 and 0 gives 90; for sport 2, a 7 gives 12. Unlisted
        // codes pass through unchanged in every sport, and a null mle gives 0.
        this.matchDuration = this.sportId().let { sportId ->
            when (sportId) {
                1 -> {
                    mle?.let {
                        when (it) {
                            9 -> 35
                            10 -> 30
                            11 -> 25
                            0 -> 90
                            1 -> 40
                            46 -> 45
                            else -> it
                        }
                    } ?: 0
                }

                2 -> {
                    mle?.let {
                        when (it) {
                            7 -> 12
                            17 -> 20
                            0 -> 10
                            else -> it
                        }
                    } ?: 0
                }

                else -> mle ?: 0
            }
        }

        // The stored favourites override mf only when their sport list is non-empty; with no
        // stored model or an empty list, mf is used.
        this.isFavourite = omFavourite?.let {
            if (it.sportList.isEmpty()) mf else it.containsEventId(eventId)
        } ?: mf

        this.moreBetTypeCount = ""

        this.isN = this.mng?.let {
            it == 1
        } ?: false

        this.timePart = this.timePart()
        this.bestOfXSets = mfo ?: ""
        // A null or non-positive mst falls back to defaultCountdownShowing(); otherwise mst is
        // formatted as seconds.
        this.liveTime = (this.mst?.toLong() ?: 0L).let { defaultTime ->
            if (defaultTime <= 0L) {
                defaultCountdownShowing()
            } else {
                var seconds = defaultTime
                // Basketball: cap the elapsed seconds by the period length in minutes
                if (this.sportId == 2) {
                    // The first part of mlet, read as minutes, caps the seconds, so mlet "12:00"
                    // with mst 800 gives min(800, 720) = 720. An mlet without exactly one colon,
                    // or with an empty or "null" first part, leaves mst uncapped.
                    this.mlet?.split(":")
                        ?.takeIf { it.size == 2 && it[0].isNotEmpty() && !it[0].equals("null", true) }
                        ?.let { seconds = Math.min(seconds, (it[0].toInt() * 60).toLong()) }
                }
                seconds.secondsToMMss()
            }
        }
        // A timed-out event is Paused even when mcg is 1; mcg 1 without a timeout is Live, and
        // anything else is NotStarted.
        this.eventStatus = if (!timeOut() && mcg == 1) {
            EventUiModel.Status.Live
        } else if (timeOut()) {
            EventUiModel.Status.Paused
        } else {
            EventUiModel.Status.NotStarted
        }

        // Any value other than 0, 1 or 2 means no video; mvs below maps the same way to
        // NoAnimation.
        this.videoStatus = when (mms) {
            0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.VideoStatus.NoVideo
        }

        this.animationStatus = when (mvs) {
            0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.AnimationStatus.NoAnimation
        }

        this.marketType = mcg
        // Index 0 is home and index 1 is away, here and for the card lists; a null list gives "".
        this.homeTeamScore = currentScores?.get(0) ?: ""
        this.awayTeamScore = currentScores?.get(1) ?: ""
        val redCards = redCards
        val yellowCards = yellowCards
        this.homeTeamRedCards = redCards?.get(0) ?: ""
        this.awayTeamRedCards = redCards?.get(1) ?: ""
        this.homeTeamYellowCards = yellowCards?.get(0) ?: ""
        this.awayTeamYellowCards = yellowCards?.get(1) ?: ""
        this.cornerScores = cornerSores

        // Sport 5 shows game (ju) scores, other sports half-time scores
        this.halfScores = if (sportId == 5) juScores else halfTimeScores
        this.currentJiePanJuScoreParts = currentPartScores
        // The receiver is qualified so that betTypes comes from the outer MarketsModel rather than
        // from detail, the receiver of apply.
        this.allMarkets = this@transformMarketsExt.betTypes
        this.categoryList = categories
    }

    return market?.let {
        val event = OBEventsUiModelBuilder.build(it)
        LeagueUiModel(
            sportId = it.sportId,
            leagueId = it.tid,
            leagueName = it.tn,
            leagueLogo = it.lurl?.let { url ->
                if (url.isNotBlank()) {
                    // With a known image domain D, an lurl of "a.png" becomes "D/a.png"; without a
                    // domain the raw lurl is used, and a blank lurl gives no logo.
                    if (picUrl.isNullOrEmpty()) url else "${picUrl}/${url}"
                } else {
                    null
                }
            },
            platformIdentifier = PlatformIdentifier.OB,
            isFavourite = it.mf,
            isLiveGroup = it.isLive,
            itemGroupPosition = 0,
            eventCount = 0,
            fromNetwork = fromNetwork
        ).apply { itemExpand = true }.apply { itemSublist = mutableListOf(event) }
    }
}
