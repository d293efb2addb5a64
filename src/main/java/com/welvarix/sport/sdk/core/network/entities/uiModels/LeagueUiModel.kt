/*
 * Holds one league row for a BRV RecyclerView list that can expand to show child items kept in
 * itemSublist, either events or tournaments. Equality, hashCode and itemId are built only from the
 * league's identity fields, not from its mutable display state. Setting itemExpand notifies
 * data-binding observers, so bound values such as arrowRotation are read again. The model can be
 * written to a Parcel, and Creator reads it back by taking the same fields in exactly the order
 * writeToParcel wrote them.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemStableId
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import java.io.Serializable

/**
 * The default key is computed once at construction. For example, leagueId "88", itemGroupPosition
 * 2 and isLiveGroup true give "88~2~true". Later changes to itemGroupPosition do not update the
 * key.
 */
data class LeagueUiModel(
    val platform: Platform = Platform(),
    override var platformIdentifier: PlatformIdentifier,
    val sportId: Int,
    val leagueId: String,
    val leagueName: String,
    val version: String = "",
    var leagueLogo: String? = "",
    var isChecked: Boolean = false,
    var eventCount: Int = 0,
    var isFavourite: Boolean = false,
    var isHotLeague: Boolean = false,
    var currentPageNumber: Int = -1,
    override var isLiveGroup: Boolean,
    override var itemGroupPosition: Int,
    val placeholder: Any? = null,
    override var itemSublist: List<Any?>? = null,
    override var key: String = "${leagueId}~${itemGroupPosition}~$isLiveGroup",
    override var fromNetwork: Boolean = false,
) : BaseObservable(),
    Serializable,
    Parcelable,
    ItemExpand,
    ItemStableId,
    ItemHover,
    BaseUiModel {

    var betTypeTitles: SparseArray<String>? = null
    override var itemHover: Boolean = false
    /**
     * The backing field is stored before notifyChange, so observers that re-read the properties,
     * including arrowRotation, see the new state.
     */
    override var itemExpand: Boolean = true
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Returns 0 degrees when expanded and 180 when collapsed, which flips an arrow view.
     */
    fun arrowRotation(): Float = if (itemExpand) 0f else 180f

    override fun describeContents() = 0

    /**
     * Two models for the same league differ if they sit in a different live or non-live group, or
     * at a different group position. These are the same fields hashCode uses, which keeps the two
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is LeagueUiModel -> sportId == other.sportId &&
                    leagueId == other.leagueId &&
                    leagueName == other.leagueName &&
                    isLiveGroup == other.isLiveGroup &&
                    itemGroupPosition == other.itemGroupPosition
            else -> false
        }
    }

    /**
     * When itemSublist is non-empty, the same list object is returned, cast without checking
     * element types. When it is null or empty, a new detached list is returned, so adding to it
     * leaves the model unchanged.
     */
    fun events(): List<EventUiModel> {
        val events: MutableList<EventUiModel> =
            if (itemSublist.isNullOrEmpty()) arrayListOf()
            else itemSublist as MutableList<EventUiModel>
        return events
    }

    /**
     * Yields the first child only if it is an EventUiModel, and null otherwise.
     */
    val firstEventModel: EventUiModel?
        get() = if (itemSublist.isNullOrEmpty()) null
        else itemSublist?.get(0).let { if (it is EventUiModel) it else null }

    /**
     * Parses leagueId as a Long, so "88" gives 88 and an empty id gives 0. A non-numeric id throws
     * NumberFormatException.
     */
    override val itemId: Long get() =
        if (leagueId.isEmpty()) 0
        else leagueId.toLong()

    /**
     * The placeholder is read two ways: here as a delta response when it has that type, and in
     * sortedIndex as text.
     */
    val marketsDelta: EventsAndMarketsDeltaResponse?
        get() = if (placeholder == null) null else
            if (placeholder is EventsAndMarketsDeltaResponse) placeholder
            else null

    /**
     * A null placeholder gives an empty string.
     */
    val sortedIndex: String
        get() = placeholder?.toString() ?: ""

    fun isIMPlatform(): Boolean = PlatformIdentifier.IM == platformIdentifier
    fun isOBPlatform(): Boolean = PlatformIdentifier.OB == platformIdentifier
    fun resolvePlatformIdentifier(): PlatformIdentifier = platformIdentifier ?: PlatformIdentifier.NONE

    /**
     * Combines the equals fields with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = sportId
        result = 31 * result + leagueId.hashCode()
        result = 31 * result + leagueName.hashCode()
        result = 31 * result + isLiveGroup.hashCode()
        result = 31 * result + itemGroupPosition
        return result
    }

    data class Platform(val vr: VR? = null) : Serializable {
        data class VR(val ob: OB? = null) : Serializable {
            data class OB(
                var csid: String,
                var tid: String,
                val no: String,
                val orderNo: String,
                val batchNo: String,
                val nextBatchNo: String,
                val nextNo: Int,
                val nextTime: String,
                val mmp: Any?,
                val lod: Any?,
                val ts: TS,
            ) : Serializable {
                data class TS(
                    val virtualMatchesTs: Long,
                    val virtualReplayTs: Long,
                    val virtualMatchDetailTs: Long,
                ) : Serializable
            }
        }
    }

    /**
     * Works like events() but types the children as tournaments.
     */
    fun tournaments(): MutableList<ChampionsLeagueUiModel> {
        val tournament: MutableList<ChampionsLeagueUiModel> =
            if (itemSublist.isNullOrEmpty()) arrayListOf()
            else itemSublist as MutableList<ChampionsLeagueUiModel>
        return tournament
    }

    /**
     * Any change to this write order must be mirrored in Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(platform)
        writeString(platformIdentifier.name)
        writeInt(sportId)
        writeString(leagueId)
        writeString(leagueName)
        writeString(version)
        writeString(leagueLogo)
        writeInt(if (isChecked) 1 else 0)
        writeInt(eventCount)
        writeInt(if (isFavourite) 1 else 0)
        writeInt(if (isHotLeague) 1 else 0)
        writeInt(currentPageNumber)
        writeInt(if (isLiveGroup) 1 else 0)
        writeInt(itemGroupPosition)
        writeValue(placeholder)
        // A leading 0 or 1 flag separates a null list from an empty one. When the flag is 1, the
        // size follows, and then each element is written with writeValue.
        if (itemSublist == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(itemSublist!!.size)
            itemSublist!!.forEach {
                writeValue(it)
            }
        }
        writeString(key)
        writeInt(if (fromNetwork) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeagueUiModel> = Creator()
    }

    class Creator : Parcelable.Creator<LeagueUiModel> {
        override fun createFromParcel(parcel: Parcel): LeagueUiModel {
            var itemSublist: MutableList<Any>? = null
            val platform: Platform = parcel.readSerializable() as Platform
            // The enum is restored from its name, and PlatformIdentifier.valueOf throws if that
            // name is unknown.
            val platformIdentifier: PlatformIdentifier = parcel.readString()?.let { PlatformIdentifier.valueOf(it) }!!
            // Groups sportId, leagueId and leagueName, which are read in the order they were
            // written.
            val event = Triple(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
            val version = parcel.readString()
            val leagueLogo = parcel.readString()
            val isChecked = parcel.readInt() != 0
            val eventCount = parcel.readInt()
            val isFavourite = parcel.readInt() != 0
            val isHotLeague = parcel.readInt() != 0
            val currentPageNumber = parcel.readInt()
            val isLiveGroup = parcel.readInt() != 0
            val itemGroupPosition = parcel.readInt()
            // The class's own class loader lets readValue resolve the app types stored in the
            // placeholder and list.
            val placeholder = parcel.readValue(LeagueUiModel::class.java.classLoader)

            // Reads the list back as laid out in writeToParcel: the presence flag, then the count,
            // then that many values.
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                itemSublist = mutableListOf()
                repeat(count) {
                    itemSublist.add(parcel.readValue(LeagueUiModel::class.java.classLoader)!!)
                }
            }
            val key = parcel.readString()
            val fromNetwork = parcel.readInt() != 0
            return LeagueUiModel(
                platform,
                platformIdentifier,
                event.first,
                event.second!!,
                event.third!!,
                version!!,
                leagueLogo,
                isChecked,
                eventCount,
                isFavourite,
                isHotLeague,
                currentPageNumber,
                isLiveGroup,
                itemGroupPosition,
                placeholder,
                itemSublist,
                key!!,
                fromNetwork
            )
        }

        override fun newArray(size: Int): Array<LeagueUiModel?> {
            return arrayOfNulls(size)
        }

    }

}
