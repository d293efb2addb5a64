/*
 * Connects the BTI platform to the shared TransformerRegistry by registering nine transformer
 * instances under string operation keys. Each transformer is held in a lazy property, so it is
 * built only when initialize first touches it. Callers must run initialize before anything looks
 * up a BTI transformer by key. The keys are plain strings and do not all match BTIApiService
 * method names, for example fetchEventsAndMarkets and fetchLeagueList.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.transformer.DoPlaceBetTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchBetInfoTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchBettingSlipTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchEventsAndMarketsTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchLeagueListTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchMarketsTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchSportCategoryMenuTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchThirdPartyAuthorizationCodeSyncTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchThirdPartyAuthorizationCodeTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry

object BTITransformerInitializer {

    
    /**
     * Because the transformers are lazy singletons on this object, calling initialize again passes
     * the very same instances to the registry rather than new ones.
     */
    private val fetchThirdPartyAuthorizationCodeTransformer by lazy { FetchThirdPartyAuthorizationCodeTransformer() }
    
    private val fetchThirdPartyAuthorizationCodeSyncTransformer by lazy { FetchThirdPartyAuthorizationCodeSyncTransformer() }

    private val fetchSportCategoryMenuTransformer by lazy { FetchSportCategoryMenuTransformer() }

    private val fetchEventsAndMarketsTransformer by lazy { FetchEventsAndMarketsTransformer() }

    private val fetchMarketsTransformer by lazy { FetchMarketsTransformer() }

    private val fetchLeagueListTransformer by lazy { FetchLeagueListTransformer() }

    private val fetchBetInfoTransformer by lazy { FetchBetInfoTransformer() }

    private val doPlaceBetTransformer by lazy { DoPlaceBetTransformer() }

    private val fetchBettingSlipTransformer by lazy { FetchBettingSlipTransformer() }

    fun initialize() {
        // Lookups must use these exact key strings together with PlatformIdentifier.BTI. The keys
        // are not checked against the service here, so a misspelt key fails only when something
        // later looks it up.
        TransformerRegistry.register(
            PlatformIdentifier.BTI,
            "fetchThirdPartyAuthorizationCode",
            fetchThirdPartyAuthorizationCodeTransformer
        )
        
        TransformerRegistry.register(
            PlatformIdentifier.BTI,
            "fetchThirdPartyAuthorizationCodeSync",
            fetchThirdPartyAuthorizationCodeSyncTransformer
        )
        TransformerRegistry.register(
            PlatformIdentifier.BTI,
            "fetchSportCategoryMenu",
            fetchSportCategoryMenuTransformer
        )
        TransformerRegistry.register(
            PlatformIdentifier.BTI,
            "fetchEventsAndMarkets",
            fetchEventsAndMarketsTransformer
        )
        TransformerRegistry.register(
            PlatformIdentifier.BTI,
            "fetchMarkets",
            fetchMarketsTransformer
        )
        TransformerRegistry.register(
            PlatformIdentifier.BTI,
            "fetchLeagueList",
            fetchLeagueListTransformer
        )
        TransformerRegistry.register(
            PlatformIdentifier.BTI,
            "fetchBetInfo",
            fetchBetInfoTransformer
        )
        TransformerRegistry.register(
            PlatformIdentifier.BTI,
            "doPlaceBet",
            doPlaceBetTransformer
        )
        TransformerRegistry.register(
            PlatformIdentifier.BTI,
            "fetchBettingSlip",
            fetchBettingSlipTransformer
        )
    }

    /**
     * Returns a fixed value, not a count read from the registry, so it equals the nine register
     * calls in initialize only while both are edited together.
     */
    fun getRegisteredCount(): Int {
        return 9
    }
}
