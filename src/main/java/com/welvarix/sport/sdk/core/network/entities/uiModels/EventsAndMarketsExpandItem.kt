/*
 * Represents one expandable group header in a sports list, holding the sport, market type and
 * group label plus a sublist of leagues. Changes to the expand flag are pushed to data binding.
 * The arrow and label helpers read that flag and the event count. Equality and hashing cover only
 * the constructor properties.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemStableId
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize // 支持 Parcelize
data class EventsAndMarketsExpandItem(
    val platformIdentifier: PlatformIdentifier ,
    val sportId: Int,
    val sportName: String,
    val marketType: Int,
    var version: String = "0",
    val group: String,
    override var itemGroupPosition: Int,
    override var isLiveGroup: Boolean

) : BaseObservable(), ItemExpand, ItemHover, ItemStableId, Serializable,Parcelable {

    override var itemSublist:List<Any?>? = null
    override var itemExpand = true
        set(value) {
            field = value
            // Notifies bound views when the flag changes, so arrowRotation is read again after a
            // toggle.
            notifyChange()
        }


    var totalEventCount:Int = 0

    override var itemHover = true

    fun versionForIM(): String {
        return version
    }


    /**
     * The key is the group plus marketType, e.g. group "A B" and type 3 give "A B 3".
     */
    override var key = "$group $marketType"

    /**
     * Any sportId of zero or below maps to stable id 0, so such headers share one id.
     */
    override val itemId: Long get() = if (sportId>0 ){sportId.toLong()}else{0L}

    fun arrowRotation(): Float {
        return if (itemExpand) 0f else 180f
    }
    fun groupWithSportNameAndEventCount():String{
        return "$group($totalEventCount)"
    }
    fun groupWithEventCount():String{
        // Uses the second space-separated word of group, so group needs at least one space: "X
        // Soccer" with 4 events gives "Soccer(4)".
        return "${group.split(" ")[1]}($totalEventCount)"
    }
    fun leagues(): MutableList<LeagueUiModel> {
        // 子列表为空时返回新的列表
        if (!itemSublist.isNullOrEmpty()) {
            // Returns the stored sublist itself, unchecked, so edits to it change itemSublist; a
            // null or empty sublist yields a new, detached list.
            return itemSublist as MutableList<LeagueUiModel>
        }
        return mutableListOf()
    }

    // 比较两个对象的字段是否相等
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventsAndMarketsExpandItem) return false

        if (platformIdentifier != other.platformIdentifier) return false
        if (sportId != other.sportId) return false
        if (sportName != other.sportName) return false
        if (marketType != other.marketType) return false
        if (version != other.version) return false
        if (group != other.group) return false
        if (itemGroupPosition != other.itemGroupPosition) return false
        if (isLiveGroup != other.isLiveGroup) return false

        return true
    }

    // 生成哈希码
    override fun hashCode(): Int {
        var result = platformIdentifier.hashCode()
        result = 31 * result + sportId.hashCode()
        result = 31 * result + sportName.hashCode()
        result = 31 * result + marketType.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + itemGroupPosition.hashCode()
        result = 31 * result + isLiveGroup.hashCode()
        return result
    }

    fun isLive():Boolean{
        return group.contains("滚球中")
    }


}
