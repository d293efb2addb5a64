/*
 * Shows a search page and, when opened with from_page 0, a league-filter page, in a tabbed pager
 * whose swiping is turned off. onCreate reads the serialized events request, market type and
 * origin page from the intent, sets the platform from the request's class if DataManager has none,
 * builds or recovers both fragments, then wires up the pager and the observer. One LiveData from
 * SearchAndFilterViewModel feeds both pages. Errors become a toast worded by the selected page,
 * and success lists go to the search fragment (only while tab 0 is selected) and to the league
 * fragment.
 */
package com.norvonor.sport.ui.pages.searchfilter

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.base.activity.contentView
import com.norvonor.runtime.extension.android.doOnTabSelected
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.runtime.extension.android.onTabUnselected
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivitySearchAndFilterBinding
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import timber.log.Timber

@AndroidEntryPoint
@Route(path = "/matches_page/searchAndFilter")
class SearchAndFilterActivity : Hilt_SearchAndFilterActivity() {
    /**
     * FROM_PAGE, ARGUS_DEFAULT_TAB, ARGUS_EVENTS_REQUEST and ARGUS_MARKET_TYPE are the extra keys
     * that onCreate and initViewPager read from the launching intent.
     */
    companion object {
        // 不同需求请求的接口
        const val FROM_PAGE = "from_page"

        const val ARGUS_DEFAULT_TAB = "argus_default_tab"
        const val SEARCH_API = "search_api"
        const val POLLING_HOT_LEAGUES_API = "polling_hot_leagues_api"
        const val POLLING_FILTER_LEAGUES_API = "polling_filter_leagues_api"
         const val POLLING_SPORT_TABS_API="polling_all_sport_tab_api"
        const val ARGUS_EVENTS_REQUEST = "argus_events_request"
        const val ARGUS_MARKET_TYPE = "argus_market_type"
    }
    /**
     * Set in onCreate from the ARGUS_EVENTS_REQUEST extra; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventsAndMarketRequest: IEventsAndMarketsRequest

    /**
     * 从 request 类型推断平台，并在 DataManager 平台状态为 NONE 时设置。
     */
    private fun ensurePlatformStateFromRequest(request: IEventsAndMarketsRequest) {
        // The platform follows the request's concrete class: the ob request class maps to OB and
        // the fb one to FB. Any other class is logged and the method returns with DataManager
        // untouched.
        val identifier = when (request) {
            is com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest.Request -> PlatformIdentifier.OB
            is com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest.Request -> PlatformIdentifier.FB
            else -> {
                Timber.e("无法从 request 类型推断平台: ${request::class.java.name}")
                return
            }
        }
        
        // 仅在 DataManager 未设置时设置
        val currentPlatform = DataManager.getCurrentPlatformIdentifier()
        // A platform that is already set is never overwritten, even when it differs from the one
        // the request implies.
        if (currentPlatform == PlatformIdentifier.NONE) {
            Timber.w("DataManager 平台状态为 NONE，从 request 推断为 $identifier 并设置")
            DataManager.setCurrentPlatform(identifier)
        }
    }
    /**
     * 0 gives the two tabs search and league filter; any other value gives only the search tab.
     */
    var fromPage = 0
    lateinit var tabsLabel: Array<String>
    /**
     * Written by the pager callback; observers uses it to pick which page words an error and
     * whether search results are delivered.
     */
    var currentPageSelected = 0
    /**
     * Stays -1 when the intent has no ARGUS_MARKET_TYPE extra.
     */
    var marketType = -1

    private lateinit var searchFragment: SearchFragment
    private lateinit var leagueFilterFragment: LeagueFilterFragment

    internal val binding by contentView<SearchAndFilterActivity, ActivitySearchAndFilterBinding>(R.layout.activity_search_and_filter)

    internal val model: SearchAndFilterViewModel by viewModels()

    private fun initViewPager() {
        binding.apply {
            viewPager.adapter = object :
                FragmentStateAdapter(supportFragmentManager, lifecycle) {
                // With a single label the count is 1, so the league-filter page is never created.
                override fun getItemCount(): Int = tabsLabel.size

                override fun createFragment(position: Int): Fragment {
                    // Returns the held instances rather than new ones, so the pager shows the same
                    // fragments that observers feeds.
                    return if (position == 0) searchFragment else leagueFilterFragment
                }
            }

            TabLayoutMediator(tabs, viewPager) { tab, position ->
                val view =
                    layoutInflater.inflate(R.layout.item_tab_seach_and_filter, binding.tabs, false)
                tab.customView = view
                view.findViewById<TextView>(R.id.tv_title)?.text = tabsLabel[position]
            }.attach()

            tabs.doOnTabSelected {
                it.applyTabSelectionStyle(true)
            }

            tabs.onTabUnselected {
                it.applyTabSelectionStyle(false)
            }

            // The mediator selects tab 0 on attach, before the listeners above exist, so its
            // selected style is applied here by hand.
            tabs.getTabAt(0).applyTabSelectionStyle(true)

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPageSelected = position
                    // Position 1 is the league-filter page; the keyboard is toggled each time it
                    // is selected.
                    if (position == 1) {
                        binding.viewPager.toggleKeyboard()
                    }
                }
            })
            viewPager.offscreenPageLimit = 1

            // An out-of-range tab is clamped: ARGUS_DEFAULT_TAB 1 with only one label (lastIndex
            // 0) gives 0, and -3 gives 0.
            val defaultTabIdx =
                intent.getIntExtra(ARGUS_DEFAULT_TAB, 0)
                    .coerceIn(0, tabsLabel.lastIndex)
            viewPager.setCurrentItem(defaultTabIdx)
            // A nonzero default tab is selected explicitly so that the selection listener styles
            // it.
            if (defaultTabIdx > 0) tabs.getTabAt(defaultTabIdx)?.select()
            // Swiping is off, so the page changes only when a tab is tapped.
            viewPager.isUserInputEnabled = false
        }
    }

    private fun observers() {
        binding.apply {
            lifecycleScope.launchWhenStarted {
                model.uiForDisplay.observe(this@SearchAndFilterActivity) {
                    if (it == null) return@observe

                    // Each error is handled at most once; one already consumed is skipped when the
                    // value is delivered again.
                    it.showError?.takeIf { !it.consumed }?.consume()?.let { exc ->
                        // The page's helper turns the error into a message; an empty one is
                        // not shown.
                        val message = if (currentPageSelected == 0) {
                            searchFragment.uiHelper.getErrorMessage(exc)
                        } else {
                            leagueFilterFragment.uiHelper.getErrorMessage(exc)
                        }
                        if (message.isNotEmpty()) ToastAlertManager.showMessage(message)
                    }

                    // Search lists reach the search fragment only while tab 0 is selected; ones
                    // that arrive while tab 1 is showing are not passed on later.
                    it.showSuccess?.takeIf { !it.consumed }?.consume()?.let { success ->
                        if (currentPageSelected == 0) {
                            success?.getHotLeagueList().ifNonNull {
                                searchFragment.showHotLeagues(this)
                            }

                            success?.getSearchForOBList().ifNonNull {
                                searchFragment.showSearchResultItems(this)
                            }

                            success?.getSearchList().ifNonNull {
                                searchFragment.showSearchResult(this)
                            }
                        }

                        // The filter league list is passed on whichever tab is selected, both to
                        // renderLeagues and to renderHotLeaguesIfAlive.
                        success?.getFilterLeagueList().ifNonNull {
                            leagueFilterFragment.renderLeagues(this)
                        }

                        success?.getFilterLeagueList().ifNonNull {
                            leagueFilterFragment.renderHotLeaguesIfAlive(this)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.updateStatusBar(this)
        binding.setLifecycleOwner(this)

        // 1. 获取并验证 Intent Extras
        intent?.apply {
            // API 33 and above uses the typed getSerializableExtra and older versions the untyped
            // one. A missing extra, or one that is not an IEventsAndMarketsRequest, makes the cast
            // throw inside onCreate.
            eventsAndMarketRequest =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(
                    ARGUS_EVENTS_REQUEST,
                    Serializable::class.java
                ) else getSerializableExtra(ARGUS_EVENTS_REQUEST)) as IEventsAndMarketsRequest
        }
        marketType = intent.getIntExtra(ARGUS_MARKET_TYPE, -1)
        fromPage = intent.getIntExtra(FROM_PAGE, 0)
        
        // 2. 确保平台状态与 request 一致
        ensurePlatformStateFromRequest(eventsAndMarketRequest)
        
        // The number of labels sets the pager's page count: two when fromPage is 0, otherwise one.
        tabsLabel =
            if (fromPage == 0) arrayOf("搜索", "联赛筛选") else {
                arrayOf("搜索")
            }

        // Built before initViewPager and observers, which both use these fields. A re-created
        // page takes the ones the pager restored (its tags are "f" and the position).
        searchFragment = supportFragmentManager.findFragmentByTag("f0") as? SearchFragment ?: SearchFragment()
        leagueFilterFragment = supportFragmentManager.findFragmentByTag("f1") as? LeagueFilterFragment ?: LeagueFilterFragment()

        binding.actionBack.debounceClick {
            finish()
        }

        // Must run after tabsLabel and both fragment fields are set, since the adapter, the tab
        // labels and the observer read them.
        initViewPager()
        observers()
    }
}
