/*
 * Maps one BTI event response into an EventUiModel for display. The held target is cast back to
 * the response event by each build step, and each step writes its share of fields onto the shared
 * source model: basic state, markets, league, scoreboard, teams and timing. Market building is
 * handed to BTIMarketsBuilder, which gets both the raw target and the model being filled. The
 * scoreboard step reads source.sportId, so buildBasic must run before buildScoresBoard. Callers
 * use the companion build, which wraps the target and returns the result of createModel.
 */
package com.welvarix.sport.sdk.core.data.bti.builder

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.AbsBuilder
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper

import java.io.Serializable
import java.util.Locale

import timber.log.Timber

class BTIEventsUiModelBuilder private constructor(
  @Transient
  override var target: Any,
  @Transient
  override var source: EventUiModel = EventUiModel()
) : AbsBuilder<EventUiModel>(), Serializable {

  override fun buildBasic() {
    val eventBTI = asBaseModel()
    with(source) {
      this.platformIdentifier = PlatformIdentifier.BTI
      this.eventId = eventBTI._id
      this.marketType = eventBTI.marketType
      this.isLive = eventBTI.isLive
      this.moreBetTypeCount = eventBTI.totalMarketsCount.toString()
      this.sportId = eventBTI.sportId.toInt()
      this.sportName = eventBTI.sportName
      // The event counts as e-sports when the league name contains either of two literal markers.
      this.isESports = eventBTI.leagueName.contains("E-Soccer") || eventBTI.leagueName.contains("电竞")
      this.isN = eventBTI.isN
      this.isHKOddsType = eventBTI.isHKOddsType
      this.sortedId = eventBTI.leagueOrder.toString()
      this.hasSubHandicap = eventBTI.hasSubHandicap
      this.hasCornerHandicap = eventBTI.hasCornerHandicap
      // An ended match wins over the status code; otherwise status 0 maps to NotStarted and any
      // other value maps to Live.
      this.status = if (eventBTI.matchIsOver()) EventUiModel.Status.Ended else {
        if (eventBTI.status == 0) EventUiModel.Status.NotStarted else EventUiModel.Status.Live
      }

      // The first value is 1 when clockDirection is 0 and 2 for any other direction, and it is
      // paired with the raw game time.
      this.clockType = Pair(
        if (eventBTI.liveGameState.clockDirection == 0) 1 else 2,
        eventBTI.liveGameState.gameTime
      )
      this.videoStatus = EventUiModel.VideoStatus.NoVideo
      this.animationStatus = EventUiModel.AnimationStatus.NoAnimation
      this.isFavourite = eventBTI.isFavourite
      this.field = ""
    }
  }

  override fun buildBetType() {
    source.markets = BTIMarketsBuilder.build(target,source)
  }

  override fun buildLeague() {
    val eventBTI = asBaseModel()
    val imageUrlDomain = App.appDataSource.getImageUrl(PlatformIdentifier.BTI)?.bti?.domain
    val shouldInit = eventBTI.regionCode.isNullOrEmpty() || imageUrlDomain.isNullOrEmpty()
    source.leagueId = eventBTI.leagueId
    source.leagueName = eventBTI.leagueName
    // The logo is built only when both region code and image domain are present; for example,
    // region "GB" becomes domain plus "gb.svg".
    source.leagueLogo = if (shouldInit) "" else imageUrlDomain + eventBTI.regionCode?.lowercase(Locale.ROOT) + ".svg"
  }

  override fun buildScoresBoard() {
    val eventBTI = asBaseModel()
    if (eventBTI.isLive) {
      val score = EventUiModel.Score().apply {
        this.homeTeamScore = eventBTI.score.homeScore
        this.awayTeamScore = eventBTI.score.awayScore
        // Sport 1 takes the first-half scores from additionalScores, sport 6 parses the last
        // combined score, and every other sport gets no half scores.
        this.halfScores = when (eventBTI.sportId.toInt()) {
          1 -> listOf(eventBTI.score.additionalScores?.firstHalfScore1.orEmpty(), eventBTI.score.additionalScores?.firstHalfScore2.orEmpty())

          // An entry such as "2 : 1" splits into ["2", "1"]; a split that does not give exactly
          // two parts yields null.
          6 -> (eventBTI.score.combinedSecondTierScores?.lastOrNull()
            ?.split(" : ")?.takeIf { it.size == 2 }?.let { listOf(it[0], it[1]) })

          else -> null
        }
        // A corner pair is set if either side has a count, and a null side becomes "0", so ("3",
        // null) gives ("3", "0"); an empty string is not replaced.
        this.cornerScore = if(
          !eventBTI.score.additionalScores?.cornersTeam1.isNullOrEmpty() || !eventBTI.score.additionalScores?.cornersTeam2.isNullOrEmpty()
        ){
          (eventBTI.score.additionalScores?.cornersTeam1 ?: "0") to (eventBTI.score.additionalScores?.cornersTeam2 ?: "0")
        }else null
        this.homeTeamRedCards =  eventBTI.score.additionalScores?.redCardsTeam1?.toInt() ?: 0
        this.awayTeamRedCards =  eventBTI.score.additionalScores?.redCardsTeam2?.toInt() ?: 0
        this.homeTeamYellowCards =  eventBTI.score.additionalScores?.yellowCardsTeam1?.toInt() ?: 0
        this.awayTeamYellowCards =  eventBTI.score.additionalScores?.yellowCardsTeam2?.toInt() ?: 0

        val partScoresIncludeCurrent = eventBTI.getPartScoresIncludeCurrent()
        // This reads source.sportId, which buildBasic sets.
        val partScores = eventBTI.getPartScores(source.sportId)

        //计算当前比分
        val currentScores = eventBTI.getCurrentScores()

        // Non-numeric home or away scores make toInt throw, so the total becomes an empty string,
        // while a missing score gives null.
        val scheduledTotalPointsValue = try {
          if (!eventBTI.score.homeScore.isNullOrEmpty() && !eventBTI.score.awayScore.isNullOrEmpty()) {
            (eventBTI.score.homeScore.toInt() + eventBTI.score.awayScore.toInt()).toString()
          } else {
            null
          }
        } catch (e: Exception) {
          Timber.e("Failed to . ${e.message}")
          e.printStackTrace()
          ""
        }
        this.scoreboard =
            EventUiModel.Score.ScoreBoard(
              totalScore = scheduledTotalPointsValue,
              partScores = partScores.takeIf { it.isNotEmpty() },
              currentScores = currentScores?.run { "$first-$second" },
              homeTeamScores = partScoresIncludeCurrent.first.takeIf { it.isNotEmpty() },
              awayTeamScores = partScoresIncludeCurrent.second.takeIf { it.isNotEmpty() },
              homeTeamTotalScore = if(partScoresIncludeCurrent.first.isEmpty()) 0 else partScoresIncludeCurrent.first.reduce { acc, i -> acc + i },
              awayTeamTotalScore = if(partScoresIncludeCurrent.second.isEmpty()) 0 else partScoresIncludeCurrent.second.reduce { acc, i -> acc + i },
            )
        this.currentJiePanJuScoreParts = currentScores
        this.sets = ""
        this.onServe = eventBTI.score.additionalScores?.onServe ?: -1
      }
      source.score = score
    }
  }

  override fun buildTeam() {
    val eventBTI = asBaseModel()
    source.homeTeamName = eventBTI.participants.firstOrNull { it.venueRole == "Home" }?.name.orEmpty()
    source.homeTeamLogo = ""
    source.awayTeamName = eventBTI.participants.firstOrNull { it.venueRole == "Away" }?.name.orEmpty()
    source.awayTeamLogo = ""
  }

  override fun buildTime() {
    val eventBTI = asBaseModel()
    val eventDateShowString =
      TimeZoneHelper.convertDateToShanghaiTime(eventBTI.startEventDate, PlatformIdentifier.BTI)

    source.displayTime = if (eventBTI.isLive) {
      // The clock appears only when status is 1 and game time is positive; sports 220, 221 and 222
      // never show it.
      if (eventBTI.status == 1 && eventBTI.liveGameState.gameTime > 0) {
        when (eventBTI.sportId.toInt()) {
          220, 221, 222 -> {
            ""
          }
          else -> {
            eventBTI.liveGameState.gameTime.toLong().secondsToMMss()
          }
        }
      } else {
        ""
      }
    } else {
      eventDateShowString
    }
    // eventDateTime always holds the converted start date, even when displayTime shows the live
    // clock.
    source.eventDateTime = eventDateShowString
    source.timePart = if (eventBTI.isLive) eventBTI.liveGameState.gamePart(eventBTI.sportId) else ""
  }

  /**
   * Throws ClassCastException when target is not an EventsAndMarketsResponse.Event.
   */
  private fun asBaseModel() = target as EventsAndMarketsResponse.Event

  companion object {
    fun build(target: Any) =
      BTIEventsUiModelBuilder(
        target = target
      ).createModel()
  }

}
