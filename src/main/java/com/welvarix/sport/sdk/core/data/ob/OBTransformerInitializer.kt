/*
 * Registers fifteen OB platform transformers with the shared TransformerRegistry, each under an
 * operation name string such as "fetchMarkets". Every transformer sits behind a lazy property, and
 * initialize is the first code to read them, so they are built when registration runs, not when
 * the object loads. A flag with a synchronized double check lets initialize be called from several
 * places while registering only once until reset. getRegisteredCount reports a hard-coded count
 * once the flag is set. reset clears the flag and the OB entries, so a later initialize registers
 * everything again.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.transformer.DoPlaceBetTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchAnnouncementListTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchBetInfoTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchBettingSlipTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchEventsAndMarketsTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchEventsBySearchTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchExpertRecommendationsTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchLeagueListTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchLiveStreamingUrlsTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchMarketsTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchMatchTimingInfoTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchNanoDataSourcesTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchSportCategoryMenuTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchUserBalanceTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.ValidateAuthorizationCodeTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry

/**
 * OB 平台 Transformer 初始化器
 *
 * 使用延迟初始化 + 同步初始化模式注册所有 Transformer
 *
 * 设计要点：
 * 1. 使用 by lazy 延迟创建 Transformer 实例
 * 2. 使用 synchronized 保证线程安全
 * 3. 使用 isInitialized 标志避免重复初始化
 */
object OBTransformerInitializer {

    /**
     * Set only at the end of the synchronized block in initialize and cleared by reset. It drives
     * both the early return in initialize and the count reported by getRegisteredCount.
     */
    private var isInitialized = false

    // ========== 延迟初始化 Transformer 实例 ==========
    private val fetchEventsAndMarketsTransformer by lazy { FetchEventsAndMarketsTransformer() }
    /**
     * Each lazy delegate builds its instance on first read and keeps it. After reset, a second
     * initialize hands the registry the same objects rather than new ones.
     */
    private val fetchEventsBySearchTransformer by lazy { FetchEventsBySearchTransformer() }
    private val fetchSportCategoryMenuTransformer by lazy { FetchSportCategoryMenuTransformer() }
    private val validateAuthorizationCodeTransformer by lazy { ValidateAuthorizationCodeTransformer() }
    private val fetchUserBalanceTransformer by lazy { FetchUserBalanceTransformer() }
    private val fetchLeagueListTransformer by lazy { FetchLeagueListTransformer() }
    private val fetchMarketsTransformer by lazy { FetchMarketsTransformer() }
    private val fetchBetInfoTransformer by lazy { FetchBetInfoTransformer() }
    private val doPlaceBetTransformer by lazy { DoPlaceBetTransformer() }
    private val fetchBettingSlipTransformer by lazy { FetchBettingSlipTransformer() }
    private val fetchMatchTimingInfoTransformer by lazy { FetchMatchTimingInfoTransformer() }
    private val fetchLiveStreamingUrlsTransformer by lazy { FetchLiveStreamingUrlsTransformer() }
    private val fetchAnnouncementListTransformer by lazy { FetchAnnouncementListTransformer() }
    private val fetchNanoDataSourcesTransformer by lazy { FetchNanoDataSourcesTransformer() }
    private val fetchExpertRecommendationsTransformer by lazy { FetchExpertRecommendationsTransformer() }

    /**
     * 获取已注册的 Transformer 数量
     *
     * @return 已注册的 Transformer 数量，未初始化返回 0
     */
    fun getRegisteredCount(): Int {
        // The 15 is kept by hand and matches the register calls in initialize. Adding or removing
        // a registration there without changing this number makes the reported count wrong.
        return if (isInitialized) {
            // initialize() 中注册的 Transformer 实例数量
            15
        } else {
            0
        }
    }

    /**
     * 初始化所有 Transformer
     *
     * 使用同步块确保线程安全，避免重复初始化
     */
    fun initialize() {
        // 快速路径：已初始化直接返回
        if (isInitialized) return

        // Locking on the object itself makes a thread that loses the race wait here. It then sees
        // the flag set by the winning thread and returns without registering a second time.
        synchronized(this) {
            // 双重检查，防止多线程并发初始化
            if (isInitialized) return

            // TransformerRegistry is a Kotlin object, so this alias names its single shared
            // instance. Every call below passes the same platform identifier with a different
            // operation name.
            val registry = TransformerRegistry

            // 用户认证与账户
            registry.register(
                PlatformIdentifier.OB,
                "validateAuthorizationCode",
                validateAuthorizationCodeTransformer
            )
            registry.register(
                PlatformIdentifier.OB,
                "fetchUserBalance",
                fetchUserBalanceTransformer
            )

            // 赛事数据
            registry.register(
                PlatformIdentifier.OB,
                "fetchEventsAndMarkets",
                fetchEventsAndMarketsTransformer
            )
            registry.register(
                PlatformIdentifier.OB,
                "fetchEventsBySearch",
                fetchEventsBySearchTransformer
            )
            registry.register(
                PlatformIdentifier.OB,
                "fetchSportCategoryMenu",
                fetchSportCategoryMenuTransformer
            )
            registry.register(
                PlatformIdentifier.OB,
                "fetchLeagueList",
                fetchLeagueListTransformer
            )

            // 投注相关
            registry.register(
                PlatformIdentifier.OB,
                "fetchMarkets",
                fetchMarketsTransformer
            )
            registry.register(
                PlatformIdentifier.OB,
                "fetchBetInfo",
                fetchBetInfoTransformer
            )
            registry.register(
                PlatformIdentifier.OB,
                "doPlaceBet",
                doPlaceBetTransformer
            )
            registry.register(
                PlatformIdentifier.OB,
                "fetchBettingSlip",
                fetchBettingSlipTransformer
            )

            // 赛事详情与服务
            registry.register(
                PlatformIdentifier.OB,
                "fetchMatchTimingInfo",
                fetchMatchTimingInfoTransformer
            )
            registry.register(
                PlatformIdentifier.OB,
                "fetchLiveStreamingUrls",
                fetchLiveStreamingUrlsTransformer
            )
            registry.register(
                PlatformIdentifier.OB,
                "fetchAnnouncementList",
                fetchAnnouncementListTransformer
            )
            registry.register(
                PlatformIdentifier.OB,
                "fetchNanoDataSources",
                fetchNanoDataSourcesTransformer
            )

            // 其他
            registry.register(
                PlatformIdentifier.OB,
                "fetchExpertRecommendations",
                fetchExpertRecommendationsTransformer
            )

            // The flag is set last, after every register call has returned. If one of them throws,
            // the flag stays false and the next initialize runs the whole sequence again from the
            // first registration.
            isInitialized = true
        }
    }

    /**
     * 重置初始化状态，并清除 OB 平台已注册的 Transformer
     */
    @Suppress("unused")
    internal fun reset() {
        // Clearing the flag lets the next initialize perform the full registration again. clear
        // receives only the OB identifier, so entries registered under other platform identifiers
        // are not named here.
        isInitialized = false
        TransformerRegistry.clear(PlatformIdentifier.OB)
    }
}
