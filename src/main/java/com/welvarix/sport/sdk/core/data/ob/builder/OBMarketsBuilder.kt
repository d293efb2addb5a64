/*
 * Turns one OB-platform response into the display lists that IMarkets exposes. The init block
 * checks the runtime type of target and fills exactly one of three inherited collections:
 * mChampionsLeagueMarketsList, mMainMarketsMap or mAllMarketsList. For a MarketsResponse, each
 * market goes through a fixed chain: its titles are parsed, a layout style is chosen, its odds are
 * built and arranged into columns, and the markets are grouped into category tabs, with saved
 * pinned keys moved to the front. The source EventUiModel supplies team names, logos, the
 * odds-type flag and sport id, and some builders also write values back into it. Every builder
 * catches its own exceptions, so a failure leaves whatever was added before it.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.HandicapId
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBCommonMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.placeHolderOdd
import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYMMddHHmmText
import com.welvarix.sport.sdk.core.utils.RegexPatterns

import java.io.Serializable

import timber.log.Timber

class OBMarketsBuilder private constructor(@Transient private val target: Any, @Transient private val source: EventUiModel) : IMarkets(), Serializable {
    companion object {
        /**
         * Building happens in init, so the returned instance is already filled. No further call is
         * needed, or possible, to populate it.
         */
        fun build(target: Any, source: EventUiModel): OBMarketsBuilder {
            return OBMarketsBuilder(
                target = target,
                source = source
            )
        }
    }

    /**
     * 需要显示球队 Logo 的玩法 id
     */
    private val titleList: List<Int> by lazy { listOf(4, 19, 33, 17, 127, 335, 334, 128, 18, 2, 87, 97, 26, 143, 88, 98, 114, 113, 121, 122, 34, 308, 162, 37, 10, 11, 39, 38, 198, 199, 145, 146, 154, 155, 163, 164, 156, 157, 169, 171, 46, 45, 181, 182, 184, 48, 153, 1, 3, 141, 69, 25, 71, 32, 333, 311, 126, 28, 351, 310, 111, 119, 348, 349, 7, 340, 341, 342, 101, 13, 107, 105, 106, 359, 267, 204, 347, 353, 345, 346, 360, 367, 368, 369, 384, 1100484, 1100485, 386, 1100452, 1100453, 1100486, 1100425, 1100426, 1100487, 1100488, 1100489, 1100421, 1100422, 383) }

    /**
     * This is a getter with no backing field, so every read queries user storage again for
     * "ob_cuid". The loops below therefore do one storage lookup per odd or per hps entry.
     */
    private val userId get() = App.storageManager.userStorage().getString("ob_cuid")

    /**
     * This init block runs after the property declarations above it, and IMarkets' own
     * initialisation has already run, so the inherited collections exist when the builders write
     * to them. A target of any other type leaves all three collections as IMarkets initialised
     * them.
     */
    init {
        when (target) {
            is OBMatch -> {
                // An mcg value of exactly 100 sends the match down the champions-league path. Any
                // other value, including another OBMatch, goes to the main-market map.
                if (target.mcg == 100) {
                    buildChampionsLeagueMarketsList()
                } else {
                    buildMainMarketsMap()
                }
            }

            is MarketsResponse -> {
                buildAllMarketsList()
            }

            is VRMatch -> {
                buildVRMarketsList()
            }
        }
    }

    /**
     * Builds one Market for each entry of allMarkets, keeping the entry's index as its group
     * position. The list is then handed to generateMarketHandicapGroupCategoryList, which groups
     * it into category tabs and adds them to mAllMarketsList.
     */
    private fun buildAllMarketsList() {
        try {
            // This guard matters because createOdd casts target to MarketsResponse without
            // checking. Returning here is what keeps that cast from failing.
            if (target !is MarketsResponse) return
            /**
             * 生成当前事件的市场列表、盘口列表、投注项列表、旁加盘口列表(就是投注项的 title)
             */
            val markets = ArrayList<Market>()
            // This single-element array acts as a mutable counter shared by every market in this
            // build. balanceColumns2 and balanceColumns3 post-decrement it for each placeholder
            // they add, so placeholders get -100, -101, -102 and so on. Their ids never repeat
            // within one build and stay below the starting value.
            val titleItemIndex = intArrayOf(-100)
            target.allMarkets?.forEachIndexed { marketIndex, matchMarket ->
                val titles = titleListFromJson(App.get().gson, matchMarket.title) ?: emptyList()
                // The layout is decided once per market and passed down to every handicap and odd
                // built for it, so a whole market always shares one style.
                val determineLayoutId = chooseLayoutId(matchMarket)
                // createTitleList may return fewer titles than the parsed list, or none.
                // createHandicapList chooses its branch from this display list, while the raw
                // parsed list is still used to resolve each odd's team.
                val handicapList = createHandicapList(
                    market = matchMarket,
                    titleListFromJson = titles,
                    titleList = createTitleList(titles, matchMarket),
                    determineLayoutId = determineLayoutId,
                    recyclerViewItemId = titleItemIndex
                )
                markets.add(
                    element = createMarket(
                        market = matchMarket,
                        handicapList = handicapList,
                        determineLayoutId = determineLayoutId,
                        marketIndex = marketIndex
                    )
                )
            }
            // Grouping happens only after every market is built. If any market throws, the catch
            // below skips this step, and mAllMarketsList receives nothing from this call.
            generateMarketHandicapGroupCategoryList(target, markets)
        } catch (e: Exception) {
            // A failure anywhere in the loop drops the whole market list. No partial category tabs
            // are produced.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * OB Builder
     * ChampionsLeague Markets List Builder
     */
    private fun buildChampionsLeagueMarketsList() {
        // Each hps entry becomes one ChampionsLeagueUiModel, and its ol entries become that
        // model's BetItems. Both are added straight to mChampionsLeagueMarketsList.
        try {
            when (target) {
                is OBMatch -> {
                    // The image domain is looked up once, before the loop, and only affects the
                    // league logo URL built further down.
                    val imageUrls = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
                    val domain = imageUrls?.ob?.domain
                    target.hps?.forEachIndexed { marketIndex, hps ->
                        val championsLeagueBets = ArrayList<BetItem>()
                        hps.ol?.forEach { ol ->
                            val odds = BigDecimalUtils.div(ol.ov.toDouble(), 100000.0)
                            // When source.isHKOddsType is set, 1.0 is subtracted before
                            // formatting, so 1.85 is shown as 0.85. The comparison with zero below
                            // still uses the decimal value.
                            val oddsText = toStringWithTwoDigits(if (source.isHKOddsType) odds - 1.0 else odds)
                            val championsLeagueOddPlatform = BetItem.Platform(
                                ob = target.buildOBPlatformForChampionsLeague(
                                    hps,
                                    ol,
                                    oddsText,
                                    userId
                                )
                            )
                            // A locked hps, a locked ol, or a non-positive odds value produces
                            // null. Unlocked odds with a positive value keep the formatted text.
                            val championsLeagueOddValue =
                                if (hps.locked() || ol.locked() || odds <= 0.0) null else oddsText
                            val otherValue =
                                if (hps.locked() || ol.locked() || odds <= 0.0) null else oddsText

                            // otv is used only when it is non-blank, otherwise on is used. The odd
                            // name itself always comes from on.
                            val oddTeamName = if (ol.otv?.isNotBlank() == true) ol.otv else ol.on
                            val oddName = ol.on
                            // The id joins eventId, hpid, hps and ot with underscores. When
                            // hps.hps is null, Kotlin string templates insert the text "null" for
                            // that segment, which differs from the trimmed hpn used as the display
                            // name.
                            val championsLeagueBetItem = BetItem(
                                "${target.eventId}_${hps.hpid}_${hps.hps}_${ol.ot}",
                                championsLeagueOddPlatform,
                                target.eventId,
                                hps.hpid.toInt(),
                                hps.hps ?: hps.hpn.trim(),
                                100,
                                oddTeamName,
                                oddName,
                                ol.oid,
                                false,
                                hps.canComboSelection(),
                                odds = championsLeagueOddValue,
                                originOdds = otherValue,
                                fromNetwork = target.fromNetwork
                            )
                            // Each ol entry overwrites source.eventDateTime, so the value left on
                            // source comes from the last ol processed. A null hmed clears it to
                            // "". The model built below copies whatever value is current at that
                            // point.
                            source.eventDateTime = hps.hmed
                                ?.let { hmed -> hmed.toLong().millisecondsToYYYYMMddHHmmText().toString().plus("截止") }
                                ?: ""
                            championsLeagueBets.add(championsLeagueBetItem)
                        }

                        // A null hps.hps falls back to the trimmed hpn, as the bet item above does.
                        val championsLeagueUiModel = ChampionsLeagueUiModel(
                            PlatformIdentifier.OB,
                            hps.hps ?: hps.hpn.trim(),
                            source.sportId,
                            source.sportName,
                            100,
                            hps.canComboSelection(),
                            source.eventDateTime,
                            "${hps.hmgt?.toLong()?.millisecondsToYYYYMMddHHmmText()}",
                            source.eventId,
                            target.tid,
                            target.tn,
                            target.onTn ?: target.tn,
                            if (target.lurl.isNullOrBlank()) "" else if (domain.isNullOrEmpty()) target.lurl else "$domain/${target.lurl}",
                            target.seoy ?: "",
                            championsLeagueBets,
                            marketIndex,
                        ).apply {
                            // itemSublist is exposed only when the target reports hasItemSubList.
                            // Otherwise it stays null, even though the bets are still passed to
                            // the constructor.
                            itemGroupPosition = marketIndex
                            itemSublist =
                                if (target.hasItemSubList) championsLeagueBets else null
                        }
                        // The league id on source is set from target.tid once per hps entry. Every
                        // entry writes the same value.
                        source.leagueId = target.tid
                        mChampionsLeagueMarketsList.add(championsLeagueUiModel)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * OB Builder
     * 构建主要游戏玩法，投注项列表
     */
    private fun buildMainMarketsMap() {
        // Each hps entry becomes one map entry, keyed by a BetItemKey built from its hpn and
        // platform fields. An entry that produces an equal key replaces the earlier value rather
        // than adding a second one.
        try {
            if (target is OBCommonMatch) {
                // Only targets that are OBCommonMatch are handled. Any other type leaves
                // mMainMarketsMap as it was, without an error.
                target.hps?.forEach { hps ->
                    mMainMarketsMap[BetItemKey(
                        hps.hpn,
                        BetItemKey.Platform(
                            ob = BetItemKey.Platform.OB(
                                hps.hpid,
                                hps.hpn,
                                hps.hpnb,
                                hps.hids,
                                hps.hsw,
                                hps.mid
                            )
                        )
                    )] = hps.getMainBetItemList(
                        target,
                        source.isHKOddsType,
                        userId,
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 储存VR游戏的玩法
     */
    private fun buildVRMarketsList() {
        // There are two mutually exclusive paths. When target.hps has entries, they fill
        // mMainMarketsMap and the method returns. Only when hps is null or empty are vrMarkets
        // turned into category tabs in mAllMarketsList.
        try {
            if (target !is VRMatch) return
            val builder = GsonBuilder()
            val gson = builder.create()
            val hpsList = target.hps
            // The key built here passes hpn in the slot where buildMainMarketsMap passes hpnb. It
            // also adds a VR block in which a null hlid or topKey becomes "".
            if (!hpsList.isNullOrEmpty()) {
                hpsList.forEach { hps ->
                    mMainMarketsMap[BetItemKey(
                        hps.hpn,
                        BetItemKey.Platform(
                            ob = BetItemKey.Platform.OB(
                                hps.hpid,
                                hps.hpn,
                                hps.hpn,
                                hps.hids,
                                hps.hsw,
                                hps.mid,
                                BetItemKey.Platform.OB.VR(
                                    hps.hpid,
                                    hps.hpt,
                                    hps.hlid ?: "",
                                    hps.topKey ?: ""
                                )
                            )
                        )
                    )] = hps.getMainBetItemList(
                        target,
                        source.isHKOddsType,
                        userId
                    )
                }
                // Returning here means vrMarkets and categoryList are never read when hps is
                // present, even if they contain data.
                return

            } else {
                // This is the vrMarkets path. Every entry of plays becomes its own Market. An
                // entry with no plays is built from its own titles and hl into a single Market.
                // Both kinds share the index of the vrMarkets entry as their group position.
                val markets = ArrayList<Market>()
                target.vrMarkets?.forEachIndexed { marketIndex, matchMarket ->
                    val determineLayoutId = HandicapId.OB.getRecyclerViewLayoutStyle(matchMarket.hpid, matchMarket.title?.size)
                    val titles = titleListFromJson(gson, matchMarket.title)
                    val plays = matchMarket.plays
                    if (!plays.isNullOrEmpty()) {
                        plays.forEach { hps ->
                            val targetHandicaps = ArrayList<Market.Handicap>()
                            val targetTitles = ArrayList<Market.Title>()
                            // Titles come from the play's own title strings, trimmed. Each gets
                            // the play's hpt as its id, so all titles of one play share the same
                            // id.
                            val titleList = hps.title
                                ?.map { it.trim() }
                                ?.map { title ->
                                    val titleId = "${hps.hpt}"
                                    val homeTeamLogoUrl = source.homeTeamLogo
                                    val awayTeamLogoUrl = source.awayTeamLogo
                                    val showTeamLogo = (title == source.homeTeamName) || (title == source.awayTeamName)
                                    // Column mapping: the home team name or "大" gives 1, the away
                                    // team name or "小" gives 3, and anything else gives 2. A title
                                    // matching the home team gets 1 even if it also matches the
                                    // away team, because the first branch wins.
                                    val teamIdentifier =
                                        when (title) {
                                            source.homeTeamName,
                                            "大" -> {
                                                1
                                            }
                                            source.awayTeamName,
                                            "小" -> {
                                                3
                                            }
                                            else -> {
                                                2
                                            }
                                        }
                                    Market.Title(
                                        titleId,
                                        title,
                                        showTeamLogo,
                                        homeTeamLogoUrl,
                                        awayTeamLogoUrl,
                                        teamIdentifier
                                    )
                                }
                            // If hps.title is null, targetTitles stays empty. The handicaps below
                            // then get null titles through ifEmpty.
                            titleList?.forEach(targetTitles::add)

                            hps.hl?.forEachIndexed { handicapIndex, matchHandicap ->

                                val targetBetItems = ArrayList<Market.Odd>()
                                matchHandicap.ol?.forEachIndexed { oddIndex, odd ->
                                    val oddName = odd.on
                                    val oddValue = toStringWithTwoDigits(BigDecimalUtils.div(odd.ov.toDouble(), 100000.0))
                                    // Locked handicaps or locked odds get "". Otherwise
                                    // getOdd(false) is used regardless of the HK setting, unlike
                                    // the no-plays path further down.
                                    val oddCache = if (!matchHandicap.locked() && !odd.locked()) odd.getOdd(false) else ""
                                    val oddTeamName = if (!odd.otv.isNullOrBlank()) odd.otv else oddName
                                    // marketType is mapped to a bet group id: 3 or 4 gives 1, 1
                                    // gives 2, 100 gives 3, 900 gives 4, and any other value
                                    // passes through unchanged. For example, marketType 4 becomes
                                    // 1.
                                    val oddBetGroupId = when (target.marketType) {
                                        3, 4 -> 1
                                        1 -> 2
                                        100 -> 3
                                        900 -> 4
                                        else -> target.marketType
                                    }
                                    // The key joins eventId, hpid, hpn, ot and hn as an integer
                                    // with underscores. A null hn puts the text "null" into the
                                    // last segment.
                                    val key = "${target.eventId}_${hps.hpid}_${hps.hpn}_${odd.ot}_${matchHandicap.hn?.toInt()}"
                                    val oddObPlatform = Market.Odd.Platform.OB.VR(odd.teamId)
                                    val oddInfo = BetInfoRequest.Bet.Info(
                                        "${target.sportId}",
                                        target.mid ?: "",
                                        matchHandicap.hid,
                                        odd.oid,
                                        matchMarket.chpid,
                                        true,
                                        odd.ot,
                                        hps.hpid,
                                        matchHandicap.hn?.toInt() ?: 0,
                                        oddBetGroupId,
                                        false,
                                        false
                                    )
                                    val oddMaxBetMoney = BetInfoRequest.BetSelection.OrderMaxBetMoney(
                                        odd.cds,
                                        matchHandicap.hid,
                                        target.mid ?: "",
                                        target.mmp ?: "",
                                        oddBetGroupId,
                                        oddValue,
                                        odd.ov,
                                        odd.oid,
                                        oddTeamName,
                                        hps.hpid,
                                        hps.hpn.trim(),
                                        target.homeTeamName,
                                        target.awayTeamName,
                                        oddName,
                                        odd.on,
                                        false,
                                        target.homeTeamScore,
                                        target.awayTeamScore,
                                        null,
                                        odd.ot,
                                        "",
                                        "1",
                                        "${target.sportId}",
                                        target.tid,
                                        target.tlev ?: 0,
                                        target.tn,
                                        userId
                                    )
                                    val oddPlatform = Market.Odd.Platform(
                                        ob = Market.Odd.Platform.OB(oddInfo, oddMaxBetMoney, oddObPlatform)
                                    )
                                    targetBetItems.add(
                                        element = Market.Odd(
                                            oddPlatform,
                                            odd.oid.toLong(),
                                            key,
                                            matchHandicap.hid,
                                            matchHandicap.hon ?: "",
                                            "${odd.otd}",
                                            hps.hpn.trim(),
                                            hps.hpid.toInt(),
                                            oddTeamName,
                                            "",
                                            "",
                                            target.homeTeamScore,
                                            target.awayTeamScore,
                                            target.homeTeamName,
                                            target.awayTeamName,
                                            "",
                                            "",
                                            odd.oid,
                                            oddCache,
                                            oddCache,
                                            target.leagueId,
                                            target.eventId,
                                            false,
                                            OddsChangeStatus.NORMAL,
                                            determineLayoutId,
                                            target.fromNetwork
                                        ).apply {
                                            itemPositionStable = oddIndex
                                        }
                                    )
                                }
                                // Handicap status is normalised: hs values 1 and 11 both become
                                // "1", 2 becomes "2", and everything else becomes "0". The
                                // no-plays path below uses the raw hs value instead.
                                val handicapStatus = when (matchHandicap.hs) {
                                    1 -> "1"
                                    2 -> "2"
                                    11 -> "1"
                                    else -> "0"
                                }
                                targetHandicaps.add(
                                    element = Market.Handicap(
                                        matchHandicap.hid,
                                        matchHandicap.hid.toLong(),
                                        matchHandicap.hon ?: "",
                                        handicapStatus,
                                        targetBetItems,
                                        targetTitles.ifEmpty { null },
                                        recyclerViewLayoutStyle = determineLayoutId
                                    ).apply {
                                        itemPositionStable = handicapIndex
                                    }
                                )
                            }
                            val market = Market(
                                hps.hpn.trim(),
                                hps.hpid.toInt(),
                                "-1",
                                hps.hpon,
                                targetHandicaps,
                                determineLayoutId,
                                isLiveGroup = target.isLive
                            ).apply {
                                itemGroupPosition = marketIndex
                                itemSublist = targetHandicaps
                            }
                            markets.add(element = market)
                        }
                    } else {

                        val targetHandicaps = ArrayList<Market.Handicap>()
                        val titleItemList = ArrayList<Market.Title>()
                        // Titles come from the parsed title objects. Each uses its own otd as the
                        // id and the same 1/3/2 column mapping, compared against the trimmed osn.
                        // The untrimmed osn is kept as the display text.
                        titles?.forEach { title ->
                            val optionName = title.osn.trim()
                            val titleId = "${title.otd}"
                            val homeTeamLogoUrl = source.homeTeamLogo
                            val awayTeamLogoUrl = source.awayTeamLogo
                            val showTeamLogo = (optionName == source.homeTeamName) || (optionName == source.awayTeamName)
                            val teamIdentifier =
                                when (optionName) {
                                    source.homeTeamName,
                                    "大" -> 1

                                    source.awayTeamName,
                                    "小" -> 3

                                    else -> 2
                                }
                            titleItemList.add(
                                Market.Title(
                                    titleId,
                                    title.osn,
                                    showTeamLogo,
                                    homeTeamLogoUrl,
                                    awayTeamLogoUrl,
                                    teamIdentifier
                                )
                            )
                        }

                        // Each hl entry becomes one Handicap. Its odds carry itemPositionStable
                        // equal to their index inside that handicap.
                        matchMarket.hl?.forEachIndexed { handicapIndex, matchHandicap ->
                            val targetBetItems = ArrayList<Market.Odd>()
                            matchHandicap.ol?.forEachIndexed { oddIndex, odd ->
                                val oddEventName =
                                    if (!odd.ots.isNullOrBlank()) {
                                        // When ots is set, only "T1" selects the home team name,
                                        // and any other non-blank value selects the away team
                                        // name. When ots is blank, ott is used, falling back to on
                                        // if ott is empty.
                                        if (odd.ots == "T1") target.homeTeamName else target.awayTeamName
                                    } else {
                                        odd.ott.ifEmpty { odd.on }
                                    }
                                // This string is the plain decimal value, ov divided by 100000,
                                // with no HK adjustment. The HK setting only affects the two
                                // getOdd values passed to Market.Odd.
                                val oddValue = toStringWithTwoDigits(BigDecimalUtils.div(odd.ov.toDouble(), 100000.0))
                                val oddTeamName = if (!odd.otv.isNullOrBlank()) odd.otv else oddEventName
                                val oddBetGroupId = when (target.marketType) {
                                    3, 4 -> 1
                                    1 -> 2
                                    100 -> 3
                                    900 -> 4
                                    else -> target.marketType
                                }

                                // This key has the same shape as the plays path, but uses the hpid
                                // and hpn of the vrMarkets entry.
                                val key = "${target.eventId}_${matchMarket.hpid}_${matchMarket.hpn}_${odd.ot}_${matchHandicap.hn?.toInt()}"
                                val oddObPlatform = Market.Odd.Platform.OB.VR(odd.teamId)
                                val oddInfo = BetInfoRequest.Bet.Info(
                                    "${target.sportId}",
                                    target.mid ?: "",
                                    matchHandicap.hid,
                                    odd.oid,
                                    matchMarket.chpid,
                                    true,
                                    odd.ot,
                                    matchMarket.hpid,
                                    matchHandicap.hn?.toInt() ?: 0,
                                    oddBetGroupId,
                                    matchMarket.hsw.contains("1"),
                                    matchMarket.canComboSelection()
                                )
                                val oddMaxBetMoney = BetInfoRequest.BetSelection.OrderMaxBetMoney(
                                    odd.cds,
                                    matchHandicap.hid,
                                    target.mid ?: "",
                                    target.mmp ?: "",
                                    oddBetGroupId,
                                    oddValue,
                                    odd.ov,
                                    odd.oid,
                                    oddTeamName,
                                    matchMarket.hpid,
                                    matchMarket.hpn.trim(),
                                    target.homeTeamName,
                                    target.awayTeamName,
                                    oddEventName,
                                    odd.on,
                                    false,
                                    target.homeTeamScore,
                                    target.awayTeamScore,
                                    null,
                                    odd.ot,
                                    "",
                                    "1",
                                    "${target.sportId}",
                                    target.tid,
                                    target.tlev ?: 0,
                                    target.tn,
                                    userId
                                )

                                val oddPlatform = Market.Odd.Platform(
                                    ob = Market.Odd.Platform.OB(oddInfo, oddMaxBetMoney, oddObPlatform)
                                )
                                // The team an odd belongs to is resolved from the home and away
                                // names and the parsed titles, which may be null here.
                                val oddHandicap = odd.getBetTeam(
                                    target.homeTeamName,
                                    target.awayTeamName,
                                    titles,
                                )
                                targetBetItems.add(
                                    element = Market.Odd(
                                        oddPlatform,
                                        odd.oid.toLong(),
                                        key,
                                        matchHandicap.hid,
                                        matchHandicap.hon ?: "",
                                        "${odd.otd}",
                                        matchMarket.hpn.trim(),
                                        matchMarket.hpid.toInt(),
                                        oddTeamName,
                                        "",
                                        oddHandicap,
                                        target.homeTeamScore,
                                        target.awayTeamScore,
                                        target.homeTeamName,
                                        target.awayTeamName,
                                        matchHandicap.getHandicap(),
                                        matchHandicap.hv.let {
                                            // A leading minus sign is removed, so "-0.5" becomes
                                            // "0.5". A null or blank value becomes "".
                                            if (!it.isNullOrBlank()) {
                                                if (it.startsWith("-")) {
                                                    it.substring(1)
                                                } else {
                                                    it
                                                }
                                            } else {
                                                ""
                                            }
                                        },
                                        odd.oid,
                                        if (matchHandicap.locked() || odd.locked()) {
                                            ""
                                        } else {
                                            // The first odds value uses HK formatting only when
                                            // isHKOddsType is set and hpid is neither "1" nor
                                            // "17". The second odds value follows isHKOddsType
                                            // alone, so the two values can differ for other
                                            // markets.
                                            odd.getOdd(
                                                source.isHKOddsType &&
                                                        matchMarket.hpid != "1" &&
                                                        matchMarket.hpid != "17"
                                            )
                                        },
                                        if (matchHandicap.locked() || odd.locked()) {
                                            ""
                                        } else {
                                            // Locked handicaps or locked odds leave both odds
                                            // values empty.
                                            odd.getOdd(source.isHKOddsType)
                                        },
                                        target.leagueId,
                                        target.eventId,
                                        matchMarket.canComboSelection(),
                                        OddsChangeStatus.NORMAL,
                                        determineLayoutId,
                                        target.fromNetwork
                                    ).apply {
                                        itemPositionStable = oddIndex
                                    }
                                )
                            }
                            // The raw hs value is stored as text here, without the normalisation
                            // used in the plays path. Titles are shared by every handicap of this
                            // entry and become null when empty.
                            targetHandicaps.add(
                                element = Market.Handicap(
                                    matchHandicap.hid,
                                    matchHandicap.hid.toLong(),
                                    matchHandicap.hon ?: "",
                                    "${matchHandicap.hs}",
                                    targetBetItems,
                                    titleItemList.ifEmpty { null },
                                    recyclerViewLayoutStyle = determineLayoutId
                                ).apply {
                                    itemPositionStable = handicapIndex
                                }
                            )
                        }

                        markets.add(
                            element = Market(
                                matchMarket.hpn.trim(),
                                matchMarket.hpid.toInt(),
                                matchMarket.hlid,
                                matchMarket.hpon,
                                targetHandicaps,
                                HandicapId.OB.getRecyclerViewLayoutStyle(matchMarket.hpid, matchMarket.title?.size),
                                isLiveGroup = target.isLive
                            ).apply {
                                itemGroupPosition = marketIndex
                                itemSublist = targetHandicaps
                            }
                        )
                    }
                }

                // Each market is added to every category whose id is not "0" and whose plays
                // contain the market's betTypeId. One market can therefore appear under several
                // tabs, or under none.
                val allMarkets = ArrayList<MarketUiModel>()
                markets.forEach { m ->
                    target.categoryList
                        ?.asSequence()
                        ?.filter { it.id != "0" }
                        ?.filter { it.plays?.contains(m.betTypeId) == true }
                        ?.forEach { category ->
                            val existing = allMarkets.firstOrNull { it.type == category.id }
                            // Tabs are matched by category id. The first matching tab gets the
                            // market appended, and a new tab is created only the first time a
                            // category id is seen.
                            if (existing != null) {
                                existing.marketList.add(m)
                            } else {
                                allMarkets.add(
                                    MarketUiModel(PlatformIdentifier.OB, category.marketName, category.id, category.orderNo, mutableListOf(m))
                                )
                            }
                        }
                }

                // A "全部" tab with id "0" and Int.MAX_VALUE as its order is added when any tab
                // exists or categoryList has entries. It holds every market, in build order.
                if (allMarkets.isNotEmpty() || target.categoryList?.isNotEmpty() == true) {
                    allMarkets.add(
                        MarketUiModel(
                            PlatformIdentifier.OB,
                            "全部",
                            "0",
                            Int.MAX_VALUE,
                            markets
                        )
                    )
                }
                // Tabs are sorted by sortId before they are appended. Any earlier contents of
                // mAllMarketsList are kept, because addAll does not clear the list.
                mAllMarketsList.addAll(allMarkets.sortedBy { it.sortId })

            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * RecyclerView 展示布局样式
     */
    private fun chooseLayoutId(market: MarketsByCategoryIdResponse): RecyclerViewLayoutStyle {
        // For sport ids 1, 4 and 1001, the hpn patterns 4 to 8 are tried in order and the first
        // match decides the style. Other sports try patterns 1 to 3. With no match, the style
        // comes from the hpid and title count.
        return if (listOf(1, 4, 1001).contains(source.sportId)) {
            val style = when {
                RegexPatterns.OB.PATTERN_4.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
                RegexPatterns.OB.PATTERN_5.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.SINGLE_COLUMN
                RegexPatterns.OB.PATTERN_6.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS
                RegexPatterns.OB.PATTERN_7.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.FOUR_COLUMNS_UD
                RegexPatterns.OB.PATTERN_8.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.THREE_COLUMNS_UD
                else -> HandicapId.OB.getRecyclerViewLayoutStyle(market.hpid, market.title?.size)
            }
            // For sport 4 only, a PATTERN_9 match overrides whatever style was chosen above and
            // sets TWO_COLUMNS_ONLY_ODDS.
            if (source.sportId == 4 && RegexPatterns.OB.PATTERN_9.containsMatchIn(market.hpn)) RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS else style
        } else {
            when {
                RegexPatterns.OB.PATTERN_1.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS
                RegexPatterns.OB.PATTERN_2.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.FOUR_COLUMNS_UD
                RegexPatterns.OB.PATTERN_3.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
                else -> HandicapId.OB.getRecyclerViewLayoutStyle(market.hpid, market.title?.size)
            }
        }
    }

    /**
     * Wraps a built handicap list into a Market. The same list is used both as the market's
     * handicaps and as its itemSublist, and marketIndex becomes the group position. hpid must
     * parse as an integer, otherwise toInt throws and the caller's catch ends the whole build.
     */
    private fun createMarket(
        market: MarketsByCategoryIdResponse,
        handicapList: List<Market.Handicap>,
        determineLayoutId: RecyclerViewLayoutStyle,
        marketIndex: Int,
    ): Market {
        val betTypeId = market.hpid.toInt()
        val betTypeName = market.getBetTypeName()
        val marketId = market.hlid
        val isLive = source.isLive
        return Market(
            betTypeName,
            betTypeId,
            marketId,
            market.hpon,
            handicapList,
            determineLayoutId,
            isLiveGroup = isLive
        ).apply {
            itemGroupPosition = marketIndex
            itemSublist = handicapList
        }
    }

    private fun createTitleList(
        titleListFromJson: List<MarketsByCategoryIdResponse.Title>?,
        market: MarketsByCategoryIdResponse,
    ): List<Market.Title> {
        // Null or empty parsed titles give an empty display list. createHandicapList then skips
        // every branch that needs two or more titles.
        if (
            titleListFromJson.isNullOrEmpty()
        ) return emptyList()
        // Titles are ordered by sortTitleList against the home and away names before any
        // filtering, so index 1 in the 344 branch refers to the sorted order.
        val titleListFromJsonSorted = market.sortTitleList(
            titleListFromJson,
            source.homeTeamName,
            source.awayTeamName
        )
        val mid = market.hpid.toInt()
        // Titles are shown only in two cases: for logo-eligible markets, or for hpid 344, which
        // drops the second title. For example, sorted titles A, B, C on hpid 344 become A, C.
        // Every other market gets an empty list.
        return if (shouldShowTeamLogos(this, market, mid)) {
            mapToTitleList(this, titleListFromJsonSorted)
        } else if (mid == 344) {
            // 去掉第二个 Title
            val processedList = titleListFromJsonSorted
                .filterIndexed { index, _ -> index != 1 }
            mapToTitleList(this, processedList)
        } else {
            emptyList()
        }
    }

    /**
     * 映射函数：将 MarketsByCategoryIdResponse.Title 转换为 Market.Title
     */
    private fun mapToTitleList(
        builder: OBMarketsBuilder,
        list: List<MarketsByCategoryIdResponse.Title>
    ): List<Market.Title> {
        // Each parsed title becomes a Market.Title whose id is its otd. The logo flag is set when
        // the trimmed osn equals either team name, and the column mapping is home or "大" to 1,
        // away or "小" to 3, and otherwise 2. The result is sorted by the title's sort value.
        return list.map { title ->
            val optionName = title.osn.trim()
            val titleId = "${title.otd}"
            Market.Title(
                titleId,
                title.osn,
                (optionName == builder.source.homeTeamName) || (optionName == builder.source.awayTeamName),
                builder.source.homeTeamLogo,
                builder.source.awayTeamLogo,
                when (optionName) {
                    builder.source.homeTeamName, "大" -> 1
                    builder.source.awayTeamName, "小" -> 3
                    else -> 2
                }
            )
        }.sortedBy { it.sort }
    }

    /**
     * 判断是否需要显示球队Logo
     */
    private fun shouldShowTeamLogos(
        builder: OBMarketsBuilder,
        response: MarketsByCategoryIdResponse,
        mid: Int
    ): Boolean {
        // A market qualifies if its hpid is in titleList, or its hpn matches PATTERN_10.
        // PATTERN_11 only qualifies together with HasTeamNameInTitle. The first check that passes
        // returns true.
        return when {
            mid in builder.titleList -> true
            RegexPatterns.OB.PATTERN_10.containsMatchIn(response.hpn) -> true
            RegexPatterns.OB.PATTERN_11.containsMatchIn(response.hpn) && RegexPatterns.OB.HasTeamNameInTitle.containsMatchIn(
                response.hpn
            ) -> true
            else -> false
        }
    }

    /**
     * 创建 Odd 实例
     */
    private fun createOdd(
        titleListFromJson: List<MarketsByCategoryIdResponse.Title>,
        market: MarketsByCategoryIdResponse,
        ol: MarketsByCategoryIdResponse.Ol,
        hl: MarketsByCategoryIdResponse.Hl,
        index: Int,
        hasHandicapValue: Boolean,
        determineLayoutId: RecyclerViewLayoutStyle,
    ): Market.Odd {
        // The local val named source is target cast to MarketsResponse and shadows the source
        // property. That is why the HK flag below is read through this.source. Calling this method
        // with any other target throws ClassCastException.
        val source = target as MarketsResponse
        val oddBetTeam = ol.getBetTeam(source.homeTeamName(), source.awayTeamName(), titleListFromJson)
        val oddBetOn = ol.getBetOn(oddBetTeam)
        val oddBetOnFilterTeamName = ol.getBetOnFilterTeamName(market, oddBetOn)
        val oddBetGroupId = source.marketTypeForBetInfoRequest
        // One odds value is computed and passed twice to Market.Odd, so both odds fields of the
        // odd start equal.
        val oddValue = market.getOdd(hl, ol, this.source.isHKOddsType)

        // The key has the same underscore-joined shape as the VR odds. Here a null hn also puts
        // the text "null" in the last segment.
        val key = "${source.eventId}_${market.hpid}_${market.hpn}_${ol.ot}_${hl.hn?.toInt()}"
        val oddObPlatform = source.buildOBPlatform(
            market,
            hl,
            ol,
            oddBetGroupId,
            oddBetOn,
            oddBetTeam,
            hasHandicapValue,
            userId
        )

        return Market.Odd(
            Market.Odd.Platform(
                ob = oddObPlatform
            ),
            ol.oid.toLong(),
            key,
            hl.hid,
            hl.hon ?: "",
            "${ol.otd}",
            market.hpn.trim(),
            market.hpid.toInt(),
            oddBetOn,
            oddBetOnFilterTeamName,
            oddBetTeam,
            source.homeTeamScore,
            source.awayTeamScore,
            source.homeTeamName,
            source.awayTeamName,
            hl.getHandicap(),
            hl.getHandicapValue(),
            ol.oid,
            oddValue,
            oddValue,
            source.leagueId(),
            source.eventId,
            market.canComboSelection(),
            OddsChangeStatus.NORMAL,
            determineLayoutId,
            source.fromNetwork
        ).apply {
            // Both itemPosition and itemPositionStable are set to the caller's index. The caller
            // decides whether that index counts within one handicap or across a whole market.
            itemPosition = index
            itemPositionStable = index
        }
    }

    /**
     * 创建盘口组列表
     */
    private fun createHandicapList(
        market: MarketsByCategoryIdResponse,
        titleListFromJson: List<MarketsByCategoryIdResponse.Title>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray,
    ): List<Market.Handicap> {
        // The branches are checked in order, and the first match wins. 344, 348 and 349 also
        // appear in the third branch's list, but the second branch always catches them first. A
        // 360 market without exactly nine titles can still reach the three-column branch.
        val mid = market.hpid.toInt()
        return when {
            // The nine titles are read as a three-by-three grid. Title index row × 3 + column
            // gives the title for each cell.
            mid == 360 && titleList.size == 9 -> {
                // Only the first hl entry is used. With no hl, this market gets no handicaps at
                // all.
                val hps: MarketsByCategoryIdResponse.Hl = market.hl?.firstOrNull() ?: return emptyList()
                val ignoreSet = setOf("大", "小", source.homeTeamName, source.awayTeamName)

                // Each odd is flagged when on and otv are both non-blank and otv contains "大", "小"
                // or either team name. The flag is passed to createOdd as hasHandicapValue.
                val targetBetItems = hps.ol?.mapIndexed { index, odd ->
                    val isDetermineHasTeamLogo =
                        odd.on.isNotBlank() && odd.otv?.isNotBlank() == true && ignoreSet.any { odd.otv?.contains(it) == true }
                    createOdd(
                        titleListFromJson = titleListFromJson,
                        market = market,
                        ol = odd,
                        hl = hps,
                        index = index,
                        hasHandicapValue = isDetermineHasTeamLogo,
                        determineLayoutId = determineLayoutId
                    )
                }.orEmpty().toMutableList()

                // 对 targetBetItems 里面的数据进行排序，使其按照分组一共 3 组，每组 3 条数据
                val grouedTargetBetItems: Map<String?, List<Market.Odd>> = targetBetItems.groupBy { it.titleId }
                // 清空 targetBetItems
                targetBetItems.clear()
                // 扁平化处理逻辑
                val groupNames = listOf("top", "mid", "bottom")
                val positions = listOf("Left", "Mid", "Right")
                // Builds three rows. For example, row index 1 reads titles 3, 4 and 5 as its left,
                // middle and right columns.
                val rows: List<Pair<Int, MutableList<Market.Odd>>> = groupNames
                    .mapIndexed { groupIndex, _ ->
                        val itemsInRow = positions.map { pos ->
                            val titleIndex = groupIndex * 3 + positions.indexOf(pos)
                            // The size check of exactly nine on the branch condition keeps indexes
                            // 0 to 8 in range here.
                            val title = titleList[titleIndex]
                            grouedTargetBetItems[title.id]?.toList() ?: emptyList()
                        }
                        // zip stops at the shorter list. A row with left, middle and right lists
                        // of sizes 3, 2 and 3 keeps only 2 of each, and odds with a titleId
                        // outside the nine titles are not placed in any row.
                        val firstTwo = itemsInRow[0]
                            .zip(itemsInRow[1])
                            .map { listOf(it.first, it.second) }
                        // Each left-middle pair gains its right item, giving a cell order of left,
                        // middle, right for each position down the row.
                        val combined = firstTwo
                            .zip(itemsInRow[2])
                            .map { it.first + it.second }
                        // The flat odds list is rebuilt row by row in grid order. Each row's odds
                        // are also kept separately for oddListNesting.
                        targetBetItems.addAll(combined.flatten())
                        // 行号从 1 开始
                        Pair(groupIndex + 1, combined.flatten().toMutableList())
                    }
                // 按行号保存每一行的投注项
                val oddFlatteningListMap: Map<Int, MutableList<Market.Odd>> = rows.toMap()
                // The single handicap takes its id, name and status from the first hl entry and
                // always gets position 0.
                val handicap = createHandicap(
                    oddList = targetBetItems,
                    titleList = titleList,
                    hl = hps,
                    determineLayoutId = determineLayoutId,
                    handicapIndex = 0
                )
                // oddListNesting maps row numbers 1 to 3 to that row's odds, next to the flattened
                // list already passed in as oddList.
                handicap.oddListNesting = oddFlatteningListMap
                mutableListOf(handicap)
            }

            // Each hl entry becomes its own handicap, with its odds arranged in two columns. Odd
            // indexes restart at 0 for each handicap.
            listOf(344, 348, 349).contains(mid) -> {
                val targetHandicaps = ArrayList<Market.Handicap>()
                val ignoreSet = setOf("大", "小", source.homeTeamName, source.awayTeamName)
                market.hl?.forEachIndexed { index, hps ->
                    val targetBetItems = hps.ol?.mapIndexed { oddIndex, odd ->
                        val isDetermineHasTeamLogo =
                            odd.on.isNotBlank() && odd.otv?.isNotBlank() == true && ignoreSet.any { odd.otv?.contains(it) == true }
                        createOdd(
                            titleListFromJson = titleListFromJson,
                            market = market,
                            ol = odd,
                            hl = hps,
                            index = oddIndex,
                            hasHandicapValue = isDetermineHasTeamLogo,
                            determineLayoutId = determineLayoutId
                        )
                    }.orEmpty().toMutableList()
                    // The list is modified in place. After this call it holds only the first-title
                    // and last-title odds, interleaved and padded.
                    balanceColumns2(
                        oddList = targetBetItems,
                        titleList = titleList,
                        determineLayoutId = determineLayoutId,
                        recyclerViewItemId = recyclerViewItemId,
                    )

                    targetHandicaps.add(
                        element = createHandicap(
                            oddList = targetBetItems,
                            titleList = titleList,
                            hl = hps,
                            determineLayoutId = determineLayoutId,
                            handicapIndex = index
                        )
                    )
                }
                targetHandicaps.toMutableList()
            }

            (titleList.size >= 2) && (
                    listOf(340, 359, 383, 7, 341, 342, 101, 13, 107, 105, 106, 267, 204, 347, 353, 345, 346, 344, 348, 349, 367, 368, 369, 384, 1100484, 1100485, 386, 1100452, 1100453, 1100486, 1100425, 1100426, 1100487, 1100488, 1100489, 1100421, 1100422).contains(mid) ||
                            market.hpn.contains("加时赛-正确比分") ||
                            market.hpn.contains("角球大小盘3项") ||
                            market.hpn.contains("半场净胜分")
                    )
            -> {
                // This branch handles markets with at least two display titles whose hpid is in
                // the listed set, or whose hpn contains one of the three listed phrases. Each hl
                // entry becomes a handicap whose odds are balanced into three columns.
                val targetHandicaps = ArrayList<Market.Handicap>()

                val ignoreSet = setOf("大", "小", source.homeTeamName, source.awayTeamName)
                market.hl?.forEachIndexed { index, hps ->

                    val targetBetItems = hps.ol?.mapIndexed { oddIndex, odd ->
                        val isDetermineHasTeamLogo =
                            odd.on.isNotBlank() && odd.otv?.isNotBlank() == true && ignoreSet.any { odd.otv?.contains(it) == true }
                        createOdd(
                            titleListFromJson = titleListFromJson,
                            market = market,
                            ol = odd,
                            hl = hps,
                            index = oddIndex,
                            hasHandicapValue = isDetermineHasTeamLogo,
                            determineLayoutId = determineLayoutId
                        )
                    }.orEmpty().toMutableList()
                    balanceColumns3(
                        oddList = targetBetItems,
                        titleList = titleList,
                        determineLayoutId = determineLayoutId,
                        recyclerViewItemId = recyclerViewItemId,
                    )

                    targetHandicaps.add(
                        element = createHandicap(
                            oddList = targetBetItems,
                            titleList = titleList,
                            hl = hps,
                            determineLayoutId = determineLayoutId,
                            handicapIndex = index
                        )
                    )
                }
                targetHandicaps.toMutableList()
            }

            // 其余玩法的投注项合并为一个 Handicap，不做分列
            else -> {
                // This is the default branch. Every odd of every hl entry is merged into one
                // handicap with no column rearranging.
                val ignoreSet = setOf("大", "小", source.homeTeamName, source.awayTeamName)
                val optionList: List<Market.Odd> = run {
                    val list = mutableListOf<Market.Odd>()
                    market.hl?.forEach { hps ->
                        hps.ol?.forEachIndexed { index, odd ->
                            val isDetermineHasTeamLogo =
                                odd.on.isNotBlank() && odd.otv?.isNotBlank() == true && ignoreSet.any { odd.otv?.contains(it) == true }
                            // The index restarts for each hl entry, so odds from different hl
                            // entries can share the same itemPosition.
                            val oddItem = createOdd(
                                titleListFromJson = titleListFromJson,
                                market = market,
                                ol = odd,
                                hl = hps,
                                index = index,
                                hasHandicapValue = isDetermineHasTeamLogo,
                                determineLayoutId = determineLayoutId
                            )
                            list.add(oddItem)
                        }
                    }
                    list
                }
                // The merged handicap borrows its id, name and status from the first hl entry.
                // With no hl, the id is "", the numeric id is 0, the name is "" and the status is
                // "2".
                val hps = market.hl?.firstOrNull()
                val hasTeamLogos = titleList.any {
                    it.showTeamLogo && !it.homeTeamLogoUrl.isNullOrEmpty() && !it.awayTeamLogoUrl.isNullOrEmpty()
                }
                // Unlike createHandicap, this handicap gets no itemPositionStable value. Titles
                // become null when the list is empty.
                mutableListOf(
                    Market.Handicap(
                        hps?.hid ?: "",
                        hps?.hid?.toLong() ?: 0L,
                        hps?.hon ?: "",
                        hps?.getHandicapStatus() ?: "2",
                        optionList,
                        titleList.takeIf { it.isNotEmpty() },
                        hasTeamLogos,
                        determineLayoutId
                    )
                )
            }
        }
    }

    /**
     * Wraps one hl entry and its already arranged odds into a Handicap. handicapIndex is used as
     * its stable position.
     */
    private fun createHandicap(
        oddList: List<Market.Odd>,
        titleList: List<Market.Title>,
        hl: MarketsByCategoryIdResponse.Hl,
        determineLayoutId: RecyclerViewLayoutStyle,
        handicapIndex: Int,
    ): Market.Handicap {
        val handicapId = hl.hid
        val handicapBetContent = hl.hid.toLong()
        val onName = hl.hon ?: ""
        val handicapStatus = hl.getHandicapStatus()
        // 存在显示队伍 Logo 且主客队 Logo 都不为空的 Title
        val hasTeamLogos = titleList.any {
            it.showTeamLogo && !it.homeTeamLogoUrl.isNullOrEmpty() && !it.awayTeamLogoUrl.isNullOrEmpty()
        }
        // An empty title list is stored as null rather than as an empty list.
        val finalTitleList = titleList.takeIf { it.isNotEmpty() }
        return Market.Handicap(
            handicapId,
            handicapBetContent,
            onName,
            handicapStatus,
            oddList,
            finalTitleList,
            hasTeamLogos,
            determineLayoutId
        ).apply {
            itemPositionStable = handicapIndex
        }
    }

    /**
     * 三列平分：首个 Title、中间、最后一个 Title 各为一列
     */
    private fun balanceColumns3(
        oddList: MutableList<Market.Odd>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray
    ) {
        // The first title's id defines the left column and the last title's id the right column.
        // Every other odd, whatever its titleId, goes into the middle column.
        if (titleList.size < 2) return

        // 动态获取Left和Right的标题ID
        val leftTitleId = titleList.first().id
        val rightTitleId = titleList.last().id

        val leftList = oddList.filter { it.titleId == leftTitleId }.toMutableList()
        val rightList = oddList.filter { it.titleId == rightTitleId }.toMutableList()
        // List subtraction here removes every element equal to one in the left or right sets, so
        // the middle column depends on how Market.Odd defines equality.
        val mid = oddList - leftList.toSet() - rightList.toSet()
        val midList = mid.toMutableList()

        // 平衡三列长度（补空元素）
        val maxSize = maxOf(leftList.size, midList.size, rightList.size)
        // Shorter columns are padded with placeholders until all three match the longest. For
        // example, sizes 3, 1 and 2 become 3, 3 and 3 after adding three placeholders, with ids
        // taken from the shared counter.
        listOf(leftList, midList, rightList).forEach {
            while (it.size < maxSize) {
                it.add(
                    placeHolderOdd(
                        determineLayoutId,
                        recyclerViewItemId[0]--
                    )
                )
            }
        }

        // 按列交错合并
        val combined = leftList.zip(midList)
            .map { (left, mid) -> listOf(left, mid) }
            .zip(rightList)
            .map { (pair, right) -> pair + right }
            .flatten()
        // The caller's list is replaced by the interleaved result: left 0, middle 0, right 0, left
        // 1, and so on. That is three times the longest column.
        oddList.clear()
        oddList.addAll(combined)
    }

    /**
     * 两列平分（左右列等分）
     */
    private fun balanceColumns2(
        oddList: MutableList<Market.Odd>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray
    ) {
        // With fewer than two titles, the list is left untouched.
        if (titleList.size < 2) return

        // 取首尾元素（支持3个及以上元素）
        val leftTitleId = titleList.first().id
        val rightTitleId = titleList.last().id

        // Only odds matching the first or last title id are kept. Odds with any other titleId are
        // removed when the list is replaced below.
        val leftList = oddList.filter { it.titleId == leftTitleId }.toMutableList()
        val rightList = oddList.filter { it.titleId == rightTitleId }.toMutableList()

        // 平衡并排两列（补空元素）
        val maxSize = maxOf(leftList.size, rightList.size)
        // The shorter side is padded with placeholders. For example, sizes 2 and 4 gain two
        // placeholders on the left, decrementing the shared counter twice.
        listOf(leftList, rightList).forEach {
            while (it.size < maxSize) {
                it.add(
                    placeHolderOdd(
                        determineLayoutId,
                        recyclerViewItemId[0]--
                    )
                )
            }
        }

        // 交错合并左右元素
        val combined = leftList.zip(rightList)
            .map { (l, r) -> listOf(l, r) }
            .flatten()

        // The caller's list becomes left 0, right 0, left 1, right 1, and so on, always an even
        // number of items.
        oddList.clear()
        oddList.addAll(combined)
    }

    /**
     * Groups the built markets into category tabs, adds a "全部" tab, and moves each tab's pinned
     * markets to the front in their saved order, before appending the tabs to mAllMarketsList.
     */
    private fun generateMarketHandicapGroupCategoryList(data: MarketsResponse, marketList: List<Market>) {
        // Markets are sorted by sortId first. This order carries into both the category tabs and
        // the "全部" tab.
        val markets = marketList.sortedBy { it.sortId }.toMutableList()
        val allMarkets = ArrayList<MarketUiModel>()
        // For each market, one single-market tab is created for every category whose id is not "0"
        // and whose plays contain its betTypeId. These tabs are merged by category id below.
        markets.forEach { m ->
            val categoryMarkets = data.categoryList
                ?.asSequence()
                ?.filter { it.id != "0" && it.plays?.contains(m.betTypeId) == true }
                ?.map {
                    val type = it.id
                    val typeName = it.marketName
                    val orderNo = it.orderNo
                    val marketList = mutableListOf(m)
                    MarketUiModel(PlatformIdentifier.OB, typeName, type, orderNo, marketList)
                }
                ?.toList()
            allMarkets.addAll(categoryMarkets ?: emptyList())
        }
        // The tabs for each category id are reduced into the first one, whose marketList grows in
        // place. That first object becomes the merged tab.
        val groupedMarkets = allMarkets
            .groupBy { it.type }
            .values
            .asSequence()
            .map { items -> items.reduce { acc, item -> acc.apply { acc.marketList.addAll(item.marketList) } } }
            .toMutableList()
        // The "全部" tab is inserted at index 0 with order 0 and holds the sorted list of every
        // market. It is added when any tab exists or categoryList has entries.
        if (groupedMarkets.isNotEmpty() || data.categoryList?.isNotEmpty() == true) {
            groupedMarkets.add(
                0,
                MarketUiModel(
                    PlatformIdentifier.OB,
                    "全部",
                    "0",
                    0,
                    markets
                )
            )
        }
        // Pinned keys are read from user storage under "ob_top_key_list". A missing value counts
        // as an empty list, which leaves every tab's order unchanged.
        val saved = App.storageManager.userStorage().getEntity<List<TopKey>>("ob_top_key_list", object : TypeToken<List<TopKey>>() {}.type) ?: arrayListOf()
        val flatten = groupedMarkets.sortedBy { it.sortId }
        if (saved.isNotEmpty()) {
            // If several saved entries share a key, associateBy keeps the last one.
            val map = saved.associateBy { it.key }

            // In each tab, markets whose betTypeId text matches a saved key are sorted by that
            // key's saved sortId and placed ahead of the rest, which keep their order. For
            // example, ids 2, 4, 1 with saved sort ids 4→2 and 1→1 become 1, 4, 2.
            flatten.forEach { item ->
                val (topKey, restMarket) = item.marketList.partition { map.containsKey("${it.betTypeId}") }
                // This also writes topKeyId onto the Market itself. A market shared by several
                // tabs gets the same value in each of them.
                topKey.forEach { it.topKeyId = (map["${it.betTypeId}"]?.sortId ?: -1) }
                item.marketList = (topKey.sortedBy { it.topKeyId } + restMarket).toMutableList()
            }
        }
        // The tabs are appended in sortId order. Existing entries in mAllMarketsList are not
        // cleared.
        mAllMarketsList.addAll(flatten)
    }

    /**
     * 将 title 中的 LinkedTreeMap（或其列表）解析为 Title 列表，结果为空时返回 null
     */
    private fun titleListFromJson(gson: Gson, any: List<Any>?): List<MarketsByCategoryIdResponse.Title>? {
        // A null input returns null, and callers treat null as having no titles.
        if (any == null) return null
        // Gson reads untyped JSON objects as LinkedTreeMap. Each item may be one such map or a
        // list of them, and any other kind of item is skipped.
        val maps = any.flatMap { item ->
            when (item) {
                is List<*> -> item.filterIsInstance<LinkedTreeMap<*, *>>()
                is LinkedTreeMap<*, *> -> listOf(item)
                else -> emptyList()
            }
        }
        // Each map is turned back into a JSON tree and read as a Title. Entries for which fromJson
        // returns null are dropped.
        val titles = maps.mapNotNull {
            gson.fromJson(gson.toJsonTree(it).asJsonObject, MarketsByCategoryIdResponse.Title::class.java)
        }
        // An empty result becomes null, so callers only need to handle null and never an empty
        // list.
        return titles.ifEmpty { null }
    }
}
