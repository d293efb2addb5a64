package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.builder.OBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss

/**
 * The response pairs the markets model with the HK odds type. The detail object is filled in place
 * and wrapped as the only event of one league.
 */
class FetchMarketsTransformer : ResponseTransformer<IMarketsRequest, Pair<MarketsModel, Boolean>, LeagueUiModel> {
  override fun transform(
    request: IMarketsRequest,
    response: Pair<MarketsModel, Boolean>,
    fromNetwork: Boolean
  ): LeagueUiModel {

    val marketsModel = response.first
    val hKOddsType = response.second

    val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
    val domain = imageUrl?.ob?.domain

    // 复制一份收藏赛事数据
    val favouriteEventList = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)?.let {
      // The favourite event id lists are copied with toMutableList, so changes to this copy leave
      // the stored lists untouched.
      val sportIdEventIdList = mutableListOf<FavouriteEventModel.SportIdModel>()
      it.sportList.forEach { item ->
        sportIdEventIdList.add(
          FavouriteEventModel.SportIdModel(
            item.id,
            item.eventIdList.toMutableList()
          )
        )
      }

      FavouriteEventModel(
        mutableListOf<FavouriteEventModel.SportIdModel>().apply {
          addAll(sportIdEventIdList)
        }
      )
    }

    // This throws IllegalStateException when detail is null; every later step relies on it being
    // present.
    checkNotNull(marketsModel.detail) { "市场数据转换失败，响应数据为null。" }

    /** 赛事相关数据 **/
    marketsModel.detail.fromNetwork = fromNetwork
    marketsModel.detail.isHKOddsType = hKOddsType
    marketsModel.detail.sportId = marketsModel.detail.sportId()
    marketsModel.detail.sportName = marketsModel.detail.sportName()
    marketsModel.detail.leagueId = marketsModel.detail.leagueId()
    marketsModel.detail.leagueName = marketsModel.detail.leagueName()
    marketsModel.detail.isLive = marketsModel.detail.mcg == 1
    marketsModel.detail.sortedId = marketsModel.detail.tlev.toString()
    marketsModel.detail.eventId = marketsModel.detail.eventId()
    marketsModel.detail.homeTeamName = marketsModel.detail.homeTeamName()
    marketsModel.detail.awayTeamName = marketsModel.detail.awayTeamName()
    marketsModel.detail.homeTeamLogoUrl = marketsModel.detail.mhlu
    marketsModel.detail.awayTeamLogoUrl = marketsModel.detail.malu
    marketsModel.detail.leagueLogoUrl = if (marketsModel.detail.lurl.isNullOrBlank()) null else listOf(marketsModel.detail.lurl)
    marketsModel.detail.eventDateTime = marketsModel.detail.eventDateTime()
    // Text is shown only from 1 to 60 minutes before kick-off. For example, 45 gives "45分钟后开赛",
    // while 0 or 61 gives "".
    marketsModel.detail.matchComingSoonMins = minutesUntilMatchStart(marketsModel.detail.mgt.toLong()).let { mins ->
      if (mins in 1..60) "${mins}分钟后开赛" else ""
    }
    // Listed mle codes map to period minutes, and unlisted codes pass through as minutes. For
    // example, football with mle 9 gives 35, and a null mle gives 0.
    marketsModel.detail.matchDuration = when (marketsModel.detail.sportId()) {
      // 足球
      1 -> {
        when (marketsModel.detail.mle) {
          0 -> 90 // 正式
          1 -> 40 // 青年
          9 -> 35 // U19
          10 -> 30 // U17
          11 -> 25 // U15
          46 -> 45 // 足球加时
          else -> marketsModel.detail.mle ?: 0
        }
      }
      // 篮球
      2 -> {
        when (marketsModel.detail.mle) {
          0 -> 10  // 正式
          7 -> 12  // 小篮球
          17 -> 20 // Z球
          else -> marketsModel.detail.mle ?: 0
        }
      }
      // 其他运动
      else -> marketsModel.detail.mle ?: 0
    }

    // Stored favourites replace the server flag mf only when they hold at least one sport.
    marketsModel.detail.isFavourite = if (favouriteEventList == null || favouriteEventList.sportList.isEmpty()) marketsModel.detail.mf else favouriteEventList.containsEventId(marketsModel.detail.eventId)

    // “更多玩法”数量默认置为空字符串
    marketsModel.detail.moreBetTypeCount = ""

    marketsModel.detail.isN = marketsModel.detail.mng == 1
    marketsModel.detail.timePart = marketsModel.detail.timePart()
    marketsModel.detail.bestOfXSets = marketsModel.detail.mfo ?: ""
    // A missing, zero or negative mst shows the default countdown; otherwise the elapsed seconds
    // are formatted by secondsToMMss.
    marketsModel.detail.liveTime = when (marketsModel.detail.mst?.toLong() ?: 0L) {
      in Long.MIN_VALUE..0L -> marketsModel.detail.defaultCountdownShowing()

      else -> {
        var matchSeconds = marketsModel.detail.mst?.toLong() ?: 0L

        // 篮球：比赛秒数不超过 mlet 中的分钟数
        if (marketsModel.detail.sportId == 2) {
          // For basketball, elapsed seconds are capped at the minutes part of mlet. For example,
          // mlet "10:00" caps at 600, so mst 650 becomes 600.
          marketsModel.detail.mlet?.split(":")
            ?.takeIf { it.size == 2 && it[0].isNotEmpty() && !it[0].equals("null", ignoreCase = true) }
            ?.let {
              val matchTime = it[0].toInt() * 60
              matchSeconds = minOf(matchSeconds, matchTime.toLong())
            }
        }

        secondsToMMss(matchSeconds)
      }
    }

    // status 判断逻辑
    marketsModel.detail.run {
      // timeOut is checked before mcg, so an event with mcg 1 that has timed out still reads as
      // Paused.
      eventStatus = when {
        this.timeOut() -> EventUiModel.Status.Paused
        this.mcg == 1 -> EventUiModel.Status.Live
        else -> EventUiModel.Status.NotStarted
      }
    }

    // 视频 status 判断逻辑
    marketsModel.detail.videoStatus = when (marketsModel.detail.mms) {
      // Only mms 0, 1 and 2 count as configured video; null or any other value gives NoVideo.
      0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
      1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
      2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
      else -> EventUiModel.VideoStatus.NoVideo
    }

    // 动画 status 判断逻辑
    marketsModel.detail.animationStatus = when (marketsModel.detail.mvs) {
      0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
      1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
      2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
      else -> EventUiModel.AnimationStatus.NoAnimation
    }

    marketsModel.detail.marketType = marketsModel.detail.mcg

    marketsModel.detail.homeTeamScore = marketsModel.detail.currentScores?.get(0).orEmpty()
    marketsModel.detail.awayTeamScore = marketsModel.detail.currentScores?.get(1).orEmpty()

    marketsModel.detail.homeTeamRedCards = marketsModel.detail.redCards?.get(0).orEmpty()
    marketsModel.detail.awayTeamRedCards = marketsModel.detail.redCards?.get(1).orEmpty()

    marketsModel.detail.homeTeamYellowCards = marketsModel.detail.yellowCards?.get(0).orEmpty()
    marketsModel.detail.awayTeamYellowCards = marketsModel.detail.yellowCards?.get(1).orEmpty()

    marketsModel.detail.cornerScores = marketsModel.detail.cornerSores

    // For sport 5, juScores stand in as the half scores.
    marketsModel.detail.halfScores = if (marketsModel.detail.sportId == 5)
      marketsModel.detail.juScores
    else
      marketsModel.detail.halfTimeScores

    marketsModel.detail.currentJiePanJuScoreParts = marketsModel.detail.currentJiePanJuScoreParts2

    marketsModel.detail.allMarkets = marketsModel.betTypes
    marketsModel.detail.categoryList = marketsModel.categories

    val eventUiModel = OBEventsUiModelBuilder.build(marketsModel.detail)
    // The league logo gets the OB image domain as a prefix when a domain is configured, unlike the
    // unprefixed detail.leagueLogoUrl. A blank lurl gives null.
    val leagueUiModel = LeagueUiModel(
      sportId = marketsModel.detail.sportId,
      platformIdentifier = PlatformIdentifier.OB,
      leagueId = marketsModel.detail.tid,
      leagueName = marketsModel.detail.tn,
      leagueLogoUrl = if (marketsModel.detail.lurl.isNullOrBlank()) null else if (domain.isNullOrEmpty()) marketsModel.detail.lurl else "${domain}/${marketsModel.detail.lurl}",
      favourite = marketsModel.detail.mf,
      isLive = marketsModel.detail.isLive,
      fromNetwork = fromNetwork,
    ).apply {
      // The league holds exactly one event and starts expanded.
      itemExpand = true
      itemSublist = mutableListOf(eventUiModel)
    }

    return leagueUiModel
  }
}
