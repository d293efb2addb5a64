/*
 * Orders elements by their MarketUiModel sortId, casting each element to MarketUiModel before
 * comparing.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel

class HandicapGroupMarketUiModelSortIdComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as MarketUiModel).sortId, (o2 as MarketUiModel).sortId)

}
