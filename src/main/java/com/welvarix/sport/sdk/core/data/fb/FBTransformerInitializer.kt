/*
 * Registers the FB platform's Transformer implementations with the shared TransformerRegistry,
 * each keyed by PlatformIdentifier.FB and an operation-name string. Every transformer is a lazily
 * built instance held by this object. initialize reads them in turn, so all of them are
 * constructed on its first call and reused on later calls. The authorization-code transformer is
 * registered under both the async name and the Sync name, which gives thirteen registrations
 * backed by twelve instances. getRegisteredCount returns the literal 13 and does not query the
 * registry, so it has to be kept in step by hand with the register calls in initialize.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry

/**
 * FB 体育Transformer初始化器
 * 
 * 负责注册FB平台特有的Transformer实现
 * 
 */
internal object FBTransformerInitializer {
    
    // 懒加载创建Transformer实例，避免重复创建
    private val fetchThirdPartyAuthorizationCodeTransformer by lazy {
        // by lazy initializes under synchronization by default, so concurrent first access still
        // yields one instance; this same instance backs both authorization-code keys below.
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchThirdPartyAuthorizationCodeTransformer()
    }
    
    private val fetchUserBalanceTransformer by lazy {
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchUserBalanceTransformer()
    }
    
    private val fetchUserPreferenceTransformer by lazy {
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchUserPreferenceTransformer()
    }
    
    private val fetchSportCategoryMenuTransformer by lazy { 
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchSportCategoryMenuTransformer() 
    }
    
    private val fetchEventsAndMarketsTransformer by lazy { 
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchEventsAndMarketsTransformer() 
    }
    
    private val fetchMarketsTransformer by lazy { 
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchMarketsTransformer() 
    }
    
    private val fetchLeagueListTransformer by lazy { 
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchLeagueListTransformer() 
    }
    
    private val fetchEventsBySearchTransformer by lazy { 
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchEventsBySearchTransformer() 
    }
    
    private val fetchBetInfoTransformer by lazy { 
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchBetInfoTransformer() 
    }
    
    private val doPlaceBetTransformer by lazy { 
        com.welvarix.sport.sdk.core.data.fb.transformer.DoPlaceBetTransformer() 
    }
    
    private val fetchBettingSlipTransformer by lazy { 
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchBettingSlipTransformer() 
    }
    
    private val fetchAnnouncementListTransformer by lazy { 
        com.welvarix.sport.sdk.core.data.fb.transformer.FetchAnnouncementListTransformer() 
    }
    
    /**
     * 初始化FB平台所有Transformer
     * 
     * 注册顺序：
     * 1. 基础接口 - fetchThirdPartyAuthorizationCodeFromAppService, fetchThirdPartyAuthorizationCodeFromAppServiceSync
     * 2. 用户管理类 - fetchUserBalance, fetchUserPreference
     * 3. 体育数据类 - fetchSportCategoryMenu, fetchEventsAndMarkets, fetchMarkets, fetchLeagueList
     * 4. 搜索类 - fetchEventsBySearch
     * 5. 其他类 - fetchBetInfo, doPlaceBet, fetchBettingSlip, fetchAnnouncementList
     */
    fun initialize() {
        // TransformerRegistry is an object, so these registrations are global to the process
        // rather than scoped to this initializer.
        val registry = TransformerRegistry
        
        // 1. 基础接口 - Token获取（同时注册异步和同步版本）
        registry.register(
            PlatformIdentifier.FB, 
            "fetchThirdPartyAuthorizationCodeFromAppService", 
            fetchThirdPartyAuthorizationCodeTransformer
        )
        // Reuses the async transformer for the Sync key, so any change to that transformer affects
        // both call styles.
        registry.register(
            PlatformIdentifier.FB, 
            "fetchThirdPartyAuthorizationCodeFromAppServiceSync", 
            fetchThirdPartyAuthorizationCodeTransformer
        )
        
        // 2. 用户管理类
        registry.register(
            PlatformIdentifier.FB, 
            "fetchUserBalance", 
            fetchUserBalanceTransformer
        )
        registry.register(
            PlatformIdentifier.FB, 
            "fetchUserPreference", 
            fetchUserPreferenceTransformer
        )
        
        // 3. 体育数据类
        registry.register(
            PlatformIdentifier.FB, 
            "fetchSportCategoryMenu", 
            fetchSportCategoryMenuTransformer
        )
        // Keys are plain strings, so a lookup must use exactly the same spelling; a typo is not
        // caught at compile time.
        registry.register(
            PlatformIdentifier.FB, 
            "fetchEventsAndMarkets", 
            fetchEventsAndMarketsTransformer
        )
        registry.register(
            PlatformIdentifier.FB, 
            "fetchMarkets", 
            fetchMarketsTransformer
        )
        registry.register(
            PlatformIdentifier.FB, 
            "fetchLeagueList", 
            fetchLeagueListTransformer
        )
        
        // 4. 搜索类
        registry.register(
            PlatformIdentifier.FB, 
            "fetchEventsBySearch", 
            fetchEventsBySearchTransformer
        )
        
        // 5. 其他类
        registry.register(
            PlatformIdentifier.FB, 
            "fetchBetInfo", 
            fetchBetInfoTransformer
        )
        // Registered under one doPlaceBet key, while FBApiService has separate singlePlaceBet and
        // comboPlaceBet endpoints.
        registry.register(
            PlatformIdentifier.FB, 
            "doPlaceBet", 
            doPlaceBetTransformer
        )
        registry.register(
            PlatformIdentifier.FB, 
            "fetchBettingSlip", 
            fetchBettingSlipTransformer
        )
        // Adding or removing a registration here also means updating the fixed number returned by
        // getRegisteredCount.
        registry.register(
            PlatformIdentifier.FB, 
            "fetchAnnouncementList", 
            fetchAnnouncementListTransformer
        )
    }
    
    /**
     * 获取已注册的Transformer数量
     */
    fun getRegisteredCount(): Int {
        // 当前注册的Transformer：
        // 1. fetchThirdPartyAuthorizationCodeFromAppService (异步)
        // 2. fetchThirdPartyAuthorizationCodeFromAppServiceSync (同步)
        // 3. fetchUserBalance
        // 4. fetchUserPreference
        // 5. fetchSportCategoryMenu
        // 6. fetchEventsAndMarkets
        // 7. fetchMarkets
        // 8. fetchLeagueList
        // 9. fetchEventsBySearch
        // 10. fetchBetInfo
        // 11. doPlaceBet
        // 12. fetchBettingSlip
        // 13. fetchAnnouncementList
        return 13
    }
}
