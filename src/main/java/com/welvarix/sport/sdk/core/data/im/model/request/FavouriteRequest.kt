/*
 * Builds the serializable payload for adding or removing favourite events. The companion factory
 * copies its three arguments unchanged into an AddOrRemoveMatch, whose addFavourite flag picks the
 * operation for every listed event id.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import java.io.Serializable

class FavouriteRequest : Serializable {
    data class AddOrRemoveMatch(
        var addFavourite: Boolean,
        var sportId: Int,
        var eventIds: List<Int>
    ) : Serializable, IFavouriteRequest

    companion object {
        fun createAddOrRemoveMatchRequest(
            isAddOperation: Boolean,
            sportId: Int,
            eventIds: List<Int>
        ): AddOrRemoveMatch {
            return AddOrRemoveMatch(isAddOperation, sportId, eventIds)
        }
    }
}
