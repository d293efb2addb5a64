/*
 * Hosts the live-match tab, whose ViewPager2 holds two match-list pages (FB on page 0, OB on page
 * 1) with swiping turned off, so the PlatformStateManager selection decides which page shows.
 * Platform lists come from MainViewModel's shared flow and are mapped into PlatformStateManager.
 * Its selectedPlatformData then moves the pager, and each page change writes the matching native
 * platform back and moves polling and listener ownership to the visible page. Picking a
 * third-party platform in the dropdown records the prior native index, checks login, requests an
 * open URL and navigates, and an EventBus WebViewBackEvent later restores the recorded selection.
 * Scroll callbacks from the visible page become back-to-top actions for an external listener.
 */
package com.mt.jxf.ui.sport

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.QYApp
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.OnMatchListScrollListener
import com.norvonor.sport.ui.pages.matches.OnWebUrlBackListener
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.mt.jxf.R
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.databinding.FragmentRollingBallBinding
import com.mt.jxf.event.WebViewBackEvent
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.delegate.backtotop.BackToTopAction
import com.mt.jxf.ui.delegate.backtotop.IScrollableContent
import com.mt.jxf.ui.delegate.backtotop.OnBackToTopActionListener
import com.mt.jxf.ui.delegate.backtotop.ScrollStateTracker
import com.mt.jxf.ui.main.MainViewModel
import com.mt.jxf.ui.main.SportTitleType
import com.mt.jxf.ui.main.SportViewModel
import com.mt.jxf.ui.sport.mapper.HomeMapper
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.CommonPopupWindow
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import me.jessyan.autosize.AutoSize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * 滚球
 */
@AndroidEntryPoint
@Route(path = "/rollingBall/rollingBallFragmentFragment")
class RollingBallFragment :
    Hilt_RollingBallFragment<FragmentRollingBallBinding>(R.layout.fragment_rolling_ball),
    OnMatchListScrollListener,
    OnWebUrlBackListener,
    IScrollableContent {

    /**
     * Pager indexes and platform codes must stay paired, FB with page 0 and OB with page 1.
     * getFragmentList, getFragmentByIndex, getLocalIndexByPlatformCode and updatePlatformState all
     * depend on this pairing.
     */
    companion object {
        /**
         * 滚球 Tab 的索引，用于平台数据映射与回顶部动作上报。
         */
        const val TAB_INDEX_ROLLING_BALL = 1

        /** FB page 在 [fragmentList] 中的索引 */
        private const val FRAGMENT_INDEX_FB = 0

        /** OB page 在 [fragmentList] 中的索引 */
        private const val FRAGMENT_INDEX_OB = 1

        /** 平台 code：FB */
        private const val PLATFORM_CODE_FB = "FB"

        /** 平台 code：OB */
        private const val PLATFORM_CODE_OB = "OB"

        /**
         * Marks both "no page selected yet" and "no pre-jump platform recorded". Checks compare
         * with < 0 or >= 0, so any negative value behaves the same.
         */
        private const val INVALID_INDEX = -1
    }

    /**
     * Both view models are scoped to the host activity, so state such as popup selections is
     * shared with other fragments in that activity.
     */
    private val vm: SportViewModel by viewModels({ requireActivity() })
    private val mainViewModel: MainViewModel by viewModels({ requireActivity() })

    /**
     * Kept so onDestroyView can unregister the same callback instance it registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private val scrollStateTracker = ScrollStateTracker()
    /**
     * Set through setBackToTopActionListener and cleared in onDestroyView. While it is null,
     * onScrollChanged still computes an action but nobody receives it.
     */
    private var backToTopActionListener: OnBackToTopActionListener? = null

    /**
     * 当前 ViewPager2 中可见的本地页：0 = FB，1 = OB。
     * 尚未切换过页面时为 [INVALID_INDEX]。
     */
    private var currentPosition: Int = INVALID_INDEX

    /**
     * 当前选中游戏的标题（用于跳转第三方游戏时的页面标题展示）。
     *
     * @see navigateToThirdPartySport
     */
    private var gameTitle: String? = null

    /**
     * 记录进入第三方游戏前选中的本地滚球平台索引（[INVALID_INDEX] 表示无记录）。
     *
     * 当用户从滚球页的"游戏"下拉框中选择第三方体育平台时，
     * 本字段在跳转前记下原本选中的本地滚球平台索引，
     * 用于从第三方游戏 webview 返回时恢复"游戏"下拉框的标题。
     *
     * @see navigateToThirdPartySport
     * @see onWebViewBack
     */
    private var platformStateBeforeThirdPartyJump: Int = INVALID_INDEX

    /** 所有可被子页面 ViewPager2 承载的 Fragment。 */
    private fun getFragmentList(): List<MatchListFragment> =
        listOf(fbFragment, obFragment)

    /**
     * Any index other than 0 or 1 gives null, so isAtScrollTop and scrollToTop find no list for an
     * unexpected currentItem.
     */
    private fun getFragmentByIndex(index: Int): MatchListFragment? =
        when (index) {
            FRAGMENT_INDEX_FB -> fbFragment
            FRAGMENT_INDEX_OB -> obFragment
            else -> null
        }

    /** FB 平台赛事列表 */
    val fbFragment: MatchListFragment by lazy {
        // Lazy initialisation means every getFragmentList call returns this same instance, which
        // matters because listeners and polling state are set on these exact objects.
        MatchListFragment.newInstance(PlatformIdentifier.FB)
    }

    /** OB 平台赛事列表 */
    val obFragment: MatchListFragment by lazy {
        MatchListFragment.newInstance(PlatformIdentifier.OB)
    }

    /** 判断 Fragment 是否处于可用状态 */
    private fun isFragmentAvailable(): Boolean = isAdded && !isDetached && view != null

    /**
     * 根据平台 code 解析本地滚球索引（FB→0, OB→1；其余一律走 FB）。
     */
    private fun getLocalIndexByPlatformCode(gameCode: String?): Int = when (gameCode) {
        // Any other code, including null, falls back to page 0. For example, a native platform
        // with code "XY" would show the FB page.
        PLATFORM_CODE_FB -> FRAGMENT_INDEX_FB
        PLATFORM_CODE_OB -> FRAGMENT_INDEX_OB
        else -> FRAGMENT_INDEX_FB
    }

    /**
     * 在 ViewPager 页面切换时，管理各子页 Looper 生命周期与滚动监听注册。
     *
     * 处理策略：
     * - 目标页：恢复 Looper/Job，并注册滚动、URL 返回监听；
     * - 非目标页：暂停 Looper/Job，并清除其滚动、URL 返回监听。
     */
    private fun manageFragmentLooperAndScrollListener(targetIndex: Int) {
        // Runs over both pages on each selection, so only the target polls and holds this fragment
        // as its listener. For example, target 1 resumes OB and pauses FB, and sets FB's listeners
        // to null.
        getFragmentList().forEachIndexed { index, fragment ->
            if (index == targetIndex) {
                fragment.resumeAllLooperAndJobs()
                fragment.onScrollListener = this@RollingBallFragment
                fragment.onWebUrlBackListener = this@RollingBallFragment
            } else {
                fragment.pauseAllLooperAndJobs()
                fragment.onScrollListener = null
                fragment.onWebUrlBackListener = null
            }
        }
    }

    /**
     * 记录进入第三方游戏前的本地平台索引，供后续返回时恢复"游戏"下拉框标题。
     *
     * 仅当当前已选中的是**原生**滚球平台（[DynamicPlatform.isNative] 为 true）时记录。
     */
    private fun recordPlatformStateBeforeThirdPartyJump(platforms: List<PlatformStateManager.DynamicPlatform>) {
        // The index comes from indexOf on the list passed in, so a selection missing from that
        // list stores -1, the same as INVALID_INDEX. A non-native or null selection leaves any
        // earlier record unchanged.
        val selected = PlatformStateManager.getCurrentPlatform()
        if (selected?.isNative == true) {
            platformStateBeforeThirdPartyJump = platforms.indexOf(selected)
        }
    }

    private fun registerEventBus() {
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 从第三方游戏 webview 返回后恢复平台选中状态。
     *
     * 在 [platformStateBeforeThirdPartyJump] 有记录时，
     * 将"游戏"下拉框标题及平台选中状态恢复到进入第三方游戏之前的那一项，随后清除记录。
     *
     * @see onWebViewBack
     */
    private fun restorePlatformStateAfterWebViewBack() {
        // This runs later than the event because of view.post, so availability is checked again at
        // run time.
        if (!isFragmentAvailable() || platformStateBeforeThirdPartyJump < 0) return
        val platforms = PlatformStateManager.getPlatformList()
        // The platform list may have changed while the webview was open, so an index past its end
        // is dropped rather than used.
        if (platformStateBeforeThirdPartyJump < platforms.size) {
            val preJump = platforms[platformStateBeforeThirdPartyJump]
            // Only a native entry is restored, but the record is cleared in every case below, so a
            // later back event does nothing.
            if (preJump.isNative) {
                // selectPlatform moves the pager through the selectedPlatformData observer, while
                // selectItem puts the ODDS dropdown title back.
                PlatformStateManager.selectPlatform(platformStateBeforeThirdPartyJump)
                mainViewModel.selectItem(SportTitleType.ODDS, platformStateBeforeThirdPartyJump)
            }
        }
        platformStateBeforeThirdPartyJump = INVALID_INDEX
    }

    /**
     * 将"游戏"下拉框恢复到当前已选中平台的索引——用于未登录而无法跳转第三方平台的场景。
     *
     * 不清空 [platformStateBeforeThirdPartyJump]。
     */
    private fun restorePreviousPlatformSelection(platforms: List<PlatformStateManager.DynamicPlatform>) {
        // By this point the popup has already called selectItem with the clicked position. This
        // resets the title to the platform still selected in PlatformStateManager, and does
        // nothing if that selection is absent from the list.
        val currentSelected = PlatformStateManager.getCurrentPlatform()
        val selectedIndex = currentSelected?.let { platforms.indexOf(it) } ?: INVALID_INDEX
        if (selectedIndex >= 0) {
            mainViewModel.selectItem(SportTitleType.ODDS, selectedIndex)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Keeps PlatformStateManager in step with the pager by mapping the page to a code and
     * selecting the first native platform with that code. For example, page 1 gives "OB", and a
     * native OB entry at position 3 leads to selectPlatform(3). If nothing matches, the selection
     * is left as it is.
     */
    private fun updatePlatformState(localIndex: Int) {
        val platforms = PlatformStateManager.getPlatformList()
        val targetCode = when (localIndex) {
            FRAGMENT_INDEX_FB -> PLATFORM_CODE_FB
            FRAGMENT_INDEX_OB -> PLATFORM_CODE_OB
            else -> PLATFORM_CODE_FB
        }
        val targetPlatform = platforms
            .find { it.gameCode == targetCode && it.isNative }
        targetPlatform?.let {
            val platformIndex = platforms.indexOf(it)
            if (platformIndex >= 0) {
                PlatformStateManager.selectPlatform(platformIndex)
            }
        }
    }

    private fun initViewPager() {
        binding.navItemsViewPager.apply {
            // Item ids come from each fragment's hashCode, which stays fixed for the two lazy
            // instances.
            adapter = GenericFragmentStateAdapter(childFragmentManager, lifecycle) { fragment ->
                fragment.hashCode().toLong()
            }
            // 禁用 ViewPager2 内部用户滑动，由外部平台选择切换页面
            isUserInputEnabled = false
            isNestedScrollingEnabled = true
            // 预加载相邻页
            offscreenPageLimit = 2
            // Starts on FB. currentPosition stays INVALID_INDEX until onPageSelected fires.
            currentItem = 0

            // 注册页面切换回调，在切换后管理 Looper 生命周期和滚动监听
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Without this check, a callback arriving during teardown would write platform
                    // state from a fragment that has no view.
                    if (!isFragmentAvailable()) return
                    currentPosition = position
                    // This write-back can publish a new selection. The selectedPlatformData
                    // observer then skips switching because currentItem or currentPosition already
                    // equals the target.
                    updatePlatformState(position)
                    manageFragmentLooperAndScrollListener(position)
                }
            }
            registerOnPageChangeCallback(pageChangeCallback!!)
        }
        (binding.navItemsViewPager.adapter as? GenericFragmentStateAdapter)?.submitList(
            getFragmentList(),
            false,
        )
        // 初始化时为第一个 Fragment（FB）注册滚动监听和 URL 返回监听
        fbFragment.onScrollListener = this@RollingBallFragment
        // Set here directly because no page selection has happened yet. Later changes move these
        // listeners through manageFragmentLooperAndScrollListener.
        fbFragment.onWebUrlBackListener = this@RollingBallFragment
    }

    /**
     * Wires four sources: the shared platform flow, the platform selection, the dropdown popup
     * trigger and the third-party open-URL event.
     */
    override fun initObservers() {
        super.initObservers()
        launchWhenCreated {
            // collectLatest drops work for an older value once a newer one arrives. A null shared
            // model or platform model leaves the current platform list untouched.
            mainViewModel.sharedUiModelFlow.collectLatest { sharedUiModel ->
                sharedUiModel?.platformUiModel?.let { uiModel ->
                    val list = HomeMapper.getGamePlatforms(TAB_INDEX_ROLLING_BALL, uiModel)
                    // The list is built for tab index 1, the rolling-ball tab.
                    PlatformStateManager.setPlatforms(PlatformStateManager.buildPlatforms(list))
                }
            }
        }
        PlatformStateManager.selectedPlatformData.observe(viewLifecycleOwner) { platform ->
            // Fragment 分离时跳过 UI 操作，防止卸载后访问 binding
            if (!isFragmentAvailable()) return@observe
            // Non-native selections never move the pager; they go through the popup and open-URL
            // flow instead.
            if (platform?.isNative == true) {
                val targetIndex = getLocalIndexByPlatformCode(platform.gameCode)

                binding.navItemsViewPager.apply {
                    // 仅在目标页与 ViewPager2 当前页、本地记录的 currentPosition 均不同时才切换
                    if (currentItem != targetIndex && currentPosition != targetIndex) {
                        // Jumps without animation, and onPageSelected then updates currentPosition
                        // and the listeners.
                        setCurrentItem(targetIndex, false)
                    }
                }
            }
        }

        mainViewModel.popupTrigger.observe(viewLifecycleOwner) { result ->
            result?.let { (type, anchorView) ->
                val items = mainViewModel.getItems(type)
                // Captured before the popup opens so the dismiss callback can restore the index
                // that was shown at open time. It defaults to 0 when nothing is stored for this
                // type.
                val currentSelectIndex = mainViewModel.selectedIndex.value?.get(type) ?: 0
                CommonPopupWindow(requireActivity(), anchorView, items, currentSelectIndex,
                    SmartUtil.dp2px(70.toFloat()), { position, _ ->
                        mainViewModel.selectItem(type, position)
                        val platforms = PlatformStateManager.getPlatformList()
                        // Popup positions are treated as indexes into PlatformStateManager's list.
                        // A position past its end only updates the view-model selection.
                        if (position < platforms.size) {
                            val selectedPlatform = platforms[position]
                            if (selectedPlatform.isNative) {
                                // 选中原生平台，清除第三方跳转前的状态记录，避免后续误恢复
                                platformStateBeforeThirdPartyJump =
                                    INVALID_INDEX
                                // Clearing the record first stops a later WebViewBackEvent from
                                // overwriting this new native choice.
                                PlatformStateManager.selectPlatform(
                                    position
                                )
                            } else {
                                // 在跳转前记录当前本地选中平台的索引，
                                // 用于从第三方游戏 webview 返回时恢复"游戏"下拉框的标题显示
                                recordPlatformStateBeforeThirdPartyJump(platforms)

                                // 第三方平台：仅登录后才触发跳转 / 自动转账等后续逻辑；
                                // 未登录时下拉框回退到点击前的平台选项
                                val isLogin: Boolean = LoginManager.isLoggedIn(true, true)
                                // When not logged in, the dropdown title reverts and no request is
                                // made.
                                if (!isLogin) {
                                    restorePreviousPlatformSelection(platforms)
                                    return@CommonPopupWindow
                                }
                                // Stored before the requests so navigateToThirdPartySport can use
                                // it when the URL arrives later through sportGameOpenUrl. A null
                                // title becomes "".
                                gameTitle = selectedPlatform.gameTitle ?: ""
                                mainViewModel.getAutoTransferStatus(selectedPlatform.platformCode)
                                // No URL is returned here; the result comes back through the
                                // sportGameOpenUrl observer below.
                                mainViewModel.getGameOtherPlatformOpenUrl(selectedPlatform.gameCode)
                            }
                        }
                    }, { restoreSelection ->
                        // 关闭弹窗时按需恢复到选择前的索引
                        if (restoreSelection) {
                            // CommonPopupWindow decides restoreSelection. When it is true, the
                            // view model goes back to the index captured at open.
                            mainViewModel.selectItem(type, currentSelectIndex)
                        }
                    }).apply {
                    show()
                }
            }
        }

        mainViewModel.sportGameOpenUrl.observe(viewLifecycleOwner) { event ->
            // Fragment 分离时跳过，防止卸载后访问 Activity 或启动 WebView
            if (!isFragmentAvailable()) return@observe
            // Navigation only happens when consume() gives a non-null response.
            event.consume()?.let { gameOtherLoginResponse ->
                navigateToThirdPartySport(gameOtherLoginResponse)
            }
        }
    }

    /**
     * 根据服务端返回的 [GameOtherLoginResponse] 跳转第三方体育游戏。
     *
     * 分两条路径：
     * - `openType` 非空且不为 "browser"：经 [QYApp.appRouter] 路由至 `/compose/webview` 打开；
     * - 其余情况：交给 [WebNavigator.openUrlByType] 按 `openType` 决定打开方式。
     *
     * @param item 服务端返回的第三方游戏登录信息（含 `openType` / `gameLoginUrl`）
     * @see WebNavigator.openUrlByType
     */
    private fun navigateToThirdPartySport(item: GameOtherLoginResponse) {
        // A null openType or the value "browser" skips the router and goes to WebNavigator.openUrl
        // further down.
        if (item.openType != null && item.openType != "browser") {
            // Passes shouldRestoreTabState = true; onWebViewBack acts only on events where that
            // flag is true.
            QYApp.appRouter.build("/compose/webview")
                .withString("url", item.gameLoginUrl ?: "")
                .withString("title", gameTitle)
                .withBoolean("shouldRestoreTabState", true)
                .navigation()
            return
        }

        // Unlike the router branch, a null gameLoginUrl is passed through as null here.
        WebNavigator.openUrl(
            requireContext(),
            openType = item.openType,
            url = item.gameLoginUrl,
            title = gameTitle,
            isGame = true,
        )

    }

    override fun initView() {
        super.initView()
        // The order matters: the binding variable is set first, then the pager and its page
        // callback are built, and EventBus is registered last.
        binding.viewModel = vm
        initViewPager()
        registerEventBus()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies AutoSize density conversion on every resume.
        AutoSize.autoConvertDensity(activity, 812f, false)
        // Uses the pager's currentItem rather than currentPosition, so it also works before any
        // onPageSelected. The current page is resumed, and only the other page has its scroll
        // listener cleared.
        val current = binding.navItemsViewPager.currentItem
        getFragmentList().forEachIndexed { index, fragment ->
            if (index == current) fragment.resumeAllLooperAndJobs()
            else {
                fragment.pauseAllLooperAndJobs()
                fragment.onScrollListener = null
                fragment.onScrollListener = null
            }
        }
    }

    /**
     * 隐藏状态变化：
     * - 隐藏时：暂停当前子页定时器 / 协程；
     * - 重新可见时：重新发布当前平台，并恢复当前子页定时器 / 协程。
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.tag("FragmentState")
            .d("当前fragment: ${this.javaClass.name}----onHiddenChanged: hidden=$hidden")
        // Matching is done on currentPosition. While it is still INVALID_INDEX, neither page
        // matches, so nothing is resumed or paused here.
        if (!hidden) {
            // 重新可见时同步平台状态选中，确保返回时下拉框标题正确
            PlatformStateManager.publishCurrentPlatform()

            // 仅恢复当前子 Fragment 的轮询
            listOf(fbFragment, obFragment).forEachIndexed { index, fragment ->
                if (index == currentPosition) {
                    fragment.resumeAllLooperAndJobs()
                }
            }
        } else {
            // 隐藏状态下暂停当前子 Fragment，避免后台继续轮询消耗资源。
            listOf(fbFragment, obFragment).forEachIndexed { index, fragment ->
                if (index == currentPosition) {
                    fragment.pauseAllLooperAndJobs()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses both pages, while onResume resumes only the current one.
        getFragmentList().forEach { it.pauseAllLooperAndJobs() }
    }

    override fun onDestroyView() {
        // The callback and adapter are detached while the binding is still reachable, and
        // super.onDestroyView runs last.
        try {
            pageChangeCallback?.let { callback ->
                binding.navItemsViewPager.unregisterOnPageChangeCallback(callback)
            }
        } catch (e: Exception) {
        }
        pageChangeCallback = null
        try {
            binding.navItemsViewPager.adapter = null
        } catch (e: Exception) {
        }
        // Together with unregistering EventBus, this means a webview back after the view is gone
        // restores nothing.
        platformStateBeforeThirdPartyJump = INVALID_INDEX
        unregisterEventBus()
        // 释放外部回顶部监听器引用
        backToTopActionListener = null

        // 清理所有子 Fragment 的生命周期和监听器引用
        getFragmentList().forEach { fragment ->
            fragment.pauseAllLooperAndJobs()
            // Clearing these drops the pages' references to this fragment, so their later
            // callbacks do not reach a destroyed view.
            fragment.onScrollListener = null
            fragment.onWebUrlBackListener = null
        }
        super.onDestroyView()
    }

    /**
     * 实现滚动监听回调
     * 当底部 RecyclerView 滚动时调用
     */
    override fun onScrollChanged(isScrollingUp: Boolean, isAtTop: Boolean) {
        // 防止 Fragment 分离状态下的回调空指针
        if (!isFragmentAvailable() || isHidden) return

        // Scrolling up away from the top shows the button, and being at the top restores. For
        // example, (true, false) gives SHOW_BACK_TO_TOP, and both (false, true) and (true, true)
        // give RESTORE. (false, false) gives NONE, which is never forwarded.
        val newState = when {
            isScrollingUp && !isAtTop -> BackToTopAction.SHOW_BACK_TO_TOP
            isAtTop -> BackToTopAction.RESTORE
            else -> BackToTopAction.NONE
        }
        if (newState != BackToTopAction.NONE) {
            backToTopActionListener?.onBackToTopAction(TAB_INDEX_ROLLING_BALL, newState)
        }
    }

    /**
     * 从 WebView 返回时，若记录过跳转前的本地平台，则恢复平台选中状态。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebViewBack(event: WebViewBackEvent) {
        if (!isFragmentAvailable()) return
        // The record check avoids posting when nothing was saved. Posting runs the restore after
        // the current main-thread work.
        if (event.shouldRestoreTabState && platformStateBeforeThirdPartyJump >= 0) {
            // post 到视图消息队列后再恢复
            view?.post {
                restorePlatformStateAfterWebViewBack()
            }
        }
    }

    /**
     * 当前子页列表是否已处于顶部；Fragment 不可用时视为在顶部。
     */
    override fun isAtScrollTop(): Boolean {
        // An unavailable fragment counts as at the top. When the page, its binding or its list is
        // null, the method instead returns false, meaning not at the top.
        if (!isFragmentAvailable()) return true
        val list = getFragmentByIndex(binding.navItemsViewPager.currentItem)?.binding?.list
        // canScrollVertically(-1) is false when the list cannot move further up.
        return list != null && !list.canScrollVertically(-1)
    }

    override fun scrollToTop() {
        // 防止 Fragment 分离状态下的空引用崩溃
        if (!isFragmentAvailable()) return
        val currentFragment = getFragmentByIndex(binding.navItemsViewPager.currentItem)
        currentFragment?.binding?.list?.scrollToPosition(0)
        // Reset after the jump so the tracker no longer reflects the old scroll position.
        scrollStateTracker.resetScrollState()
    }

    /**
     * 设置回顶部动作监听器
     *
     * @param listener 满足回顶部条件时收到通知
     */
    fun setBackToTopActionListener(listener: OnBackToTopActionListener?) {
        this.backToTopActionListener = listener
    }

    /**
     * 子页 URL 回调：登录后请求当前平台的自动转账状态与打开链接
     */
    override fun webUrl() {
        // 防止 Fragment 分离或隐藏状态下触发不必要的请求
        if (!isFragmentAvailable() || isHidden) return
        // Unlike the popup path, this uses the current PlatformStateManager selection, records no
        // pre-jump index and leaves gameTitle unchanged.
        if (!LoginManager.isLoggedIn(true, true)) return

        val selectedPlatform = PlatformStateManager.getCurrentPlatform()
        mainViewModel.getAutoTransferStatus(selectedPlatform?.platformCode)
        mainViewModel.getGameOtherPlatformOpenUrl(selectedPlatform?.gameCode)
    }
}
