/*
 * Holds a bet-type key that pairs a display title with optional provider-specific market
 * identifiers, all Serializable so a key can travel through Java serialization. Two keys with the
 * same title are equal regardless of their Platform data, so hashed collections merge entries
 * across providers.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import java.io.Serializable

data class BetItemKey(
    var betTypeTitle: String,
    val platform: Platform
) : Serializable {

    // Equality and hash depend only on betTypeTitle, not on the platform data.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any other type, so the cast on the next line
        // cannot fail.
        if (javaClass != other?.javaClass) return false
        other as BetItemKey
        return betTypeTitle == other.betTypeTitle
    }

    override fun hashCode(): Int {
        // Because betTypeTitle is a var, changing it while the key is stored in a HashMap or
        // HashSet leaves it under its old hash bucket.
        return betTypeTitle.hashCode()
    }

    /**
     * All four provider slots default to null, so a Platform can hold any subset of them and
     * nothing here requires one to be set.
     */
    data class Platform(
        val im: IM? = null,
        val ob: OB? = null,
        val fb: FB? = null,
        val bti: BTI? = null
    ) : Serializable {
        data class OB(
            val hpid: String,
            val hpn: String,
            val hpnb: String?,
            val hids: Int?,
            val hsw: String,
            val mid: String?,
            val vr: VR? = null,
        ) : Serializable {
            data class VR(
                val hpid: String,
                val hpt: Int,
                val hlid: String,
                val topKey: String,
            ) : Serializable
        }

        data class IM(
            val bti: Int,
            val btn: String,
            val mi: Long,
            val ml: Int,
            val pi: Int,
        ) : Serializable

        data class BTI(
            val EventId: String,
            val LeagueId: String,
            val SportId: String,
            val MarketId: String,
            val BetTypeId: Int,
            val BetTypeName: String,
            val Status: Int,
        ) : Serializable

        data class FB(
            val betTypeTimePeriodCode: Int,
            val betTypeTimePeriod: String,
            val betTypeId: Int,
            val groupIds: List<String>?,
            val eventId: Int,
            val leagueId: Int,
            val sportId: Int
        ) : Serializable


    }
}
