/*
 * Holds four lists of odds rows as Parcelable data, one list per market: eu, asia, overUnder and
 * cornerKick. Each Handicap row carries a UI component identifier, so one list can mix content
 * rows with title rows and no-more-data rows made by the companion factories. A Handicap row also
 * holds observable flags for data binding. It can compare its live home odds against a previously
 * shown value to classify how the odds moved.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import kotlinx.parcelize.Parcelize

@Parcelize
data class OddsAnalysis(

    var eu: MutableList<Handicap>,
    var asia: MutableList<Handicap>,
    var overUnder: MutableList<Handicap>,
    var cornerKick: MutableList<Handicap>,

    ) : Parcelable {

    /**
     * Parcelize writes only constructor properties, so the two ObservableBoolean fields below are
     * left out of the parcel and come back false after unparceling.
     */
    @Parcelize
    data class Handicap(
        var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
        var score: String,
        var type: String,
        var company: String, // 赔率公司
        var homeOdds: String,
        var awayOdds: String,
        var handicap: String,
        var homeLiveOdds: String, // 赛中
        var awayLiveOdds: String, // 赛中
        var liveHandicap: String, // 赛中让球
        var locked: Boolean,
        var homeWinRate: String, // 初
        var awayWinRate: String, // 初
        var restitutionRate: String, // 初
        var liveHomeWinRate: String, // 赛中
        var liveAwayWinRate: String, // 赛中
        var liveRestitutionRate: String, // 赛中

        ) : Parcelable {

        /**
         * Observable so that bound views update when the flag is set; it starts false for every
         * row.
         */
        val showLockedView: ObservableBoolean = ObservableBoolean(false)

        val showLottieWhenOddChanged: ObservableBoolean = ObservableBoolean(false)
        fun getOddsChangeStatus(previousDisplayOdd: String?): OddsChangeStatus {
            previousDisplayOdd ?: return OddsChangeStatus.INIT
            if (previousDisplayOdd.isEmpty()) {
                return OddsChangeStatus.INIT
            }
            val newOdds = homeLiveOdds.toDouble()
            val previousOdds = previousDisplayOdd.toDouble()
            return if (newOdds <= 0) {
                OddsChangeStatus.LOCKED
            } else if (newOdds > previousOdds) {
                OddsChangeStatus.UP
            } else if (newOdds < previousOdds) {
                OddsChangeStatus.DOWN
            } else {
                OddsChangeStatus.NORMAL
            }
        }

    }

    companion object {
        /**
         * titleType goes into type and the identifier is TITLE_BAR; every other string is empty
         * and locked is false.
         */
        fun createTitleBar(titleType: String): Handicap {
            return Handicap(
                UIComponentIdentifier.TITLE_BAR,
                "",
                titleType,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                "",
                "",
                "",
                "",
                "",
                ""
            )
        }

        /**
         * Same empty row as the title bar, but with NO_MORE_DATA and an empty type.
         */
        fun createNoMoreDataBar(): Handicap {
            return Handicap(
                UIComponentIdentifier.NO_MORE_DATA,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                "",
                "",
                "",
                "",
                "",
                ""
            )
        }

    }

}
