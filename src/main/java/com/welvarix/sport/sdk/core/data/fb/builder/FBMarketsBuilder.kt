/*
 * Converts one event object into market display data for a sports-betting UI, all in the
 * constructor. The init block checks that the event is a Record and picks one of three builds:
 * champions-league bet-item groups, the full market list grouped into categories, or a
 * main-markets map keyed by title. The full-list build goes through each market group in order:
 * find out whether titles carry team names, build the title list, pick a layout, build the odds
 * (padding columns where needed), wrap them in one handicap and a Market, then number the items,
 * sort them into categories and reorder them by the stored top keys. Results go into the shared
 * collections mAllMarketsList, mMainMarketsMap and mChampionsLeagueMarketsList. Each build catches
 * its own exceptions and logs them, so a failure leaves whatever was added before it.
 */
package com.welvarix.sport.sdk.core.data.fb.builder

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse.Record
import com.welvarix.sport.sdk.core.data.generateFBMarketHandicapGroupCategoryList
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.placeHolderOdd
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.utils.RegexPatterns

import java.io.Serializable

import timber.log.Timber

class FBMarketsBuilder private constructor(
    @Transient private val event: Any,
    @Transient private val eventUiModel: EventUiModel
) : IMarkets(), Serializable {

    /**
     * Returns an empty list unless the group needs titles; otherwise it makes one title per
     * option, deduplicates by trimmed id keeping the first one, and sorts by sort.
     */
    private fun createTitleList(
        m: Record.Mg,
        checkHasTeamNameInTitle: Boolean
    ): List<Market.Title> {
        // 只有當規則需要時才創建title list
        if (!checkHasTeamNameInTitle) return ArrayList()

        // 預先檢查特殊類型
        val markets = m.mks
        // An empty or null market list gives null here, so neither branch below runs and the
        // result is empty.
        val firstMarket = markets?.firstOrNull()
        val specifiedId = firstMarket?.op?.firstOrNull()?.ty

        val titleList = ArrayList<Market.Title>()

        // Type 388 on the first option of the first market means titles come from every option of
        // every market; any other value takes only the first market's options.
        if (specifiedId == 388) {
            markets?.forEach { market ->
                market.op?.forEach { odd ->
                    titleList.add(Market.Title.createTileByFB(odd.ty ?: -1, eventUiModel, market, odd))
                }
            }
        } else if (firstMarket != null) {
            firstMarket.op?.forEach { odd ->
                titleList.add(Market.Title.createTileByFB(odd.ty ?: -1, eventUiModel, firstMarket, odd))
            }
        }
        // 以 trim 後的 id 去重
        val seen = HashSet<String>(titleList.size)
        // Dedup example: ids "A", "A " and "B" become "A" and "B", because the trimmed "A " is
        // already in seen.
        val resultList = ArrayList<Market.Title>(titleList.size)
        titleList.forEach { item ->
            if (seen.add(item.id.trim())) {
                resultList.add(item)
            }
        }

        // sortedBy is stable, so titles with equal sort keep the order they had after dedup.
        return resultList
            .sortedBy { it.sort }
            .toMutableList()
    }

    // 檢查標題是否帶隊名
    private fun checkHasTeamNameInTitle(m: Record.Mg): Boolean {
        // m.nm is checked against the team-name pattern; mty 1115 gives true even when the name
        // does not match.
        val checkRegexp = m.nm
        return RegexPatterns.FB.HasTeamNameInTitle.containsMatchIn(checkRegexp) ||
                m.mty == 1115
    }

    // 将玩法依分组归类
    private fun generateMarketHandicapGroupCategoryList(marketList: List<Market>) {
        // 取得所有分组关系
        val mMarketHandicapGroupCategoryList = generateFBMarketHandicapGroupCategoryList(PlatformIdentifier.FB)

        // 确保数据不会错乱
        marketList.ensureDataWillNotMisplaced()

        // 按分组ID归类玩法，一个玩法可属于多个分组
        val marketMap = marketList.asSequence()
            .flatMap { market ->
                market.groupId
                    .splitToSequence(",")
                    .map { groupId -> Pair(groupId, market) }
            }
            .groupBy({ it.first }, { it.second })

        // 整理数据，只收集有数据的集合
        val allMarketList = mMarketHandicapGroupCategoryList.mapNotNull { marketHandicapGroupCategory ->
            val filteredList = if (marketHandicapGroupCategory.type.isEmpty()) {
                // A category with an empty type takes every market, not a bucket from marketMap.
                marketList
            } else {
                // marketMap comes from splitting each market's comma-joined groupId, so a market
                // with "1,3" appears under both "1" and "3".
                marketMap[marketHandicapGroupCategory.type] ?: emptyList()
            }

            // Numbers each market's odds flattened across its handicaps from 0; a market in
            // several categories is numbered again each time, but the numbers depend only on that
            // market, so they come out the same.
            filteredList.forEach { market ->
                market.handicapList.flatMap { it.oddList ?: emptyList() }
                    .forEachIndexed { index, odd ->
                        odd.itemPositionStable = index
                    }
            }

            // Categories that end up with no markets return null and mapNotNull drops them.
            marketHandicapGroupCategory.marketList.addAll(filteredList)
            if (marketHandicapGroupCategory.marketList.isNotEmpty()) {
                marketHandicapGroupCategory
            } else null
        }.toMutableList()

        // Stored top keys are read from user storage under "fb_top_key_list"; a missing entry
        // gives an empty list, which skips the reordering.
        val topKeyList: List<TopKey> = App.storageManager.userStorage()
            .getEntity("fb_top_key_list", object : TypeToken<List<TopKey>>() {}.type)
            ?: ArrayList()

        // 處理熱門玩法
        if (topKeyList.isNotEmpty()) {
            // If two stored entries share a key, associateBy keeps the last one.
            val myKeys = topKeyList.associateBy { it.key }

            allMarketList.forEach { marketUiModel ->
                val (matchedMarkets, unmatchedMarkets) = marketUiModel.marketList.partition {
                    // The lookup key is "betTypeId_betTypeName", e.g. a market with id 5 and name
                    // N is matched by "5_N".
                    myKeys.containsKey("${it.betTypeId}_${it.betTypeName}")
                }

                // 更新匹配的市場
                matchedMarkets.forEach { market ->
                    market.topKeyId = myKeys["${market.betTypeId}_${market.betTypeName}"]?.sortId ?: -1
                }

                // 合併結果並排序
                marketUiModel.marketList = (matchedMarkets.sortedBy { it.topKeyId } + unmatchedMarkets).toMutableList()
            }
        }

        // Appends to mAllMarketsList, so what this produces follows anything already there.
        mAllMarketsList.addAll(allMarketList)
    }

    // 依序分配 sortId 与 recyclerViewItemId
    private fun List<Market>.ensureDataWillNotMisplaced() {
        // One counter runs across markets, handicaps and odds, so each recyclerViewItemId is
        // unique within the list. Example: a market with one handicap of two odds gets sortId 0,
        // handicap 1, odds 2 and 3; the next market gets sortId 4.
        var index = 0L
        forEach { market ->
            market.sortId = index++.toInt()
            market.handicapList.forEach { handicap ->
                handicap.recyclerViewItemId = index++
                handicap.oddList?.forEach {
                    it.recyclerViewItemId = index++
                }
            }
        }
    }

    /**
     * Puts the main markets for one watched title into mMainMarketsMap.
     */
    private fun keyToMainMarketsMap(key: String, value: HashMap<BetItemKey, List<BetItem>>?) {
        if (value != null) {
            // Each key from the type map is stamped with the watched title before storing, so the
            // stored key carries the configured title rather than the market's own name.
            for ((betItemKey, betItems) in value) {
                betItemKey.betTypeTitle = key
                mMainMarketsMap[betItemKey] = betItems
            }
            // Returning here skips the empty placeholder below.
            return
        }
        // No matching market still gives an entry: a fresh key with an empty list, so the title
        // keeps its slot.
        mMainMarketsMap[BetItemKey(key, BetItemKey.Platform())] = emptyList()
    }

    private fun buildChampionsLeagueMarketsList() {
        // The Record cast below would throw for other events, but init only calls this for a
        // Record; any failure is caught and logged.
        try {
            val record = event as Record
            // The record's bt timestamp is shown as a deadline in Shanghai time, in "yyyy/MM/dd
            // HH:mm" format.
            val endTime = TimeZoneHelper.convertTimestampToShanghaiTime(record.bt, "yyyy/MM/dd HH:mm")
            // Each market group becomes one ChampionsLeagueUiModel, with its index as its
            // position.
            record.mg?.forEachIndexed { groupIndex, mg ->
                val betItems = mg.mks?.mapIndexedTo(ArrayList()) { itemIndex, mk ->
                    val option = mk.op?.firstOrNull()
                    // 港盘赔率需减 1
                    val hkOdd = option?.od?.let {
                        // Only the first option of each market is used; a market with no option
                        // gets empty odds strings.
                        var odds = it
                        if (eventUiModel.isHKOddsType) {
                            // HK odds are the decimal odd minus 1, e.g. 1.85 becomes 0.85 before
                            // toStringWithTwoDigits.
                            odds -= 1.0
                        }
                        odds.toStringWithTwoDigits()
                    }
                    // mk.id is passed twice; the decimal odd and the HK odd are kept as separate
                    // strings.
                    val item = BetItem(
                        mk.id.toString(),
                        BetItem.Platform(fb = mk.createFBPlatformForChampionsLeague(eventUiModel, mg)),
                        eventUiModel.eventId,
                        mg.mty,
                        mg.nm,
                        7,
                        option?.nm ?: "",
                        option?.nm ?: "",
                        mk.id.toString(),
                        false,
                        false,
                        option?.li,
                        option?.li,
                        option?.od?.toStringWithTwoDigits() ?: "",
                        hkOdd ?: "",
                        record.fromNetwork
                    )
                    // itemPosition is the market's index within its group.
                    item.itemPosition = itemIndex
                    item
                } ?: ArrayList()
                val matchChampionUIModel = ChampionsLeagueUiModel(
                    PlatformIdentifier.FB,
                    mg.nm,
                    eventUiModel.sportId,
                    eventUiModel.sportName,
                    7,
                    false,
                    "$endTime 截止",
                    endTime,
                    eventUiModel.eventId,
                    eventUiModel.leagueId,
                    eventUiModel.leagueName,
                    record.lg.rnm ?: "",
                    eventUiModel.leagueLogo,
                    record.ye,
                    betItems,
                    groupIndex
                )
                matchChampionUIModel.itemGroupPosition = groupIndex
                // The sublist is set only when the record asks for one; otherwise it stays null.
                matchChampionUIModel.itemSublist = if (record.hasItemSubList) betItems else null
                mChampionsLeagueMarketsList.add(matchChampionUIModel)
            }
        } catch (e: Exception) {
            // Errors are only logged; groups added before the failure stay in the list.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    private fun buildMainMarketsMap() {
        try {
            // The check is repeated here because this method does not rely on init's type check.
            if (event !is Record) return
            val record = event as Record

            // Data flagged as coming from the PC API has useless handicaps filtered out first;
            // every kept group then gets fixedBetTypeTitle before its betTypeName is used as a
            // key.
            val botSchedulerTitleList = if (EventsAndMarketsRequest.checkDataIfFromPCApi(eventUiModel.sportId)) {
                record.filteringUselessHandicaps(eventUiModel.sportId)
            } else {
                record.mg
            }?.onEach { it.fixedBetTypeTitle() }

            // Groups with mty 1010 are left out; if two groups share a betTypeName, the later one
            // replaces the earlier in the map.
            val typeMap = botSchedulerTitleList
                ?.filter { it.mty != 1010 }
                ?.associateTo(mutableMapOf()) { marketGroup ->
                    marketGroup.betTypeName to createBetItemHashMap(marketGroup, record)
                }

            // Sports listed in sportIdToTitleList get their main markets in the order of that
            // title list.
            val watchedList = sportIdToTitleList[eventUiModel.sportId]
            if (watchedList != null) {
                watchedList.forEach { key ->
                    val matchedKey = typeMap?.keys?.find { k -> key.contains(k) } ?: key
                    keyToMainMarketsMap(key, typeMap?.get(matchedKey))
                }
            } else {
                // 如果没有特定映射，取前3个值
                typeMap?.values?.take(3)?.forEach { mMainMarketsMap.putAll(it) }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    private fun buildAllMarketsList() {
        try {
            // A non-Record event leaves mAllMarketsList unchanged.
            val target = event as? Record ?: return

            val allMarketList = ArrayList<Market>()
            // 占位赔率的 recyclerViewItemId，自 -100 递减
            val boostItemId = intArrayOf(-100)

            // boostItemId is shared by all groups, so placeholder ids keep falling across the
            // whole event: -100, -101 and so on.
            target.mg?.forEachIndexed { index, mg ->
                val checkHasTeamNameInTitle = checkHasTeamNameInTitle(mg)
                val titleList = createTitleList(mg, checkHasTeamNameInTitle)
                // The layout depends on the title count, so titles must be built before the layout
                // is chosen.
                val style = chooseLayoutId(mg, titleList)

                // 创建Market对象
                allMarketList.add(
                    createMarket(
                        m = mg,
                        handicapList = createHandicapList(
                            m = mg,
                            titleList = titleList,
                            layoutId = style,
                            boostItemId = boostItemId,
                            checkHasTeamNameInTitle = checkHasTeamNameInTitle
                        ),
                        layoutId = style,
                        marketIndex = index
                    )
                )
            }

            // 建立分组市场
            generateMarketHandicapGroupCategoryList(allMarketList)
        } catch (e: Exception) {
            // A failure before generateMarketHandicapGroupCategoryList leaves mAllMarketsList
            // unchanged, because the markets are only added there at the end.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    // 依玩法名称选择layout
    private fun chooseLayoutId(m: Record.Mg, titleList: List<Market.Title>): RecyclerViewLayoutStyle {
        // The checks run in order and the first matching name pattern wins, so a name matching
        // several patterns gets the earliest layout.
        val name = m.nm

        return when {
            RegexPatterns.FB.TWO_OR_THREE_COLUMNS_ONLY_ODDS_WITH_TITLE.containsMatchIn(name) -> {
                // The column count comes from the first market's option count: 2 or 3 columns, and
                // any other count, or no market, gives a single column.
                when (m.mks?.firstOrNull()?.op?.size ?: 0) {
                    2 -> RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS
                    3 -> RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
                    else -> RecyclerViewLayoutStyle.SINGLE_COLUMN
                }
            }

            // mty 1115 also picks this layout whatever the name is.
            RegexPatterns.FB.TWO_COLUMNS_LR_WITH_TITLE.containsMatchIn(name) ||
            m.mty == 1115 -> {
                // Exactly three titles switch to the three-column up/down layout.
                if (titleList.size == 3) RecyclerViewLayoutStyle.THREE_COLUMNS_UD
                else RecyclerViewLayoutStyle.TWO_COLUMNS_LR
            }

            // 其他模式检查
            RegexPatterns.FB.THREE_COLUMNS_UD_WITH_TITLE.containsMatchIn(name) -> {
                RecyclerViewLayoutStyle.THREE_COLUMNS_UD
            }

            RegexPatterns.FB.SINGLE_COLUMN.containsMatchIn(name) -> {
                RecyclerViewLayoutStyle.SINGLE_COLUMN
            }

            RegexPatterns.FB.FOUR_COLUMNS_UD.containsMatchIn(name) -> {
                RecyclerViewLayoutStyle.FOUR_COLUMNS_UD
            }

            else -> RecyclerViewLayoutStyle.DEFAULT
        }
    }

    // 两栏补齐占位赔率后交错排列
    private fun balanceColumns2(
        oddList: MutableList<Market.Odd>,
        titleList: List<Market.Title>,
        layoutId: RecyclerViewLayoutStyle,
        boostItemId: IntArray
    ) {
        // Columns are picked by the first and last title ids; odds matching neither are not put
        // back, because the list is rebuilt from these two columns only.
        val firstColumn = oddList.filter { it.titleId == titleList.first().id }.toMutableList()
        val secondColumn = oddList.filter { it.titleId == titleList.last().id }.toMutableList()
        // Example: 3 odds in the first column and 1 in the second; the second gets placeholders
        // -100 and -101, and the result is f1,s1,f2,p,f3,p.
        val max = maxOf(firstColumn.size, secondColumn.size)
        listOf(firstColumn, secondColumn).forEach { column ->
            while (column.size < max) {
                column.add(placeHolderOdd(layoutId, boostItemId[0]))
                boostItemId[0]--
            }
        }
        // oddList is rebuilt in place, so the caller's list holds the row-by-row order.
        oddList.clear()
        oddList.addAll(firstColumn.zip(secondColumn) { first, second -> listOf(first, second) }.flatten())
    }

    // 三栏补齐占位赔率后交错排列，中间栏为首尾标题以外的赔率
    private fun balanceColumns3(
        oddList: MutableList<Market.Odd>,
        titleList: List<Market.Title>,
        layoutId: RecyclerViewLayoutStyle,
        boostItemId: IntArray
    ) {
        // The middle column is every odd that belongs to neither the first nor the last title.
        val firstColumn = oddList.filter { it.titleId == titleList.first().id }.toMutableList()
        val lastColumn = oddList.filter { it.titleId == titleList.last().id }.toMutableList()
        val middleColumn = (oddList - firstColumn.toSet() - lastColumn.toSet()).toMutableList()
        // Every column is padded to the longest one, and each placeholder takes the next falling
        // id from boostItemId.
        val max = maxOf(firstColumn.size, middleColumn.size, lastColumn.size)
        listOf(firstColumn, middleColumn, lastColumn).forEach { column ->
            while (column.size < max) {
                column.add(placeHolderOdd(layoutId, boostItemId[0]))
                boostItemId[0]--
            }
        }
        // The result is row by row: first, middle, last, repeated for each row.
        oddList.clear()
        oddList.addAll(
            firstColumn.zip(middleColumn) { first, middle -> listOf(first, middle) }
                .zip(lastColumn) { row, last -> row + last }
                .flatten()
        )
    }

    // <<<<<<<<<<<<<<<<<  資料準備 >>>>>>>>>>>>>>>>>>>>>>>>>
    private fun createHandicapList(
        m: Record.Mg,
        titleList: List<Market.Title>,
        layoutId: RecyclerViewLayoutStyle,
        boostItemId: IntArray,
        checkHasTeamNameInTitle: Boolean
    ): List<Market.Handicap> {
        // 獲取基礎赔率清單，赔率序号跨盘口累计
        var oddsIndex = 0
        // Markets are sorted by id and oddsIndex keeps counting across them, e.g. two markets with
        // two options each give 0,1,2,3.
        val oddList = m.mks?.sortedBy { it.id }?.flatMap { market ->
            market.op?.map { outcome ->
                createOdd(m, layoutId, oddsIndex++, outcome, market, checkHasTeamNameInTitle)
            } ?: emptyList()
        }?.toMutableList() ?: mutableListOf()

        // 需要對齊欄位的玩法
        val isWinAndOverTimeOrIntervention =
            m.mty in listOf(1018, 1030, 1032, 1099, 1100, 1186, 7010, 2008, 1192) ||
                    m.nm.contains("正确")

        // <<<<<<<<<<<<<<<<< 資料對齊 >>>>>>>>>>>>>>>>>>>>>>>>>
        if (isWinAndOverTimeOrIntervention && titleList.isNotEmpty()) {
            // Three-column layouts always use three-way balancing; otherwise two titles use
            // two-way and any other count uses three-way. The non-empty title check is needed
            // because balancing calls first() and last().
            when (layoutId) {
                // 三选项
                RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS,
                RecyclerViewLayoutStyle.THREE_COLUMNS_UD ->
                    balanceColumns3(oddList, titleList, layoutId, boostItemId)
                else -> {
                    if (titleList.size == 2) {
                        balanceColumns2(oddList, titleList, layoutId, boostItemId)
                    } else {
                        balanceColumns3(oddList, titleList, layoutId, boostItemId)
                    }
                }
            }
        }

        // All odds of the group go into one handicap, built from the first market after sorting by
        // id.
        return mutableListOf(
            createHandicap(
                mk = m.mks?.firstOrNull(),
                oddList = oddList,
                titleList = titleList,
                layoutId = layoutId,
                handicapIndex = 0
            )
        )
    }

    // <<<<<<<<<<<<<<<<<  創建 Odd 物件 >>>>>>>>>>>>>>>>>>>>>>>>>
    private fun createOdd(
        m: Record.Mg,
        layoutId: RecyclerViewLayoutStyle,
        oddsIndex: Int,
        selection: Record.Mg.MK.Op,
        handicap: Record.Mg.MK,
        checkHasTeamNameInTitle: Boolean
    ): Market.Odd {
        // Title id, bet team and bet-on texts come from the selection and are used below.
        val titleId = selection.getTitleId(eventUiModel, handicap)
        val betTeam = selection.getBetTeam(eventUiModel)
        val betOn = selection.getBetOn(layoutId, m)
        val betOnFilterTeamName = selection.getBetOnFilterTeamName(layoutId, m, checkHasTeamNameInTitle)

        // 確定賠率属性
        val (oddsUp, oddsDown) = selection.od?.let {
            // For HK odds, names containing the two listed terms keep the decimal odd as up and
            // the HK odd as down; other names use the HK odd for both. Example: od 2.0 gives (2.0,
            // 1.0) or (1.0, 1.0).
            if (eventUiModel.isHKOddsType) {
                val hkOdds = it - 1
                // 特殊處理某些玩法類型
                if (m.nm.contains("胜负") || m.nm.contains("独赢")) {
                    Pair(it, hkOdds)
                } else Pair(hkOdds, hkOdds)
            } else {
                Pair(it, it)
            }
        } ?: Pair(null, null)

        // The match info always gets the raw decimal odd, while the display odds below are blank
        // when the selection is locked or the market is suspended or closed.
        return Market.Odd(
            Market.Odd.Platform(
                fb = Market.Odd.Platform.FB(
                    BetInfoRequest.Request.MatchInfo(
                        eventUiModel.eventId,
                        m.nm,
                        eventUiModel.leagueName,
                        eventUiModel.homeTeamName,
                        eventUiModel.awayTeamName,
                        MarketType.FB.getMarketTypeName(eventUiModel.marketType),
                        selection.getBetTeam(eventUiModel),
                        betOn,
                        selection.od?.toStringWithTwoDigits() ?: "",
                        oddsDown?.toStringWithTwoDigits() ?: ""
                    ),
                    handicap.id,
                    eventUiModel.eventId.toInt(),
                    selection.ty ?: 0
                )
            ),
            oddsIndex.toLong(),
            "${handicap.id}_${selection.ty}",
            handicap.id.toString(),
            handicap.mbl.toString(),
            titleId,
            m.nm,
            m.mty,
            betOn,
            betOnFilterTeamName,
            betTeam,
            eventUiModel.score?.homeTeamScore,
            eventUiModel.score?.awayTeamScore,
            eventUiModel.homeTeamName,
            eventUiModel.awayTeamName,
            selection.li,
            handicap.li,
            handicap.id.toString(),
            if (oddsUp != null && !selection.locked() && !handicap.marketSuspended() && !handicap.marketClosed())
                oddsUp.toStringWithTwoDigits() else "",
            if (oddsDown != null && !selection.locked() && !handicap.marketSuspended() && !handicap.marketClosed())
                oddsDown.toStringWithTwoDigits() else "",
            eventUiModel.leagueId,
            eventUiModel.eventId,
            handicap.canComboSelection(),
            OddsChangeStatus.NORMAL,
            layoutId,
            (event as Record).fromNetwork,
            oddsIndex
        )
    }

    /**
     * Builds the single handicap shared by one group's odds.
     */
    private fun createHandicap(
        mk: Record.Mg.MK?,
        oddList: List<Market.Odd>,
        titleList: List<Market.Title>,
        layoutId: RecyclerViewLayoutStyle,
        handicapIndex: Int
    ): Market.Handicap {
        val result = Market.Handicap(
            (mk?.id ?: 0).toString(),
            handicapIndex.toLong(),
            (mk?.mbl ?: 0).toString(),
            when {
                // Status strings: "0" for an active market, "2" for closed or missing, "1" for
                // anything else.
                mk == null -> "2"
                mk.marketActive() -> "0"
                mk.marketClosed() -> "2"
                else -> "1"
            },
            oddList,
            if (titleList.isEmpty()) null else titleList,
            titleList.find {
                // The logo flag is true only when some title both allows a logo and has home and
                // away logo URLs.
                it.showTeamLogo && !it.homeTeamLogoUrl.isNullOrEmpty() && !it.awayTeamLogoUrl.isNullOrEmpty()
            } != null,
            layoutId
        )
        // The position is the handicap index, which is always 0 when called from
        // createHandicapList.
        result.itemPositionStable = handicapIndex
        return result
    }

    /**
     * Returns a map with exactly one entry, which buildMainMarketsMap later stores under the
     * group's betTypeName.
     */
    private fun createBetItemHashMap(
        market: Record.Mg,
        target: Record
    ): HashMap<BetItemKey, List<BetItem>> {
        // 取得主盤口的投注
        val hashMap = HashMap<BetItemKey, List<BetItem>>()
        // The key packs the group's period, time period, bet type, group ids and the record,
        // league and sport ids.
        val key = BetItemKey(
            market.betTypeName,
            BetItemKey.Platform(
                fb = BetItemKey.Platform.FB(
                    market.pe,
                    market.betTypeTimePeriod,
                    market.betTypeId,
                    market.createGroupId(),
                    target.id,
                    target.lg.id,
                    target.sid
                )
            )
        )
        // The bet items come from the record's main bet list for this group.
        hashMap[key] = target.getMainBetItemList(market, eventUiModel)
        return hashMap
    }

    private fun createMarket(
        m: Record.Mg,
        handicapList: List<Market.Handicap>,
        layoutId: RecyclerViewLayoutStyle,
        marketIndex: Int
    ): Market {
        // Group ids are joined with commas and split again in
        // generateMarketHandicapGroupCategoryList; null gives "", which becomes a single empty
        // group id.
        val result = Market(
            m.nm,
            m.mty,
            m.createGroupId()?.joinToString(",") ?: "", //建分组ID
            marketIndex,
            handicapList,
            layoutId,
            isLiveGroup = (event as Record).isLive
        )
        // Position and sublist mirror the market index and handicap list for the list adapter.
        result.itemGroupPosition = marketIndex
        result.itemSublist = handicapList
        return result
    }

    /**
     * Runs once per instance, so every result is ready as soon as build returns.
     */
    init {
        // Events that are not a Record build nothing.
        if (event is Record) {
            when {
                // The champions-league check comes first, so it wins even when hasSubHandicap is
                // true.
                event.marketType == MarketType.FB.PERIOD_ID_CHAMPIONS_LEAGUE -> buildChampionsLeagueMarketsList() // 冠军联赛展示
                event.hasSubHandicap -> buildAllMarketsList() // 展示所有玩法
                else -> buildMainMarketsMap() // 展示主盘口
            }
        }
    }

    companion object {

        // 各体育主盘口的标题
        private val commonKeys1 = listOf("全场独赢", "全场让球", "全场大小")
        /**
         * Each list holds the main-market titles for a set of sports, in the order they are placed
         * into mMainMarketsMap.
         */
        private val commonKeys2 = listOf("全场独赢", "全场让球", "总分大小")
        private val commonKeys3 = listOf("全场独赢", "全场让分", "全场大小")
        private val commonKeys4 = listOf("全场独赢", "全场让局", "全场大小")
        private val commonKeys5 = listOf("全场独赢", "全场让垒", "总分大小")
        private val commonKeys6 = listOf("全场独赢", "全场让分", "总分大小")
        private val commonKeys7 = listOf("全场独赢", "全场大小")
        private val commonKeys8 = listOf("全场独赢", "全场让局", "总局大小")

        // 体育ID对应主盘口标题，使用lazy代理延迟初始化
        val sportIdToTitleList: Map<Int, List<String>> by lazy {
            // The maps are joined with +, where a later map would override an earlier one on the
            // same id; the ids listed here are all different.
            mapOf(
                1 to commonKeys1,
                177 to commonKeys1,
                2 to commonKeys1,
                6 to commonKeys1,
            ) + mapOf(
                8 to commonKeys2,
                4 to commonKeys2
            ) + mapOf(
                47 to commonKeys3,
                24 to commonKeys3
            ) + mapOf(
                16 to commonKeys4
            ) + mapOf(
                7 to commonKeys5
            ) + mapOf(
                3 to commonKeys6,
                15 to commonKeys6,
                51 to commonKeys6,
                178 to commonKeys6,
                13 to commonKeys6,
            ) + mapOf(
                19 to commonKeys7,
                18 to commonKeys7,
            ) + mapOf(
                5 to commonKeys8
            )
        }

        /**
         * The only way to create a builder; the results can be read as soon as it returns.
         */
        fun build(target: Any, source: EventUiModel): FBMarketsBuilder = FBMarketsBuilder(target, source)
    }
}
