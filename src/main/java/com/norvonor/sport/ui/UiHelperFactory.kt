/*
 * Picks the page-specific helper for a given hosting screen and data platform: the host's runtime
 * type chooses a branch, and inside it the platform identifier chooses which helper class to
 * construct. Every call builds a new helper instance, so callers hold their own and nothing is
 * shared or cached here. A combination without a branch, including any host type not listed, ends
 * in throwUnsupported, which throws IllegalArgumentException instead of returning a default
 * helper.
 */
package com.norvonor.sport.ui

import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.bet.platform.bti.BTIComboPlaceBet
import com.norvonor.sport.ui.pages.bet.platform.bti.BTISinglePlaceBet
import com.norvonor.sport.ui.pages.bet.platform.fb.FBComboPlaceBet
import com.norvonor.sport.ui.pages.bet.platform.fb.FBSinglePlaceBet
import com.norvonor.sport.ui.pages.bet.platform.imCrawler.IMCrawlerComboPlaceBet
import com.norvonor.sport.ui.pages.bet.platform.imCrawler.IMCrawlerSinglePlaceBet
import com.norvonor.sport.ui.pages.bet.platform.ob.OBComboPlaceBet
import com.norvonor.sport.ui.pages.bet.platform.ob.OBSinglePlaceBet
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.bettingslip.platform.bti.BTIBettingSlip
import com.norvonor.sport.ui.pages.bettingslip.platform.fb.FBBettingSlip
import com.norvonor.sport.ui.pages.bettingslip.platform.im.IMBettingSlip
import com.norvonor.sport.ui.pages.bettingslip.platform.ob.OBBettingSlip
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.QuickSelectFragment
import com.norvonor.sport.ui.pages.detail.platform.bti.BTIMatchDetail
import com.norvonor.sport.ui.pages.detail.platform.fb.FBMatchDetail
import com.norvonor.sport.ui.pages.detail.platform.fb.FBMatchQuick
import com.norvonor.sport.ui.pages.detail.platform.imCrawler.IMCrawlerMatchDetail
import com.norvonor.sport.ui.pages.detail.platform.ob.OBMatchDetail
import com.norvonor.sport.ui.pages.detail.platform.ob.OBMatchQuick
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.platform.bti.BTIMatchList
import com.norvonor.sport.ui.pages.matches.platform.fb.FBMatchList
import com.norvonor.sport.ui.pages.matches.platform.imCrawler.IMCrawlerMatchList
import com.norvonor.sport.ui.pages.matches.platform.ob.OBMatchList
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.norvonor.sport.ui.pages.searchfilter.filter.bti.BTILeagueFilter
import com.norvonor.sport.ui.pages.searchfilter.filter.fb.FBLeagueFilter
import com.norvonor.sport.ui.pages.searchfilter.filter.imCrawler.IMCrawlerLeagueFilter
import com.norvonor.sport.ui.pages.searchfilter.filter.ob.OBLeagueFilter
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.norvonor.sport.ui.pages.searchfilter.search.fb.FBSearch
import com.norvonor.sport.ui.pages.searchfilter.search.imCrawler.IMCrawlerSearch
import com.norvonor.sport.ui.pages.searchfilter.search.ob.OBSearch
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

/**
 * Holds no fields, so createHelper needs no setup before it is called from any host.
 */
object UiHelperFactory {

    /**
     * host is typed Any so that fragments and the detail activity can both pass themselves in;
     * only its runtime class is checked, never its state. Example: a MatchListFragment with
     * PlatformIdentifier.FB receives a new FBMatchList.
     */
    fun createHelper(platformIdentifier: PlatformIdentifier, host: Any): UiHelper.BaseUiHelper {
        // This when has no subject, so it tests the host types from top to bottom and takes the
        // first match. The order matters only if one object is an instance of more than one listed
        // type. A new page type needs its own branch here, or it falls to the final else and
        // throws.
        return when {
            // Each host branch has an inner when over the platform, and that inner else catches
            // any identifier not listed in it.
            host is BettingSlipFragment -> {
                when (platformIdentifier) {
                    PlatformIdentifier.OB -> OBBettingSlip()
                    // For this host IM_CRAWLER maps to IMBettingSlip, while the other hosts use
                    // the IMCrawler-prefixed classes.
                    PlatformIdentifier.IM_CRAWLER -> IMBettingSlip()
                    PlatformIdentifier.FB -> FBBettingSlip()
                    PlatformIdentifier.BTI -> BTIBettingSlip()
                    else -> throwUnsupported(platformIdentifier, host)
                }
            }
            host is MatchListFragment -> {
                when (platformIdentifier) {
                    PlatformIdentifier.OB -> OBMatchList()
                    PlatformIdentifier.IM_CRAWLER -> IMCrawlerMatchList()
                    PlatformIdentifier.FB -> FBMatchList()
                    PlatformIdentifier.BTI -> BTIMatchList()
                    else -> throwUnsupported(platformIdentifier, host)
                }
            }

            host is MatchDetailActivity -> {
                when (platformIdentifier) {
                    PlatformIdentifier.OB -> OBMatchDetail()
                    PlatformIdentifier.IM_CRAWLER -> IMCrawlerMatchDetail()
                    PlatformIdentifier.FB -> FBMatchDetail()
                    PlatformIdentifier.BTI -> BTIMatchDetail()
                    else -> throwUnsupported(platformIdentifier, host)
                }
            }

            host is ComboBetDialogFragment -> {
                when (platformIdentifier) {
                    PlatformIdentifier.OB -> OBComboPlaceBet()
                    PlatformIdentifier.IM_CRAWLER -> IMCrawlerComboPlaceBet()
                    PlatformIdentifier.FB -> FBComboPlaceBet()
                    PlatformIdentifier.BTI -> BTIComboPlaceBet()
                    else -> throwUnsupported(platformIdentifier, host)
                }
            }

            host is SingleBetDialogFragment -> {
                when (platformIdentifier) {
                    PlatformIdentifier.OB -> OBSinglePlaceBet()
                    PlatformIdentifier.IM_CRAWLER -> IMCrawlerSinglePlaceBet()
                    PlatformIdentifier.FB -> FBSinglePlaceBet()
                    PlatformIdentifier.BTI -> BTISinglePlaceBet()
                    else -> throwUnsupported(platformIdentifier, host)
                }
            }

            // Search has no BTI branch, so a BTI platform on a SearchFragment reaches else and
            // throws.
            host is SearchFragment -> {
                when (platformIdentifier) {
                    PlatformIdentifier.OB -> OBSearch()
                    PlatformIdentifier.IM_CRAWLER -> IMCrawlerSearch()
                    PlatformIdentifier.FB -> FBSearch()
                    else -> throwUnsupported(platformIdentifier, host)
                }
            }

            host is LeagueFilterFragment -> {
                when (platformIdentifier) {
                    PlatformIdentifier.OB -> OBLeagueFilter()
                    PlatformIdentifier.IM_CRAWLER -> IMCrawlerLeagueFilter()
                    PlatformIdentifier.FB -> FBLeagueFilter()
                    PlatformIdentifier.BTI -> BTILeagueFilter()
                    else -> throwUnsupported(platformIdentifier, host)
                }
            }

            // Quick select is covered only for OB and FB, so IM_CRAWLER and BTI both throw for
            // this host.
            host is QuickSelectFragment -> {
                when (platformIdentifier) {
                    PlatformIdentifier.OB -> OBMatchQuick()
                    PlatformIdentifier.FB -> FBMatchQuick()
                    else -> throwUnsupported(platformIdentifier, host)
                }
            }


            else -> throwUnsupported(platformIdentifier, host)
        }
    }

    /**
     * It is declared to return Nothing, so a call can stand as any when branch without changing
     * the branch's inferred UiHelper.BaseUiHelper type. The message carries the platform and the
     * host's toString, so a failed lookup shows which pair had no match.
     */
    fun throwUnsupported(
        platformIdentifier: PlatformIdentifier,
        host: Any
    ): Nothing =
        throw IllegalArgumentException("Factory 无法生成 UiHelper，匹配不到 platform & host -> [$platformIdentifier & $host] .")

}
