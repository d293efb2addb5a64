/*
 * Converts a pair of market data and match results into one RecommendedBetOption for an
 * expert-recommendation request, and also declares a serializable events-and-markets response
 * holder. toUiModel is the entry point. With no pair, every requested handicap becomes a locked
 * default built from the request alone. Otherwise each handicap is tried in order: first against
 * live markets (createBetOption), then against match results by option id or by handicap value,
 * and finally as a default. Bet option text is split at whitespace into a side and a handicap
 * value; when the opposing side is generated, the value's sign is flipped.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption
import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYMMddHHmmText2
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits


/**
 * The three vars are declared in the body, not the constructor, so the data class equals,
 * hashCode, copy and toString ignore them.
 */
data class EventsAndMarketsResponse(
    val cto: String,
    val data: List<OBMatch>? = emptyList(),
    val pages: String
): Serializable{

    //收藏赛程数据
    var collectMatchesResponse: CollectMatchesResponse? = null
    //是否为加载更多
    var isLoadmore: Boolean = false
    //是否按ids拉取收藏数据
    var fetchCollectMatchesByIds: Boolean = false
}

/**
 * Returns true only when every handicap request has a handicap with the same handicapId holding an
 * option with the request's marketId and one of its betOptionIds. An empty request list gives
 * true. This is the exact negation of the test in findUnmatchedHandicapRequests.
 */
private fun areAllOptionsMatched(
    handicapRequests: List<ExpertRecommendedBetOptionRequest.HandicapRequest>,
    handicaps: Collection<RecommendedBetOption.Handicap>
): Boolean {
    return handicapRequests.all { request ->
        handicaps.any { handicap ->
            handicap.handicapId == request.handicapId &&
                    handicap.betOptions.any { betOption ->
                        betOption.marketId == request.marketId &&
                                request.betOptions.any { it.betOptionId == betOption.betOptionId }
                    }
        }
    }
}

/**
 * Second-stage matcher for requests not found in live markets. Null results give an empty list. A
 * request that matches by neither option id nor handicap value adds no Handicap, so callers can
 * find leftovers by comparing handicapIds.
 */
private fun createAdditionalHandicapsFromMatchResults(
    matchResults: List<MatchResultResponse>?,
    handicapRequests: List<ExpertRecommendedBetOptionRequest.HandicapRequest>,
    request: ExpertRecommendedBetOptionRequest,
    match: MarketsResponse? = null
): List<RecommendedBetOption.Handicap> {
    if (matchResults == null) return emptyList()

    // Results are grouped by hpid so each request only searches its own handicap; an hpid with no
    // results gives an empty list, and both strategies then yield nothing.
    val matchResultsByHpid = matchResults.groupBy { it.hpid }
    val handicaps = mutableListOf<RecommendedBetOption.Handicap>()

    handicapRequests.forEach { handicapRequest ->
        val handicapResults = matchResultsByHpid[handicapRequest.handicapId] ?: emptyList()

        // 从 matchResultOl 查找注单选项（优先级最高）
        val betOptions = handicapResults.firstNotNullOfOrNull { result ->
            result.hl.filter { hl -> hl.hid == handicapRequest.marketId }
                .firstOrNull { hl ->
                    // 验证 matchResultOl 中的oid 与请求中的 betOptionId 匹配
                    hl.ol.any { ol ->
                        handicapRequest.betOptions.any { it.betOptionId == ol.oid }
                    }
                }
                ?.let { hl ->
                    // 生成假盘口值：请求中的盘口值取反，并换成另一方的队名
                    val homeTeamName = request.homeTeamName
                    // Example: with a request option "Home -1" and home team "Home", the generated
                    // text is "Away +1". A side that is not the home team name maps to the home
                    // team.
                    val awayTeamName = request.awayTeamName
                    // Only the first requested option's text is parsed, even when several are
                    // requested.
                    val parts = handicapRequest.betOptions.firstOrNull()?.betOption?.let { splitSpacesForBetOtion(it) }
                    // hid stays null when the value is missing or has no + or - sign, e.g. "2.5",
                    // so the option text falls back to the request or to ol.getBetOption().
                    val hid = parts?.let { (pId, pVal) ->
                        pVal?.takeIf { it.isNotEmpty() && (it.contains("-") || it.contains("+")) }
                            ?.let { value ->
                                val team = if (pId == homeTeamName) awayTeamName else homeTeamName
                                "$team ${invertHandicapValue(value)}"
                            }
                    }

                    // 为每个盘口选项创建 BetOption
                    hl.ol.map { option ->
                        // 尝试找到对应的 betOptionRequest（如果存在）
                        val betOptionRequest = handicapRequest.betOptions.find {
                            // Options that are not in the request get a null request, so their
                            // odds become "" and isRecommendedOdds false.
                            it.betOptionId == option.oid
                        }
                        createBetOptionFromMatchResult(
                            hl,
                            option,
                            betOptionRequest,
                            request,
                            match,
                            hid
                        )
                    }
                }
        } ?:
        // matchResultsOl中无法找到有效的赔率,
        // 尝试根据 matchResultHv 匹配（次优先级）
        handicapResults.firstNotNullOfOrNull { result ->
            result.hl.firstOrNull { hl ->
                val hv = hl.hv
                // An hl without hv can never match in this strategy.
                if (hv.isNullOrEmpty()) return@firstOrNull false
                // A request with no bet options rejects every hl here.
                val parsedHv = handicapRequest.betOptions.firstOrNull()?.betOption?.let { splitSpacesForBetOtion(it) } ?: return@firstOrNull false
                val (_, handicapValue) = parsedHv
                // One leading sign is stripped from both sides, so "-1.5" matches an hv of "+1.5"
                // or "1.5". A null request value never equals the non-null hvNormalized.
                val hvRaw = handicapValue?.replace("^[+-]".toRegex(), "")?.trim()
                val hvNormalized = hv.replace("^[+-]".toRegex(), "").trim()
                // 根据投注盘口的数值匹配数据库盘口数值
                val hasValidHandicapValue = hvNormalized == hvRaw
                // An equal value is not enough: the hl must also contain an oid from the request.
                if (hasValidHandicapValue) {
                    // 验证 matchResultHl 中的oid 与请求中的 betOptionId 匹配
                    hl.ol.any { ol ->
                        handicapRequest.betOptions.any { it.betOptionId == ol.oid }
                    }
                } else false
            }
        }?.let { hl ->
            // 生成假盘口值，将用户请求的盘口值做颠倒 ;例如：-1->+1
            val (homeTeam, handicapValue) = handicapRequest.betOptions.firstOrNull()?.betOption?.let { splitSpacesForBetOtion(it) } ?: return@let null
            // Example: "Home +0.5" gives "-0.5". An unsigned value gives null, so no fake text is
            // built.
            val oddValue = if(handicapValue != null && (handicapValue.contains("-") || handicapValue.contains("+"))) {
                invertHandicapValue(handicapValue)
            } else null
            // 使用虚拟盘口值创建盘口选项
            hl.ol.map { option ->
                // 尝试找到对应的 betOptionRequest（如果存在）
                val betOptionRequest = handicapRequest.betOptions.find {
                    it.betOptionId == option.oid
                }
                // Computed per option but the same for every option of this hl: the side opposite
                // the requested one.
                val team = if (homeTeam == request.homeTeamName) request.awayTeamName else request.homeTeamName
                val hid = if(oddValue != null) "$team $oddValue" else null
                createBetOptionFromMatchResult(
                    hl,
                    option,
                    betOptionRequest,
                    request,
                    match,
                    hid
                )
            }
        } ?: emptyList()  // matchResultHv中也无法获取到数据时，返回空列表

        // 如果成功创建了盘口选项，才添加到结果中
        if (betOptions.isNotEmpty()) {
            // Title and id come from the request, not from the match result data.
            handicaps.add(
                RecommendedBetOption.Handicap(
                    handicapTitle = handicapRequest.handicapTitle,
                    handicapId = handicapRequest.handicapId,
                    betOptions = betOptions
                )
            )
        }
    }

    return handicaps
}

/**
 * Builds an option from a live market entry. The team and side come from ol relative to the
 * match's team names, and the platform payload is built by buildOBPlatform with hasHandicapValue
 * false.
 */
private fun createBetOption(
    match: MarketsResponse,
    market: MarketsByCategoryIdResponse,
    hl: MarketsByCategoryIdResponse.Hl,
    ol: MarketsByCategoryIdResponse.Ol,
    betOptionRequest: ExpertRecommendedBetOptionRequest.BetOptionRequest?,
    userId: String?
): RecommendedBetOption.BetOption {
    val homeTeamName = match.homeTeamName()
    val awayTeamName = match.awayTeamName()
    val betTeam = ol.getBetTeam(homeTeamName, awayTeamName, null)
    val betOn = ol.getBetOn(betTeam)
    // 将 mcg 转换为 buildOBPlatform 所需的阶段值
    val openStageMcg = when (match.mcg) {
        1 -> 2
        100 -> 3
        900 -> 4
        3, 4 -> 1
        else -> match.mcg
    }
    val platform = Market.Odd.Platform(
        ob = match.buildOBPlatform(
            market = market,
            hl = hl,
            ol = ol,
            matchType = openStageMcg,
            betOn = betOn,
            betTeam = betTeam,
            hasHandicapValue = false,
            userId = userId
        )
    )
    // Team names here come from the match (mhn/man), not from the request, unlike the fallback
    // builders.
    return RecommendedBetOption.BetOption(
        platform = platform,
        matchStatus = getMatchStatus(match),
        homeTeamName = match.mhn,
        awayTeamName = match.man,
        marketId = hl.hid,
        betOptionId = ol.oid,
        betOption = ol.getBetOn(market.hpn).trim(),
        odds = BigDecimalUtils.div(ol.ov.toDouble(), 100000.0).toStringWithTwoDigits(),
        isRecommendedOdds = betOptionRequest?.isRecommendedOdds == true,
        isLocked = hl.locked() || ol.locked() || ol.ov <= 0,
        matchResult = ""
    )
}

/**
 * 根据用户请求和盘口选项的MatchResult数据构建注单选项
 * @param fakeHandicapValue 假盘口值（由请求的盘口值取反生成）
 */
private fun createBetOptionFromMatchResult(
    hl: MatchResultResponse.Hl,
    ol: MatchResultResponse.Ol,
    matchingBetOptionRequest: ExpertRecommendedBetOptionRequest.BetOptionRequest?,
    request: ExpertRecommendedBetOptionRequest,
    match: MarketsResponse?,
    fakeHandicapValue: String?
): RecommendedBetOption.BetOption {
    // Options built from match results are always locked and carry an empty platform. Without a
    // match the status is "3", and without a matching request the odds are "".
    return RecommendedBetOption.BetOption(
        platform = Market.Odd.Platform(),
        matchStatus = match?.let { getMatchStatus(match = it) } ?: "3",
        homeTeamName = request.homeTeamName,
        awayTeamName = request.awayTeamName,
        marketId = hl.hid,
        betOptionId = ol.oid ,
        // 优先顺序：用户请求=>假盘口值=>真实盘口选项
        betOption = matchingBetOptionRequest?.betOption ?: fakeHandicapValue ?: ol.getBetOption(),
        odds = matchingBetOptionRequest?.betOdds ?: "",
        isLocked = true,
        // 没有对应的用户请求时，isRecommendedOdds为false
        isRecommendedOdds = matchingBetOptionRequest?.isRecommendedOdds == true,
        matchResult = "${ol.result}"
    )
}

/**
 * 根据请求生成默认盘口（用于未匹配的情况）
 *  @param match 比赛信息（可能为null）
 */
private fun createDefaultHandicapsFromUnmatchedRequests(
    unmatchedHandicapRequests: List<ExpertRecommendedBetOptionRequest.HandicapRequest>,
    request: ExpertRecommendedBetOptionRequest,
    match: MarketsResponse? = null
): List<RecommendedBetOption.Handicap> {
    // Builds one locked handicap per unmatched request, in request order. first() throws
    // NoSuchElementException if a request has no bet options, so each request must carry at least
    // one.
    return unmatchedHandicapRequests.map { handicapRequest ->
        //多选项只取一个
        val mockRequest = handicapRequest.betOptions.first()
        val betOptions = mutableListOf<RecommendedBetOption.BetOption>()
        // Example: sportId 1 with a title containing "独赢" gives 3 options; sportId 2 with that
        // title, or any other title, gives 2.
        val betOptionItemCount = when {
            // sportId 为 1 或 4 的独赢玩法为3项（主平客）
             (request.sportId == 1 || request.sportId == 4)
                    && handicapRequest.handicapTitle.contains("独赢") ->3
            // 其他默认为2项
            else -> 2
        }
        // 0..<count is exclusive, so the indices are 0,1 or 0,1,2.
        for (i in 0..<betOptionItemCount) {
            // Index 0 keeps the request's id, text and odds and is the only option marked
            // recommended.
            if(i == 0) {
                // 第一项直接使用用户请求中的数据：用户玩法选项和赔率
                betOptions.add(
                    RecommendedBetOption.BetOption(
                        platform = Market.Odd.Platform(),
                        matchStatus = match?.let { getMatchStatus(match = it) } ?: "3",
                        homeTeamName = request.homeTeamName,
                        awayTeamName = request.awayTeamName,
                        marketId = handicapRequest.marketId ,
                        betOptionId = mockRequest.betOptionId,
                        betOption = mockRequest.betOption, //用户选择的玩法选项
                        odds = mockRequest.betOdds, //用户选择的赔率
                        isLocked = true,
                        isRecommendedOdds = true,
                        matchResult = ""
                    )
                )
            } else {
                // Later indices get generated text with an empty id and empty odds. A null result
                // becomes "".
                val betOption = generateVirtualBetOption(
                mockRequest.betOption,
                i,
                betOptionItemCount,
                request.homeTeamName,
                request.awayTeamName
                )
                // 创建单个对冲选项的基础模板
                betOptions.add(
                    RecommendedBetOption.BetOption(
                        platform = Market.Odd.Platform(),
                        matchStatus = match?.let { getMatchStatus(match = it) } ?: "3",
                        homeTeamName = request.homeTeamName,
                        awayTeamName =  request.awayTeamName,
                        marketId = handicapRequest.marketId ,
                        betOptionId = "",
                        betOption = betOption.orEmpty(),
                        odds = "",
                        isLocked = true,
                        isRecommendedOdds = false,
                        matchResult = ""
                    )
                )
            }

        }

        //对 betOptions 进行排序（主队、平局、客队，或大在前，小在后）
        val sortedBetOptions = sortBetOptions(request, betOptions, betOptionItemCount)

        // Options are sorted before wrapping, so the requested option need not stay first.
        RecommendedBetOption.Handicap(
            handicapTitle = handicapRequest.handicapTitle,
            handicapId = handicapRequest.handicapId,
            betOptions = sortedBetOptions
        )
    }
}

/**
 * 创建默认推荐选项（无比赛数据时）
 */
private fun createDefaultRecommendedBetOption(
    request: ExpertRecommendedBetOptionRequest,
    minutesUntilMatchStart: Long,
    handicaps: List<RecommendedBetOption.Handicap>
): RecommendedBetOption {
    // Used when the whole pair is null. Every field comes from the request, scores are empty and
    // the status is fixed at "3".
    return RecommendedBetOption(
        platformIdentifier = PlatformIdentifier.OB,
        hasBeenPurchasedPlan = request.hasBeenPurchasedPlan,
        homeTeamName = request.homeTeamName,
        awayTeamName = request.awayTeamName,
        homeTeamScore = "",
        awayTeamScore = "",
        homeTeamLogo = request.homeTeamLogo,
        awayTeamLogo = request.awayTeamLogo,
        matchStatus = "3",
        sportId = request.sportId,
        sportName = request.sportName,
        eventId = request.eventId,
        competitionId = request.competitionId,
        competitionName = request.competitionName,
        competitionLogo = request.competitionLogo,
        matchStartTime = request.matchStartTimestamp.millisecondsToYYYYMMddHHmmText2(),
        matchPeriod = "",
        minutesUntilMatchStart = minutesUntilMatchStart,
        isAddedToFavorites = false,
        handicaps = handicaps
    )
}

/**
 * 创建包含handicaps占位符的推荐选项（无盘口数据时）
 */
private fun createRecommendedBetOptionWithHandicapsPlaceholder(
    handicaps: List<RecommendedBetOption.Handicap>,
    request: ExpertRecommendedBetOptionRequest,
    minutesUntilMatchStart: Long
): RecommendedBetOption {
    // Used when marketsResponse is null. Apart from the handicaps passed in, it sets the same
    // fields as createDefaultRecommendedBetOption.
    return RecommendedBetOption(
        platformIdentifier = PlatformIdentifier.OB,
        hasBeenPurchasedPlan = request.hasBeenPurchasedPlan,
        homeTeamName = request.homeTeamName,
        awayTeamName =  request.awayTeamName,
        homeTeamScore = "",
        awayTeamScore = "",
        homeTeamLogo = request.homeTeamLogo,
        awayTeamLogo = request.awayTeamLogo,
        matchStatus = "3",
        sportId = request.sportId,
        sportName = request.sportName,
        eventId = request.eventId,
        competitionId = request.competitionId,
        competitionName = request.competitionName,
        competitionLogo = request.competitionLogo,
        matchStartTime = request.matchStartTimestamp.millisecondsToYYYYMMddHHmmText2(),
        matchPeriod = "",
        minutesUntilMatchStart = minutesUntilMatchStart,
        isAddedToFavorites = false,
        handicaps = handicaps
    )
}

/**
 * 创建包含handicaps的推荐选项
 */
private fun createRecommendedBetOptionWithHandicaps(
    request: ExpertRecommendedBetOptionRequest,
    match: MarketsResponse,
    handicaps: List<RecommendedBetOption.Handicap>,
    imageBaseUrl: String?
): RecommendedBetOption {
    // The same mgt value feeds both the countdown and the formatted start time, replacing the
    // request timestamp used on the fallback paths.
    val mgtLong = match.mgt.toLong()
    val minutesUntilMatchStart = minutesUntilMatchStart(mgtLong)
    val homeTeamLogoPath = match.mhlu?.firstOrNull()
    val awayTeamLogoPath = match.malu?.firstOrNull()
    // Index 0 is read as the home score and index 1 as the away score; a missing entry becomes "".
    val currentScores = match.currentScores ?: emptyList()
    // 获取默认值
    val rawHomeScore = currentScores.getOrNull(0) ?: ""
    val rawAwayScore = currentScores.getOrNull(1) ?: ""
    // mcg 为 1 或比赛状态为 "2" 时，空比分显示为 "0"
    val matchStatus = getMatchStatus(match)
    // Example: ms 1 gives status "2", so blank scores are shown as "0". A pre-match status keeps
    // blank scores blank.
    val isLive = match.mcg == 1 || matchStatus == "2"

    val homeScore = if (isLive && rawHomeScore.isBlank()) "0" else rawHomeScore
    val awayScore = if (isLive && rawAwayScore.isBlank()) "0" else rawAwayScore
    val matchPeriod = match.timePart()
    // A blank lurl counts as absent, so no "base/" URL without a path is built.
    val competitionLogoPath = match.lurl?.takeIf { it.isNotBlank() }
    // Each logo is "base/path" only when both the image domain and the path exist; otherwise it is
    // "".
    return RecommendedBetOption(
        platformIdentifier =  PlatformIdentifier.OB,
        hasBeenPurchasedPlan = request.hasBeenPurchasedPlan,
        homeTeamName = match.mhn,
        awayTeamName = match.man,
        homeTeamScore = homeScore,
        awayTeamScore = awayScore,
        homeTeamLogo = if (imageBaseUrl != null && homeTeamLogoPath != null) {
            "$imageBaseUrl/$homeTeamLogoPath"
        } else "",
        awayTeamLogo = if (imageBaseUrl != null && awayTeamLogoPath != null) {
            "$imageBaseUrl/$awayTeamLogoPath"
        } else "",
        matchStatus = matchStatus,
        sportId = match.csid.toInt() ,
        sportName = SportId.OB.sportName(match.csid.toInt()),
        eventId = match.mid,
        competitionId = match.tid,
        competitionName = match.tn,
        competitionLogo = if (imageBaseUrl != null && competitionLogoPath != null) {
            "$imageBaseUrl/$competitionLogoPath"
        } else "",
        matchStartTime = mgtLong.millisecondsToYYYYMMddHHmmText2(),
        matchPeriod = matchPeriod,
        minutesUntilMatchStart = minutesUntilMatchStart,
        isAddedToFavorites = match.mf,
        handicaps = handicaps
    )
}

/**
 * Maps ms to a status string: 0→"1", 1/2/111→"2", 3/4→"3", 5/6→"4", 7→"6", 9→"5", 10→"7"; any
 * other value gives "".
 */
private fun getMatchStatus(match: MarketsResponse): String {
    return when (match.ms) {
        0 -> "1"
        1,2,111 -> "2"
        3,4 -> "3"
        5,6 -> "4"
        7 -> "6"
        9 -> "5"
        10 -> "7"
        else -> ""
    }
}

/**
 * 查找未匹配到盘口选项的盘口请求
 */
private fun findUnmatchedHandicapRequests(
    handicapRequests: List<ExpertRecommendedBetOptionRequest.HandicapRequest>,
    handicaps: Collection<RecommendedBetOption.Handicap>
): List<ExpertRecommendedBetOptionRequest.HandicapRequest> {
    // Keeps the requests, in their original order, that fail the areAllOptionsMatched test: no
    // handicap with the same id holds an option with the same marketId and a requested
    // betOptionId.
    return handicapRequests.filterNot { request ->
        handicaps.any { handicap ->
            handicap.handicapId == request.handicapId &&
                    handicap.betOptions.any { betOption ->
                        betOption.marketId == request.marketId &&
                                request.betOptions.any { it.betOptionId == betOption.betOptionId }
                    }
        }
    }
}

/**
 * 颠倒盘口值的正负号
 * 例如：-1-> +1, +1.5->-1.5, 0->0
 */
private fun invertHandicapValue(betOption: String): String {
    // The pattern can match an empty sign and empty rest, so find always succeeds on a single-line
    // string and the ?: return is not reached for such input.
    val regex = """^([+-]?)(.*)""".toRegex()
    val matchResult = regex.find(betOption) ?: return betOption

    val (sign, number) = matchResult.destructured

    // 检查是否为0，0取反还是0
    val numValue = number.toDoubleOrNull()
    // "0", "+0" and "-0.0" all return "0". A non-numeric rest, such as "0.5/1", goes on to have
    // its sign flipped.
    if (numValue == 0.0) {
        return "0"
    }

    // 取反符号
    val invertedSign = when (sign) {
        "+" -> "-"
        "-" -> "+"
        else -> "-"  // 没有符号，取反为负号
    }

    // 替换符号
    return regex.replaceFirst(betOption, "$invertedSign$number")
}

/**
 * 生成相反的玩法选项
 * @param parts 玩法选项
 * @param homeTeamName 主队名称
 * @param awayTeamName 客队名称
 * @return 返回相反的玩法选项
 */
private fun generateOppositeBetOption(parts:Pair<String, String?>?, homeTeamName: String, awayTeamName: String): String {
    // Swaps "大" and "小" or home and away. Examples: ("大","2.5") gives "大"→"小 2.5", and
    // ("Home","-1") gives "Away +1". Any other side is kept as is, and null parts give "".
    return parts?.let {
        val oddValue = when {
            // 大小盘模式
            it.first == "大" -> "小"
            it.first == "小" -> "大"
            // 主客队互换
            it.first == awayTeamName -> homeTeamName
            it.first == homeTeamName -> awayTeamName
            else -> it.first
        }
        val handicapValue = it.second
        when {
            // With no handicap value only the side is returned, e.g. "Home" gives "Away".
            handicapValue.isNullOrEmpty() -> oddValue
            // 大/小一边直接追加原盘口值
            oddValue.contains("大") || oddValue.contains("小")-> "$oddValue $handicapValue"
            // 非大/小一边是队名,需要取反盘口值
            else ->"$oddValue ${invertHandicapValue(handicapValue)}"
        }
    } ?: ""
}

/**
 * Returns only the first two tokens and drops any later ones. Examples: "Home -1" gives
 * ("Home","-1"), "Home" gives ("Home",null), null or "" gives ("",null), and all-whitespace text
 * is returned whole with null.
 */
private fun splitSpacesForBetOtion(text: String?): Pair<String, String?> {
    if (text.isNullOrEmpty()) return "" to null
    // 使用正则表达式按一个或多个空白字符分割
    val match = (text.split("\\s+".toRegex()).filter { it.isNotEmpty() }).let {
        if (it.size >= 2) {
            it[0] to it[1]
        } else if (it.size == 1) {
            it[0] to null
        } else {
            text to null
        }
    }
    return match
}

/**
 * 根据用户请求生成虚拟盘口选项（用于智能对冲）
 * @param originalBetOption 原始玩法选项（用户选中的）
 * @param index 索引：0第一项，1第二项，2第三项
 * @param betOptionItemCount 盈局选项数量：3=3盈局（主平客），2=2盈局（大小）
 * @param homeTeamName 主队名称
 * @param awayTeamName 客队名称
 * @return 生成的虚拟玩法选项
 */
private fun generateVirtualBetOption(
    originalBetOption: String?,
    index: Int,
    betOptionItemCount: Int,
    homeTeamName: String,
    awayTeamName: String
): String? {
    // parts is used only in the two-option mode; the three-option mode compares the whole original
    // text with "平局" and the team names.
    val parts = splitSpacesForBetOtion(originalBetOption)
    return when (betOptionItemCount) {
        // 2盈局模式
        // 第一项：用户选中的
        // 第二项：相反的
        2 -> {
            // Index 1 is the opposite of the original; index 0 or any other index returns the
            // original text.
            when (index) {
                1 -> {
                    // 第二项：相反的选项
                    generateOppositeBetOption(parts, homeTeamName, awayTeamName)
                }
                else -> originalBetOption  // 第一项：原来的
            }
        }

        // 3盈局模式：主平客
        // 第一项：用户选中的
        // 第二项、第三项：剩余的两项
        3 -> {
            // Index 1 and 2 give the two outcomes the user did not pick, in a fixed order. Text
            // equal to none of "平局" or the two team names gives "".
            when {
                originalBetOption == "平局" -> when (index) {
                    1 -> homeTeamName // 第二项：主队
                    2 -> awayTeamName // 第三项：客队
                    else -> originalBetOption
                }
                originalBetOption == homeTeamName -> when (index) {
                    1 -> "平局"        // 第二项：平
                    2 -> awayTeamName // 第三项：客队
                    else -> originalBetOption
                }
                originalBetOption == awayTeamName -> when (index) {
                    1 -> "平局"        // 第二项：平
                    2 -> homeTeamName  // 第三项：主队
                    else -> awayTeamName
                }
                else -> ""
            }
        }

        // 其他情况：返回原值
        else -> originalBetOption
    }
}

/**
 * 对注单选项进行排序
 * - 3项模式: 主队在前，平局在中间，客队在后
 * - 2项模式: 主队、客队，大在前，小在后
 */
private fun sortBetOptions(
    request: ExpertRecommendedBetOptionRequest,
    betOptions: List<RecommendedBetOption.BetOption>,
    betOptionItemCount: Int
): List<RecommendedBetOption.BetOption> {
    // The sort key is the position of the first space-separated word in this list; a word not in
    // the list sorts last with Int.MAX_VALUE. sortedBy is stable, so ties keep their order.
    // Example: "小 2.5" (3) and "大 2.5" (2) put "大" first.
    val marketOrder = if (betOptionItemCount == 2) {
        listOf(request.homeTeamName, request.awayTeamName, "大", "小")
    } else {
        listOf(request.homeTeamName, "平局", request.awayTeamName)
    }
    return betOptions.sortedBy { option ->
        val text = option.betOption?.split(" ")?.firstOrNull() ?: ""
        marketOrder.indexOf(text).takeIf { it >= 0 } ?: Int.MAX_VALUE
    }
}

/**
 * Entry point: each requested handicap ends up live, result-based or default, in that order of
 * preference.
 */
fun Pair<MarketsResponse?, List<MatchResultResponse?>?>?.toUiModel(
    request: ExpertRecommendedBetOptionRequest
): RecommendedBetOption {
    // Read once and passed only to createBetOption for the platform payload.
    val userId = App.storageManager.userStorage().getString("ob_cuid")
    // A null domain makes every logo in the match-based model "".
    val imageBaseUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
    // Used only on the paths without market data; the match-based path counts down from mgt
    // instead.
    val minutesUntilMatchStart = minutesUntilMatchStart(request.matchStartTimestamp)

    // A null pair skips every lookup; all handicaps are defaults with status "3".
    if (this == null) {
        val defaultHandicaps = createDefaultHandicapsFromUnmatchedRequests(
            unmatchedHandicapRequests = request.handicaies,
            request = request
        )
        return createDefaultRecommendedBetOption(
            request = request,
            minutesUntilMatchStart = minutesUntilMatchStart,
            handicaps = defaultHandicaps
        )
    }

    // Null entries in the result list are dropped before matching.
    val (marketsResponse, resultList) = this
    val matchResults = resultList?.filterNotNull()
    // 缓存盘口条件处理结果及handicap ID
    val handicapCache = mutableMapOf<String, RecommendedBetOption.Handicap>()
    // 处理盘口匹配
    marketsResponse?.let { response ->

        val requestMap = request.handicaies.associateBy { it.handicapId }
        // 遍历所有盘口
        response.allMarkets?.forEach { market ->
            // 查找对应的 request
            val request = requestMap[market.hpid] ?: return@forEach

            // 处理盘口条件
            val betOptions = market.hl?.flatMap { hl ->
                // 过滤出需要匹配的盘
                if (hl.hid != request.marketId) return@flatMap emptyList()
                // 构建盘口选项
                hl.ol?.map { ol ->
                    // 在用户请求中查找匹配的BetOption
                    val betOptionRequest = request.betOptions.find { it.betOptionId == ol.oid }
                    // Inside this loop, request is the HandicapRequest for market.hpid and shadows
                    // the outer request; associateBy keeps the last request for a duplicate
                    // handicapId. Options from every hl whose hid equals marketId form one
                    // Handicap per hpid, and a later market with the same hpid has its options
                    // appended through merge.
                    createBetOption(response, market, hl, ol, betOptionRequest, userId)
                } ?: emptyList()
            } ?: emptyList()
            // 缓存盘口条件
            if (betOptions.isNotEmpty()){
                // 使用 merge 合并相同key的Handicap
                handicapCache.merge(
                    market.hpid,
                    RecommendedBetOption.Handicap(
                        handicapTitle = market.hpn,
                        handicapId = market.hpid,
                        betOptions = betOptions
                    )
                ) { existing, new ->
                    existing.copy(betOptions = existing.betOptions + new.betOptions)
                }
            }
        }
        // 检查是否所有匹配
        val allOptionsMatched = areAllOptionsMatched(request.handicaies, handicapCache.values)
        // 全匹配转换为RecommendedBetOption
        if (allOptionsMatched) {
            // When every request is matched live, match results and defaults are not consulted. An
            // empty request list also lands here, with no handicaps.
            return createRecommendedBetOptionWithHandicaps(
                request = request,
                match = response,
                handicaps = handicapCache.values.toList(),
                imageBaseUrl = imageBaseUrl
            )
        }
        // 查找未匹配的盘口请求
        val unmatchedRequests = findUnmatchedHandicapRequests(request.handicaies, handicapCache.values)
        // Only the still-unmatched requests are tried against match results, and the match is
        // passed so result-based options get its status.
        val additionalHandicaps = createAdditionalHandicapsFromMatchResults(
            matchResults,
            unmatchedRequests,
            request,
            response
        )
        // 找出还没有被处理的盘口请求
        val processedIds = additionalHandicaps.map { it.handicapId }.toSet()
        // A request leaves the list only if a result-based Handicap with its id was created, which
        // only happens when it has at least one option.
        val stillUnmatchedRequests = unmatchedRequests.filter { it.handicapId !in processedIds }
        // 为仍未匹配的盘口请求创建默认盘口
        val defaultHandicaps = if( stillUnmatchedRequests.isNotEmpty()) createDefaultHandicapsFromUnmatchedRequests(
            stillUnmatchedRequests,
            request,
            response
        )  else emptyList()
        // 合并所有盘口并转换为RecommendedBetOption
        return createRecommendedBetOptionWithHandicaps(
            request = request,
            match = response,
            handicaps = handicapCache.values.toMutableList().apply {
                // Live handicaps come first, then result-based ones, then defaults. A handicapId
                // already in the cache that failed the option-id test can appear again among the
                // additions.
                addAll(additionalHandicaps)
                addAll(defaultHandicaps)
            },
            imageBaseUrl = imageBaseUrl
        )
    }


    // 根据matchResults创建handicaps
    val additionalHandicaps = createAdditionalHandicapsFromMatchResults(matchResults, request.handicaies, request)
    // 获取未匹配的盘口请求
    val unmatchedRequests = findUnmatchedHandicapRequests(request.handicaies, additionalHandicaps)
    // 对于additionalHandicaps没处理的unmatchedRequests创建部分默认handicaps
    val processedIds = additionalHandicaps.map { it.handicapId }.toSet()
    // Every branch of the marketsResponse block returns, so from here on handicapCache is always
    // empty and the model holds only result-based and default handicaps.
    val stillUnmatchedRequests = unmatchedRequests.filter { it.handicapId !in processedIds }
    // No match is passed, so these defaults and the result-based options above carry status "3".
    val defaultHandicaps = if( stillUnmatchedRequests.isNotEmpty()) createDefaultHandicapsFromUnmatchedRequests(
        stillUnmatchedRequests,
        request
    )  else emptyList()

    // 合并所有handicaps cache items + additionalHandicaps + defaultHandicaps
    return createRecommendedBetOptionWithHandicapsPlaceholder(
        handicaps = handicapCache.values.toMutableList().apply {
            // Result-based handicaps come before defaults. The cache adds nothing on this path.
            addAll(additionalHandicaps)
            addAll(defaultHandicaps)
        },
        request = request,
        minutesUntilMatchStart = minutesUntilMatchStart
    )

}
