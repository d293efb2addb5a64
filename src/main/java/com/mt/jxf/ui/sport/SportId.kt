/*
 * Maps a PlatformIdentifier to fixed integer sport ids: a primary id, a fallback id and an
 * alternate id.
 */
package com.mt.jxf.ui.sport

import com.welvarix.sport.sdk.core.common.PlatformIdentifier

object SportId {
    /**
     * FB and every platform not listed get 3; only OB gets 2.
     */
    fun getSportIdForPlatform(platformIdentifier: PlatformIdentifier): Int {
        return when (platformIdentifier) {
            PlatformIdentifier.FB -> {
                3
            }

            PlatformIdentifier.OB -> {
                2
            }

            else -> {
                3
            }
        }
    }
    /**
     * Every branch returns 1, so the result does not depend on the platform.
     */
    fun getFallbackSportId(platformIdentifier: PlatformIdentifier): Int {
        return when (platformIdentifier) {
            PlatformIdentifier.FB -> {
                // FB 类型的回退到 1
                1
            }

            PlatformIdentifier.OB -> {
                // OB 类型的回退到 1
                1
            }

            else -> {
                1
            }
        }
    }

    /**
     * This is constant as well: each branch returns 5, whatever the platform.
     */
    fun getAltSportId(platformIdentifier: PlatformIdentifier): Int {
        return when (platformIdentifier) {
            PlatformIdentifier.FB -> {
                // FB 类型的备选 ID
                5
            }

            PlatformIdentifier.OB -> {
                // OB 类型的备选 ID
                5
            }

            else -> {
                5
            }
        }
    }
}
