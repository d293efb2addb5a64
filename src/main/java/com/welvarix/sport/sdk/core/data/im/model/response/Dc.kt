/*
 * Models one incremental change for an event, tagged with a kind code a, and reshapes its loosely
 * typed payload v into the typed nested class for that kind by a JSON round trip. The A3or4 market
 * classes rewrite a BetItem from a new selection W, covering odds, direction of change, key,
 * handicap text and selection text. The companion's addNewEventsByDelta fills display fields on
 * new SelsModel events and builds EventUiModel values from them. It files each one into sport
 * groups and league groups of an existing EventsAndMarketsUiModel and returns a copy with the
 * merged list sorted by sport.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.builder.IMEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.im.transform.combinationSubHandicap
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.getNoMoreThanTwoDigits
import com.welvarix.sport.sdk.core.network.utils.isBeforeStartDate
import com.welvarix.sport.sdk.core.network.utils.isWithinRangeDate
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import com.welvarix.sport.sdk.core.network.utils.TimeUtils
import java.io.Serializable
import kotlin.math.abs
import timber.log.Timber

/**
 * Carries the kind a, the ids eid and sid, and a payload v whose shape depends on a. Because v is
 * typed Any?, Gson fills it with generic maps, lists, strings and Double numbers until getVModel
 * or vModel reshapes it.
 */
data class Dc(
    val a: Int,
    val eid: Int,
    val sid: Int,
    val v: Any?
) : Serializable {

    /**
     * Converts the given raw value into the typed value that matches this change's kind [a].
     */
    fun getVModel(v: Any): Any {
        // The value is written back to JSON and read again with a TypeToken, so the generic
        // structure becomes the nested V classes. For kind 3 holding one market object, the result
        // is a List<A3or4.V> whose ws selections are typed as W.
        return try {
            when (a) {
                0 -> GsonUtils.fromJson(GsonUtils.toJson(v), object : TypeToken<List<Any>>() {}.type)
                3, 4 -> GsonUtils.fromJson(GsonUtils.toJson(v), object : TypeToken<List<A3or4.V>>() {}.type)
                5 -> GsonUtils.fromJson(GsonUtils.toJson(v), object : TypeToken<A5.V>() {}.type)
                // Kinds 6 and 10 are cast, not converted. Kind 10 only succeeds when the payload
                // is already a Double, which is how Gson stores JSON numbers in an Any field;
                // anything else throws and ends in the catch.
                6 -> v as String
                10 -> v as Double
                11 -> GsonUtils.fromJson(GsonUtils.toJson(v), object : TypeToken<List<A11.V>>() {}.type)
                14 -> GsonUtils.fromJson(GsonUtils.toJson(v), object : TypeToken<A14.V>() {}.type)
                else -> v
            }
        } catch (e: Exception) {
            // Any failure, whether a parse error or a failed cast, is logged and the raw value is
            // returned unchanged, so callers must still check the result type.
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
            v
        }
    }

    /**
     * Same mapping as getVModel, but it reads this.v. As a getter with no backing field, it reruns
     * the JSON round trip on every access, so callers that read it more than once should keep the
     * result.
     */
    val vModel: Any?
        get() {
            // A missing payload gives null before any conversion is tried.
            val v = this.v ?: return null

            return try {
                when (a) {
                    0 -> GsonUtils.fromJson(GsonUtils.toJson(v), object : TypeToken<List<Any>>() {}.type)
                    3, 4 -> GsonUtils.fromJson(GsonUtils.toJson(v), object : TypeToken<List<A3or4.V>>() {}.type)
                    5 -> GsonUtils.fromJson(GsonUtils.toJson(v), object : TypeToken<A5.V>() {}.type)
                    6 -> v as String
                    10 -> v as Double
                    11 -> GsonUtils.fromJson(GsonUtils.toJson(v), object : TypeToken<List<A11.V>>() {}.type)
                    14 -> GsonUtils.fromJson(GsonUtils.toJson(v), object : TypeToken<A14.V>() {}.type)
                    else -> v
                }
            } catch (e: Exception) {
                Timber.e("Failed to . " + e.message)
                e.printStackTrace()
                this.v
            }
        }

    /**
     * Typed shape for kind 11. vModel yields only the list of inner V entries, not this wrapper.
     */
    data class A11(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: List<V>? = emptyList()
    ) : Serializable {

        data class V(
            val `as`: Int,
            val egti: Int,
            val hs: Int
        ) : Serializable
    }

    /**
     * Typed shape for kind 5. vModel yields only the inner V, not this wrapper.
     */
    data class A5(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: V?
    ) : Serializable {
        data class V(
            val arc: Int,
            val `as`: Int,
            val hrc: Int,
            val hs: Int
        ) : Serializable
    }

    /**
     * Shape of a kind 1 change, which carries no payload. getVModel has no kind 1 branch, so any
     * value passes through unchanged.
     */
    data class A1(
        val a: Int,
        val eid: Int,
        val sid: Int
    ) : Serializable

    /**
     * Shared shape for kinds 3 and 4, whose payload is a list of markets.
     */
    data class A3or4(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: List<V>? = emptyList()
    ) : Serializable {

        /**
         * One market. bti selects the formatting: 1 uses the AH formatter, 2 the OU formatter, and
         * others the raw hdp. il marks the market locked, and ws holds its selections.
         */
        data class V(
            val bti: Int,
            val btn: String?,
            val il: Boolean,
            val mi: Long,
            val ml: Int,
            val pi: Int,
            val ws: List<W>? = emptyList()
        ) : Serializable {

            fun locked(): Boolean = il

            /**
             * Rewrites every display field of betItem from selection w, using this market's bti
             * and lock flag.
             */
            fun updateBetItem(betItem: BetItem, w: W) {

                // This must run before odds is overwritten below, because the status compares
                // against the old odds. A null old odds counts as 0.0, so any positive new price
                // reads as UP. Example: old "1.85" and w.o 1.90 give UP.
                betItem.oddsStatus = updateOddStatus(w, betItem.odds?.toDouble() ?: 0.0)
                // The key is built from the new line, so a moved handicap produces a different
                // key.
                betItem.key = updateKey(w, betItem.eventId)
                betItem.selectionName = updateBetOn(betItem.selectionName, w)
                betItem.odds = updateOdd(w)
                betItem.handicap = updateHandicap(w)
                betItem.oddId = updateOddId(w)
                betItem.subHandicap = updateHandicapOriginal(w)
            }

            fun updateBetOn(betOn: String, w: W): String {
                var newBetOn = betOn
                when (bti) {
                    // Example: bti 1, si 1, hdp -0.75 gives "主 +0.5/1". Any si other than 1 gets
                    // "客".
                    1 -> { newBetOn = "${ if (w.si == 1) "主" else "客" } ${handicapForDisplayAboutBetTypeAH(w)}" }
                    // Only si 3 gets "大"; every other si gets "小". Example: si 3, hdp 2.25 gives
                    // "大 2/2.5". Other bti values keep betOn as passed.
                    2 -> newBetOn = "${ if (w.si == 3) "大" else "小" } ${handicapForDisplayAboutBetTypeOU(w)}"
                }
                return newBetOn
            }

            fun updateOdd(w: W): String {
                // A locked market forces the displayed odds to "0" whatever w.o holds. Otherwise
                // the Double text is used, such as "1.9".
                return if (il) "0" else w.o.toString()
            }

            /**
             * For bti 1 and 2 the handicap is the formatted display text. updateHandicapOriginal
             * keeps the raw number as subHandicap.
             */
            fun updateHandicap(w: W): String {
                return when (bti) {
                    1 -> { handicapForDisplayAboutBetTypeAH(w) }
                    2 -> { handicapForDisplayAboutBetTypeOU(w) }
                    else -> w.hdp.toString()
                }
            }

            fun updateHandicapOriginal(w: W): String {
                return w.hdp.toString()
            }

            /**
             * The selection id wsi becomes the bet item's oddId.
             */
            fun updateOddId(w: W): String {
                return w.wsi.toString()
            }

            /**
             * Returns the signed display text of an Asian handicap selection.
             */
            fun handicapForDisplayAboutBetTypeAH(
                w: W
            ): String {
                // Sign rule: for si 1 the sign is + when hdp is negative; for any other si it is +
                // when hdp is zero or positive. Example: hdp -0.75 shows +0.5/1 for si 1 and
                // -0.5/1 for si 2.
                var symbol = "-"
                if (if (w.si == 1) w.hdp < 0.0 else !(w.hdp < 0.0)) {
                    symbol = "+"
                }
                // Only the magnitude is matched. Exact Double equality works for these constants
                // because quarter values are exactly representable in binary.
                val d = abs(w.hdp)
                when (d) {
                    // A zero line returns "0" with no sign.
                    0.0 -> return "0"
                    // Quarter lines such as x.25 and x.75 split into the two neighbouring half
                    // lines, from 0.25 up to 20.75. Whole, half and larger values fall to
                    // getNoMoreThanTwoDigits with the sign prefixed.
                    0.25 -> return symbol + "0/0.5"
                    0.75 -> return symbol + "0.5/1"
                    1.25 -> return symbol + "1/1.5"
                    1.75 -> return symbol + "1.5/2"
                    2.25 -> return symbol + "2/2.5"
                    2.75 -> return symbol + "2.5/3"
                    3.25 -> return symbol + "3/3.5"
                    3.75 -> return symbol + "3.5/4"
                    4.25 -> return symbol + "4/4.5"
                    4.75 -> return symbol + "4.5/5"
                    5.25 -> return symbol + "5/5.5"
                    5.75 -> return symbol + "5.5/6"
                    6.25 -> return symbol + "6/6.5"
                    6.75 -> return symbol + "6.5/7"
                    7.25 -> return symbol + "7/7.5"
                    7.75 -> return symbol + "7.5/8"
                    8.25 -> return symbol + "8/8.5"
                    8.75 -> return symbol + "8.5/9"
                    9.25 -> return symbol + "9/9.5"
                    9.75 -> return symbol + "9.5/10"
                    10.25 -> return symbol + "10/10.5"
                    10.75 -> return symbol + "10.5/11"
                    11.25 -> return symbol + "11/11.5"
                    11.75 -> return symbol + "11.5/12"
                    12.25 -> return symbol + "12/12.5"
                    12.75 -> return symbol + "12.5/13"
                    13.25 -> return symbol + "13/13.5"
                    13.75 -> return symbol + "13.5/14"
                    14.25 -> return symbol + "14/14.5"
                    14.75 -> return symbol + "14.5/15"
                    15.25 -> return symbol + "15/15.5"
                    15.75 -> return symbol + "15.5/16"
                    16.25 -> return symbol + "16/16.5"
                    16.75 -> return symbol + "16.5/17"
                    17.25 -> return symbol + "17/17.5"
                    17.75 -> return symbol + "17.5/18"
                    18.25 -> return symbol + "18/18.5"
                    18.75 -> return symbol + "18.5/19"
                    19.25 -> return symbol + "19/19.5"
                    19.75 -> return symbol + "19.5/20"
                    20.25 -> return symbol + "20/20.5"
                    20.75 -> return symbol + "20.5/21"
                    else -> return symbol + getNoMoreThanTwoDigits(d)
                }
            }

            /**
             * Returns the display text of an over/under selection's line.
             */
            fun handicapForDisplayAboutBetTypeOU(
                w: W
            ): String {
                // Unlike the AH formatter, this matches the signed hdp and adds no sign. A
                // negative line therefore never hits a quarter branch and goes to
                // getNoMoreThanTwoDigits.
                when (w.hdp) {
                    0.0 -> return "0"
                    0.25 -> return "0/0.5"
                    0.75 -> return "0.5/1"
                    1.25 -> return "1/1.5"
                    1.75 -> return "1.5/2"
                    2.25 -> return "2/2.5"
                    2.75 -> return "2.5/3"
                    3.25 -> return "3/3.5"
                    3.75 -> return "3.5/4"
                    4.25 -> return "4/4.5"
                    4.75 -> return "4.5/5"
                    5.25 -> return "5/5.5"
                    5.75 -> return "5.5/6"
                    6.25 -> return "6/6.5"
                    6.75 -> return "6.5/7"
                    7.25 -> return "7/7.5"
                    7.75 -> return "7.5/8"
                    8.25 -> return "8/8.5"
                    8.75 -> return "8.5/9"
                    9.25 -> return "9/9.5"
                    9.75 -> return "9.5/10"
                    10.25 -> return "10/10.5"
                    10.75 -> return "10.5/11"
                    11.25 -> return "11/11.5"
                    11.75 -> return "11.5/12"
                    12.25 -> return "12/12.5"
                    12.75 -> return "12.5/13"
                    13.25 -> return "13/13.5"
                    13.75 -> return "13.5/14"
                    14.25 -> return "14/14.5"
                    14.75 -> return "14.5/15"
                    15.25 -> return "15/15.5"
                    15.75 -> return "15.5/16"
                    16.25 -> return "16/16.5"
                    16.75 -> return "16.5/17"
                    17.25 -> return "17/17.5"
                    17.75 -> return "17.5/18"
                    18.25 -> return "18/18.5"
                    18.75 -> return "18.5/19"
                    19.25 -> return "19/19.5"
                    19.75 -> return "19.5/20"
                    20.25 -> return "20/20.5"
                    20.75 -> return "20.5/21"
                    else -> return getNoMoreThanTwoDigits(w.hdp).toString()
                }
            }

            /**
             * Example: eventId "88", bti 1, si 2, hdp -0.25 give "88_1_2_-0.25".
             */
            fun updateKey(w: W, eventId: String): String = "${eventId}_${bti}_${w.si}_${w.hdp}"

            fun updateOddStatus(w: W, oldOdd: Double): OddsChangeStatus {
                // Equal prices, including both at zero, give NORMAL.
                val oddDifference = w.o - oldOdd
                return when {
                    oddDifference > 0 -> {
                        OddsChangeStatus.UP
                    }
                    oddDifference < 0 -> {
                        OddsChangeStatus.DOWN
                    }
                    else -> {
                        OddsChangeStatus.NORMAL
                    }
                }
            }

            /**
             * One selection. hdp is its line, o its current odds, si the side code used by the
             * sign and prefix rules, and wsi its id.
             */
            data class W(
                val hdp: Double,
                val ics: Boolean,
                val o: Double,
                val si: Int,
                val wsi: Long,
                val eo: Double
            ) : Serializable
        }
    }

    /**
     * Typed shape for kind 14. vModel yields only the inner V.
     */
    data class A14(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: V?
    ) : Serializable {

        data class V(
            val srv: String?,
            val bon: Int,
            val hp: String?,
            val ap: String?
        ) : Serializable
    }

    /**
     * Shape of a kind 6 change with a string payload.
     */
    data class A6(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: String?
    ) : Serializable

    /**
     * Shape of a kind 0 change, a list of untyped values.
     */
    data class A0(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: List<Any>? = emptyList()
    ) : Serializable

    /**
     * Shape of kind 10. vModel for this kind yields a bare Double, not this class.
     */
    data class A10(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: Int
    ) : Serializable

    /**
     * Turns newly reported SelsModel events into grouped UI items and merges them into an existing
     * list.
     */
    companion object {

        /**
         * Writes display fields onto the SelsModel in place, then hands it to
         * IMEventsUiModelBuilder. The caller passes its sortType as index, so index 1 means date
         * sorting.
         */
        private fun createEventUiModel(
            it: SelsModel,
            index: Int
        ): EventUiModel {

            it.eventGroupId = it.egid
            // Market type 3 counts as live. This drives sortedId, eventStatus and the groups' live
            // flag.
            it.isLive = it.m == 3
            it.leagueName = it.cn
            it.leagueId = it.cid.toString()
            it.sportId = it.st
            it.sportName = SportId.IM.getSportName(it.st)
            it.homeTeamName = it.htn
            it.awayTeamName = it.atn
            it.homeTeamLogoId = it.htid
            it.awayTeamLogoId = it.atid
            it.homeTeamScore = it.getCurrentPartScores(true)
            it.awayTeamScore = it.getCurrentPartScores(false)
            it.eventDateTime = timeFormatForIM(it.edt)
            it.canComboSelection = it.comboSelection()
            // Mirrors the ordering in addNewEventsByDelta. With sort type 1 the key is the start
            // time text edt; otherwise it is crbon for live events and cpmon for others, stored as
            // text.
            it.sortedId = if (index == 1) it.edt else (if (it.isLive) it.crbon else it.cpmon).toString()
            it.homeTeamRedCards = it.hrc
            it.awayTeamRedCards = it.arc
            it.moreBetTypeCount = it.mlc.toString()
            it.isFavourite = it.isFav
            it.isN = it.gtid == 0
            it.timePart = it.timePart() ?: ""
            it.liveTime = it.liveTime() ?: ""
            // Corner scores are filled only for sport 1 events that have a corner handicap. They
            // come from the first rss entry as home and away text; otherwise the value is null.
            it.cornerScore = if (it.st == 1 && it.hasCornerHandicap()) {
                        val firstRss = it.rss?.get(0)
                        Pair(firstRss?.hs.toString(), firstRss?.`as`.toString())
                    } else {
                        null
                    }
            it.marketType = it.m
            it.videoStatus = EventUiModel.VideoStatus.NoVideo
            // Video is always NoVideo, and animation depends only on hv.
            it.animationStatus = if (it.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying() else EventUiModel.AnimationStatus.NoAnimation
            // Live events with rbtSts 3 are Paused and other live events are Live. Every non-live
            // event is NotStarted.
            if (it.isLive) {
                it.eventStatus = if (it.rbtSts == 3) {
                    EventUiModel.Status.Paused
                } else {
                    EventUiModel.Status.Live
                }
            } else {
                it.eventStatus = EventUiModel.Status.NotStarted
            }

            return IMEventsUiModelBuilder.build(it)
        }

        /**
         * Builds an expanded sport-level group holding the given league list. itemGroupPosition is
         * the event's index in the sorted delta.
         */
        private fun createExpandGroup(it: SelsModel, group: String, index: Int, sublist: List<LeagueUiModel>): EventsAndMarketsExpandItem {
            val item = EventsAndMarketsExpandItem(
                platformIdentifier = PlatformIdentifier.IM,
                sportId = it.st,
                sportName = SportId.IM.getSportName(it.st),
                marketType = it.m,
                group = group,
                itemGroupPosition = index,
                isLiveGroup = it.isLive
            )
            item.itemExpand = true
            item.itemSublist = sublist
            return item
        }

        /**
         * Builds an expanded league that holds only this event, with the delta string as its
         * version.
         */
        private fun createLeagueGroup(it: SelsModel, eventUiModel: EventUiModel, index: Int, delta: String): LeagueUiModel {
            val league = LeagueUiModel(
                platformIdentifier = PlatformIdentifier.IM,
                sportId = it.st,
                leagueId = it.cid.toString(),
                leagueName = it.cn,
                isLiveGroup = eventUiModel.isLive,
                version = delta,
                itemGroupPosition = index
            )
            league.itemExpand = true
            league.itemSublist = arrayListOf(eventUiModel)
            return league
        }

        /**
         * Sorts the new events, builds each EventUiModel, and files it under its sport by sportId
         * and its league by cid. Sport groups already in origin are changed in place and shared
         * with the returned copy, because data class copy is shallow.
         */
        fun addNewEventsByDelta(origin: EventsAndMarketsUiModel, newItems: List<SelsModel>, sortType: Int, delta: String): EventsAndMarketsUiModel {

            // Collects sport groups that origin lacks. Origin's own groups are appended after the
            // loop.
            val newItemList : ArrayList<EventsAndMarketsExpandItem> = arrayListOf()

            // Puts the event into a matching league of the sport group, or adds a new league for it
            fun createNewItems(
                expandItem: EventsAndMarketsExpandItem,
                list: MutableList<EventsAndMarketsExpandItem>,
                event: SelsModel,
                eventUiModel: EventUiModel,
                index: Int,
                isFromOriginalData: Boolean
            ) {
                // Set once the event has been placed, either into a league or as a new league. It
                // stops the league loop from placing the event twice.
                var isInert = false
                // For a group from origin or newItemList, the league goes into a fresh copy of the
                // group's sublist. For a placeholder group, a new sport group holding the league
                // is added to list instead, and the placeholder itself is dropped.
                val addNewLeague = {
                    isInert = true
                    val leagueUiModel = createLeagueGroup(event, eventUiModel, index, delta)
                    when (isFromOriginalData) {
                        // Append the league to the existing sport group
                        true -> {
                            expandItem.itemSublist = expandItem.itemSublist?.toMutableList()?.also {
                                it.add(leagueUiModel)
                            }
                        }
                        // Create a new sport group holding the league
                        else -> {
                            list.add(createExpandGroup(event, expandItem.sportName, index, arrayListOf(leagueUiModel)))
                        }
                    }
                }

                // Several leagues in one group can share a league id. An event outside an existing
                // league's time range gets a new league with the same id.
                val itemList = expandItem.itemSublist?.filterIsInstance<LeagueUiModel>()?.filter {
                    it.leagueId == event.cid.toString()
                }
                // An empty match becomes null, so the elvis branch below adds a new league.
                val itemSublistOfLeague = if (itemList.isNullOrEmpty()) null else itemList

                itemSublistOfLeague?.let {

                    itemSublistOfLeague.forEachIndexed { leagueIndex, leagueUiModel ->
                        if (!isInert) {
                            // Leagues are always created with a sublist, and this non-null
                            // assertion relies on it.
                            val leagueItemSublist = leagueUiModel.itemSublist!!

                            when (sortType) {
                                // Sort type 2 always places the event in the first matching
                                // league. It goes before the first event for which
                                // isBeforeStartDate(new time, that event's time) holds, or at the
                                // end if none does.
                                2 -> {
                                    val newEventsList = leagueItemSublist.filterIsInstance<EventUiModel>()
                                    val eventList = leagueItemSublist.map { item ->
                                        item as EventUiModel
                                    }

                                    // Dates are parsed with the default year-month-day-hour-minute
                                    // format. An unparsable date makes the non-null assertion
                                    // throw.
                                    val indexOfFirstItemWithLaterTime = eventList.indexOfFirst {
                                        val eventTime = TimeUtils.string2Date(
                                            eventUiModel.eventDateTime,
                                            TimeUtils.getYMDHMDefaultFormat()
                                        )!!
                                        val nextTime = TimeUtils.string2Date(
                                            it.eventDateTime,
                                            TimeUtils.getYMDHMDefaultFormat()
                                        )!!
                                        isBeforeStartDate(eventTime, nextTime)
                                    }

                                    val newEventList = leagueItemSublist.toMutableList()

                                    when (indexOfFirstItemWithLaterTime) {
                                        -1 -> {
                                            newEventList.add(eventUiModel)
                                        }
                                        else -> {
                                            newEventList.add(
                                                indexOfFirstItemWithLaterTime,
                                                eventUiModel
                                            )
                                        }
                                    }
                                    leagueUiModel.itemSublist = newEventList
                                    isInert = true
                                }
                                else -> {
                                    // Other sort types take the league's first and last events;
                                    // with one event both are the same. The league must hold at
                                    // least one event, because first() throws on an empty list.
                                    val (firstEvent, lastEvent) = when (leagueItemSublist.size) {
                                        0, 1 -> {
                                            Pair(
                                                leagueItemSublist.first(),
                                                leagueItemSublist.first()
                                            )
                                        }
                                        else -> {
                                            // Slicing at indices {0, size-1} gives [first, last],
                                            // and zipWithNext().first() turns that into the pair.
                                            leagueItemSublist.slice(
                                                setOf(
                                                    0,
                                                    leagueItemSublist.size - 1
                                                )
                                            ).zipWithNext().first()
                                        }
                                    }
                                    val eventTime = TimeUtils.string2Date(
                                        eventUiModel.eventDateTime,
                                        TimeUtils.getYMDHMDefaultFormat()
                                    )!!
                                    val earlyStartTime = TimeUtils.string2Date(
                                        (firstEvent as EventUiModel).eventDateTime,
                                        TimeUtils.getYMDHMDefaultFormat()
                                    )!!
                                    val lastStartTime = TimeUtils.string2Date(
                                        (lastEvent as EventUiModel).eventDateTime,
                                        TimeUtils.getYMDHMDefaultFormat()
                                    )!!
                                    // The event joins this league only when isWithinRangeDate
                                    // accepts its time against the first and last start times. It
                                    // is appended at the end, not at a sorted position.
                                    isInert = isWithinRangeDate(eventTime, earlyStartTime, lastStartTime)
                                    if (isInert) {
                                        val items = leagueItemSublist.toMutableList()
                                        items.add(eventUiModel)
                                        leagueUiModel.itemSublist = items
                                    }
                                }
                            }

                            // If no matching league accepted the event by the last one, a new
                            // league with the same id is added.
                            if (!isInert) {
                                if (leagueIndex == itemSublistOfLeague.size - 1) {
                                    addNewLeague.invoke()
                                }
                            }
                        }
                    }
                } ?: kotlin.run {
                    // The group has no league with this id, so a new one is created.
                    addNewLeague.invoke()
                }
            }

            // Events first pass through combinationSubHandicap(-1). A null result places nothing,
            // and origin's groups come back only re-sorted.
            val eventsItemsMergedByHandicap = newItems.combinationSubHandicap(-1)
            // Sort type 1 orders by edt. Other types order by crbon for market type 3 and cpmon
            // otherwise, then by edt, matching sortedId in createEventUiModel.
            val eventsSortedByDate = when (sortType) {
                1 -> {
                    eventsItemsMergedByHandicap?.sortedBy {
                        it.edt
                    }
                }
                else -> {
                    eventsItemsMergedByHandicap?.sortedWith(
                        compareBy(
                            {
                                if (it.m == 3) it.crbon else it.cpmon
                            },
                            {
                                it.edt
                            }
                        )
                    )
                }
            }

            // index is the position in the sorted list. It becomes the itemGroupPosition of any
            // group or league created for this event.
            eventsSortedByDate?.forEachIndexed { index, event ->

                val eventUiModel = createEventUiModel(event, sortType)

                // Lookup order is origin's group for the sport, then a group already made in this
                // call, then a placeholder group.
                val oldItems = origin.items?.firstOrNull { it.sportId == event.st }
                if (oldItems != null) {
                    createNewItems(oldItems, newItemList, event, eventUiModel, index, true)
                } else {
                    val eventsItemsOfGroup = newItemList.firstOrNull { it.sportId == event.st }
                    if (eventsItemsOfGroup != null) {
                        createNewItems(eventsItemsOfGroup, newItemList, event, eventUiModel, index, true)
                    } else {
                        // The placeholder has an empty sublist, so createNewItems falls to
                        // addNewLeague, which adds a real sport group to newItemList.
                        createNewItems(createExpandGroup(event, SportId.IM.getSportName(event.st), index, arrayListOf()), newItemList, event, eventUiModel, index, false)
                    }
                }
            }

            // New sport groups come first in the list, followed by all of origin's groups.
            val oldEventItemList = origin.items
            if (!oldEventItemList.isNullOrEmpty()) {
                newItemList.addAll(oldEventItemList)
            }

            // Groups are ordered by ascending sportId. Sorting is skipped for zero or one group.
            val sortedByEvents = if (newItemList.size > 1) newItemList.sortedBy { it.sportId } else newItemList

            // Returns a copy of origin with the merged group list; all other fields of origin are
            // kept.
            return origin.copy(items = sortedByEvents)
        }
    }
}
