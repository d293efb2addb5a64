/*
 * Keeps one DataManager per platform, each wrapping a storage pair from RepositoryFactory plus an
 * optional market type name that filters market types and sets the refresh interval. The companion
 * holds the instance map and the current platform, which setCurrentPlatform copies into
 * App.platformIdentifier. getOrCreate resolves a platform, then returns the cached instance or
 * builds one from the factory's pair and makes that platform current. resetAll and removeInstance
 * clear storages, drop instances and release the factory's pairs, so a later getOrCreate starts
 * fresh.
 */
package com.norvonor.sport

import android.app.Activity
import com.norvonor.runtime.Engine
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.norvonor.sport.ui.pages.ISportDataStorage
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * 数据管理器（单例模式）
 *
 * 负责管理赛事数据和赔率数据的存储，基于平台（PlatformIdentifier）进行数据隔离。
 * 使用单例模式，每个平台维护独立的DataManager实例。
 *
 * 核心功能：
 * - 按平台隔离数据（赔率、赛事）
 * - 管理多个平台的DataManager实例
 * - 根据玩法类型过滤数据
 * - 提供数据访问和重置功能
 */
class DataManager(
    override val platformIdentifier: PlatformIdentifier,
    repositories: Pair<IOddsDataStorage, ISportDataStorage>,
) : IDataManager {
    /**
     * When built through getOrCreate, both storages are the same objects held in
     * RepositoryFactory's cache for this platform, so clearing them here also clears what the
     * factory hands out.
     */
    override val oddsStorage = repositories.first
    override val sportStorage = repositories.second
    /**
     * Null means no filter: matchesMarketType accepts every market type, refreshInterval gives 5
     * and isFavorite gives false.
     */
    override var marketTypeName: String? = null

    fun clearStorages() {
        oddsStorage.clearAll()
        sportStorage.clearAll()
        marketTypeName = null
    }

    override fun matchesMarketType(marketType: Int): Boolean {
        // Example: with the name null, any marketType such as 3 matches; otherwise IM and
        // IM_CRAWLER share the IM table, and a platform with no branch, such as NONE, matches
        // nothing.
        if (marketTypeName == null) return true
        return when (platformIdentifier) {
            PlatformIdentifier.OB -> MarketType.OB.getMarketTypeName(marketType) == marketTypeName
            PlatformIdentifier.IM, PlatformIdentifier.IM_CRAWLER -> MarketType.IM.getMarketTypeName(marketType) == marketTypeName
            PlatformIdentifier.FB -> MarketType.FB.getMarketTypeName(marketType) == marketTypeName
            PlatformIdentifier.BTI -> MarketType.BTI.getMarketTypeName(marketType) == marketTypeName
            else -> false
        }
    }

    /**
     * Returns 5 for a null or empty name or for "滚球", "今日" or "串关", and 10 for anything else; for
     * example "收藏" gives 10.
     */
    override val refreshInterval: Long
        get() = if (marketTypeName.isNullOrEmpty()
            || marketTypeName == "滚球"
            || marketTypeName == "今日"
            || marketTypeName == "串关"
        ) 5L else 10L


    /**
     * Maps a name back to the platform's numeric market type using the same tables as
     * matchesMarketType; platforms outside the four branches get -1.
     */
    override fun getMarketType(marketTypeName: String): Int {
        return when (platformIdentifier) {
            PlatformIdentifier.OB -> MarketType.OB.getMarketType(marketTypeName)
            PlatformIdentifier.IM, PlatformIdentifier.IM_CRAWLER -> MarketType.IM.getMarketType(marketTypeName)
            PlatformIdentifier.FB -> MarketType.FB.getMarketType(marketTypeName)
            PlatformIdentifier.BTI -> MarketType.BTI.getMarketType(marketTypeName)
            else -> -1
        }
    }

    override fun isFavorite(): Boolean {
        return "收藏" == marketTypeName
    }

    // 伴生对象：管理多个平台的DataManager实例
    companion object {
        private val currentPlatformIdentifier = AtomicReference(PlatformIdentifier.NONE)
        private val dataManagerInstances = ConcurrentHashMap<PlatformIdentifier, DataManager>()

        /**
         * Leaves the current platform untouched; call resetPlatform as well to return it to NONE.
         */
        @JvmStatic
        fun resetAll() {
            // 清理所有DataManager实例的存储
            dataManagerInstances.values.forEach { dataManager ->
                dataManager.clearStorages()
            }
            // 清空DataManager实例
            dataManagerInstances.clear()
            // 清空RepositoryFactory中的所有Repositories（包括OddsDataRepository和SportDataRepository）
            RepositoryFactory.clearAll()
        }


        @JvmStatic
        fun resetPlatform(){
            setCurrentPlatform(PlatformIdentifier.NONE)
        }

        @JvmStatic
        fun removeInstance(platformIdentifier: PlatformIdentifier){
            // Clears before removing so the storages are emptied even if other code still holds
            // this instance; the factory then clears the same pair and forgets it.
            dataManagerInstances[platformIdentifier]?.clearStorages()
            dataManagerInstances.remove(platformIdentifier)
            RepositoryFactory.removeRepositories(platformIdentifier)
        }

        /**
         * 获取当前平台标识符
         *
         * 返回当前设置的平台标识符，用于确定数据隔离的范围。
         *
         * @return 当前平台标识符，如果未设置则返回NONE
         */
        @JvmStatic
        fun getCurrentPlatformIdentifier(): PlatformIdentifier {
            return currentPlatformIdentifier.get()
        }

        /**
         * 获取或创建指定平台的DataManager实例（单例模式）
         *
         * 如果实例已存在则返回现有实例，否则创建新实例并缓存。
         *
         * @param platformIdentifier 平台标识符，如果为null则使用当前平台
         * @return 对应平台的DataManager实例
         * @throws IllegalStateException 如果无法确定平台且不在登录页面
         */
        @JvmStatic
        fun getOrCreate(
            platformIdentifier: PlatformIdentifier? = null
        ): DataManager {
            // Resolution order: the explicit argument, then the current platform unless it is
            // NONE, then NONE, but only when there is no current activity or it passes
            // isLoginActivity; any other screen throws.
            val platform = platformIdentifier ?: run {
                // 如果不传入identifier
                // 优先使用当前平台
                val current = getCurrentPlatformIdentifier().takeIf { it != PlatformIdentifier.NONE }
                current ?: run {
                    val currentActivity = Engine.currentActivity
                    if (currentActivity != null && !isLoginActivity(currentActivity)) {
                        throw IllegalStateException("You need to pass in a platform identifier")
                    }
                    PlatformIdentifier.NONE
                }
            }

            // An existing instance is returned without touching the current platform, so only
            // creating an instance makes its platform current.
            val existingInstance = dataManagerInstances[platform];
            if(existingInstance != null) {
                return existingInstance
            }

            val managers = RepositoryFactory.getOrCreate(platform)
            val dataManager = DataManager(platform, managers)
            this.setCurrentPlatform(platform)

            // 并发创建时保留先放入的实例
            val newInstance = dataManager
            // If another thread stored an instance in between, putIfAbsent returns it and the one
            // built here is dropped, so all callers share one instance per platform.
            val existing = dataManagerInstances.putIfAbsent(platform, newInstance)
            return existing ?: newInstance
        }

        /**
         * 根据平台名称获取或创建DataManager实例
         *
         * 通过平台名称字符串获取平台标识符，然后获取对应的DataManager实例。
         *
         * @param platformName 平台名称字符串（对应PlatformIdentifier的名称）
         * @return 对应平台的DataManager实例
         */
        @JvmStatic
        fun getByName(platformName: String): DataManager {
            return getOrCreate(parsePlatformIdentifier(platformName))
        }

        @JvmStatic
        fun parsePlatformIdentifier(names: String?): PlatformIdentifier {
            // valueOf is case-sensitive: "FB" gives FB, while "fb", " " or null give NONE.
            if (names.isNullOrBlank()) return PlatformIdentifier.NONE
            return try {
                PlatformIdentifier.valueOf(names)
            } catch (e: IllegalArgumentException) {
                // 名称不匹配时返回 NONE
                PlatformIdentifier.NONE
            }
        }

        fun isLoginActivity(activity: Activity?): Boolean {
            // A null activity counts as a login screen. Otherwise one match is enough, e.g.
            // com.app.login.MainActivity matches through the lowercase "login" package segment.
            if (activity == null) return true
            val className = activity.javaClass.name
            val simpleName = activity.javaClass.simpleName
            return className.contains("LoginRegisterActivity") || 
                   className.contains("login") ||
                   simpleName.contains("Login") ||
                   simpleName.endsWith("Login") ||
                   className.endsWith("LoginActivity") ||
                   className.endsWith("Login")
        }

        fun hasCurrentPlatform(): Boolean {
            return getCurrentPlatformIdentifier() != PlatformIdentifier.NONE
        }

        @JvmStatic
        fun setCurrentPlatform(platform: PlatformIdentifier) {
            currentPlatformIdentifier.set(platform)
            // Both the local reference and App.platformIdentifier are updated together;
            // setCurrentPlatformByName repeats the same two writes.
            App.platformIdentifier = platform
        }

        /**
         * 根据平台名称设置当前平台标识符
         *
         * 通过平台名称字符串设置当前平台，名称为空或无法匹配时设置为NONE。
         *
         * @param platformName 平台名称字符串（对应PlatformIdentifier的名称）
         */
        @JvmStatic
        fun setCurrentPlatformByName(platformName: String) {
            val platform = parsePlatformIdentifier(platformName)
            currentPlatformIdentifier.set(platform)
            App.platformIdentifier = platform
        }
    }
}
