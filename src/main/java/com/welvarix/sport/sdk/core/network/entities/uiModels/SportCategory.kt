/*
 * Holds one sports market category for the UI: its market type label, the sports listed under it
 * and a total event count, with nested platform data reaching down to virtual competitions. Every
 * class is Serializable, so a category can be serialized whole. Views observe the category and
 * refresh when its selection changes. The boolean flags classify the category by comparing its
 * label with fixed strings.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import androidx.databinding.BaseObservable
import java.io.Serializable

data class SportCategory(
    val marketTypeName: String,
    val items: List<Item>,
    val totalEventCount: Int
) : BaseObservable(), Serializable {

    data class FilterDate(
        val index: Int,
        val count: Int,
        val dayOfWeek: String?,
        val date: String,
        val field1: String?
    ) : Serializable

    data class Item(
        val platform: Platform,
        val sportId: Int,
        val sportName: String,
        var eventCount: Int,
        val allSportIds: List<Int>
        ) : Serializable {

        /**
         * Built on each read by putting a fixed prefix before sportName.
         */
        val VRSportName: String
            get() = "虚拟" + this.sportName

        data class Platform(val ob: OB? = null) : Serializable {

            data class OB(var menuId: String, val marketType: Int, val vr: VR? = null) : Serializable {

                data class VR(val competitionItems: List<VRCompetition>) : Serializable {

                    data class VRCompetition(
                        val csid: String,
                        val tid: String,
                        val competitionName: String,
                        val field3: String?,
                        val field4: String?
                    ) : Serializable
                }
            }
        }
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts unselected.
     */
    var isSelected: Boolean = false
        set(value) {
            field = value
            // Without a field id, this notifies every bound property.
            this.notifyChange()
        }

    /**
     * Each flag is an exact, case-sensitive match, so at most one is true.
     */
    val isToday: Boolean get() = marketTypeName == "今日"
    val isCombo: Boolean get() = marketTypeName == "串关"
    val isEarly: Boolean get() = marketTypeName == "早盘"
    val isLive: Boolean get() = marketTypeName == "滚球"
    val isChampionsLeague: Boolean get() = marketTypeName == "冠军"
    val isVR : Boolean get() = marketTypeName == "VR"
}
