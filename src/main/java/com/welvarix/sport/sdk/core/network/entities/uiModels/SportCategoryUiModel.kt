/*
 * Holds a platform-tagged, possibly null list of sport categories and optional date filters, plus
 * request flags that are set after construction.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

data class SportCategoryUiModel(
    override var platformIdentifier: PlatformIdentifier,
    val items: List<SportCategory>?,
    var filterDateList: List<SportCategory.FilterDate>? = null,
    override var fromNetwork: Boolean = false
) : Serializable,
    BaseUiModel {
        /**
         * These flags sit in the class body, so equals, hashCode, toString and copy ignore them,
         * and a copy starts with all four false.
         */
        var requestAllMarket = false
        var filterDateChanged = false
        var isPolling = false
        var requestCollectMatches = false
    }
