/*
 * Registers the IM crawler platform's nine response transformers with TransformerRegistry, each
 * under its own API name. initialize guards the work with a double-checked flag. The transformers
 * are lazy fields, so each one is built on its first registration and the same instance is reused
 * if initialize runs again after reset. registeredCount and reset read and clear that same flag.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.transformer.DoPlaceBetTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchBetInfoTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchBettingSlipTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchEventsAndMarketsTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchLeagueListTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchMarketsTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchSportCategoryMenuTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchUserBalanceTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.ValidateAuthorizationCodeTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry

/**
 * IM 爬虫平台交易信息转换器注册器
 */
internal object IMTransformerInitializer {

    /** 是否已注册 */
    private var isInitialized = false

    /** 验证授权代码 */
    private val validateAuthorizationCodeTransformer by lazy {
        ValidateAuthorizationCodeTransformer()
    }
    /** 获取用户余额 */
    private val fetchUserBalanceTransformer by lazy { FetchUserBalanceTransformer() }
    /** 盘口 */
    private val fetchMarketsTransformer by lazy { FetchMarketsTransformer() }
    /** 联赛列表 */
    private val fetchLeagueListTransformer by lazy { FetchLeagueListTransformer() }
    /** 赛事列表 */
    private val fetchEventsAndMarketsTransformer by lazy {
        FetchEventsAndMarketsTransformer()
    }
    /** 体育左侧菜单列表(体育分类) */
    private val fetchSportCategoryMenuTransformer by lazy {
        FetchSportCategoryMenuTransformer()
    }
    /** 赔率 */
    private val fetchBetInfoTransformer by lazy { FetchBetInfoTransformer() }
    /** 下注 */
    private val doPlaceBetTransformer by lazy { DoPlaceBetTransformer() }
    /** 投注单 */
    private val fetchBettingSlipTransformer by lazy { FetchBettingSlipTransformer() }

    /**
     * 注册
     */
    fun initialize() {
        // Fast path: once the flag is set, calls return without taking the lock.
        if (isInitialized) return

        synchronized(this) {
            // Checked again under the lock, so a thread that waited while another registered does
            // not register everything a second time.
            if (isInitialized) return

            // Each call pairs one apiName string with one transformer under
            // PlatformIdentifier.IM_CRAWLER; the string is the registry key, so renaming it
            // changes where the transformer is stored.
            TransformerRegistry.apply {
                // 验证授权代码
                register(
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER,
                    apiName = "validateAuthorizationCode",
                    transformer = validateAuthorizationCodeTransformer
                )
                // 获取用户余额
                register(
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER,
                    apiName = "fetchUserBalance",
                    transformer = fetchUserBalanceTransformer
                )
                // 盘口
                register(
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER,
                    apiName = "fetchMarkets",
                    transformer = fetchMarketsTransformer
                )
                // 联赛列表
                register(
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER,
                    apiName = "fetchLeagueList",
                    transformer = fetchLeagueListTransformer
                )
                // 赛事列表
                register(
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER,
                    apiName = "fetchEventsAndMarkets",
                    transformer = fetchEventsAndMarketsTransformer
                )
                // 体育左侧菜单(体育分类)
                register(
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER,
                    apiName = "fetchSportCategoryMenu",
                    transformer = fetchSportCategoryMenuTransformer
                )
                // 赔率
                register(
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER,
                    apiName = "fetchBetInfo",
                    transformer = fetchBetInfoTransformer
                )
                // 下注
                register(
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER,
                    apiName = "doPlaceBet",
                    transformer = doPlaceBetTransformer
                )
                // 投注单
                register(
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER,
                    apiName = "fetchBettingSlip",
                    transformer = fetchBettingSlipTransformer
                )
            }

            // Set only after all nine register calls return. If one of them throws, the flag stays
            // false and the next initialize runs every registration again, including those that
            // already succeeded.
            isInitialized = true
        }
    }

    /**
     * The 9 is a fixed count of the register calls above and is not read from the registry, so
     * adding or removing a registration needs this number changed too. Before initialize, or after
     * reset, it reports 0.
     */
    val registeredCount: Int
        get() = if (isInitialized) 9 else 0

    internal fun reset() {
        // The flag is cleared before the registry entries, and only IM_CRAWLER entries are
        // removed; a later initialize registers the same lazy instances again.
        isInitialized = false
        // 清空 IM_CRAWLER 相关的转换器
        TransformerRegistry.clear(PlatformIdentifier.IM_CRAWLER)
    }
}
