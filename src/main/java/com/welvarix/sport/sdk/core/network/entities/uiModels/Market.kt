/*
 * Models a sports market for a BRV-driven RecyclerView: a Market is an expandable group that holds
 * Handicap rows, and each row carries its Odd cells and Title column headers. Market and Handicap
 * supply stable ids, spans and lock state to the list. Title's companion turns raw team names or
 * provider selection codes into a fixed Home/Tie/Away order (sort 1, 2, 3). Each Odd keeps
 * provider-specific data in Platform, and the nested IM, FB and BTI types turn that data into
 * bet-info request models. Title and Odd override equality so that only their identity fields
 * count, not prices or display state.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import androidx.databinding.ObservableBoolean
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition
import com.drake.brv.item.ItemStableId
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import java.io.Serializable

data class Market(
    var betTypeName: String,
    var betTypeId: Int,
    val groupId: String,
    var sortId: Int,
    val handicapList: List<Handicap>,
    val recyclerViewLayoutStyle: RecyclerViewLayoutStyle,
    var topKeyId: Int = -1,
    override var isLiveGroup: Boolean
) : Serializable, ItemExpand, ItemPosition, ItemStableId {

    /**
     * Groups start expanded, so arrowRotation() returns 0 until the user collapses them.
     */
    override var itemExpand: Boolean = true

    /**
     * Built once when the object is made, so later changes to betTypeId or betTypeName through
     * their setters leave the key unchanged; betTypeId 1 with name "Winner" gives "1 Winner".
     */
    override var key: String = "$betTypeId $betTypeName"
    override var itemGroupPosition: Int = 0
    override var itemPosition: Int = 0
    /**
     * A positive sortId becomes the stable id (sortId 5 gives 5L), while zero or negative sortIds
     * all collapse to 0 and then share one id.
     */
    override val itemId: Long
        get() = if (sortId <= 0) 0 else sortId.toLong()

    /**
     * The arrow turns half a circle when the group is collapsed.
     */
    fun arrowRotation(): Float = if (itemExpand) 0f else 180f

    /**
     * Stays null until children are assigned, so an expand toggle has no sublist to show before
     * then.
     */
    override var itemSublist: List<Any?>? = null

    /**
     * The default topKeyId of -1 means not pinned, and the market then orders by sortId; any other
     * value replaces sortId for ordering.
     */
    fun sortedByTopView(): Int = if (topKeyId == -1) sortId else topKeyId

    data class Handicap(
        val id: String,
        var recyclerViewItemId: Long,
        val level: String,
        val status: String,
        val oddList: List<Odd>?,
        val titleList: List<Title>?,
        var showTeamLogo: Boolean = false,
        val recyclerViewLayoutStyle: RecyclerViewLayoutStyle,
        override var itemPosition: Int = 0
    ) : Serializable, ItemPosition,
        ItemStableId {
        var itemPositionStable: Int = 0
        override val itemId: Long
            get() = recyclerViewItemId

        var oddListNesting: Map<Int, List<Odd>>? = null

        /**
         * A row is locked unless status is exactly "0" and at least one odd exists; a null oddList
         * also locks it.
         */
        fun locked(): Boolean = status != "0" || oddList.isNullOrEmpty()

        /**
         * Returns the span for the odd at itemPosition: every cell spans 1, and only the last odd
         * may widen to fill the row. With an empty or null oddList the last index is -1, so no
         * position matches and every span is 1.
         */
        fun getSpanSizeLookup(itemPosition: Int): Int {
            return when (recyclerViewLayoutStyle) {
                RecyclerViewLayoutStyle.SINGLE_COLUMN -> 1

                // Three-column styles: 7 odds leaves one odd in the last row (7 % 3 = 1), which
                // spans 3; 8 odds leaves two (8 % 3 = 2), and the last spans 2; 9 odds gives span
                // 1.
                RecyclerViewLayoutStyle.THREE_COLUMNS_UD, RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS -> if (itemPosition == (oddList?.size
                        ?: 0) - 1) (when ((oddList?.size ?: 0) % 3) {
                    1 -> 3
                    2 -> 2
                    else -> 1
                }) else 1

                // Other styles are treated as two columns: with 5 odds the last one (index 4)
                // spans 2 because 5 is odd, and with 4 odds every cell spans 1.
                RecyclerViewLayoutStyle.FOUR_COLUMNS_UD -> 1
                else -> if (itemPosition == (oddList?.size ?: 0) - 1 && (oddList?.size
                        ?: 0) % 2 != 0
                ) 2 else 1
            }
        }
    }

    data class Title(
        val id: String,
        var name: String,
        val showTeamLogo: Boolean = false,
        var homeTeamLogoUrl: String? = null,
        var awayTeamLogoUrl: String? = null,
        var sort: Int
    ) : Serializable {

        /**
         * Only id and name decide equality, so titles that differ only in sort, logo URLs or
         * showTeamLogo count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != Title::class.java) return false
            other as Title
            if (id != other.id) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same two fields as equals, so equal titles always hash alike.
            return id.hashCode() * 31 + name.hashCode()
        }

        companion object {
            /**
             * The branches are tried in order, so a name equal to homeTeamName matches Home before
             * any later branch. The home name or "大" gives id Home with sort 1, the away name or
             * "小" gives Away with sort 3, and anything else gives Tie with sort 2, which places
             * ties between the two sides.
             */
            fun createTile(name: String, source: EventUiModel): Title {
                return Title(
                    id = when (name) {
                        source.homeTeamName, "大" -> "Home"
                        source.awayTeamName, "小" -> "Away"
                        else -> "Tie"
                    },
                    name = name,
                    showTeamLogo = source.homeTeamName == name || source.awayTeamName == name,
                    homeTeamLogoUrl = source.homeTeamLogo,
                    awayTeamLogoUrl = source.awayTeamLogo,
                    sort = when (name) {
                        source.homeTeamName, "大" -> 1
                        source.awayTeamName, "小" -> 3
                        else -> 2
                    }
                )

            }

            /**
             * Maps a BTI outcome type to a display name and keeps the type itself as the id. An
             * unknown type gets an empty name, which then falls to sort 2 unless a team name is
             * also empty.
             */
            fun createTileByBTi(type: String, source: EventUiModel): Title {
                val name = when (type) {
                    "Home" -> source.homeTeamName
                    "Away" -> source.awayTeamName
                    "Tie" -> "和局"
                    "Over" -> "大"
                    "Under" -> "小"
                    "Exactly" -> "正好"
                    else -> ""
                }

                return Title(
                    id = type,
                    name = name,
                    showTeamLogo = source.homeTeamName == name || source.awayTeamName == name,
                    homeTeamLogoUrl = source.homeTeamLogo,
                    awayTeamLogoUrl = source.awayTeamLogo,
                    sort = when (name) {
                        source.homeTeamName, "大" -> 1
                        source.awayTeamName, "小" -> 3
                        else -> 2
                    }
                )

            }

            /**
             * Reads a score-like label. "2-1" gives Home, " 1 - 1 " is trimmed to a Tie, and "3-4"
             * gives Away. Blank input, a label without exactly one dash (such as "1-2-3" or
             * "-1-2"), or a non-integer side returns an empty pair.
             */
            private fun parseNaToWinner(na: String?, homeTeamName: String, awayTeamName: String): Pair<String, String> {
                if (na.isNullOrBlank()) return Pair("", "")

                // 含“和局”或“其他”时按和局处理
                if (na.contains("和局") || na.contains("其他")) {
                    return Pair("Tie", "和局")
                }

                val parts = na.split("-")
                if (parts.size != 2){
                    return Pair("", "")
                }
                val homeScore = parts[0].trim().toIntOrNull()
                val awayScore = parts[1].trim().toIntOrNull()

                if (homeScore == null || awayScore == null) {
                    return Pair("", "")
                }

                return when {
                    homeScore > awayScore -> Pair("Home", homeTeamName)
                    homeScore < awayScore -> Pair("Away", awayTeamName)
                    else -> Pair("Tie", "和局")
                }
            }

            /**
             * Resolves an FB selection type code to an (id, name) pair. The when checks its
             * branches top to bottom and the first match wins, so each listed code or range lands
             * in exactly one of Home, Away or Tie. Codes that are not listed produce "" to "",
             * giving a Title with empty id and name.
             */
            fun createTileByFB(
                type: Int,
                source: EventUiModel,
                handicap: EventsAndMarketsResponse.Record.Mg.MK,
                selection: EventsAndMarketsResponse.Record.Mg.MK.Op
            ): Title {
                val (id, name) = when (type) {
                    1,110, 120, 121,
                    in 130..132,
                    in 140..143,
                    in 150..154,
                    in 160..165,
                    in 170..176,
                    in 180..187,
                    in 190..198,
                    in 350..355,
                    362,
                    604,
                    in 607..609,
                    616,
                    in 624..625,
                    in 627..630,
                    633,
                    in 637..644,
                    71,73,75,23,24,17,18,
                    in 63..65
                    -> {
                        "Home" to source.homeTeamName
                    }

                    2,
                    in 101..109,
                    in 112..119,
                    in 123..129,
                    in 134..139,
                    in 145..149,
                    in 156..159,
                    in 167..169,
                    178, 179,
                    189,
                    in 356..361,
                    363,
                    in 601..603,
                    606,
                    in 611..613,
                    615,
                    in 617..623,
                    614,
                    626,
                    632,
                    635,
                    636,
                    72, 74, 76, 25, 26, 19, 20,
                    in 66..68
                    -> {
                        "Away" to source.awayTeamName
                    }


                    3,
                    100,
                    111,
                    122,
                    133,
                    144,
                    155,
                    166,
                    177,
                    188,
                    199,
                    277,
                    364,
                    600,
                    605,
                    610,
                    631,
                    634,
                    645,
                    69,
                    70,
                    222,
                    244,
                    27,
                    28,
                    21,
                    22
                    -> {
                        "Tie" to "和局"
                    }


                    4,77,78,79,80
                    -> {
                        // The line value from the FB market is appended to the label for 77/79 and
                        // 78/80, so a line of 2.5 yields "大 2.5" or "小 2.5"; type 4 keeps the
                        // plain label.
                        val line = handicap.li
                        val name = when (type) {
                            77, 79 -> "大 $line"
                            78, 80 -> "小 $line"
                            else -> "大"
                        }
                        "Over" to name
                    }

                    388 -> {
                        // Type 388 carries no fixed side, so the winner is taken from the
                        // selection's own text through parseNaToWinner.
                        parseNaToWinner(selection.na,source.homeTeamName, source.awayTeamName)
                    }

                    // These codes map to fixed pairs; 16, 55 and 87 all share id "None" and differ
                    // only by name.
                    5 -> "Under" to "小"

                    15 -> "Exactly" to "精确"

                    16 -> "None" to "无"

                    55 -> "None" to "平局"

                    87 -> "None" to "无进球"

                    else -> "" to ""
                }

                // A team logo shows only when the name equals a team name exactly. The contains
                // checks let line-suffixed labels sort like the plain ones: "大 2.5" sorts 1 and "小
                // 2.5" sorts 3.
                return Title(
                    id = id,
                    name = name,
                    showTeamLogo = source.homeTeamName == name || source.awayTeamName == name,
                    homeTeamLogoUrl = source.homeTeamLogo,
                    awayTeamLogoUrl = source.awayTeamLogo,
                    sort = when {
                        name == source.homeTeamName || name == "大" || name.contains("大 ") -> 1
                        name == source.awayTeamName || name == "小" || name.contains("小 ") -> 3
                        else -> 2
                    }
                )
            }


        }
    }

    data class Odd(
        var platform: Platform,
        var recyclerViewItemId: Long,
        var key: String,
        var handicapId: String,
        var level: String,
        var titleId: String?,
        var betTypeName: String,
        var betTypeId: Int,
        var betOn: String,
        private var betOnFilterTeamName: String = "",
        var betTeam: String,
        var homeTeamScore: String?,
        var awayTeamScore: String?,
        var homeTeamName: String,
        var awayTeamName: String,
        var handicap: String?,
        var handicapValue: String?,
        var oddId: String,
        var odd: String,
        var displayOdd: String,
        var leagueId: String,
        var eventId: String,
        var canComboSelection: Boolean,
        var oddsStatus: OddsChangeStatus = OddsChangeStatus.NORMAL,
        val recyclerViewLayoutStyle: RecyclerViewLayoutStyle,
        var fromNetwork: Boolean,
        override var itemPosition: Int = -1
    ) : Serializable, ItemPosition, ItemStableId {
        override val itemId: Long
            get() = recyclerViewItemId

        /**
         * The stored name is private and only ever returned trimmed.
         */
        fun getBetOnFilterTeamName(): String = betOnFilterTeamName.trim()
        var itemPositionStable: Int = 0

        var placeHolder: Boolean = false
        /**
         * Computed once at construction from odd and oddId, so later assignments to those fields
         * do not change the flag by themselves. A non-numeric odd string makes locked() throw
         * here, during construction.
         */
        val showLockedView = ObservableBoolean(locked() || oddIdIsNull())
        /**
         * Starts false; it is an observable flag for a change animation.
         */
        val showLottieWhenOddChanged = ObservableBoolean(false)

        /**
         * Each provider slot defaults to null; the request builders read the slot for their own
         * provider from the odd's platform.
         */
        data class Platform(
            val im: IM? = null,
            val ob: OB? = null,
            val fb: FB? = null,
            val bti: BTI? = null
        ) : Serializable {
            data class FB(
                val matchInfo: com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest.Request.MatchInfo,
                val marketId: Int,
                val matchId: Int,
                val type: Int
            ) : Serializable {
                /**
                 * Pairs the stored match info with a market reference built from marketId, matchId
                 * and type.
                 */
                fun createBetInfo(): com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest.BetInfo {
                    val betInfo = com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest.BetInfo(
                        matchInfo, com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest.Request.BetMatchMarket(
                            marketId = marketId, matchId = matchId, type = type
                        )
                    )
                    return betInfo
                }
            }

            data class IM(
                var eid: Int,
                var marketLevel: Int,
                var mlid: Long,
                var pid: Int,
                var btsid: Int,
                var egtid: Int,
                var egid: Int,
                var spf: String?,
                var md: Number,
                var ortid: Number = 0,
                var refid: Number,
                var wsid: Long,
                var sid: Number,
                var isFullTime: Boolean = false,
                var isSubHandicap: Boolean,
                var isEuOddType: Boolean
            ) : Serializable {

                /**
                 * Reads IM data from odd.platform.im rather than from this instance, and the !!
                 * throws if that odd has no IM data. odd.odd must parse as a Double, or the call
                 * throws.
                 */
                fun createBetInfoRequestWssModel(
                    uiModel: EventUiModel,
                    odd: Odd,
                    oddType: Int,
                    bhk: String? = ""
                ): com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest.WssModel {
                    val im = odd.platform.im!!
                    // betOn is rebuilt per bet type: for type 1, betTeam "Home" and betOn "+0.5"
                    // give "Home +0.5"; types 3 and 4 send only betTeam; all others send betOn.
                    val id = when (odd.betTypeId) {
                        1 -> {
                            "${odd.betTeam} ${odd.betOn}"
                        }

                        2 -> {
                            odd.betOn
                        }

                        3, 4 -> {
                            odd.betTeam
                        }

                        else -> odd.betOn
                    }
                    return com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest.WssModel(
                        spid = uiModel.sportId,
                        m = uiModel.marketType,
                        eid = im.eid,
                        btid = odd.betTypeId,
                        pid = im.pid,
                        otid = oddType,
                        mlid = im.mlid,
                        refid = im.refid,
                        wsid = im.wsid,
                        btsid = im.btsid,
                        o = odd.odd.toDouble(),
                        spf = im.spf,
                        md = im.md,
                        ortid = im.ortid,
                        sid = im.sid,
                        h = odd.handicap,
                        betTypeName = odd.betTypeName,
                        betOn = id,
                        betTeam = odd.betTeam,
                        leagueName = uiModel.leagueName,
                        homeTeamName = uiModel.homeTeamName,
                        awayTeamName = uiModel.awayTeamName,
                        bhk = bhk,
                        key = odd.key,
                        subHandicap = im.isSubHandicap,
                        canComboSelection = odd.canComboSelection,
                        oddsStatus = odd.oddsStatus
                    )
                }
            }

            data class OB(
                var betInfo: com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest.Bet.Info,
                var orderMaxBetMoney: com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest.BetSelection.OrderMaxBetMoney,
                var vr: VR? = null
            ) : Serializable {


                data class VR(
                    var teamId: String? = null,
                ) : Serializable
            }

            data class BTI(
                val marketType: Int,
                val leagueName: String
            ) : Serializable {
                /**
                 * Reads BTI data from the given odd's platform, not from this instance. A missing
                 * bti gives an empty league name and market type 0, and missing scores are sent as
                 * "0".
                 */
                fun createBetInfo(odd: Odd): BetInfoRequest.BetInfo {
                    val bti = odd.platform.bti
                    val selection = BetInfoRequest.Request.Selection(odd.oddId)
                    val matchInfo = BetInfoRequest.Request.MatchInfo(
                        odd.odd,
                        odd.displayOdd,
                        odd.oddId,
                        odd.betTypeId,
                        odd.betTypeName,
                        bti?.leagueName ?: "",
                        odd.eventId,
                        odd.homeTeamName,
                        odd.awayTeamName,
                        odd.betOn,
                        odd.betTeam,
                        odd.homeTeamScore ?: "0",
                        odd.awayTeamScore ?: "0",
                        MarketType.BTI.getMarketTypeName(bti?.marketType ?: 0)
                    )
                    return BetInfoRequest.BetInfo(selection, matchInfo)
                }
            }
        }

        fun locked(): Boolean = odd.isEmpty() || 0.0 >= odd.toDouble()

        fun oddIdIsNull(): Boolean = oddId.isEmpty()

        /**
         * Gives the price only while the odd is open and an empty string while it is locked.
         */
        val oddCheckStatus: String
            get() = if (locked().not()) odd else ""

        /**
         * Identity is key plus leagueId plus eventId, so the same selection with a new price,
         * status or position still compares equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != Odd::class.java) return false
            other as Odd
            if (key != other.key) return false
            if (leagueId != other.leagueId) return false
            if (eventId != other.eventId) return false
            return true
        }

        /**
         * Hashes the same three fields as equals in the standard 31-multiplier chain, so equal
         * odds hash alike.
         */
        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + leagueId.hashCode()
            result = 31 * result + eventId.hashCode()
            return result
        }
    }
}
