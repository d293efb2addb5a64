/*
 * Wraps the group headers for one market type and platform, with field carrying either a list of
 * version strings or a sync flag.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.BaseEventsUiModel
import java.io.Serializable

data class EventsAndMarketsUiModel(
    val items: List<EventsAndMarketsExpandItem>?,
    override var marketType: Int,
    override var platformIdentifier: PlatformIdentifier,
    override var fromNetwork: Boolean = true,
    private val field: Any? = null
) :BaseEventsUiModel(),Serializable{
    fun getIMVersions():List<String> {
        // Unchecked cast of field; null gives an empty list.
        return field?.let { it as List<String> }?: emptyList()
    }
    fun isCollectMathcesSyncSuccessfully():Boolean{
        // True only when field is the Boolean true.
        return true == field
    }
}
