/*
 * Carries an optional events-and-markets UI model plus an abort flag as one Serializable value.
 */
package com.norvonor.sport.ui.pages.matches.mvi

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

import java.io.Serializable

data class EventsAndMarketsFlowWrapper(val uiModel: EventsAndMarketsUiModel?, val abort: Boolean) : Serializable
