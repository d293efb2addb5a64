/*
 * Orders elements by their Market topKeyId, casting each element to Market before comparing.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class HandicapGroupTopKeyIdComparator<T> : Comparator<T>{
    override fun compare(o1: T, o2: T): Int =compareValues((o1 as Market).topKeyId, (o2 as Market).topKeyId)
}
