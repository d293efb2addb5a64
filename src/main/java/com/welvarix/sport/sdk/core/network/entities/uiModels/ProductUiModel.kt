/*
 * Carries per-platform session data for a product: tokens, URLs and extra configuration, each in
 * its own nested holder, plus a maintenance status. Callers use getAuthorizationCode to pick the
 * token for one platform without branching on the holders themselves. The class and its nested
 * holders implement Serializable.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.network.entities.response.IMCrawlerHeaders
import java.io.Serializable

data class ProductUiModel(
    val uuid: String? = null,
    val platMaintenanceStatus: PlatMaintenanceStatus? = null,
    val bti: BTI? = null,
    val im: IM? = null,
    val imCrawler: IMCrawler? = null,
    val ob: OB? = null,
    val fb: FB? = null,
    override var platformIdentifier: PlatformIdentifier
) : Serializable, BaseUiModel {
    fun getAuthorizationCode(platformIdentifier: PlatformIdentifier): String? {
        // IM reads from imCrawler, not im, so the IM holder's own authorization is never returned
        // here; a missing holder yields null, while unlisted identifiers yield an empty string.
        return when (platformIdentifier) {
            PlatformIdentifier.IM -> imCrawler?.authorization
            PlatformIdentifier.OB -> ob?.authorization
            PlatformIdentifier.FB -> fb?.authorization
            PlatformIdentifier.BTI -> bti?.authorization
            else -> ""
        }
    }

    data class PlatMaintenanceStatus(
        val isUnderMaintenance: Boolean,
        val message: String?,
        val platform: String?
    ): Serializable
    /**
     * Fields default to empty strings, so a present holder without a token gives "" where a
     * missing holder gives null.
     */
    data class BTI(
        val authorization: String? = "",
        val jwtFromService: String? = "",
    ): Serializable

    data class FB(
        val authorization: String? = "",
        val url: String? = "",
        val displaySportIds: List<Int>? = null
    ): Serializable

    data class IM(
        val url: String? = "",
        val authorization: String? = ""
    ): Serializable

    data class IMCrawler(
        val url: String? = "",
        val authorization: String? = "",
        val config: IMConfigResponse? = null,
        val headers: List<IMCrawlerHeaders>? = null
    ): Serializable

    data class OB(
        val url: String? = "",
        val imgUrl: String? = "",
        val authorization: String? = "",
        val userInfo: OBUserInfo? = null
    ): Serializable

}
