/*
 * Orders elements by their Market sortId, casting each element to Market before comparing.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class HandicapGroupMarketSortIdComparator<T> : Comparator<T>{
    override fun compare(o1: T, o2: T): Int =compareValues((o1 as Market).sortId, (o2 as Market).sortId)

}
