/*
 * Holds the display state of one sporting event as a mutable record that a list adapter can
 * observe, parcel, serialize and identify by a stable id. Sealed hierarchies describe the match,
 * video and animation states, and the nested Score and ScoreBoard turn raw score data into display
 * text. Helper methods decide what the UI shows from sportName, the statuses and the score.
 * Equality and hashing depend only on eventId, sportId, leagueId and sportName. The bet type title
 * map and the score board pair are each built on their first call and then reused.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemPosition
import com.drake.brv.item.ItemStableId
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets
import java.io.Serializable
import kotlin.math.abs
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Only for UI
 */
@Parcelize
data class EventUiModel(
    override var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE,
    var marketType: Int = -1,
    var eventId: String = "",
    var sportId: Int = -1,
    var sportName: String = "",
    var isLive: Boolean = false,

    var eventDateTime: String = "",
    var displayTime: String = "",
    var timePart: String = "",
    var clockType: Pair<Int, Int>? = null,

    var status: Status = Status.NotStarted,
    var videoStatus: VideoStatus = VideoStatus.NoVideo,
    var animationStatus: AnimationStatus = AnimationStatus.NoAnimation,
    var moreBetTypeCount: String = "0",

    var leagueId: String = "",
    var leagueLogo: String = "",
    var leagueName: String = "",

    var homeTeamLogo: String = "",
    var homeTeamName: String = "",

    var awayTeamLogo: String = "",
    var awayTeamName: String = "",

    var isFavourite: Boolean = false,
    var isESports: Boolean = false,

    var isN: Boolean = false,
    var isHKOddsType: Boolean = false,

    var hasSubHandicap: Boolean = false,
    var hasCornerHandicap: Boolean = false,
    var sortedId: String = "0",

    var score: Score? = null,
    var markets: @RawValue IMarkets? = null,
    override var itemPosition: Int = 0,
    var itemPositionStable: Int = 0
) : BaseObservable(), Serializable, ItemPosition, ItemStableId, Parcelable, BaseUiModel {

    /**
     * Match state; matchIsOver compares with == against the singleton objects, so those objects
     * must keep a single instance each.
     */
    @Parcelize
    sealed class Status : Serializable, Parcelable {
        object NotStarted : Status() {
            /**
             * Java deserialization would otherwise create a second NotStarted instance; returning
             * the singleton keeps == checks true for deserialized copies, and the other objects
             * below do the same.
             */
            private fun readResolve(): Any = NotStarted
        }

        object Live : Status() {
            private fun readResolve(): Any = Live
        }

        object Ended : Status() {
            private fun readResolve(): Any = Ended
        }

        object Paused : Status() {
            private fun readResolve(): Any = Paused
        }

        /**
         * Carries a free-form state value and, being a plain class, compares by identity.
         */
        class Default(val value: String? = null) : Status()
    }

    /**
     * url defaults to null; Default never passes one up, so its url stays null, while each
     * Configured variant overrides url and also hands it to the super constructor.
     */
    @Parcelize
    sealed class VideoStatus(open val url: String? = null, open val moreUrls: List<String>? = null) :
        Serializable, Parcelable {
        object NoVideo : VideoStatus() {
            private fun readResolve(): Any = NoVideo
        }

        data class Default(val value: String? = null, override val moreUrls: List<String>? = null) :
            VideoStatus()

        data class ConfiguredButUnavailable(
            override val url: String? = null,
            override val moreUrls: List<String>? = null
        ) : VideoStatus(url)

        data class ConfiguredAvailablePlaying(
            override val url: String? = null,
            override val moreUrls: List<String>? = null
        ) : VideoStatus(url)

        data class ConfiguredAvailableButNotYetPlayed(
            override val url: String? = null,
            override val moreUrls: List<String>? = null
        ) : VideoStatus(url)
    }

    /**
     * Same shape and url rules as VideoStatus, applied to the animation stream; hasAnim reads it.
     */
    @Parcelize
    sealed class AnimationStatus(
        open val url: String? = null,
        open val moreUrls: List<String>? = null
    ) : Serializable, Parcelable {
        object NoAnimation : AnimationStatus() {
            private fun readResolve(): Any = NoAnimation
        }

        data class Default(val value: String? = null, override val moreUrls: List<String>? = null) :
            AnimationStatus()

        data class ConfiguredButUnavailable(
            override val url: String? = null,
            override val moreUrls: List<String>? = null
        ) : AnimationStatus(url)

        data class ConfiguredAvailablePlaying(
            override val url: String? = null,
            override val moreUrls: List<String>? = null
        ) : AnimationStatus(url)

        data class ConfiguredAvailableButNotYetPlayed(
            override val url: String? = null,
            override val moreUrls: List<String>? = null
        ) : AnimationStatus(url)
    }

    /**
     * Left out of the parcel, so an unparcelled copy starts with null and buildBetTypeTitles fills
     * it again.
     */
    @IgnoredOnParcel
    var betTypeTitleHashMap: HashMap<Int, String>? = null
    /**
     * Maps each key's position in markets' mainMarketsMap to its betTypeTitle, so keys k0 and k1
     * give {0: k0.betTypeTitle, 1: k1.betTypeTitle}, in the map's key iteration order; a null or
     * empty cache is rebuilt, so with no markets every call makes a fresh empty map.
     */
    fun buildBetTypeTitles(): HashMap<Int, String> {
        if (betTypeTitleHashMap == null || betTypeTitleHashMap!!.isEmpty()) {
            val marketsMap = markets?.mainMarketsMap
            betTypeTitleHashMap = HashMap()
            marketsMap?.let {
                it.keys.forEachIndexed { index, itemKey ->
                    betTypeTitleHashMap!!.put(index, itemKey.betTypeTitle)
                }
            }
        }
        return betTypeTitleHashMap!!
    }

    /**
     * Stable id for the list adapter: an empty eventId gives 0; otherwise eventId must parse as a
     * Long, so "12345" gives 12345 and non-numeric text makes toLong throw.
     */
    override val itemId: Long
        get() = eventId.run { if (eventId.isEmpty()) 0 else eventId.toLong() }

    /**
     * Two models that differ only in odds, score or status are equal; the javaClass check rejects
     * null and other types before the cast.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            this.eventId != (other as EventUiModel).eventId -> false
            this.sportId != other.sportId -> false
            this.leagueId != other.leagueId -> false
            this.sportName != other.sportName -> false
            else -> true
        }
    }

    /**
     * Folds the same four fields as equals with the multiply-by-31 pattern, so equal models get
     * equal hash codes.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + sportId
        result = 31 * result + leagueId.hashCode()
        result = 31 * result + sportName.hashCode()
        return result
    }

    @IgnoredOnParcel
    var field: Any? = null

    fun matchIsOver(): Boolean = status == Status.Ended

    /**
     * 是否显示赛果列表WIDGET
     */
    fun displayPartScoreListUi(): Boolean {
        // Returns true only when the score board pair exists with a non-empty current score and
        // sportName falls in none of the excluded groups; a board with part scores but empty
        // currentScores keeps the widget hidden.
        score?.getScoreBoardPair()?.let { scoreBoard ->
            val soccer = "足球"
            val eSports = "电竞"
            val eSports2 = "电子"
            val eSports3 = "E-"
            val virtualSports = "虚拟"
            // The soccer constant is checked for containing sportName, so an empty sportName
            // matches it and the widget stays hidden.
            if (scoreBoard.second.isNotEmpty() && !(soccer.contains(sportName)
                        || sportName.contains(eSports)
                        || sportName.contains(eSports2)
                        || sportName.startsWith(eSports3)
                        || sportName.contains(virtualSports))
            ) {
                return true
            }
        }
        return false
    }

    /**
     * 是否显示平局
     * 美式足球
     * 足球
     * 冰球
     * 冰上曲棍球
     */
    fun displayTieUi(): Boolean {
        val americanFootball = "美式足球"
        val soccer = "足球"
        val iceHockey = "冰球"
        val hockeyOnIce = "冰上曲棍球"
        // True when sportName is not americanFootball and either equals hockeyOnIce or is
        // contained in the soccer or iceHockey constant; because containment runs in that
        // direction, an empty sportName or any piece of those constants also gives true.
        return !(sportName == americanFootball
                || !(soccer.contains(sportName)
                || iceHockey.contains(sportName)
                || sportName == hockeyOnIce))
    }

    /**
     * Raw score data plus formatting helpers; it is only Serializable, so inside the parcelable
     * model it travels by Java serialization.
     */
    data class Score(
        var homeTeamScore: String? = "",
        var awayTeamScore: String? = "",
        var scoreboard: ScoreBoard? = null,
        var currentJiePanJuScoreParts: Pair<String, String>? = null,
        var halfScores: List<String>? = null,
        var sets: String = "",
        var totalSets: Int = -1,
        var onServe: Int = -1,
        var cornerScore: Pair<String, String>? = null,

        var homeTeamRedCards: Int = 0,
        var awayTeamRedCards: Int = 0,
        var homeTeamYellowCards: Int = 0,
        var awayTeamYellowCards: Int = 0
    ) : Serializable {

        /**
         * Only onServe == 1 returns true; the default -1 and every other value give false.
         */
        fun isHomeServe(): Boolean {
            return onServe == 1
        }

        /**
         * A cornerScore of ("2", "5") with the default linker gives "2-5"; a null cornerScore
         * gives empty text.
         */
        fun getCornerScoreNonNull(linker: String = "-"): String {
            return cornerScore?.let {
                "${it.first}${linker}${it.second}"
            } ?: ""
        }

        data class ScoreBoard(
            var totalScore: String? = null,
            var partScores: List<String>? = null,
            var currentScores: String? = null,
            var homeTeamScores: List<Int>? = null,
            var awayTeamScores: List<Int>? = null,
            var homeTeamTotalScore: Int = 0,
            var awayTeamTotalScore: Int = 0
        ) : Serializable {

            /**
             * Home 3 and away 1 give "3-1(4)", with the sum in brackets.
             */
            fun getTotalScoresStr(): String {
                val totalSf = homeTeamTotalScore + awayTeamTotalScore
                return "${homeTeamTotalScore}-${awayTeamTotalScore}($totalSf)"
            }
        }

        // Cached result of getScoreBoardPair()
        private var scoreBoardPair: Pair<String, String>? = null
        /**
         * Part scores ["1-0", "2-1"] with currentScores "3-1" give ("1-0 2-1 ", "3-1"); the first
         * non-null result is kept and returned on every later call for the life of this Score.
         */
        fun getScoreBoardPair(): Pair<String, String>? {
            scoreBoardPair?.let {
                return@getScoreBoardPair it
            }
            val builder = StringBuilder()
            scoreboard?.partScores?.forEach { part ->
                builder.append(part).append(" ")
            }
            // A pair is made when there is any part text or a current score; the second slot falls
            // back to empty text.
            if (builder.length > 0 || !scoreboard?.currentScores.isNullOrEmpty()) {
                scoreBoardPair = Pair(builder.toString(), scoreboard?.currentScores ?: "")
                return scoreBoardPair as Pair<String, String>
            }
            // Null is not cached, so a Score without board data is scanned again on every call.
            return null
        }

        /**
         * Joins every part score except the last, each followed by a space: ["1-0", "2-1", "0-0"]
         * gives "1-0 2-1 ", while one part or none gives empty text.
         */
        fun getScoreBoardStr(): String {
            val builder = StringBuilder()
            scoreboard?.partScores?.forEachIndexed { index, part ->
                if (index != scoreboard?.partScores!!.size - 1)
                    builder.append(part).append(" ")
            }
            return builder.toString()
        }

        /**
         * Sum of both totals as text, or "0" without a scoreboard.
         */
        fun getTotalScores(): String {
            return scoreboard?.let {
                "${it.homeTeamTotalScore + it.awayTeamTotalScore}"
            } ?: "0"
        }

        /**
         * Absolute difference, so home 1 and away 3 give "2".
         */
        fun getScoreGap(): String {
            return scoreboard?.let {
                abs(it.homeTeamTotalScore - it.awayTeamTotalScore).toString()
            } ?: "0"
        }

        /**
         * Home 3 and away 1 give "3-1 [4]"; without a scoreboard only the "0" from getTotalScores
         * is returned.
         */
        fun getTeamsTotalScore(): String {
            val sfStr = getTotalScores()
            return scoreboard?.let {
                "${it.homeTeamTotalScore}-${it.awayTeamTotalScore} [${sfStr}]"
            } ?: sfStr
        }
    }

    /**
     * Only the two available states count; ConfiguredButUnavailable and Default give false even
     * when they carry a url.
     */
    fun hasVideo(): Boolean {
        return videoStatus is VideoStatus.ConfiguredAvailablePlaying
                || videoStatus is VideoStatus.ConfiguredAvailableButNotYetPlayed
    }

    fun hasAnim(): Boolean {
        return animationStatus is AnimationStatus.ConfiguredAvailablePlaying
                || animationStatus is AnimationStatus.ConfiguredAvailableButNotYetPlayed
    }

    /**
     * The trimmed clock alone is used when timePart is empty, and a fixed label replaces a blank
     * clock.
     */
    fun time(): String {
        val timeIn = displayTime.trim()
        return if (timePart.isEmpty()) {
            timeIn.ifEmpty { "滚球中" }
        } else {
            // Otherwise timePart comes first, so "2H" with a clock of " 35' " gives "2H 35'".
            when {
                // Break and half-time labels, and the fixed label, are shown alone without the
                // clock.
                timePart.contains("休息") -> timePart
                timePart == "半场" -> timePart
                timePart == "HT" -> timePart
                timePart == "滚球中" -> timePart
                // With no clock but set info, the sets come first: sets "3" with timePart "Set"
                // give "3 Set".
                timeIn.isEmpty() && !score?.sets.isNullOrEmpty() -> {
                    "${score?.sets} $timePart"
                }

                timeIn.isEmpty() -> timePart

                else -> "$timePart $timeIn"
            }
        }
    }
}
