/*
 * Converts one BTI event response into the market structures held by the IMarkets base class. The
 * init block picks one of three paths from the event's marketType and hasSubHandicap flag: a
 * champions-league list, a full grouped market list, or a main-market map. Each path reads target
 * and source and writes only into inherited collections (mChampionsLeagueMarketsList,
 * mAllMarketsList, mMainMarketsMap). The full path sorts markets, builds titles, picks a layout,
 * creates odds, pads them into even columns, numbers every item, then groups markets by configured
 * category and applies cached top-key order. Each path logs and swallows exceptions, so a failure
 * can leave its output partly filled.
 */
package com.welvarix.sport.sdk.core.data.bti.builder

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.HandicapId
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.generateBTIMarketHandicapGroupCategoryList
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.placeHolderOdd
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.utils.RegexPatterns
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import timber.log.Timber

class BTIMarketsBuilder private constructor(
    @Transient private val target: Any,
    @Transient private val source: EventUiModel
) : IMarkets(), Serializable {

    companion object {

        /**
         * Bet type titles used as main-market keys for a sport; the list order is the order
         * keyToMainMarketsMap is called, and a title missing from the event still gets an empty
         * entry.
         */
        private val commonKeys1 = listOf("全场独赢", "全场让球", "全场大小")
        private val commonKeys2 = listOf("全场独赢")
        private val commonKeys3 = listOf("全场独赢", "全场让分", "总盘大小")
        private val commonKeys4 = listOf("全场独赢", "全场让分", "全场大小")
        private val commonKeys5 = listOf("全场独赢", "全场让垒", "总分大小")
        private val commonKeys6 = listOf("全场独赢", "全场让分", "总分大小")
        private val commonKeys7 = listOf("全场独赢", "全场大小")
        private val commonKeys8 = listOf("全场独赢", "全场让局", "总局大小")
        private val commonKeys9 = listOf("全场独赢", "全场让分")

        /**
         * Sport id to main-market titles, built on first access by joining per-list maps with +,
         * so a later entry would win on a repeated id; sports not listed fall back to the first
         * three markets in buildMainMarketsMap.
         */
        val sportIdToTitleList: Map<Int, List<String>> by lazy {
            listOf(1, 8, 3).associateWith { commonKeys1 } + listOf(
                35,
                25,
                59,
                20,
                13,
                11,
                43,
                32
            ).associateWith { commonKeys2 } + listOf(19).associateWith { commonKeys3 } + listOf(
                31,
                10,
                64,
                220
            ).associateWith { commonKeys4 } + listOf(7).associateWith { commonKeys5 } + listOf(2).associateWith { commonKeys6 } + listOf(
                6
            ).associateWith { commonKeys8 } + listOf(34, 26).associateWith { commonKeys9 }
        }

        /**
         * All work runs in init, so the returned builder already holds its results.
         */
        fun build(target: Any, source: EventUiModel): BTIMarketsBuilder {
            return BTIMarketsBuilder(target, source)
        }
    }


    init {
        // Only an Event target builds anything; any other target leaves every output empty.
        when (target) {
            is EventsAndMarketsResponse.Event -> {
                // The champions check comes first, so a champions-league event takes that path
                // even when hasSubHandicap is set.
                when {
                    target.marketType == MarketType.BTI.PERIOD_ID_CHAMPIONS_LEAGUE-> buildChampionsLeagueMarketsList()
                    target.hasSubHandicap -> buildAllMarketsList()
                    else -> buildMainMarketsMap()
                }
            }
        }
    }

    /**
     * Splits odds into a first-title and a last-title column, pads the shorter one with
     * placeholders and interleaves them row by row. Example: column1 [a,b,c], column2 [x] gives
     * a,x,b,p1,c,p2. Odds whose titleId matches neither title are dropped. itemIndex is a
     * one-element counter shared across the whole build, so placeholder indexes keep counting down
     * between markets.
     */
    private fun balanceColumns2(
        list: MutableList<Market.Odd>,
        titles: List<Market.Title>,
        layoutId: RecyclerViewLayoutStyle,
        itemIndex: IntArray
    ) {

        val column1 = list.filter { odd -> odd.titleId == titles.first().id }.toMutableList()
        val column2 = list.filter { odd -> odd.titleId == titles.last().id }.toMutableList()

        val sizeCol1 = column1.size
        val sizeCol2 = column2.size
        val maxSize = maxOf(sizeCol1, sizeCol2)

        // Each placeholder takes the current counter value, then the counter moves down by one,
        // e.g. -100 then -101.
        listOf(column1, column2).forEach { column ->
            while (column.size < maxSize) {
                column.add(placeHolderOdd(layoutId, itemIndex[0]))
                itemIndex[0]--
            }
        }

        // zip pairs the columns by row; after padding both have maxSize entries, so no odd is cut
        // off.
        val balancedList = column1.zip(column2) { col1, col2 ->
            listOf(col1, col2)
        }.flatten()

        // Rewritten in place because the caller keeps using the same list object for the handicap.
        list.clear()
        list.addAll(balancedList)
    }

    /**
     * Three-column version: the first and last titles give the outer columns and everything else
     * becomes the middle column, and each column is sorted before padding and interleaving as in
     * balanceColumns2.
     */
    private fun balanceColumns3(
        lineTypeName: String,
        list: MutableList<Market.Odd>,
        titles: List<Market.Title>,
        layoutId: RecyclerViewLayoutStyle,
        itemIndex: IntArray
    ) {

        // For names containing "Correct Round Score", the first column sorts by the number after
        // the colon and the last column by the number before it; other markets sort each column by
        // the betOn text.
        val (column1, column2, column3) = if (lineTypeName.contains("Correct Round Score")) {
            val c1 = list.filter { odd -> odd.titleId == titles.first().id }
                .sortedBy { odd -> sortedByBetOn(odd, true) }.toMutableList()
            val c3 = list.filter { odd -> odd.titleId == titles.last().id }
                .sortedBy { odd -> sortedByBetOn(odd) }.toMutableList()
            // The middle column is removed by equality, so an odd equal to one already in an outer
            // column is left out of it.
            val c2 = (list - c1.toSet() - c3.toSet()).sortedBy { odd -> odd.betOn }.toMutableList()
            Triple(c1, c2, c3)
        } else {
            val c1 = list.filter { odd -> odd.titleId == titles.first().id }
                .sortedBy { odd -> odd.betOn }.toMutableList()
            val c3 = list.filter { odd -> odd.titleId == titles.last().id }
                .sortedBy { odd -> odd.betOn }.toMutableList()
            val c2 = (list - c1.toSet() - c3.toSet()).sortedBy { odd -> odd.betOn }.toMutableList()
            Triple(c1, c2, c3)
        }

        val sizeCol1 = column1.size
        val sizeCol2 = column2.size
        val sizeCol3 = column3.size
        val maxSize = maxOf(sizeCol1, maxOf(sizeCol2, sizeCol3))

        listOf(column1, column2, column3).forEach { column ->
            while (column.size < maxSize) {
                column.add(placeHolderOdd(layoutId, itemIndex[0]))
                itemIndex[0]--
            }
        }

        // Builds rows of [first, second, third]; flattening them later gives row-major order for a
        // three-column grid.
        val balancedList =
            column1.zip(column2) { first, second -> listOf(first, second) }.zip(column3) { p, s ->
                p + s
            }

        // For names containing "三项", each title is renamed to the betTeam of the first odd in its
        // column, falling back to its own name; this changes the same title objects later passed
        // to createHandicap.
        if (lineTypeName.contains("三项")) {
            titles.zip(listOf(column1, column2, column3)).forEachIndexed { index, (title, column) ->
                val team = column.firstOrNull()?.betTeam ?: title.name
                titles[index].name = team
            }
        }

        list.clear()
        list.addAll(balancedList.flatten())
    }

    /**
     * Returns one side of a "home:away" betOn as an Int, e.g. "3:2" gives 3, or 2 when byC2 is
     * true. Any failure (no colon, non-numeric part) returns -1, which sorts those odds before
     * every valid score.
     */
    private fun sortedByBetOn(it: Market.Odd, byC2: Boolean = false): Int {
        return try {
            val score = it.betOn.split(":")
            val scoreNum = score[if (byC2) 1 else 0].toInt()
            scoreNum
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Full path: every market becomes one or more Market items, collected locally and handed to
     * grouping only after all markets succeed.
     */
    private fun buildAllMarketsList() {
        try {
            (target as? EventsAndMarketsResponse.Event)?.let { event ->

                val marketsList = mutableListOf<Market>()
                // 占位Odd的起始id
                val handicapId = intArrayOf(-100)
                // Market序号
                val marketId = intArrayOf(0)

                // Ordered by marketOrder, then lineTypeId, then type name; this order fixes the
                // marketId numbering given in createMarket.
                event.markets?.asSequence()?.sortedWith(
                    compareBy({ it.marketOrder }, { it.marketType.lineTypeId }, { it.marketType.name })
                )?.forEach { market ->

                    val hasTeamNameInTitle = checkHasTeamNameInTitle(market.name)
                    val titleList = createTitleList(hasTeamNameInTitle, market)
                    // A market with null selections counts as zero selections, which
                    // chooseLayoutId treats as even.
                    val layoutId = chooseLayoutId(market.name, titleList.size, market.selections?.size ?: 0)

                    // This market is split into one Market per selection side instead of a single
                    // Market.
                    if (market.name == "进球球员") {
                        marketsList.addAll(splitInto3Groups(event, market, titleList, layoutId, marketId))
                    } else {
                        val handicapList = createHandicapList(market, titleList, layoutId, handicapId)
                        marketsList.add(createMarket(event, market, handicapList, layoutId, marketId))
                    }
                }
                // Numbering, category grouping and top-key ordering all happen here, and only this
                // call writes to mAllMarketsList.
                generateMarketHandicapGroupCategoryList(marketsList)
            }
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Adds one ChampionsLeagueUiModel per market of the event, all sharing the event's betslipLine
     * as title and the same deadline text.
     */
    private fun buildChampionsLeagueMarketsList() {
        try {
            val event = target as EventsAndMarketsResponse.Event

            event.markets?.forEach { market ->
                val mainList = event.getMainBetItemList(market, true)

                // The start date is converted to Shanghai time and formatted as "yyyy/MM/dd
                // HH:mm", then used with the 截止 suffix in both time fields.
                val utcStartEventDate = TimeZoneHelper.convertDateToShanghaiTime(event.startEventDate, PlatformIdentifier.BTI, "yyyy/MM/dd HH:mm")
                val championsList = mChampionsLeagueMarketsList
                championsList.add(ChampionsLeagueUiModel(
                    PlatformIdentifier.BTI,
                    event.betslipLine,
                    source.sportId,
                    source.sportName,
                    6,
                    false,
                    "$utcStartEventDate 截止",
                    "$utcStartEventDate 截止",
                    source.eventId,
                    source.leagueId,
                    source.leagueName,
                    event.betslipLine,
                    "",
                    RegexPatterns.championsLeagueYear.find(event.betslipLine)?.value,
                    mainList,
                    0
                ).also { model ->
                    model.itemGroupPosition = 0
                    // The sublist is set only when the event reports one; otherwise it stays null.
                    model.itemSublist = if (event.hasItemSubList) mainList else null
                })
            }
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Main path: keeps only markets whose marketTableRole is listed in mainMarket, sorts them like
     * the full path and stores each market's bet item map under its betTypeTitle.
     */
    private fun buildMainMarketsMap() {
        try {
            (target as? EventsAndMarketsResponse.Event)?.let { event ->

                val allMarket: LinkedHashMap<String?, HashMap<BetItemKey, List<BetItem>>>? =
                    event.markets?.asSequence()?.filter { market ->
                        market.mainMarket.contains(market.marketTableRole)
                    }?.sortedWith(
                        compareBy({ it.marketOrder }, { it.marketType.lineTypeId }, { it.marketType.name })
                    )?.fold(linkedMapOf()) { map, market ->
                        map[market.betTypeTitle] = createBetItemHashMap(market, event)
                        // A later market with the same betTypeTitle replaces the earlier one while
                        // keeping the key's first position in the linked map.
                        map
                    }

                // forEach returns Unit, so the elvis branch runs only when the sport id has no
                // title list; then the first three stored markets are merged in their sorted
                // order.
                sportIdToTitleList[source.sportId]?.forEach {
                    keyToMainMarketsMap(it, allMarket?.get(it))
                } ?: allMarket?.values?.take(3)?.forEach {
                    mMainMarketsMap.putAll(it)
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }
    }

    // 比赛key是否含有主客队隊名称
    private fun checkHasTeamNameInTitle(lineTypeName: String): Boolean {
        // True when the market name contains the team-name pattern; only then does createTitleList
        // build column titles.
        val teamNameInTitle = RegexPatterns.BTI.HasTeamNameInTitle
        return lineTypeName.contains(teamNameInTitle)
    }

    private fun chooseLayoutId(
        lineTypeName: String, titleSize: Int, selectionSize: Int
    ): RecyclerViewLayoutStyle {
        val pattern = RegexPatterns.BTI
        // Checks run top to bottom and the first match wins, so a name matching several patterns
        // gets the earliest one.
        return when {

            pattern.TWO_COLUMNS_LR_WITH_TITLE.containsMatchIn(lineTypeName) ->
                RecyclerViewLayoutStyle.TWO_COLUMNS_LR
            // Two titles give two columns; any other title count, including zero, gives three.
            pattern.TWO_COLUMNS_ONLY_ODDS_WITH_TITLE.containsMatchIn(lineTypeName) -> {
                if (titleSize == 2) {
                    RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS
                } else {
                    RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
                }
            }
            pattern.THREE_COLUMNS_ONLY_ODDS_WITH_TITLE.containsMatchIn(lineTypeName) ->
                RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
            // THREE_COLUMNS_UD_WITH_TITLE with exactly two titles becomes TWO_COLUMNS_LR, which
            // createHandicapList then balances as two columns.
            pattern.THREE_COLUMNS_UD_WITH_TITLE.containsMatchIn(lineTypeName) -> {
                if (titleSize == 2) {
                    // 三列上下结构只有2项标题时，改为左右结构
                    RecyclerViewLayoutStyle.TWO_COLUMNS_LR
                } else {
                    RecyclerViewLayoutStyle.THREE_COLUMNS_UD
                }
            }
            // A name matching THREE_COLUMNS_UD with exactly two selections drops to two up-down
            // columns.
            pattern.THREE_COLUMNS_UD.containsMatchIn(lineTypeName) -> {
                if (selectionSize == 2) {
                    RecyclerViewLayoutStyle.TWO_COLUMNS_UD
                } else {
                    RecyclerViewLayoutStyle.THREE_COLUMNS_UD
                }
            }
            pattern.SINGLE_COLUMN.containsMatchIn(lineTypeName) ->
                RecyclerViewLayoutStyle.SINGLE_COLUMN

            pattern.DEFAULT.containsMatchIn(lineTypeName) ->
                RecyclerViewLayoutStyle.DEFAULT
            pattern.TWO_COLUMNS_UD_WITH_TITLE.containsMatchIn(lineTypeName) ->
                RecyclerViewLayoutStyle.TWO_COLUMNS_UD
            pattern.FOUR_COLUMNS_UD.containsMatchIn(lineTypeName) ->
                RecyclerViewLayoutStyle.FOUR_COLUMNS_UD

            // Fallback by selection count alone: 4 gives DEFAULT, 9 gives THREE_COLUMNS_UD, 5
            // gives SINGLE_COLUMN; 0 is even and gives DEFAULT.
            selectionSize % 2 == 0 -> {
                //双列结构
                RecyclerViewLayoutStyle.DEFAULT
            }
            selectionSize % 3 == 0 -> {
                //三列结构
                RecyclerViewLayoutStyle.THREE_COLUMNS_UD
            }
            else -> {
                //单列结构
                RecyclerViewLayoutStyle.SINGLE_COLUMN
            }
        }
    }

    // 创建盘口key-betItems 键值对
    private fun createBetItemHashMap(
        market: EventsAndMarketsResponse.Event.Market,
        event: EventsAndMarketsResponse.Event
    ): HashMap<BetItemKey, List<BetItem>> {
        // Single-entry map whose key carries the BTI event, league, sport and market ids, with a
        // null market type name stored as "".
        return hashMapOf(BetItemKey(
            betTypeTitle = market.betTypeTitle,
            platform = BetItemKey.Platform(
                bti = BetItemKey.Platform.BTI(
                    event._id,
                    event.leagueId,
                    event.sportId,
                    market._id,
                    market.marketType.lineTypeId,
                    market.marketType.name ?: "",
                    event.status
                )
            )
        ) to event.getMainBetItemList(market))
    }

    // 创建Handicap
    private fun createHandicap(
        market: EventsAndMarketsResponse.Event.Market,
        list: List<Market.Odd>,
        titleList: List<Market.Title>,
        layoutId: RecyclerViewLayoutStyle
    ): Market.Handicap {
        // The handicap's suspension flag is "1" when the market is suspended, else "0"; an empty
        // title list is stored as null.
        return Market.Handicap(
            market._id,
            0L,
            market.marketOrder.toString(),
            if (market.isSuspended) "1" else "0",
            list,
            titleList.ifEmpty { null },
            titleList.firstOrNull {
                // The logo flag is true when any title asks for team logos and has both home and
                // away logo URLs.
                it.showTeamLogo && !it.homeTeamLogoUrl.isNullOrEmpty() && !it.awayTeamLogoUrl.isNullOrEmpty()
            } != null,
            layoutId
        ).also {
            // Handicap stable position is fixed at 0; only odds get per-item stable positions
            // later.
            it.itemPositionStable = 0
        }
    }

    // 创建盘口列表
    private fun createHandicapList(
        market: EventsAndMarketsResponse.Event.Market,
        titleList: List<Market.Title>,
        layoutId: RecyclerViewLayoutStyle,
        handicapId: IntArray
    ): List<Market.Handicap> {
        // Over/under, handicap and goal-count markets keep the feed's selection order; all others
        // are sorted by side, keeping feed order within a side.
        val sortedSelections = if (market.name.contains("大小盘") || market.name.contains("让分盘") || market.name == "进球数" || market.name == "上半场 进球数" || market.name == "下半场 进球数") {
            market.selections
        } else {
            market.selections?.sortedBy { it.side }
        }

        // Null or empty selections still yield one handicap, with an empty odd list.
        val oddList = if (sortedSelections.isNullOrEmpty()) {
            mutableListOf()
        } else {
            sortedSelections.mapIndexed { index, selection ->
                createOdd(market, selection, layoutId, index)
            }.toMutableList()
        }

        val pattern = RegexPatterns.BTI
        // Only these two name patterns are balanced into columns; other markets keep their sorted
        // order.
        when {
            pattern.TWO_COLUMNS_UD_WITH_TITLE.containsMatchIn(market.name) -> balanceColumns2(oddList, titleList, layoutId, handicapId)
            pattern.THREE_COLUMNS_UD_WITH_TITLE.containsMatchIn(market.name) -> {
                // Matches the TWO_COLUMNS_LR choice chooseLayoutId makes for two-title
                // three-column names, so two-column balancing is used there.
                if (layoutId == RecyclerViewLayoutStyle.TWO_COLUMNS_LR) {
                    balanceColumns2(oddList, titleList, layoutId, handicapId)
                } else {
                    balanceColumns3(market.name, oddList, titleList, layoutId, handicapId)
                }
            }
        }

        // The returned list holds exactly one handicap.
        return mutableListOf(createHandicap(market, oddList, titleList, layoutId))
    }

    // 创建Market
    private fun createMarket(
        event: EventsAndMarketsResponse.Event,
        market: EventsAndMarketsResponse.Event.Market,
        handicapList: List<Market.Handicap>,
        layoutId: RecyclerViewLayoutStyle,
        marketId: IntArray,
        side: Int = 0
    ): Market {
        // Reads the shared counter, then increments it, so markets are numbered 0, 1, 2... in
        // creation order; that number is both betTypeId and itemGroupPosition.
        val betTypeId = marketId[0]
        marketId[0]++
        return Market(
            market.getBetTypeName(side),
            market.marketType.lineTypeId,
            HandicapId.BTI.createGroupId(market.name, market.inMarketGroups),
            betTypeId,
            handicapList,
            layoutId,
            isLiveGroup = event.isLive
        ).also {
            it.itemGroupPosition = betTypeId
            it.itemSublist = handicapList
        }
    }

    // 创建Odd
    private fun createOdd(
        market: EventsAndMarketsResponse.Event.Market,
        selection: EventsAndMarketsResponse.Event.Market.Selection,
        layoutId: RecyclerViewLayoutStyle,
        index: Int
    ): Market.Odd {
        // The handicap text is computed once and used both to filter team names out of betOn and
        // as the odd's handicap field.
        val handicap = selection.getHandicap(market)
        val betOn = selection.betOnFilterTeamName(
            market, source.homeTeamName, source.awayTeamName, handicap
        )
        // recyclerViewItemId starts as the selection's index and is renumbered later by
        // ensureDataWillNotMisplaced in the full path.
        return Market.Odd(
            recyclerViewItemId = index.toLong(),
            key = "${market.eventId}_${selection._id}",
            handicapId = market._id,
            level = market.marketOrder.toString(),
            titleId = selection.titleId,
            betTypeName = market.getBetTypeName(selection.side),
            betTypeId = market.marketType.lineTypeId,
            betOn = selection.betslipLine,
            betOnFilterTeamName = betOn,
            betTeam = selection.getBetTeam(
                selection.name, source.homeTeamName, source.awayTeamName
            ),
            homeTeamScore = source.score?.homeTeamScore,
            awayTeamScore = source.score?.awayTeamScore,
            homeTeamName = source.homeTeamName,
            awayTeamName = source.awayTeamName,
            handicap = handicap,
            handicapValue = selection.points.toString(),
            oddId = selection._id,
            odd = if (selection.locked() || market.isSuspended == true || selection.matchIsOver()) "" else selection.formattedTrueOdds(),
            displayOdd = if (selection.locked() || market.isSuspended == true || selection.matchIsOver()) "" else selection.formattedTrueOdds(source.isHKOddsType),
            leagueId = market.leagueId,
            eventId = market.eventId,
            canComboSelection = market.inMarketGroups?.firstOrNull()?.templateGroupSettings?.firstOrNull()?.comboBetIsEnabled
                ?: true,
            oddsStatus = OddsChangeStatus.NORMAL,
            recyclerViewLayoutStyle = layoutId,
            fromNetwork = (target as EventsAndMarketsResponse.Event).fromNetwork,
            itemPosition = index,
            platform = Market.Odd.Platform(
                bti = Market.Odd.Platform.BTI(marketType = source.marketType, leagueName = source.leagueName)
            )
        )
    }

    // 创建列头队名
    private fun createTitleList(
        hasTeamNameInTitle: Boolean, market: EventsAndMarketsResponse.Event.Market
    ): MutableList<Market.Title> {
        // A set drops repeated titles by equality; without a team name in the market name the
        // result is empty.
        val titleSet = mutableSetOf<Market.Title>()
        if (hasTeamNameInTitle) {
            // Over/under and handicap markets keep feed order; others are sorted by side before
            // titles are made.
            val sortedSelections = if (market.name.contains("大小盘") || market.name.contains("让分盘")) {
                market.selections
            } else {
                market.selections?.sortedBy { it.side }
            }

            sortedSelections?.asSequence()?.filter { selection ->
                selection.outcomeType.isNullOrEmpty().not()
            }?.map { selection ->
                selection.outcomeType!!
            }?.map {
                // Titles come from each non-empty outcomeType, are deduplicated, sorted by their
                // sort field and added to the set in that order.
                Market.Title.createTileByBTi(it, source)
            }?.toCollection(mutableSetOf())?.sortedBy { it.sort }?.let(titleSet::addAll)
        }
        return titleSet.toMutableList()
    }

    // 为Market、Handicap、Odd依次分配连续且唯一的id
    private fun List<Market>.ensureDataWillNotMisplaced() {
        // Numbers items depth-first with one counter: a market with one handicap of two odds gets
        // sortId 0, handicap 1, odds 2 and 3, and the next market starts at 4.
        var itemId = 0L

        forEach { market ->
            market.sortId = itemId++.toInt()

            market.handicapList.forEach { handicap ->
                handicap.recyclerViewItemId = itemId++

                handicap.oddList?.forEach { odd ->
                    odd.recyclerViewItemId = itemId++
                }
            }
        }
    }

    /**
     *                  获取配置列表
     *                  |            |
     *         根据分组添加Market  按照配置分组添加Market
     *                  |            |
     *                  -------------
     *                        |
     *        为Market赋topKeyId 应用top key排序
     *                        |
     *              添加至 mAllMarketsList
     */
    private fun generateMarketHandicapGroupCategoryList(marketList: List<Market>) {
        // Categories come from the shared BTI configuration; each category's marketList is filled
        // here.
        val configList = generateBTIMarketHandicapGroupCategoryList(PlatformIdentifier.BTI)
        // 确保数据排序正常
        marketList.ensureDataWillNotMisplaced()
        // 根据分组添加Market
        val resultMap = LinkedHashMap<String, MutableList<Market>>()
        // Groups markets by groupId, keeping the order in which each group first appears.
        marketList.forEach {
            resultMap.getOrPut(it.groupId) {
                mutableListOf()
            }.add(it)
        }
        // 按照配置分组添加Market
        val collect: List<MarketUiModel> = configList.mapNotNull { configMarketList ->
            val filteredMarkets = if (configMarketList.type.isEmpty()) {
                marketList
            } else {
                resultMap.filterKeys { key ->
                    key.contains(configMarketList.type)
                }.flatMap { it.value }
            }

            filteredMarkets.forEach {
                // Odds of each market are indexed 0..n-1 across all its handicaps; markets shared
                // between categories get the same values each time.
                val oddList = it.handicapList.mapNotNull { handicap -> handicap.oddList }.flatten()
                oddList.forEachIndexed { index, odd ->
                    odd.itemPositionStable = index
                }
            }

            // Sorting by sortId restores creation order after the group-based collection;
            // categories left with no markets are dropped.
            configMarketList.marketList.addAll(filteredMarkets.sortedBy { it.sortId })
            if (configMarketList.marketList.isEmpty()) {
                return@mapNotNull null
            } else {
                return@mapNotNull configMarketList
            }
        }
        val allSorters = collect.toMutableList()
        // 从缓存中读取top key配置
        val topKeys: List<TopKey> =
            App.storageManager.userStorage().getEntity("bti_top_key_list", object : TypeToken<List<TopKey>>() {}.type) ?: mutableListOf()

        // 在可排序列表进行动态排序
        if (topKeys.isNotEmpty()) {
            val topKeyMap = topKeys.associateBy { it.key }

            // Within each category, markets whose "betTypeId_betTypeName" matches a stored key
            // move to the front, ordered by that key's sortId; the rest keep their order behind
            // them. betTypeId here is the counter number from createMarket.
            allSorters.forEach { betIdMarketsPair ->
                val (withSort, withoutSort) = betIdMarketsPair.marketList.partition { market ->
                    val key = "${market.betTypeId}_${market.betTypeName}"
                    topKeyMap.containsKey(key)
                }

                withSort.forEach { market ->
                    val key = "${market.betTypeId}_${market.betTypeName}"
                    val topKey = topKeyMap[key]

                    market.topKeyId = topKey?.sortId ?: -1
                }

                val sortedMarkets = withSort.sortedBy { it.topKeyId }

                betIdMarketsPair.marketList = (sortedMarkets + withoutSort).toMutableList()
            }
        }
        // Appends to the inherited list, so an existing list keeps its earlier entries.
        mAllMarketsList.addAll(allSorters)

    }

    /**
     * Each key's betTypeTitle is replaced by the configured title before insertion; a missing
     * market adds a placeholder key with an empty Platform and an empty list, so that title still
     * appears.
     */
    private fun keyToMainMarketsMap(key: String, value: HashMap<BetItemKey, List<BetItem>>?) {
        value?.forEach { (betItemKey, list) ->
            betItemKey.betTypeTitle = key
            mMainMarketsMap[betItemKey] = list
        } ?: mMainMarketsMap.put(BetItemKey(key, BetItemKey.Platform()), emptyList())
    }

    /**
     * Makes one Market per distinct selection side, each using its own marketId and a bet type
     * name from that side.
     */
    private fun splitInto3Groups(
        event: EventsAndMarketsResponse.Event,
        market: EventsAndMarketsResponse.Event.Market,
        titleList: List<Market.Title>,
        layoutId: RecyclerViewLayoutStyle,
        marketId: IntArray
    ): MutableList<Market> {

        val result = mutableListOf<Market>()
        // groupBy keeps sides in order of first appearance; the number of Markets equals the
        // number of distinct sides.
        market.selections?.groupBy { it.side }?.values?.asSequence()?.forEach { selectionList ->
            result.add(
                createMarket(
                    event = event,
                    market = market,
                    handicapList = mutableListOf(
                        createHandicap(
                            market,
                            selectionList.sortedBy { it.side }
                                .mapIndexed { index, selection ->
                                    createOdd(market, selection, layoutId, index)
                                }
                                .toMutableList(),
                            titleList,
                            layoutId
                        )
                    ),
                    layoutId = layoutId,
                    marketId = marketId,
                    side = selectionList.firstOrNull()?.side ?: 0
                )
            )
        }
        // Returned reversed, so the side that appeared last in the feed comes first.
        return result.asReversed()
    }

}
