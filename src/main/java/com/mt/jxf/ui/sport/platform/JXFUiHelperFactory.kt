/*
 * Picks the UiHelper for a screen by matching the host's runtime type first (HomeContentFragment
 * or FavoriteListFragment) and then the platform identifier (OB or FB), so each of the four pairs
 * gets its own helper class. Any other host, or any other platform for a known host, goes to
 * throwUnsupportedHost, which throws an IllegalArgumentException naming both values.
 */
package com.mt.jxf.ui.sport.platform

import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.mt.jxf.ui.favorite.FBFavoriteUiHelper
import com.mt.jxf.ui.favorite.FavoriteListFragment
import com.mt.jxf.ui.favorite.OBFavoriteUiHelper
import com.mt.jxf.ui.sport.HomeContentFragment
import com.mt.jxf.ui.sport.platform.fb.FBRollingBallUiHelper
import com.mt.jxf.ui.sport.platform.ob.OBRollingBallUiHelper

object JXFUiHelperFactory {

    /**
     * Each call builds a new helper. The host is only type-checked; it is never stored or handed
     * to the helper.
     */
    fun createUiHelper(platformIdentifier: PlatformIdentifier, host: Any): UiHelper.BaseUiHelper {
        return when (host) {
            is HomeContentFragment -> when (platformIdentifier) {
                PlatformIdentifier.OB -> OBRollingBallUiHelper()
                PlatformIdentifier.FB -> FBRollingBallUiHelper()
                else -> throwUnsupportedHost(platformIdentifier, host)
            }

            is FavoriteListFragment -> when (platformIdentifier) {
                PlatformIdentifier.OB -> OBFavoriteUiHelper()
                PlatformIdentifier.FB -> FBFavoriteUiHelper()
                else -> throwUnsupportedHost(platformIdentifier, host)
            }

            else -> throwUnsupportedHost(platformIdentifier, host)
        }
    }


    /**
     * Its return type is Nothing, so a call can stand as the value of any when branch without a
     * cast or dummy return.
     */
    private fun throwUnsupportedHost(platformIdentifier: PlatformIdentifier, host: Any): Nothing {
        throw IllegalArgumentException("Factory 无法生成 UiHelper，匹配不到 platform & host -> [$platformIdentifier & $host] .")
    }

}
