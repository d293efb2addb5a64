/*
 * Shows an event's betting markets as a row of title tabs over a ViewPager2, with one handicap
 * child fragment per tab. The host calls bindData with the event and its tab list. The first call
 * builds the indicator, pager and children. Later calls either refresh the visible page or rebuild
 * the tabs and children. The tabs list is the shared source of truth: the adapter's ids and
 * titles, the children list and items (the markets of the current page) are all derived from it
 * and must be rebuilt in step with it. Collapse state is kept in the activity-scoped view model,
 * so it persists across tab switches.
 */
package com.norvonor.sport.ui.pages.detail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.runtime.extension.android.addStyle
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.getDrawableFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.plus
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.extension.android.animations.scaleEnter
import com.norvonor.runtime.extension.android.animations.scaleExit
import com.norvonor.runtime.extension.android.animations.slideRightEnter
import com.norvonor.runtime.utils.dp
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentMatchDetailBinding
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MatchDetailFragment constructor() :
    BindingFragment<FragmentMatchDetailBinding>(R.layout.fragment_match_detail) {

    /**
     * Public view of currentPage, which the page-change callback compares against to skip
     * reselecting the page already shown.
     */
    var currentPageSelected: Int
        get() = currentPage
        set(value) { currentPage = value }

    /**
     * Created on first use, so it needs an attached context; initViews is the first caller.
     */
    private val navigator by lazy { CommonNavigator(requireContext()) }
    /**
     * Animates the indicator to a newly selected page over 300 ms with a mild overshoot.
     */
    private val indicatorHelper = FragmentContainerHelper()

    /**
     * Built lazily when initViews assigns it to the pager, so its initial ids and titles come from
     * the tabs present at that moment.
     */
    private val adapter by lazy {
        VpStateAdapter(
            tabs,
            this@MatchDetailFragment,
            lifecycle
        )
    }
    /**
     * One child per tab, in tab order; the adapter returns these exact instances by position.
     */
    private val fragments by lazy { mutableListOf<MatchDetailHandicapFragment>() }
    val tabs by lazy { mutableListOf<MarketUiModel>() }
    /**
     * Markets of the current page; toggleAllCollapsed and updateTabs read it as the last list
     * handed out.
     */
    private val items = mutableListOf<Market>()

    /**
     * Scoped to the activity, so collapsedSet and the collapse-all rotation are shared with the
     * activity and its other fragments.
     */
    internal val model: MatchDetailViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Set on each page switch to that tab's markets, with expand flags applied and pinned markets
     * sorted first.
     */
    var pendingMarkets:List<Market>?=null
    private var currentPage: Int = 0

    /**
     * Ensures initViews and the enter animations run only on the first bindData.
     */
    private val initialized = AtomicBoolean(false)

    private fun initViews() {
        with(binding) {
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = tabs.size
                override fun getIndicator(context: Context): IPagerIndicator =
                    WrapPagerIndicator(context).also {
                        it.fillColor = getColorFromRes(
                            if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) R.color.jxf_colorAccent
                            else R.color.jxf_colorAccent
                        )
                    }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val simplePagerTitleView = object : SimplePagerTitleView(context) {}
                    return simplePagerTitleView.also {
                        it.normalColor = getColorFromRes(R.color.color_text_secondary)
                        it.selectedColor = getColorFromRes(R.color.color_FFFFFF)
                    }.apply {
                        // 标题两侧加透明的 "-" 作为留白
                        setText(
                            "-".addStyle(color = android.R.color.transparent) +
                                tabs[index].title +
                                "-".addStyle(color = android.R.color.transparent)
                        )
                        setTextSize(14f)
                        // Jumps straight to the tapped tab without a scroll animation; this is the
                        // only user route between pages, because swiping is disabled below.
                        setOnClickListener {
                            binding.viewPager.setCurrentItem(index, false)
                        }
                    }
                }
            }
            navigator.isSkimOver = true
            navigator.leftPadding = 8.dp
            navigator.rightPadding = 8.dp
            indicator.navigator = navigator
            // A transparent divider between titles adds fixed spacing between tabs.
            navigator.titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            navigator.titleContainer?.dividerDrawable =
                context?.getDrawableFromRes(R.drawable.shape_indicator_transparent_size4)
            navigator.notifyDataSetChanged()
            indicatorHelper.setDuration(300)
            indicatorHelper.setInterpolator(OvershootInterpolator(.5f))
            indicatorHelper.attachMagicIndicator(indicator)
            // Paging happens only through title taps or setCurrentItem calls.
            viewPager.isUserInputEnabled = false
            viewPager.isNestedScrollingEnabled = true
            viewPager.disableOverScroll()
            ViewPager2Helper.bindMagicIndicator(indicator, viewPager)
            // The children must exist before the adapter is attached, because getItemCount and
            // createFragment read the fragments list.
            rebuildFragments()
            viewPager.adapter = adapter
            viewPager.currentItem = 0
        }
    }

    private fun listeners() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The initial selection of page 0 matches currentPage, which starts at 0, so it is
                // skipped. An out-of-range position is ignored as well.
                if (position != currentPageSelected && tabs.size > position) {
                    pendingMarkets = null
                    // itemExpand is written onto the tab's own Market objects, so the change also
                    // shows in tabs. The sort is stable: topKeyIds [-1, 2, 1] come out in the
                    // order 1, 2, -1, because an unpinned market (-1) sorts as Int.MAX_VALUE.
                    pendingMarkets = tabs[position].marketList.also {
                        for (market in it) {
                            market.itemExpand = !model.collapsedSet.contains(market.betTypeName)
                        }
                    }.sortedBy { market ->
                        if (market.topKeyId != -1) market.topKeyId else Int.MAX_VALUE
                    }.toMutableList()
                    setItems(pendingMarkets!!)
                    selectPage(position)
                }
            }
        })
        binding.actionCollapsedAll.setOnClickListener {
            toggleAllCollapsed(this, it)
        }
    }

    /**
     * Builds a new child for every tab on each call, passing the tab's index as the page position.
     * items is reset to the first tab's markets. Throws if the fragment is detached, because
     * context is force-unwrapped.
     */
    fun rebuildFragments() {
        if (fragments.isNotEmpty()) fragments.clear()
        var index = 0
        for (item in tabs) {
            fragments.add(
                instantiate(
                    context!!,
                    MatchDetailHandicapFragment::class.java.name,
                    Bundle()
                ).also { fragment -> (fragment as MatchDetailHandicapFragment).setPageData(this, item.marketList, index) }
                    .run { this as MatchDetailHandicapFragment }
            )
            index++
        }
        // Updated here so the pager keeps every rebuilt page in memory.
        updateOffscreenLimit()
        setItems(
            if (tabs.isEmpty()) emptyList() else tabs[0].marketList
        )
    }

    /**
     * FragmentStateAdapter tags each page "f" plus its item id. getItemId returns the title hash
     * from itemIds, so the tag follows the id at currentPage. This returns null until that page
     * is attached.
     */
    fun getCurrentFragment() = childFragmentManager.findFragmentByTag("f${(binding.viewPager.adapter as VpStateAdapter?)?.itemIds?.getOrNull(currentPage)}") as MatchDetailHandicapFragment?

    fun setItems(items: List<Market>) {
        this.items.clear()
        this.items.addAll(items)
    }

    fun clearData() {
        tabs.clear()
        items.clear()
        pendingMarkets = null
    }

    /**
     * With no argument, it re-applies the current page to the indicator.
     */
    fun selectPage(selectPage: Int = currentPage) {
        indicatorHelper.handlePageSelected(selectPage)
        currentPage = selectPage
    }

    fun bindData(uiModel: EventUiModel?, data: List<MarketUiModel>?) {
        binding.m = uiModel
        binding.executePendingBindings()
        tabs.clear()
        // An empty or null list still leaves one default tab, so the pager and indicator are never
        // empty.
        if (!data.isNullOrEmpty()) tabs.addAll(data) else {
            clearData()
            tabs.add(MarketUiModel(DataManager.getCurrentPlatformIdentifier(), "全部", "0", 0)) //无数据时至少保留一个默认标签
        }
        // When the first tab has no markets and the activity shows its first page, the app bar is
        // expanded and the FAB hidden. The host must be a MatchDetailActivity.
        if (tabs.isNotEmpty() && tabs[0].marketList.isEmpty()) {
            (activity as MatchDetailActivity).run {
                if (getPagerAdapterCurrentPage() == 0) {
                    setAppBarExpanded()
                    hideFab()
                }
            }
        }

        if (initialized.compareAndSet(false, true)) {
            initViews()
            playEnterAnimations()
        } else {
            // The tab count and titles are unchanged, so only the visible page is refreshed.
            // Because containsAll ignores order, old titles [A, B] and new titles [B, A] also take
            // this path.
            if (fragments.size - tabs.size == 0 && adapter.titles.containsAll(tabs.map { it.title })) refreshCurrentPage()
            else {
                // updateTabs must run before rebuildFragments. It consults the still-attached old
                // child and swaps in the adapter's ids before notifyDataSetChanged.
                updateTabs()
                rebuildFragments()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Requires currentPage to be less than tabs.size; otherwise indexing throws.
     */
    fun refreshCurrentPage() {
        if (tabs.isEmpty())return
        setItems(tabs[currentPage].marketList)
        getCurrentFragment()?.updateMarkets(items)
    }

    fun updateTabs() {
        // Computed against the child shown before the tabs are swapped in, so it reflects that
        // child's state.
        val shouldRefresh = getCurrentFragment()?.checkIfStateChanged(tabs.isNotEmpty() && tabs[0].marketList.isNotEmpty()) ?: false
        // The current tab's title is remembered so the selection can follow it if the tabs
        // reorder. If that title is gone, newPosition is -1 and the pager resets to
        // 0.
        val tips = if (currentPage >= 0) adapter.titles[currentPage] else null
        // Ids are title hashes, so a page keeps its id across a reorder. Two tabs with the same
        // title would share an id.
        adapter.itemIds = tabs.map { it.title.hashCode().toLong() }
        adapter.titles = tabs.map { it.title }
        val newPosition = adapter.titles.indexOfFirst { it == tips }
        navigator.notifyDataSetChanged()
        // setCurrentItem triggers onPageSelected, which loads that tab's markets through
        // pendingMarkets.
        if (currentPage != newPosition) {
            binding.viewPager.setCurrentItem(if (newPosition == -1) 0 else newPosition, false)
        } else {
            // Same page: the child is updated only if the bet types differ. Old [X, Y] and new [X,
            // Z] differ, while [X, Y] and [Y, X] do not.
            val oldItem = items.map { it.betTypeName }
            if (currentPage >= 0 && tabs.size > currentPage) {
                val newItem = tabs[currentPage].marketList.map { it.betTypeName }
                if (newItem.size == oldItem.size) {
                    if (!oldItem.containsAll(newItem)) getCurrentFragment()?.updateMarkets(
                        tabs[currentPage].marketList
                    )
                } else getCurrentFragment()?.updateMarkets(
                    tabs[currentPage].marketList
                )
            }
        }
        // A state change reported by checkIfStateChanged forces one more update, even if the
        // branch above already sent the markets.
        if (shouldRefresh)getCurrentFragment()?.updateMarkets(tabs[currentPage].marketList)
    }

    fun updateOffscreenLimit() {
        // With 4 tabs the limit is 3, so all pages stay alive. With one tab, -1 selects
        // ViewPager2's default.
        binding.viewPager.offscreenPageLimit = if (tabs.size > 1) tabs.size - 1 else -1
    }

    fun playEnterAnimations() {
        with(binding) {
            // Without cached data, onViewCreated hid these views, and they are brought in here
            // with an 800 ms scale and a slide.
            if (!model.hasLocalCachedData) {
                actionCollapsedAll.scaleEnter(800)
                indicator.slideRightEnter().start()
            }
            (activity as MatchDetailActivity).showComboFloatView(true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.viewPager.visible()
                navigator.visible()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape the pager and tab strip are hidden entirely.
                binding.viewPager.gone()
                navigator.gone()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Binds to the view lifecycle so LiveData-driven bindings stop when the view is destroyed.
        return binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = model
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearData()
    }

    /**
     * Neither calls super nor writes anything, so no saved state is produced for this fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the controls in their starting state for the entrance in playEnterAnimations.
        if (!model.hasLocalCachedData) {
            binding.indicator.alpha = 0f
            binding.actionCollapsedAll.scaleExit(10)
        }
        listeners()
    }

    inner class VpStateAdapter(
        tabs: List<MarketUiModel>,
        currentlyFragment: MatchDetailFragment,
        lifecycle: Lifecycle
    ) :
        FragmentStateAdapter(
            currentlyFragment.childFragmentManager,
            lifecycle
        ) {

        /**
         * Initial values from the constructor tabs; updateTabs reassigns both lists whenever the
         * tab set changes.
         */
        var itemIds: List<Long> = tabs.map { it.title.hashCode().toLong() }
        var titles: List<String> = tabs.map { it.title }
        /**
         * FragmentStateAdapter uses this to drop children whose title id has vanished after
         * notifyDataSetChanged.
         */
        override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

        override fun getItemId(position: Int): Long = itemIds[position]

        /**
         * Returns the prebuilt child, so fragments must stay index-aligned with itemIds.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size
    }

    companion object {
        fun toggleAllCollapsed( fragment: MatchDetailFragment, view: View?) {
            // With no attached child or no markets, it only shows a warning.
            if (fragment.getCurrentFragment() == null || fragment.items.isEmpty()) {
                ToastAlertManager.showWarn(fragment.getString(R.string.msg_error_data_empty))
            } else {
                Umeng.onEventObject("match_detail_collapsed_all", "展开/折叠全部")
                // A rotation of 0 means the next tap collapses every market and sets the rotation
                // to 180. Any other rotation expands all markets, clears collapsedSet and resets
                // the rotation to 0.
                val isAction = fragment.model.allItemExpandedRotate.get() == 0f
                if (!isAction) fragment.model.collapsedSet.clear()
                fragment.getCurrentFragment()?.apply {
                    adapter?.run {
                        // 列表中已置顶的盘口，用于同步 topKeyId
                        val pinned = mutable.filterIsInstance<Market>().filter { item -> item.topKeyId != -1 }
                        val data = ArrayList<Market>()
                        data.addAll(fragment.items)
                        for (market in data) {
                            val match = pinned.firstOrNull { item -> item.betTypeName == market.betTypeName }
                            if (match != null) market.topKeyId = match.topKeyId
                            market.itemExpand = !isAction
                            if (isAction) fragment.model.collapsedSet.add(market.betTypeName)
                        }
                        // Same ordering as page selection: pinned markets by ascending topKeyId,
                        // then the rest in their original order.
                        models = ArrayList(data.sortedBy { market ->
                            if (market.topKeyId != -1) market.topKeyId else Int.MAX_VALUE
                        })
                    }
                }
                fragment.model.allItemExpandedRotate.set(if (isAction)180f else 0f)
            }
        }
    }
}
