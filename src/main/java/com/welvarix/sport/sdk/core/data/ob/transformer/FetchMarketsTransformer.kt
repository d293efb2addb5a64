/*
 * Turns a markets response for one OB event into a LeagueUiModel that wraps that single event. The
 * response pair carries the markets model and an HK-odds flag. Favourites and the image domain are
 * read from App.appDataSource for OB first. Then display fields on the model's detail object are
 * filled in place: ids, names, times, durations, statuses and scores. Finally detail is passed to
 * OBEventsUiModelBuilder.build, and the result becomes the only child of an expanded league item.
 */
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
      // Each sport entry is rebuilt with a new mutable list made by toMutableList, so the
      // favourites checked below do not share eventIdList instances with the app data source. The
      // whole copy is null when no favourite data is stored.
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

    // A null detail throws IllegalStateException with this message, so nothing below runs without
    // it.
    val detail = checkNotNull(marketsModel.detail) { "市场数据转换失败，响应数据为null。" }

    /** 赛事相关数据 **/
    detail.fromNetwork = fromNetwork
    detail.isHKOddsType = hKOddsType
    detail.sportId = detail.sportId()
    detail.sportName = detail.sportName()
    detail.leagueId = detail.leagueId()
    detail.leagueName = detail.leagueName()
    detail.isLive = detail.mcg == 1
    detail.sortedId = detail.tlev.toString()
    // This must be assigned before the isFavourite check further down, which reads detail.eventId.
    detail.eventId = detail.eventId()
    detail.homeTeamName = detail.homeTeamName()
    detail.awayTeamName = detail.awayTeamName()
    detail.homeTeamLogoUrl = detail.mhlu
    detail.awayTeamLogoUrl = detail.malu
    detail.leagueLogoUrl = if (detail.lurl.isNullOrBlank()) null else listOf(detail.lurl)
    detail.eventDateTime = detail.eventDateTime()
    // The text is shown only when minutesUntilMatchStart returns 1 to 60. For example, 45 gives
    // "45分钟后开赛", while 0, negative values and 61 or more give "".
    detail.matchComingSoonMins = minutesUntilMatchStart(detail.mgt.toLong()).let { mins ->
      if (mins in 1..60) "${mins}分钟后开赛" else ""
    }
    // Any mle code not listed for football or basketball, and every code for other sports, falls
    // back to the raw mle value, or 0 when mle is null.
    detail.matchDuration = when (detail.sportId()) {
      // 足球
      1 -> {
        when (detail.mle) {
          0 -> 90 // 正式
          1 -> 40 // 青年
          9 -> 35 // U19
          10 -> 30 // U17
          11 -> 25 // U15
          46 -> 45 // 足球加时
          else -> detail.mle ?: 0
        }
      }
      // 篮球
      2 -> {
        when (detail.mle) {
          0 -> 10  // 正式
          7 -> 12  // 小篮球
          17 -> 20 // Z球
          else -> detail.mle ?: 0
        }
      }
      // 其他运动
      else -> detail.mle ?: 0
    }

    // If no favourites are stored, or the stored list has no sports, the server's mf flag is used.
    // Otherwise the local list alone decides, giving false for an event it does not contain.
    detail.isFavourite = if (favouriteEventList == null || favouriteEventList.sportList.isEmpty()) detail.mf else favouriteEventList.containsEventId(detail.eventId)

    // “更多玩法”数量默认置为空字符串
    detail.moreBetTypeCount = ""

    detail.isN = detail.mng == 1
    detail.timePart = detail.timePart()
    detail.bestOfXSets = detail.mfo ?: ""
    // An mst that is null, zero or negative shows defaultCountdownShowing(). A positive mst is
    // formatted by secondsToMMss.
    detail.liveTime = when (detail.mst?.toLong() ?: 0L) {
      in Long.MIN_VALUE..0L -> detail.defaultCountdownShowing()

      else -> {
        var matchSeconds = detail.mst?.toLong() ?: 0L

        // 篮球：比赛秒数不超过 mlet 中的分钟数
        if (detail.sportId == 2) {
          // For basketball, mlet "12:00" splits into "12" and "00", giving 720 seconds, so an mst
          // of 800 is shown as 720. Values without exactly one colon, or with an empty or "null"
          // minute part, skip the cap. A non-numeric minute part makes toInt throw
          // NumberFormatException.
          detail.mlet?.split(":")
            ?.takeIf { it.size == 2 && it[0].isNotEmpty() && !it[0].equals("null", ignoreCase = true) }
            ?.let {
              val matchTime = it[0].toInt() * 60
              matchSeconds = minOf(matchSeconds, matchTime.toLong())
            }
        }

        matchSeconds.secondsToMMss()
      }
    }

    // status 判断逻辑
    detail.run {
      // timeOut() is checked first, so a paused event reports Paused even when mcg == 1.
      eventStatus = when {
        this.timeOut() -> EventUiModel.Status.Paused
        this.mcg == 1 -> EventUiModel.Status.Live
        else -> EventUiModel.Status.NotStarted
      }
    }

    // 视频 status 判断逻辑
    detail.videoStatus = when (detail.mms) {
      // Any mms outside 0 to 2, including null, gives NoVideo.
      0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
      1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
      2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
      else -> EventUiModel.VideoStatus.NoVideo
    }

    // 动画 status 判断逻辑
    detail.animationStatus = when (detail.mvs) {
      // Any mvs outside 0 to 2, including null, gives NoAnimation.
      0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
      1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
      2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
      else -> EventUiModel.AnimationStatus.NoAnimation
    }

    detail.marketType = detail.mcg

    detail.homeTeamScore = detail.currentScores?.get(0).orEmpty()
    detail.awayTeamScore = detail.currentScores?.get(1).orEmpty()

    detail.homeTeamRedCards = detail.redCards?.get(0).orEmpty()
    detail.awayTeamRedCards = detail.redCards?.get(1).orEmpty()

    detail.homeTeamYellowCards = detail.yellowCards?.get(0).orEmpty()
    detail.awayTeamYellowCards = detail.yellowCards?.get(1).orEmpty()

    detail.cornerScores = detail.cornerSores

    // sportId 5 takes juScores as its halfScores, and every other sport takes halfTimeScores.
    detail.halfScores = if (detail.sportId == 5)
      detail.juScores
    else
      detail.halfTimeScores

    detail.currentJiePanJuScoreParts = detail.currentPartScores

    detail.allMarkets = marketsModel.betTypes
    detail.categoryList = marketsModel.categories

    // Called only after every field above is set, because the builder works from detail.
    val eventUiModel = OBEventsUiModelBuilder.build(detail)
    // leagueLogo is null for a blank lurl. Otherwise the domain is prefixed with a slash, so
    // domain "img" and lurl "a.png" give "img/a.png". Without a domain, lurl is used unchanged.
    // The event's leagueLogoUrl set earlier keeps the bare lurl.
    val leagueUiModel = LeagueUiModel(
      sportId = detail.sportId,
      platformIdentifier = PlatformIdentifier.OB,
      leagueId = detail.tid,
      leagueName = detail.tn,
      leagueLogo = if (detail.lurl.isNullOrBlank()) null else if (domain.isNullOrEmpty()) detail.lurl else "${domain}/${detail.lurl}",
      isFavourite = detail.mf,
      isLiveGroup = detail.isLive,
      itemGroupPosition = 0,
      fromNetwork = fromNetwork,
    ).apply {
      // The league is returned expanded, with this event as its only child.
      itemExpand = true
      itemSublist = mutableListOf(eventUiModel)
    }

    return leagueUiModel
  }
}
