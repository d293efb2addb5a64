package com.norvonor.sport

import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.norvonor.sport.ui.pages.ISportDataStorage
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

/**
 * Gives one platform's view over its odds and sport storage pair. The selected marketTypeName
 * drives market filtering, the refresh interval and the favorites check.
 */
interface IDataManager {
    /**
     * 平台标识符
     */
    val platformIdentifier: PlatformIdentifier
    /**
     * 赔率数据存储
     */
    val oddsStorage: IOddsDataStorage
    /**
     * 赛事功能数据存储
     */
    val sportStorage: ISportDataStorage

    /**
     * 玩法类型名称
     */
    var marketTypeName: String?

    /**
     * 判断玩法类型是否匹配当前玩法类型名称
     * @param marketType 玩法类型
     * @return 如果匹配返回true，否则返回false
     */
    fun matchesMarketType(marketType: Int): Boolean

    /**
     * 根据玩法类型名称获取玩法类型
     * @param marketTypeName 玩法类型名称
     * @return 玩法类型
     */
    fun getMarketType(marketTypeName: String): Int

    /**
     * 刷新间隔
     */
    val refreshInterval: Long

    /**
     * 是否是收藏界面
     * @return 是否是收藏界面
     */
    fun isFavorite(): Boolean
}
