/*
 * Translates each sports platform's market period ids to Chinese display labels and back, with one
 * nested object per platform and its own numbering. Every getMarketType is the inverse of its
 * sibling getMarketTypeName: it compares the given label against the label of each listed id and
 * returns -1 when none matches, so adding an id means adding it to both functions. Labels recur
 * across platforms with different ids (早盘 is 4 in FB, OB and BTI but 1 in IM), so the caller must
 * use the object for the platform in question. FB and OB also have getMarketTypeForBetInfoApi,
 * which maps a separate numbering.
 */
package com.welvarix.sport.sdk.core.common

object MarketType {

    object FB {

        /**
         * 全部
         */
        const val PERIOD_ID_ALL = 0

        const val PERIOD_ID_LIVE = 1

        const val PERIOD_ID_COMBO = 2

        const val PERIOD_ID_CSL = 5

        const val PERIOD_ID_TODAY = 6

        const val PERIOD_ID_EARLY = 4

        const val PERIOD_ID_CHAMPIONS_LEAGUE = 7

        const val PERIOD_ID_NON_CHAMPIONS_LEAGUE = 8

        /**
         * 收藏
         */
        const val PERIOD_ID_FAVOURITE = 99

        /**
         * Branches are tried top to bottom, calling getMarketTypeName each time; every FB label is
         * distinct, so at most one matches. For example, 串关 gives 2, and an empty or unknown label
         * gives -1.
         */
        fun getMarketType(marketTypeName: String): Int = when (marketTypeName) {
            getMarketTypeName(PERIOD_ID_ALL) -> PERIOD_ID_ALL
            getMarketTypeName(PERIOD_ID_LIVE) -> PERIOD_ID_LIVE
            getMarketTypeName(PERIOD_ID_COMBO) -> PERIOD_ID_COMBO
            getMarketTypeName(PERIOD_ID_CSL) -> PERIOD_ID_CSL
            getMarketTypeName(PERIOD_ID_TODAY) -> PERIOD_ID_TODAY
            getMarketTypeName(PERIOD_ID_EARLY) -> PERIOD_ID_EARLY
            getMarketTypeName(PERIOD_ID_CHAMPIONS_LEAGUE) -> PERIOD_ID_CHAMPIONS_LEAGUE
            getMarketTypeName(PERIOD_ID_NON_CHAMPIONS_LEAGUE) -> PERIOD_ID_NON_CHAMPIONS_LEAGUE
            getMarketTypeName(PERIOD_ID_FAVOURITE) -> PERIOD_ID_FAVOURITE
            else -> -1
        }

        /**
         * 投注信息接口使用的盘口名称, 编号与 PERIOD_ID 不同
         */
        fun getMarketTypeForBetInfoApi(marketType: Int): String = when (marketType) {
            // Literal numbers, not PERIOD_ID constants: 1 gives 早盘 here, while
            // getMarketTypeName(1) gives 滚球; values outside 1 to 5 give an empty string.
            1 -> "早盘"
            2 -> "滚球"
            3 -> "冠军"
            4 -> "虚拟赛事"
            5 -> "电竞"
            else -> ""
        }

        /**
         * Unknown ids give an empty string, and since every listed id has a non-empty label,
         * getMarketType never maps that back to an id.
         */
        fun getMarketTypeName(marketType: Int): String = when (marketType) {
            PERIOD_ID_ALL -> "全部"
            PERIOD_ID_LIVE -> "滚球"
            PERIOD_ID_COMBO -> "串关"
            PERIOD_ID_FAVOURITE -> "收藏"
            PERIOD_ID_EARLY -> "早盘"
            PERIOD_ID_CSL -> "竞彩"
            PERIOD_ID_TODAY -> "今日"
            PERIOD_ID_CHAMPIONS_LEAGUE -> "冠军"
            PERIOD_ID_NON_CHAMPIONS_LEAGUE -> "非冠军赛事"
            else -> ""
        }
    }

    object OB {

        /**
         * OB ids are not contiguous: favourites is 6, combo 11 and popular 12, with larger values
         * for champions, VR and esports.
         */
        const val PERIOD_ID_LIVE = 1

        const val PERIOD_ID_COMING_SOON = 2

        const val PERIOD_ID_TODAY = 3

        const val PERIOD_ID_EARLY = 4

        const val PERIOD_ID_COMBO = 11

        const val PERIOD_ID_FAVOURITE = 6

        const val PERIOD_ID_POPULAR_EVENTS = 12

        const val PERIOD_ID_CHAMPIONS_LEAGUE = 100

        const val PERIOD_ID_VR = 900

        const val PERIOD_ID_ESPORTS = 3000 //电子竞技

        const val PERIOD_ID_RESULTS = 28 //赛果

        const val PERIOD_ID_MY_BET = 29 //我的投注

        const val PERIOD_ID_LOTTERY = 30

        /**
         * Covers all thirteen OB ids, for example 竞足 gives 30 and 即将开赛 gives 2; anything else
         * gives -1.
         */
        fun getMarketType(marketTypeName: String): Int =
            when (marketTypeName) {
                getMarketTypeName(PERIOD_ID_LIVE) -> PERIOD_ID_LIVE
                getMarketTypeName(PERIOD_ID_COMING_SOON) -> PERIOD_ID_COMING_SOON
                getMarketTypeName(PERIOD_ID_TODAY) -> PERIOD_ID_TODAY
                getMarketTypeName(PERIOD_ID_EARLY) -> PERIOD_ID_EARLY
                getMarketTypeName(PERIOD_ID_COMBO) -> PERIOD_ID_COMBO
                getMarketTypeName(PERIOD_ID_FAVOURITE) -> PERIOD_ID_FAVOURITE
                getMarketTypeName(PERIOD_ID_POPULAR_EVENTS) -> PERIOD_ID_POPULAR_EVENTS
                getMarketTypeName(PERIOD_ID_CHAMPIONS_LEAGUE) -> PERIOD_ID_CHAMPIONS_LEAGUE
                getMarketTypeName(PERIOD_ID_VR) -> PERIOD_ID_VR
                getMarketTypeName(PERIOD_ID_ESPORTS) -> PERIOD_ID_ESPORTS
                getMarketTypeName(PERIOD_ID_RESULTS) -> PERIOD_ID_RESULTS
                getMarketTypeName(PERIOD_ID_MY_BET) -> PERIOD_ID_MY_BET
                getMarketTypeName(PERIOD_ID_LOTTERY) -> PERIOD_ID_LOTTERY
                else -> -1
            }

        fun getMarketTypeName(marketType: Int): String = when (marketType) {
            PERIOD_ID_LIVE -> "滚球"
            PERIOD_ID_COMING_SOON -> "即将开赛"
            PERIOD_ID_TODAY -> "今日"
            PERIOD_ID_EARLY -> "早盘"
            PERIOD_ID_COMBO -> "串关"
            PERIOD_ID_FAVOURITE -> "收藏"
            PERIOD_ID_POPULAR_EVENTS -> "热门赛事"
            PERIOD_ID_CHAMPIONS_LEAGUE -> "冠军"
            PERIOD_ID_VR -> "VR"
            PERIOD_ID_ESPORTS -> "电子竞技"
            PERIOD_ID_RESULTS -> "赛果"
            PERIOD_ID_MY_BET -> "我的投注"
            PERIOD_ID_LOTTERY -> "竞足"
            else -> ""
        }

        /**
         * Matches on the numeric values only: PERIOD_ID_LIVE is 1 and so gives 早盘, the same label
         * FB's table gives for 1, and 5 is a literal with no OB constant behind it.
         */
        fun getMarketTypeForBetInfoApi(marketType: Int): String = when (marketType) {
            PERIOD_ID_LIVE -> "早盘"
            PERIOD_ID_COMING_SOON -> "滚球"
            PERIOD_ID_TODAY -> "冠军"
            PERIOD_ID_EARLY -> "虚拟赛事"
            5 -> "电竞"
            else -> ""
        }
    }

    /**
     * BTI numbers combo 3 and early 4, unlike FB, where combo is 2.
     */
    object BTI {

        const val PERIOD_ID_LIVE = 1

        const val PERIOD_ID_TODAY = 2

        const val PERIOD_ID_EARLY = 4

        const val PERIOD_ID_COMBO = 3

        const val PERIOD_ID_FAVOURITE = 5

        const val PERIOD_ID_CHAMPIONS_LEAGUE = 6

        /**
         * For example, 冠军 gives 6, and 竞彩, which has no BTI id, gives -1.
         */
        fun getMarketType(marketTypeName: String): Int = when (marketTypeName) {
            getMarketTypeName(PERIOD_ID_LIVE) -> PERIOD_ID_LIVE
            getMarketTypeName(PERIOD_ID_TODAY) -> PERIOD_ID_TODAY
            getMarketTypeName(PERIOD_ID_EARLY) -> PERIOD_ID_EARLY
            getMarketTypeName(PERIOD_ID_COMBO) -> PERIOD_ID_COMBO
            getMarketTypeName(PERIOD_ID_FAVOURITE) -> PERIOD_ID_FAVOURITE
            getMarketTypeName(PERIOD_ID_CHAMPIONS_LEAGUE) -> PERIOD_ID_CHAMPIONS_LEAGUE
            else -> -1
        }

        fun getMarketTypeName(marketType: Int): String = when (marketType) {
            PERIOD_ID_LIVE -> "滚球"
            PERIOD_ID_TODAY -> "今日"
            PERIOD_ID_EARLY -> "早盘"
            PERIOD_ID_COMBO -> "串关"
            PERIOD_ID_FAVOURITE -> "收藏"
            PERIOD_ID_CHAMPIONS_LEAGUE -> "冠军"
            else -> ""
        }
    }

    object IM {

        /**
         * 1. 早盘
         * 2. 今日
         * 3. 滚球
         */

        const val PERIOD_ID_EARLY = 1

        const val PERIOD_ID_TODAY = 2

        const val PERIOD_ID_LIVE = 3

        /**
         * Favourites use 98 here, not 99 as in FB.
         */
        const val PERIOD_ID_FAVOURITE = 98

        /**
         * PERIOD_ID_POPULAR has no label in getMarketTypeName, so its name is an empty string and
         * getMarketType can never return 6.
         */
        const val PERIOD_ID_POPULAR = 6

        /**
         * Calls getMarketTypeName with forBetListDisplay left false, so the bet-list label 赛前 maps
         * to -1.
         */
        fun getMarketType(marketTypeName: String): Int = when (marketTypeName) {
            getMarketTypeName(PERIOD_ID_EARLY) -> PERIOD_ID_EARLY
            getMarketTypeName(PERIOD_ID_TODAY) -> PERIOD_ID_TODAY
            getMarketTypeName(PERIOD_ID_LIVE) -> PERIOD_ID_LIVE
            getMarketTypeName(PERIOD_ID_FAVOURITE) -> PERIOD_ID_FAVOURITE
            else -> -1
        }

        /**
         * forBetListDisplay merges early and today into one label: 1 and 2 both give 赛前, while 3
         * still gives 滚球 and 98 gives 收藏.
         */
        fun getMarketTypeName(marketType: Int, forBetListDisplay: Boolean = false): String {
            if (forBetListDisplay) {
                if (marketType == PERIOD_ID_EARLY || marketType == PERIOD_ID_TODAY) {
                    return "赛前"
                } else if (marketType == PERIOD_ID_LIVE) {
                    return "滚球"
                } else if (marketType == PERIOD_ID_FAVOURITE) {
                    return "收藏"
                }
            } else {
                if (marketType == PERIOD_ID_EARLY) {
                    return "早盘"
                } else if (marketType == PERIOD_ID_TODAY) {
                    return "今日"
                } else if (marketType == PERIOD_ID_LIVE) {
                    return "滚球"
                } else if (marketType == PERIOD_ID_FAVOURITE) {
                    return "收藏"
                }
            }
            // Reached for any other id in either mode, including PERIOD_ID_POPULAR.
            return ""
        }
    }
}
