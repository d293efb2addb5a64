/*
 * Groups odds display format codes by platform, with each platform using its own value type and
 * numbering, so a code only has meaning alongside its platform object.
 */
package com.welvarix.sport.sdk.core.common

object OddsType {

    object BTI {
        const val DISPLAY_ODDS_TYPE_DECIMAL = "decimal"        // 欧盘
        const val DISPLAY_ODDS_TYPE_HONG_KONG = "hk"     // 香港盘
        const val DISPLAY_ODDS_TYPE_MALAY = "malay"    // 马来盘
        const val DISPLAY_ODDS_TYPE_INDONESIA = "indo"   // 印尼盘
    }

    object IM {
        // IM盘口类型 1：马来盘，2：香港盘，3：欧盘，4：印尼盘
        const val DISPLAY_ODDS_TYPE_MALAY = 1        // 马来盘
        const val DISPLAY_ODDS_TYPE_HONG_KONG = 2     // 香港盘
        const val DISPLAY_ODDS_TYPE_DECIMAL = 3        // 欧盘
        const val DISPLAY_ODDS_TYPE_INDONESIA = 4   // 印尼盘
    }

    /**
     * Only two formats are defined for this platform, as strings.
     */
    object OB {
        const val DISPLAY_ODDS_TYPE_DECIMAL = "EU"        // 欧盘
        const val DISPLAY_ODDS_TYPE_HONG_KONG = "HK"     // 香港盘
    }

    object FB {
        // FB盘口类型
        const val DISPLAY_ODDS_TYPE_DECIMAL = 1        // 欧盘
        const val DISPLAY_ODDS_TYPE_HONG_KONG = 2     // 香港盘
        const val DISPLAY_ODDS_TYPE_MALAY = 3        // 马来盘
        const val DISPLAY_ODDS_TYPE_INDONESIA = 4   // 印尼盘
    }
}
