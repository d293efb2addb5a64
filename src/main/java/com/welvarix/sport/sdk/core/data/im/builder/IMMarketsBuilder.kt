/*
 * Builds the markets of one IM event while the object is being constructed. A companion build
 * overload takes the input, and init sends it to one of three builders by its runtime type.
 * Results go into collections inherited from IMarkets (the main-market map, the all-markets list
 * and the outright list), so callers read them from the returned builder. The parent EventUiModel
 * supplies team names, scores, market type, league data and live state. Both constructor values
 * are transient and are not written when the builder is serialized.
 */
package com.welvarix.sport.sdk.core.data.im.builder

import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.Constant
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EsModel
import com.welvarix.sport.sdk.core.data.im.model.response.MlsModel
import com.welvarix.sport.sdk.core.data.im.model.response.SelsModel
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel
import java.io.Serializable
import timber.log.Timber

/**
 * IM 盘口构建器
 *
 * Builds the markets of one IM event: the main markets of a list row from a [SelsModel], every
 * market of the event page from the [EsModel]s of a markets response (main event first, then its
 * sub events), and the outright selections of a champions-league entry.
 */
class IMMarketsBuilder private constructor(
    @Transient private val target: Any,
    @Transient private val source: EventUiModel
) : IMarkets(), Serializable {

    /**
     * The branch is chosen by runtime type. Any other target builds nothing and leaves every
     * collection empty.
     */
    init {
        // The List branch keeps only EsModel elements, so any other element is skipped without
        // error.
        when (target) {
            is SelsModel -> buildMainMarketsMap(target)
            is ChampionsLeagueResponse.Oel -> buildChampionsLeagueMarketsList(target)
            is List<*> -> buildAllMarketsList(target.filterIsInstance<EsModel>())
        }
    }

    /**
     * 列表主玩法: the bet types the platform asks for this sport, in that order. Each market title
     * keys its own bet items.
     */
    private fun buildMainMarketsMap(model: SelsModel) {
        // A thrown exception is logged and swallowed. Entries are written only after every bet
        // type has been read, so a failure while reading leaves the map empty.
        try {
            // LinkedHashMap keeps titles in the order the bet types first added them. The inner
            // HashMaps keep no order.
            val byTitle = LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>>()
            // The bet type ids come from the platform constant for this sport type (st).
            // getPopularBetType fills byTitle once for each id, in that order.
            Constant.IM.getRequestParamsBetTypeIds(model.st).forEach { betType ->
                model.getPopularBetType(betType, byTitle, model)
            }
            // Each key is copied with its title, so the same BetItemKey under two titles makes two
            // map entries. An equal key written again replaces the earlier items.
            byTitle.forEach { (title, items) ->
                items.forEach { (key, betItems) ->
                    mMainMarketsMap[key.copy(betTypeTitle = title)] = betItems
                }
            }
        } catch (e: Exception) {
            // Only the message is logged, not the stack trace.
            Timber.e("Failed to build IM main markets. ${e.message}")
        }
    }

    /**
     * 冠军盘: one group per outright event, one bet item per selection.
     */
    private fun buildChampionsLeagueMarketsList(oel: ChampionsLeagueResponse.Oel) {
        // There is no try/catch here, so an exception leaves the constructor and therefore build,
        // instead of being logged. A null oes list gives one group with no bet items.
        val betItems = oel.oes.orEmpty().map { oe ->
            val odds = if (oe.locked()) "0" else oe.odds.toString()
            // A locked selection gets "0" as both the shown and the original odds. The key joins
            // event id, bet type name and selection id: eid 7, btn "A" and otid 3 give "7_A_3".
            // wsid fills both wager ids and oddId.
            BetItem(
                key = "${oe.eid}_${oe.btn}_${oe.otid}",
                platform = BetItem.Platform(
                    im = BetItem.Platform.IM(
                        subEventOrEventId = oe.eid,
                        marketLineId = 0L,
                        periodId = oe.pid,
                        betId = oe.otid,
                        extraPara = "",
                        eventDate = 0,
                        eventGroupTypeId = 0,
                        wagerId = oe.wsid,
                        wagerSelectionId = oe.wsid,
                        displaySelectionId = oe.otid,
                        season = 0,
                        oddsType = 0
                    )
                ),
                eventId = oe.eid.toString(),
                betTypeId = 0,
                betTypeName = oe.btn,
                marketType = source.marketType,
                selectionName = oe.osn,
                eventName = oel.oen,
                oddId = oe.wsid.toString(),
                subEventSelection = false,
                openParlay = false,
                odds = odds,
                originOdds = odds,
                fromNetwork = true
            )
        }
        // The end date text is the event date followed by " 截止". The start date is that same event
        // date.
        val group = ChampionsLeagueUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            title = oel.oen,
            sportId = source.sportId,
            sportName = source.sportName,
            marketType = source.marketType,
            endDate = "${source.eventDateTime} 截止",
            startDate = source.eventDateTime,
            eventId = source.eventId,
            tournamentId = source.leagueId,
            tournamentName = source.leagueName,
            groupTournamentName = oel.oen,
            tournamentLogo = source.leagueLogo,
            betItemList = betItems,
            itemPositionStable = 0
        )
        // itemSublist is the same list object as betItemList, not a copy.
        group.itemSublist = betItems
        // Each build adds one group, so this list holds at most one entry.
        mChampionsLeagueMarketsList.add(group)
    }

    /**
     * 全部玩法: the lines of one bet type and period form one market, each line one handicap row.
     * All markets go under a single "全部" group.
     */
    private fun buildAllMarketsList(models: List<EsModel>) {
        // The single MarketUiModel is added last, so a failure anywhere leaves mAllMarketsList
        // unchanged. The error is logged, not thrown.
        try {
            // Shared across all EsModels, so sortId and itemGroupPosition count 0, 1, 2 over the
            // whole event, main event first.
            val markets = ArrayList<Market>()
            // The lines of one EsModel are grouped by bet type and period, in first-seen order.
            // Lines (1,1), (2,1), (1,1) give two markets, the first with two handicap rows. Lines
            // from different EsModels are never merged.
            models.forEach { es ->
                es.mls.orEmpty()
                    .groupBy { it.bti to it.pi }
                    .values
                    .forEach { lines ->
                        val first = lines.first()
                        // Only the first line decides the layout. Three selections give three
                        // columns; any other count, including none, gives two.
                        val style = if ((first.ws?.size ?: 0) == 3) RecyclerViewLayoutStyle.THREE_COLUMNS_UD
                        else RecyclerViewLayoutStyle.TWO_COLUMNS_UD
                        // Every line of the group gets that layout, even when its own selection
                        // count differs.
                        val handicaps = lines.map { line -> createHandicap(es, line, style) }
                        // groupId marks full-time lines as full time and all other lines as part
                        // time, judged from the first line.
                        val market = Market(
                            betTypeName = first.btn,
                            betTypeId = first.bti,
                            groupId = first.createGroupId(
                                PlatformIdentifier.IM,
                                es.st,
                                first.bti,
                                partTime = !first.isFullTime(),
                                isFullTime = first.isFullTime()
                            ),
                            sortId = markets.size,
                            handicapList = handicaps,
                            recyclerViewLayoutStyle = style,
                            isLiveGroup = source.isLive
                        )
                        // Read before the add, so it equals this market's index, the same value as
                        // sortId.
                        market.itemGroupPosition = markets.size
                        // The same list object as handicapList.
                        market.itemSublist = handicaps
                        markets.add(market)
                    }
            }
            // Added even when there are no lines, so the page still gets one 全部 group, with an
            // empty market list.
            mAllMarketsList.add(MarketUiModel(PlatformIdentifier.IM, "全部", "", 0, markets))
        } catch (e: Exception) {
            // Only the message is logged.
            Timber.e("Failed to build IM markets. ${e.message}")
        }
    }

    /**
     * One Odd per selection of the line, in the order the line lists them. A line without
     * selections gives a row with no odds.
     */
    private fun createHandicap(es: EsModel, line: MlsModel, style: RecyclerViewLayoutStyle): Market.Handicap {
        // index is the selection's position. It marks the first selection for the handicap text
        // and becomes itemPosition.
        val odds = line.ws.orEmpty().mapIndexed { index, ws ->
            val handicap = when (line.bti) {
                // For bet type 1, the handicap text flags the first selection: index 0 passes true
                // and every other index passes false.
                1 -> ws.handicapForDisplayAboutBetTypeAH(index == 0)
                // For bet type 2, handicapForDisplayAboutBetTypeOU is used for every selection,
                // with no position flag.
                2 -> ws.handicapForDisplayAboutBetTypeOU()
                else -> ""
            }
            // For other bet types the handicap text is empty, so betOn falls back to this
            // selection text.
            val selection = BetType.IM.getBetTypeSelection(
                ws.si,
                line.btn,
                source.homeTeamName,
                source.awayTeamName,
                line.pi,
                es.egtid,
                ws.s
            )
            // A locked line shows "0" as both odd and displayOdd. Otherwise the raw ws.o text is
            // used, without formatting.
            val odd = if (line.locked()) "0" else ws.o.toString()
            // The key joins event id, bet type name, selection id and handicap value.
            // recyclerViewItemId and oddId both come from ws.wsi.
            Market.Odd(
                platform = Market.Odd.Platform(
                    im = Market.Odd.Platform.IM(
                        eid = es.eid,
                        marketLevel = line.ml,
                        mlid = line.mi,
                        pid = line.pi,
                        btsid = ws.si,
                        egtid = es.egtid,
                        egid = es.egid,
                        spf = ws.s,
                        md = es.mdy,
                        refid = 0,
                        wsid = ws.wsi,
                        sid = es.ssnid,
                        isFullTime = line.isFullTime(),
                        isSubHandicap = es.isSubHandicap(),
                        isEuOddType = ws.isEuOdd()
                    )
                ),
                recyclerViewItemId = ws.wsi,
                key = "${es.eid}_${line.btn}_${ws.si}_${ws.hdp}",
                handicapId = line.mi.toString(),
                level = line.ml.toString(),
                titleId = null,
                betTypeName = line.btn,
                betTypeId = line.bti,
                betOn = handicap.ifEmpty { selection },
                betTeam = selection,
                homeTeamScore = source.score?.homeTeamScore,
                awayTeamScore = source.score?.awayTeamScore,
                homeTeamName = source.homeTeamName,
                awayTeamName = source.awayTeamName,
                handicap = handicap,
                handicapValue = ws.hdp.toString(),
                oddId = ws.wsi.toString(),
                odd = odd,
                displayOdd = odd,
                leagueId = source.leagueId,
                eventId = es.eid.toString(),
                canComboSelection = es.comboSelection(),
                recyclerViewLayoutStyle = style,
                fromNetwork = true,
                itemPosition = index
            )
        }
        // status is "1" for a locked line and "0" otherwise. id and recyclerViewItemId both come
        // from line.mi.
        return Market.Handicap(
            id = line.mi.toString(),
            recyclerViewItemId = line.mi,
            level = line.ml.toString(),
            status = if (line.locked()) "1" else "0",
            oddList = odds,
            titleList = null,
            recyclerViewLayoutStyle = style
        )
    }

    /**
     * With a private constructor, these three overloads are the only way to create a builder. The
     * overload is chosen by the static type of the first argument, which must match the runtime
     * checks in init.
     */
    companion object {
        /**
         * 列表赛事的主玩法
         */
        fun build(model: SelsModel, parentUiModel: EventUiModel): IMMarketsBuilder =
            IMMarketsBuilder(model, parentUiModel)

        /**
         * 赛事详情的全部玩法, main event first
         */
        fun build(models: List<EsModel>, parentUiModel: EventUiModel): IMMarketsBuilder =
            IMMarketsBuilder(models, parentUiModel)

        /**
         * 冠军赛事的投注项
         */
        fun build(oel: ChampionsLeagueResponse.Oel, parentUiModel: EventUiModel): IMMarketsBuilder =
            IMMarketsBuilder(oel, parentUiModel)
    }
}
