/*
 * Holds a serializable favourite-match payload that flags add versus remove for one event and
 * sport, built through a companion factory.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import java.io.Serializable

class FavouriteRequest : Serializable {

    data class AddOrRemoveMatch(
        var isAddOperation: Boolean,
        var eventId: String,
        var sportId: String
    ) : Serializable, IFavouriteRequest {
    }

    companion object {

        fun createAddOrRemoveMatchRequest(isAddOperation: Boolean, sportId: String, eventId: String): AddOrRemoveMatch {
            // The positional call swaps the factory's sportId, eventId order to the constructor's
            // eventId, sportId order.
            return AddOrRemoveMatch(isAddOperation, eventId, sportId)
        }
    }


}
