/*
 * Holds one tournament's betting data as an expandable list group item. Toggling itemExpand
 * notifies data-binding observers, which re-read arrowRotation to flip the arrow.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

data class ChampionsLeagueUiModel(
    override var platformIdentifier: PlatformIdentifier,
    val title: String,
    val sportId: Int,
    val sportName: String,
    val marketType: Int,
    val canComboSelection: Boolean = false,
    val endDate: String,
    val startDate: String,
    val eventId: String,
    val tournamentId: String,
    val tournamentName: String,
    val groupTournamentName: String,
    val tournamentLogo: String,
    val championsLeagueYear: String? = null,
    val betItemList: List<BetItem>,
    val itemPositionStable: Int,
) : Serializable, ItemExpand, ItemPosition, BaseUiModel, BaseObservable() {

    override var isLiveGroup: Boolean = false
    override var itemSublist: List<Any?>? = null
    override var itemExpand: Boolean = true
        set(value) {
            field = value
            // notifyChange signals that every property changed, so any binding that calls
            // arrowRotation re-evaluates after a toggle.
            notifyChange()
        }

    override var itemGroupPosition: Int = 0
    /**
     * This is evaluated once at construction, while itemGroupPosition is still 0, so a title of
     * "Final" yields "Final 0"; later position changes leave it unchanged.
     */
    override var key: String = "${title} ${itemGroupPosition}"
    override var itemPosition: Int = 0

    fun arrowRotation(): Float {
        return if (itemExpand) 0f else 180f
    }

}
