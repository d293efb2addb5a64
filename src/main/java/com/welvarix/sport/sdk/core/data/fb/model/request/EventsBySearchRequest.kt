/*
 * Builds search requests: Search holds the recommend text and odds flag, and the factory then sets
 * the inherited language field.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import java.io.Serializable

class EventsBySearchRequest : Serializable {

    data class Search(
        var recommend: String, var isHKOddsType: Boolean,
    ) :
        FBHttpRequest(), Serializable, IEventsBySearchRequest

    companion object {

        @JvmStatic
        @JvmOverloads
        fun createEventsBySearchRequest(
            recommend: String,
            isHKOddsType: Boolean,
            languageType: String = "CMN"
        ): Search {
            return Search(recommend, isHKOddsType).apply {
                // Set after construction because languageType belongs to FBHttpRequest, not to
                // Search's constructor.
                this.languageType = languageType
            }
        }

    }

}
