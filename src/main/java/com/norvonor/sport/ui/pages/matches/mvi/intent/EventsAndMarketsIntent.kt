/*
 * Lists four intent types for loading events and markets. Each is a data class that wraps an
 * IEventsAndMarketsRequest and reads it back through getRequestValue. Because they are data
 * classes, two intents of the same type with equal requests compare equal. In this code,
 * BannerIntent is the one that is turned into a flow of changes.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import androidx.compose.runtime.internal.StabilityInferred
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest

sealed class EventsAndMarketsIntent{
    @StabilityInferred(parameters = 0)
    data class InitIntent(private val request: IEventsAndMarketsRequest) :  EventsAndMarketsIntent() {
        fun getRequestValue(): IEventsAndMarketsRequest {
            return this.request
        }
    }

    @StabilityInferred(parameters = 0)
    data class BannerIntent(private val request: IEventsAndMarketsRequest) :  EventsAndMarketsIntent() {
        fun getRequestValue(): IEventsAndMarketsRequest {
            return this.request
        }
    }

    @StabilityInferred(parameters = 0)
    data class LoopIntent(private val request: IEventsAndMarketsRequest) :  EventsAndMarketsIntent() {
        fun getRequestValue(): IEventsAndMarketsRequest {
            return this.request
        }
    }

    @StabilityInferred(parameters = 0)
    data class MoreIntent(private val request: IEventsAndMarketsRequest) :  EventsAndMarketsIntent() {
        fun getRequestValue(): IEventsAndMarketsRequest {
            return this.request
        }
    }
}
