package com.welvarix.sport.sdk.core.testing

import com.drake.brv.item.ItemExpand
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

/** Every event found in a list of expandable groups, however deep the groups nest. */
fun List<*>?.events(): List<EventUiModel> = orEmpty().flatMap {
    when (it) {
        is EventUiModel -> listOf(it)
        is ItemExpand -> it.itemSublist.events()
        else -> emptyList()
    }
}
