/*
 * Orders market selections by outcome type: null or empty first, then Home, Away, Tie, and all
 * other values last.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

/** 賽事結果排序：空值、Home、Away、Tie、其他
 */
internal class OutcomeTypeComparator : Comparator<EventsAndMarketsResponse.Event.Market.Selection> {
    override fun compare(
        o1: EventsAndMarketsResponse.Event.Market.Selection,
        o2: EventsAndMarketsResponse.Event.Market.Selection
    ): Int {
        val compare1 = o1.outcomeType
        val compare2 = o2.outcomeType

        // Rank comes from the first case-insensitive substring match, so a type containing both
        // Home and Away ranks as Home (1), and equal ranks compare as 0.
        val int1 =
            when{
                compare1.isNullOrEmpty()->0
                compare1.contains("Home",true)->1
                compare1.contains("Away",true)->2
                compare1.contains("Tie",true)->3
                else->4
            }
        val int2 =
            when{
                compare2.isNullOrEmpty()->0
                compare2.contains("Home",true)->1
                compare2.contains("Away",true)->2
                compare2.contains("Tie",true)->3
                else->4
            }
        return compareValues(int1, int2)
    }
}
