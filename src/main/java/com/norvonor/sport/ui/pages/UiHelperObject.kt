/*
 * Reports whether the current platform known to DataManager is one of three supported identifiers.
 */
package com.norvonor.sport.ui.pages

import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

/**
 * UiHelper 辅助对象
 */
object UiHelperObject{

    /**
     * 是否支持该平台
     */
    fun isSupportedPlatform(): Boolean {
        // Any other identifier yields false.
        return when (DataManager.getCurrentPlatformIdentifier()) {
            PlatformIdentifier.OB,PlatformIdentifier.BTI,PlatformIdentifier.FB  -> true
            else -> false
        }
    }
}
