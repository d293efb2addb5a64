/*
 * Caches one odds repository and one sport repository per platform, building the sport repository
 * around the odds repository of the same pair and the SDK's user storage. DataManager obtains its
 * storages from getOrCreate, and its reset paths call clearAll and removeRepositories here to
 * empty and forget those pairs.
 */
package com.norvonor.sport

import androidx.compose.runtime.internal.StabilityInferred
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.norvonor.sport.ui.pages.ISportDataStorage
import com.norvonor.sport.ui.pages.OddsDataRepository
import com.norvonor.sport.ui.pages.SportDataRepository
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

/**
 * 仓库工厂单例
 *
 * 管理DataManager使用的Repositories（OddsDataRepository和SportDataRepository），
 * 用于多平台数据隔离。每个平台的数据存储在独立的Repository实例中。
 *
 * 核心功能：
 * - 按平台管理OddsDataRepository实例
 * - 按平台管理SportDataRepository实例，SportDataRepository使用从StorageManager获取的UserStorage
 * - 提供缓存机制，避免重复创建Repository
 * - 可以清空指定平台的缓存
 *
 * 注意：SportDataRepository强依赖OddsDataRepository，建议按平台成对使用
 */
@StabilityInferred(parameters = 0)
object RepositoryFactory {
    // 按平台缓存的一对OddsDataRepository和SportDataRepository
    private val repositories = mutableMapOf<PlatformIdentifier, Pair<IOddsDataStorage, ISportDataStorage>>()

    /**
     * 清除所有缓存（包括OddsDataRepository和SportDataRepository）
     */
    fun clearAll() {
        // Each pair is emptied before the map is cleared, so any holder of an old repository sees
        // it empty rather than stale.
        repositories.forEach { (_, pair) ->
            val (oddsRepo, sportRepo) = pair
            oddsRepo.clearAll()
            sportRepo.clearAll()
        }
        repositories.clear()
    }

    /**
     * 清除指定platformIdentifier同时清除OddsDataRepository和SportDataRepository
     */
    fun removeRepositories(platformIdentifier: PlatformIdentifier) {
        // An unknown platform is a no-op; otherwise both repositories are emptied and the entry
        // removed, so the next getOrCreate builds a new pair.
        repositories[platformIdentifier]?.let { (oddsRepo, sportRepo) ->
            oddsRepo.clearAll()
            sportRepo.clearAll()
            repositories.remove(platformIdentifier)
        }
    }

    /**
     * 获取或创建一对OddsDataRepository和SportDataRepository
     * @param platformIdentifier 平台标识符
     * @return Pair<OddsDataRepository, SportDataRepository>
     */
    fun getOrCreate(
        platformIdentifier: PlatformIdentifier,
    ): Pair<IOddsDataStorage, ISportDataStorage> {
        // The builder runs only on a cache miss, so repeated calls for one platform return the
        // same pair; NONE is cached like any other platform.
        return repositories.getOrPut(platformIdentifier) {
            val oddsDataRepository = OddsDataRepository()
            val sportDataRepository = SportDataRepository(
                oddsDataRepository,
                App.storageManager.userStorage()
            )
            Pair(oddsDataRepository, sportDataRepository)
        }
    }

    /**
     * 检查指定platformIdentifier的Repository是否存在
     */
    fun hasRepositories(platformIdentifier: PlatformIdentifier): Boolean {
        return repositories.containsKey(platformIdentifier)
    }
}
