/*
 * Holds one betting market line as Gson parses it from the SerializedName keys, together with its
 * wager selections, and turns those selections into display strings. The getters read selections
 * by position: index 0 gives the home values, index 1 the away values and index 2 the n values.
 * Each getter sits in a try that logs any exception and returns an empty string. Handicaps are
 * formatted by bet type: betTypeId 2 uses the over/under table, betTypeId 1 the signed Asian table
 * with a home flag, and any other id prints the raw Double. The nested classes are Serializable
 * too, which Java serialization of a MarketLine needs for the elements of its lists.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.utils.getNoMoreThanTwoDigits
import java.io.Serializable
import timber.log.Timber

data class MarketLine(
    @SerializedName("BetTypeId") val betTypeId: Int,
    @SerializedName("BetTypeName") val betTypeName: String,
    @SerializedName("BetTypeNameList") val betTypeNameList: List<BetTypeNameModel>,
    @SerializedName("MarketLineId") val marketLineId: Long,
    @SerializedName("MarketLineLevel") val marketLineLevel: Int,
    @SerializedName("PeriodId") val periodId: Int,
    @SerializedName("PeriodName") val periodName: String,
    @SerializedName("MarketlineStatusId") val marketlineStatusId: Int,
    @SerializedName("IsLocked") val isLocked: Boolean,
    @SerializedName("WagerSelections") val wagerSelections: List<WagerSelection>?

) : Serializable{
    /**
     * Declared in the body rather than the constructor, so the data-class equals, hashCode,
     * toString and copy ignore it, and a copy starts again at 0 until it is assigned.
     */
    var subEventId: Int = 0
    /**
     * Only a marketLineLevel of exactly 1 counts; any other level, including 0, gives false.
     */
    fun isMainMarket(): Boolean {
        return marketLineLevel == 1
    }
    data class BetTypeNameModel(
        @SerializedName("LanguageCode") val languageCode: String,
        @SerializedName("BetTypeName") val betTypeName: String
    ) : Serializable
    /**
     * One selectable outcome. When handicap is null, both display methods return an empty string
     * and no formatting runs.
     */
    data class WagerSelection(
        @SerializedName("Handicap") val handicap: Double?,// 盘口
        @SerializedName("Odds") val odds: Double,
        @SerializedName("SelectionId") val selectionId: Int,
        @SerializedName("SelectionName") val selectionName: String?,
        @SerializedName("WagerSelectionId") val wagerSelectionId: Long,
        @SerializedName("Specifiers") val specifiers: String?,
        @SerializedName("OddsList") val oddsList: List<OddModel>
    ) : Serializable {
        data class OddModel(
            @SerializedName("OddsType") val oddsType: Int,// 3是欧洲盘
            @SerializedName("OddsValues") val oddsValues: Double
        ) : Serializable
        fun isEuOdd(): Boolean {
            // If no type 3 entry exists, euModel is null and the comparison below is false.
            // Otherwise the check is exact Double equality with odds.
            val euModel = oddsList.firstOrNull { it.oddsType == 3 }
            return this.odds == euModel?.oddsValues
        }
        /**
         * Maps quarter values to a split pair of half lines by exact Double match, so 2.25 becomes
         * "2/2.5" and 0.75 becomes "0.5/1". Whole or half values such as 2.0 or 2.5, negatives,
         * values above 20.75 and anything not exactly on a quarter fall to the else branch, which
         * prints the result of getNoMoreThanTwoDigits.
         */
        private fun formatOverUnderHandicap(value: Double): String {
            return when (value) {
                0.0 -> "0"
                0.25 -> "0/0.5"
                0.75 -> "0.5/1"
                1.25 -> "1/1.5"
                1.75 -> "1.5/2"
                2.25 -> "2/2.5"
                2.75 -> "2.5/3"
                3.25 -> "3/3.5"
                3.75 -> "3.5/4"
                4.25 -> "4/4.5"
                4.75 -> "4.5/5"
                5.25 -> "5/5.5"
                5.75 -> "5.5/6"
                6.25 -> "6/6.5"
                6.75 -> "6.5/7"
                7.25 -> "7/7.5"
                7.75 -> "7.5/8"
                8.25 -> "8/8.5"
                8.75 -> "8.5/9"
                9.25 -> "9/9.5"
                9.75 -> "9.5/10"
                10.25 -> "10/10.5"
                10.75 -> "10.5/11"
                11.25 -> "11/11.5"
                11.75 -> "11.5/12"
                12.25 -> "12/12.5"
                12.75 -> "12.5/13"
                13.25 -> "13/13.5"
                13.75 -> "13.5/14"
                14.25 -> "14/14.5"
                14.75 -> "14.5/15"
                15.25 -> "15/15.5"
                15.75 -> "15.5/16"
                16.25 -> "16/16.5"
                16.75 -> "16.5/17"
                17.25 -> "17/17.5"
                17.75 -> "17.5/18"
                18.25 -> "18/18.5"
                18.75 -> "18.5/19"
                19.25 -> "19/19.5"
                19.75 -> "19.5/20"
                20.25 -> "20/20.5"
                20.75 -> "20.5/21"
                else -> value.getNoMoreThanTwoDigits().toString()
            }
        }
        /**
         * The sign is chosen from the original value and the home flag. The table is then matched
         * on the absolute value, so home and away share one set of entries and differ only in the
         * prefix.
         */
        private fun formatAsianHandicap(value: Double, isHomeTeam: Boolean): String {
            // 主队负盘显示 "+"，客队非负盘显示 "+"
            val prefix = when {
                // The same value gets opposite signs for the two sides. For -0.75 the home side
                // gets "+" and shows "+0.5/1", while the away side gets "-" and shows "-0.5/1".
                // For 1.0 the home side shows "-" followed by the else-branch formatting of 1.0.
                isHomeTeam -> if (value < 0.0) "+" else "-"
                else -> if (value < 0.0) "-" else "+"
            }
            val absValue = kotlin.math.abs(value)
            // 定义常用盘口
            return when (absValue) {
                // Zero returns with no prefix, so a level line shows "0" on both sides and not
                // "-0" or "+0".
                0.0 -> "0"
                0.25 -> "${prefix}0/0.5"
                0.75 -> "${prefix}0.5/1"
                1.25 -> "${prefix}1/1.5"
                1.75 -> "${prefix}1.5/2"
                2.25 -> "${prefix}2/2.5"
                2.75 -> "${prefix}2.5/3"
                3.25 -> "${prefix}3/3.5"
                3.75 -> "${prefix}3.5/4"
                4.25 -> "${prefix}4/4.5"
                4.75 -> "${prefix}4.5/5"
                5.25 -> "${prefix}5/5.5"
                5.75 -> "${prefix}5.5/6"
                6.25 -> "${prefix}6/6.5"
                6.75 -> "${prefix}6.5/7"
                7.25 -> "${prefix}7/7.5"
                7.75 -> "${prefix}7.5/8"
                8.25 -> "${prefix}8/8.5"
                8.75 -> "${prefix}8.5/9"
                9.25 -> "${prefix}9/9.5"
                9.75 -> "${prefix}9.5/10"
                10.25 -> "${prefix}10/10.5"
                10.75 -> "${prefix}10.5/11"
                11.25 -> "${prefix}11/11.5"
                11.75 -> "${prefix}11.5/12"
                12.25 -> "${prefix}12/12.5"
                12.75 -> "${prefix}12.5/13"
                13.25 -> "${prefix}13/13.5"
                13.75 -> "${prefix}13.5/14"
                14.25 -> "${prefix}14/14.5"
                14.75 -> "${prefix}14.5/15"
                15.25 -> "${prefix}15/15.5"
                15.75 -> "${prefix}15.5/16"
                16.25 -> "${prefix}16/16.5"
                16.75 -> "${prefix}16.5/17"
                17.25 -> "${prefix}17/17.5"
                17.75 -> "${prefix}17.5/18"
                18.25 -> "${prefix}18/18.5"
                18.75 -> "${prefix}18.5/19"
                19.25 -> "${prefix}19/19.5"
                19.75 -> "${prefix}19.5/20"
                20.25 -> "${prefix}20/20.5"
                20.75 -> "${prefix}20.5/21"
                else -> prefix + absValue.getNoMoreThanTwoDigits().toString()
            }
        }
        /**
         * 处理盘口数据
         * ou 大小,ah 让球
         */
        fun handicapForDisplayAboutBetTypeOU(): String {
            val rawHandicap = this.handicap ?: return ""
            return formatOverUnderHandicap(rawHandicap)
        }
        /**
         * isHomeTeam only flips the sign; the magnitude label is the same for both sides of a
         * selection's handicap.
         */
        fun handicapForDisplayAboutBetTypeAH(isHomeTeam: Boolean): String {
            val rawHandicap = this.handicap ?: return ""
            return formatAsianHandicap(rawHandicap, isHomeTeam)
        }
    }

    val homeHandicap: String? get() {
        // A null wagerSelections returns null. A list too short for the index throws, and the
        // catch turns that into "".
        return try {
            // betTypeId 2 takes the over/under format and betTypeId 1 the signed Asian format with
            // the home flag set. Any other id prints the raw Double through toString, which gives
            // null when the handicap is null.
            when (betTypeId) {
                2 ->
                    wagerSelections?.get(0)?.handicapForDisplayAboutBetTypeOU()
                1 ->
                    wagerSelections?.get(0)?.handicapForDisplayAboutBetTypeAH(true)
                else -> wagerSelections?.get(0)?.handicap?.toString()
            }
        } catch (e: Exception) {
            // Logs and prints the stack trace before falling back. The empty string keeps a
            // too-short list distinct from a null list, which yields null.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }
    val awayHandicap: String? get() {
        return try {
            // Uses the same dispatch as homeHandicap but on index 1 with the away flag, so a list
            // with one entry gives "" here while homeHandicap still formats.
            when (betTypeId) {
                // 大小盘口
                2 ->
                    wagerSelections?.get(1)?.handicapForDisplayAboutBetTypeOU()
                // 让球盘口
                1 ->
                    wagerSelections?.get(1)?.handicapForDisplayAboutBetTypeAH(false)
                else -> wagerSelections?.get(1)?.handicap?.toString()
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }
    val homeOdd: String? get() {
        return try {
            // odds is a non-null Double, so the result is null only when wagerSelections is null;
            // an empty list throws and returns "".
            wagerSelections?.get(0)?.odds?.toString() //主
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }
    val awayOdd: String? get() {
        return try {
            wagerSelections?.get(1)?.odds?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 投注 wagerSelectionId
     */
    val homeOddId: String? get() {
        return try {
            // Returns the Long wagerSelectionId of the first selection as text, using the same
            // index and fallbacks as homeOdd.
            wagerSelections?.get(0)?.wagerSelectionId?.toString() //主
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }
    /**
     * Reads the third selection, so it is filled only when the list has at least three entries. On
     * a two-entry list get(2) throws and the catch returns "".
     */
    val nOdd: String? get() {
        return try {
            wagerSelections?.get(2)?.odds?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }
    /**
     * Same as homeOddId but on index 1, so a single-entry list gives "".
     */
    val awayOddId: String? get() {
        return try {
            wagerSelections?.get(1)?.wagerSelectionId?.toString() //客
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * Needs a third selection like nOdd; a null list gives null and a shorter list gives "".
     */
    val nOddId: String? get() {
        return try {
            wagerSelections?.get(2)?.wagerSelectionId?.toString() //X
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 全场 1
     */
    fun isFullTime(): Boolean {
        // periodId 1 is the full-time period.
        return periodId == 1
    }

    /**
     * Returns the raw periodId, the same value that isFullTime compares with 1.
     */
    fun getPeriods(): Int {
        return periodId
    }
    /**
     * Returns the parsed IsLocked flag as is; marketlineStatusId plays no part in the result.
     */
    fun locked(): Boolean {
        return isLocked
    }
}
