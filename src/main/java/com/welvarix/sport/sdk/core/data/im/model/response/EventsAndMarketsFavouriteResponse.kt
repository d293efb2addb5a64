/*
 * Models favourite data as nullable fei and fes lists, plus a nested EventsCount whose fmc entries
 * pair a value c with a key m.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class EventsAndMarketsFavouriteResponse(
    val fei: List<Fei>? = emptyList(),
    val fes: List<SelsModel>? = emptyList(),
) : BaseIMResponse(), Serializable {

    data class EventsCount(
        val fmc: List<Fmc>? = emptyList()
    ): BaseIMResponse(), Serializable {

        fun getFavouriteEventsCount(marketType: Int): Int {
            // Returns c of the first entry whose m matches, or 0 when fmc is null, empty or
            // unmatched; entries (c=5,m=1),(c=2,m=1) with 1 give 5.
            return fmc?.firstOrNull { it.m == marketType }?.c ?: 0
        }

        data class Fmc (
            val c: Int,
            val m: Int
        ): Serializable
    }

    data class Fei(
        val c: Int,
        val o: Int,
        val s: Int
    ) : Serializable
}
