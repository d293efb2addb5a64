/*
 * Provides shared SDK constants: an invalid marker, a page size and time-range codes. The nested
 * IM helpers turn an event group type id into a Chinese period label. They also read per-sport bet
 * type and period request parameters from the headers held by IMCrawlerTokenInterceptor. When no
 * header matches a sport, they fall back to fixed defaults.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.network.entities.response.IMCrawlerHeaders
import com.welvarix.sport.sdk.core.network.interceptor.IMCrawlerTokenInterceptor

object Constant {
    const val Invalid = -1

    /**
     * 每页数量
     */
    const val PAGE_SIZE = 50

    /**
     * 时间范围
     */
    const val TODAY = 0
    /**
     * Time-range codes run in order from 0 to 3.
     */
    const val YESTERDAY = 1
    const val SEVEN_DAY = 2
    const val LASTED_30_DAYS = 3





    object IM {
        /**
         * 根据赛事节id转换[eventGroupTypeId]名称
         */
        fun eventGroupTypeId(egtid: Int): String {
            // Ids 15 and 25 both map to 第一局, and 16 and 26 both map to 第二局; any unlisted id
            // returns an empty string.
            return when (egtid) {
                1 -> "主要"
                2 -> "角球"
                3 -> "普通"
                4 -> "第一节"
                5 -> "第二节"
                6 -> "第三节"
                7 -> "第四节"
                8 -> "让分局"
                9 -> "第一盘"
                10 -> "第二盘"
                11 -> "第三盘"
                12 -> "第四盘"
                13 -> "第五盘"
                14 -> "让分盘"
                15, 25 -> "第一局"
                16, 26 -> "第二局"
                17 -> "第三局"
                18 -> "第四局"
                19 -> "第五局"
                20 -> "第六局"
                21 -> "第七局"
                22 -> "上半场"
                23 -> "下半场"
                24 -> "加时赛"
                27 -> "加时"
                100 -> "黄牌"
                else -> ""
            }
        }

        /**
         * 获取注单类型 根据指定 [sportId]
         */
        fun getRequestParamsBetTypeIds(sportId: Int): List<Int> {
            // Takes the first header whose sportId matches; returns [1, 2, 3, 4] if none matches
            // or betTypePeriods or betTypes is null.
            return IMCrawlerTokenInterceptor.headers.find {
                it.sportId == sportId
            }?.betTypePeriods?.betTypes ?: listOf(1, 2, 3, 4)
        }

        /**
         * 获取注单盘口 根据指定 [sportId]
         */
        fun getRequestParamsPeriods(sportId: Int): List<Int> {
            // Same lookup as above, but the default is [1, 2].
            return IMCrawlerTokenInterceptor.headers.find {
                it.sportId == sportId
            }?.betTypePeriods?.periods ?: listOf(1, 2)
        }
    }
}
