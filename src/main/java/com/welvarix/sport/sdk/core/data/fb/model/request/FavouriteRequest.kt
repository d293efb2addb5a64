/*
 * Builds favourite add-or-remove requests that carry the operation flag plus event and sport ids.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import java.io.Serializable

class FavouriteRequest : Serializable {
    data class AddOrRemoveMatch(
        var isAddOperation: Boolean, var eventId: String, var sportId: String,
    ) : Serializable, IFavouriteRequest

    companion object {
        fun createAddOrRemoveMatchRequest(
            isAddOperation: Boolean,
            sportId: String,
            eventId: String
        ): AddOrRemoveMatch {
            // The factory takes sportId before eventId, but the constructor wants eventId first,
            // so the arguments are reordered here.
            return AddOrRemoveMatch(isAddOperation, eventId, sportId)
        }
    }

}
