/*
 * Holds a parcelable response with two nullable lists of Game entries, slotList and chessList,
 * plus a nullable platform list typed from QYBasicInfoResponse; @Parcelize generates the parcel
 * code, so each field must stay a parcel-supported type.
 */
package com.norvonor.runtime.components.network.data.response

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class QYWebGameFavoriteResponse(
    val slotList: List<Game>?,
    val chessList: List<Game>?,
    val platformList: List<QYBasicInfoResponse.GamePlatform>?,
) : Parcelable {
    /**
     * Only id is a non-null Int; every other field is nullable, and flags and statuses are kept as
     * strings.
     */
    @Parcelize
    data class Game(
        val id: Int,
        val gameId: String?,
        val gameCode: String?,
        val collectFlag: String?,
        val gameCName: String?,
        val gameCategory: String?,
        val gameCategoryName: String?,
        val gameEName: String?,
        val gameLine: String?,
        val gameSort: Int?,
        val gameStatus: String?,
        val gameTerminal: String?,
        val imageUrl: String?,
        val jackpotFlag: String?,
        val openMode: String?,
        val popularFlag: String?,
        val popularityIndex: Int?,
        val recommendFlag: String?,
        val recommendIndex: Int?,
        val transferCode: String?,
        val trdFlag: String?,
        val gameLanguage: String?,
    ) : Parcelable
}
