/*
 * Hosts a four-page bottom-tab screen: a ViewPager2 with swiping turned off holds pages built from
 * ARouter routes, and a MagicIndicator CommonNavigator draws the tab bar. Tab clicks drive the
 * pager, and the pager's callback feeds scroll and selection events back to the indicator. The
 * third page is either a game-record page or a customer-service page, chosen by a persisted int
 * that a long-press dialog can change; a change rebuilds the page list and relabels that tab. A
 * BackToTopDelegate lets the first two tabs act as back-to-top buttons, and this fragment supplies
 * it with the tab views and the scrollable child pages and registers itself as their listener. Two
 * one-time guide overlays are hidden by timed coroutines and recorded in key-value storage, and
 * the view-bound references, callbacks and delegate created in initView are released in
 * onDestroyView.
 */
package com.mt.jxf.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.extension.android.animations.shake
import com.norvonor.runtime.extension.dsl.dp
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentSportBinding
import com.mt.jxf.databinding.HomeMagicIndicatorItemBinding
import com.mt.jxf.event.MarkReadOrDeleteMessagesEvent
import com.mt.jxf.event.SwitchToRollBallTabEvent
import com.mt.jxf.ui.delegate.backtotop.BackToTopAction
import com.mt.jxf.ui.delegate.backtotop.BackToTopDelegate
import com.mt.jxf.ui.delegate.backtotop.IScrollableContent
import com.mt.jxf.ui.delegate.backtotop.OnBackToTopActionListener
import com.mt.jxf.ui.discovery.GameRecordFragment
import com.mt.jxf.ui.sport.HomeSportFragment
import com.mt.jxf.ui.sport.RollingBallFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSize
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@Route(path = "/sport/entertainmentFragmentFragment")
@AndroidEntryPoint
class SportFragment : Hilt_SportFragment<FragmentSportBinding>(R.layout.fragment_sport),
    OnBackToTopActionListener {

    /**
     * Scoped to the host activity through ownerProducer, so every fragment that asks the activity
     * for MainViewModel shares this same instance, including its unread-count flow and its
     * sport-select visibility state.
     */
    private val sportViewModel by viewModels<MainViewModel>(
        ownerProducer = { requireActivity() }
    )

    // 返回顶部功能委托类
    private var backToTopDelegate: BackToTopDelegate? = null

    // 底部选项卡图标（选中）
    private val tabSelectedIcons = intArrayOf(
        R.mipmap.home_sport_select_night,
        R.mipmap.roll_ball_select_night,
        R.mipmap.customer_night,
        R.mipmap.mine_select_night
    )

    // 底部选项卡图标（未选中）
    private val tabUnselectedIcons = intArrayOf(
        R.mipmap.home_sport_default_night,
        R.mipmap.roll_ball_default_night,
        R.mipmap.customer_default_night,
        R.mipmap.mine_default_night
    )

    // 第三个Tab根据保存的Tab类型切换的图标（投注记录）
    private val recordTabSelectedIcon = R.mipmap.bet_record_select
    /**
     * These icons replace entry 2 of the two arrays above when the saved custom tab type is 1. The
     * arrays are indexed by tab position 0 to 3, so they must stay in step with the TAB_INDEX
     * constants, and sport_tab_names must not have more than four entries.
     */
    private val recordTabUnselectedIcon = R.mipmap.bet_record_default

    // 返回顶部按钮图标
    private val icBackToTop = R.mipmap.ic_back_to_top

    /**
     * Read from the arguments in initView and updated on every tab click. It serves as the
     * fallback current index whenever the view is gone, both in getCurrentTabIndex and in the
     * delegate's current-index lambda.
     */
    var startTabIndex: Int = 0
    /**
     * Lives on the fragment instance, not the view, and is never reset, so the entry animation
     * plays only on the first onResume of this instance, even if the view is recreated.
     */
    private var hasPlayedEnterAnim = false
    /**
     * A non-null value means the switch-game guide is on screen with its auto-hide timer pending.
     * hideGuide relies on this to decide whether hiding the guide should also record it as shown.
     */
    private var switchGameGuideJob: Job? = null

    /**
     * Same role as switchGameGuideJob, but for the sport platform and mode guide images, checked
     * by hideSportGuideImages.
     */
    private var sportModeGuideJob: Job? = null

    /**
     * Set from outside through setOnTabChangeListener. Unlike the view references below,
     * onDestroyView does not clear it.
     */
    private var tabChangeListener: OnTabChangeListener? = null
    private var pagerAdapter: GenericFragmentStateAdapter? = null
    /**
     * Captured when the navigator creates the title view for index 3. It stays null until then, so
     * unread-count updates that arrive earlier change nothing.
     */
    private var mineTabRedDot: View? = null
    /**
     * Kept so onDestroyView can unregister exactly this callback from the pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    // 🔧 保存Tab视图和绑定引用
    private var thirdTabView: View? = null
    /**
     * Held so onDestroyView can remove the listener if layout never gave both views a non-zero
     * size. The listener also sets this to null itself once it has run.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The first two bindings are what getTabBindingInfo hands to the delegate, and the third is
     * what updateTabText and updateTabIconForSelection relabel. All are filled in getTitleView.
     */
    private var firstTabIndicatorBinding: HomeMagicIndicatorItemBinding? = null
    /**
     * Filled for index 1 in getTitleView and read by getTabBindingInfo for the rolling-ball tab.
     */
    private var secondTabIndicatorBinding: HomeMagicIndicatorItemBinding? = null
    /**
     * Filled for index 2 in getTitleView. Relabelling calls do nothing while it is still null.
     */
    private var thirdTabIndicatorBinding: HomeMagicIndicatorItemBinding? = null
    /**
     * In-memory copy of the persisted custom tab type, where null means storage has not been read
     * yet. onDestroyView resets it so the next view reads storage again.
     */
    private var cachedCustomTabType: Int? = null

    /**
     * 获取自定义Tab选中内容类型（从KeyValueUtils读取）
     * @return 0=帮助, 1=投注记录，默认为1（投注记录）
     */
    private fun getSavedCustomTabType(): Int {
        // Reads storage at most once while the cache is set. When the key is absent the default is
        // 1, the bet-record type.
        if (cachedCustomTabType == null) {
            cachedCustomTabType = KeyValueUtils.defaultKeyValue.getInt("custom_tab_index_2_type", 1)
        }
        return cachedCustomTabType ?: 1
    }

    private fun saveCustomTabType(tabType: Int) {
        // Storage is written and the cache updated together, so later reads return the new type
        // without touching storage again. Any value other than 1 is treated as the
        // help/customer-service type elsewhere in this class.
        KeyValueUtils.defaultKeyValue.putInt("custom_tab_index_2_type", tabType)
        cachedCustomTabType = tabType
    }

    /**
     * 创建Fragment列表，根据当前选中的Tab类型决定第三个Fragment
     */
    private fun createFragmentList(tabType: Int): List<Fragment> {
        // 根据类型决定第三个Fragment
        val thirdFragment = if (tabType == 1) {
            // Type 1 gives the game-record page with the from_sport_fragment flag, and any other
            // type gives the customer-service center. Each call creates new instances of all four
            // pages through route navigation.
            val fragment = getPostcard("/mine/gameRecordFragment")
                .withBoolean("from_sport_fragment", true)
                .navigation() as Fragment
            fragment
        } else {
            getPostcard("/customerService/customerServiceCenterFragment").navigation() as Fragment
        }

        val viewpagerFragment =
            getPostcard("/homeSport/homeSportFragmentFragment").navigation() as Fragment

        val rollingBallFrament =
            getPostcard("/rollingBall/rollingBallFragmentFragment").navigation() as Fragment

        val mineFragment = getPostcard("/mine/mineFragmentFragment").navigation() as Fragment

        // The list order sets the page positions and must match the TAB_INDEX constants: home 0,
        // rolling ball 1, custom 2, mine 3.
        return listOf(viewpagerFragment, rollingBallFrament, thirdFragment, mineFragment)
    }

    /**
     * 获取当前Tab类型
     * 0=帮助，1=投注记录
     */
    private fun getCurrentTabType(): Int {
        return getSavedCustomTabType()
    }

    /**
     * Registers a tab's title and its normal icons, taken by index from the static arrays, with
     * the delegate so it can swap them for the back-to-top look and restore them later. It is only
     * called for indices 0 and 1, and it does nothing if the delegate does not exist yet.
     */
    private fun HomeMagicIndicatorItemBinding.bindTabToDelegate(index: Int, title: String) {
        backToTopDelegate?.registerTabResources(
            index,
            title,
            tabSelectedIcons[index],
            tabUnselectedIcons[index]
        )
    }
    /**
     * 显示自定义Tab选择弹框
     */
    private fun showCustomTabDialog() {
        // The type is captured before the dialog opens, and the callback compares against it, so
        // choosing the type already in use leaves pages and tab unchanged.
        val currentTabType = getCurrentTabType()
        CustomTabDialogFragment.newInstance(currentTabType) { newTabType ->
            if (newTabType != currentTabType) {
                saveCustomTabType(newTabType)
                val updatedList = createFragmentList(newTabType)
                // Swaps all four pages for the fresh instances built for the new type. The id
                // lambda in setViewPager gives the same id to instances of the same class.
                pagerAdapter?.submitList(updatedList, false)
                // Each rebuilt GameRecordFragment is a new instance and needs the
                // switch-to-rolling-ball listener attached again. When the help type is chosen, no
                // page matches and nothing is attached.
                updatedList.filterIsInstance<GameRecordFragment>().forEach { fragment ->
                    fragment.setOnSwitchToRollBallTabListener(object :
                        GameRecordFragment.OnSwitchToRollBallTabListener {
                        override fun onSwitchToRollBallTab(platformName: String) {
                            switchPlatform(platformName)
                            switchToRollBallTab()
                        }
                    })
                }
                updateTabText(newTabType)
                // Runs after saveCustomTabType, so getTabIconResource already sees the new type.
                // Example: if the pager is on page 2 when type 1 is chosen, the icon becomes
                // recordTabSelectedIcon.
                updateTabIconForSelection(binding.viewPager.currentItem == TAB_INDEX_CUSTOM)
            }
        }
            .show(childFragmentManager, "CustomTabDialog")
    }

    /**
     * 初始化返回顶部委托
     */
    private fun initBackToTopDelegate() {
        // Only tabs 0 and 1 may become back-to-top buttons. The icon, label and two colors match
        // the accent and third-text colors that onSelected and onDeselected use.
        val config = BackToTopDelegate.Config(
            listOf(TAB_INDEX_HOME, TAB_INDEX_ROLLING_BALL),
            icBackToTop,
            "返回顶部",
            R.color.jxf_colorAccent,
            R.color.color_text_third
        )

        // The delegate never holds views directly. It asks for tab views, scrollable content and
        // the current index through these three lambdas each time.
        backToTopDelegate = BackToTopDelegate(
            requireContext(),
            config,
            { index -> getTabBindingInfo(index) },
            { index -> getScrollableContent(index) },
            {
                // Reading binding needs a live view, so startTabIndex stands in as the current
                // index once the view is gone.
                if (isFragmentAvailable()) binding.viewPager.currentItem else startTabIndex
            }
        )
    }

    /**
     * Child pages call this only after this fragment has been set as their listener. The call does
     * nothing once onDestroyView has cleared the delegate.
     */
    override fun onBackToTopAction(tabIndex: Int, action: BackToTopAction) {
        backToTopDelegate?.applyAction(tabIndex, action)
    }

    /**
     * Returns null for any tab other than 0 and 1, and also when that tab's binding has not been
     * created yet.
     */
    private fun getTabBindingInfo(tabIndex: Int): BackToTopDelegate.TabBindingInfo? {
        // 从保存的Tab绑定中获取
        val itemBinding = when (tabIndex) {
            TAB_INDEX_HOME -> firstTabIndicatorBinding
            TAB_INDEX_ROLLING_BALL -> secondTabIndicatorBinding
            else -> return null
        }

        return itemBinding?.let {
            BackToTopDelegate.TabBindingInfo(
                it.tvIndicator,
                it.ivIndicatorIcon
            )
        }
    }

    /**
     * 获取可滚动内容提供者
     */
    private fun getScrollableContent(tabIndex: Int): IScrollableContent? {
        // Both childFragmentManager and the child's binding are used below, so this returns null
        // unless the fragment is added, not detached and has a view.
        if (!isFragmentAvailable()) {
            return null
        }

        return when (tabIndex) {
            // Finds the HomeSportFragment among the child fragments, then uses its inner platform
            // pager position to choose which content fragment scrolls. If that fragment or its
            // binding is missing, the position falls back to 0.
            TAB_INDEX_HOME -> {
                // 获取第一个Tab中的ViewPager2当前显示的HomeContentFragment
                val homeSportFragment = childFragmentManager.fragments
                    .filterIsInstance<HomeSportFragment>().firstOrNull()

                // 获取当前平台Tab的位置
                val currentPlatformPosition = homeSportFragment?.binding?.viewpagerPlatforms?.currentItem ?: 0

                // Position 0 returns fbHomeContentFragment and position 1 returns
                // obHomeContentFragment, and any other position also returns fb. Each branch first
                // registers this fragment as the listener. Example: with the inner pager on page
                // 1, ob is returned and now reports its actions here.
                when (currentPlatformPosition) {
                    0 -> {
                        homeSportFragment?.fbHomeContentFragment?.setBackToTopActionListener(this)
                        homeSportFragment?.fbHomeContentFragment
                    }
                    1 -> {
                        homeSportFragment?.obHomeContentFragment?.setBackToTopActionListener(this)
                        homeSportFragment?.obHomeContentFragment
                    }
                    else -> homeSportFragment?.fbHomeContentFragment?.also {
                        homeSportFragment?.fbHomeContentFragment?.setBackToTopActionListener(this)
                    }
                }
            }

            // The rolling-ball page is itself the scrollable content. It is returned after
            // registering this fragment as its listener, or null if it is not among the child
            // fragments yet.
            TAB_INDEX_ROLLING_BALL -> {
                // 第二个Tab是滚球Fragment
                val rollingBallFragment = childFragmentManager.fragments
                    .filterIsInstance<RollingBallFragment>().firstOrNull()
                rollingBallFragment?.apply {
                    this.setBackToTopActionListener(this@SportFragment)
                }
            }

            else -> null
        }
    }

    /**
     * newInstance stores the start tab under start_tab_index, which initView reads back with a
     * default of 0.
     */
    companion object {
        fun newInstance(startTabIndex: Int) = SportFragment().apply {
            val args = Bundle()
            args.putInt("start_tab_index", startTabIndex)
            arguments = args
        }

        /**
         * Time before the switch-game guide hides itself and is recorded as shown.
         */
        private const val GUIDE_DELAY_MILLIS = 4_000L

        /**
         * Time before the sport platform and mode guide images hide themselves and are recorded as
         * shown.
         */
        private const val SPORT_GUIDE_DELAY_MILLIS = 3_000L

        // Tab 相关常量
        private const val TAB_COUNT = 4
        /**
         * These indices must line up with the page order in createFragmentList, the icon arrays
         * and the entries of sport_tab_names.
         */
        private const val TAB_INDEX_HOME = 0
        private const val TAB_INDEX_ROLLING_BALL = 1
        private const val TAB_INDEX_CUSTOM = 2
        private const val TAB_INDEX_MINE = 3
    }

    /**
     * 初始化月光宝石图标位置 - 精确对齐到第三个tab中心
     * 第三个TAB就在自定义TAB的位置，取TAB中心向左偏移20dp
     */
    private fun alignLongSwitchBetToThirdTab() {
        // Returns without registering anything if the navigator has not created the third title
        // view yet.
        val thirdTab = thirdTabView ?: return

        // View sizes are zero until measured, so the listener waits through layout passes until
        // the tab and the icon both have non-zero size. It then removes itself, so the translation
        // is applied only once.
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If reading the views throws IllegalStateException, the listener reference is
                // dropped and the icon is not moved.
                try {
                    val ivLong = binding.ivLongSwitchBet
                    val container = binding.fragmentContainer


                    // 确保tab和背景视图已经绘制完成
                    if (thirdTab.width > 0 && thirdTab.height > 0 &&
                        ivLong.width > 0 && ivLong.height > 0) {

                        // 移除监听器
                        ivLong.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Cleared here so onDestroyView does not try to remove a listener that is
                        // already gone.
                        globalLayoutListener = null

                        // 获取tab中心点在窗口中的坐标
                        val tabLocation = IntArray(2)
                        // Both positions are window coordinates. Subtracting the container's
                        // origin turns them into coordinates inside the container.
                        val containerLocation = IntArray(2)

                        // Window position of the third tab, used with its half width to find its
                        // centre.
                        thirdTab.getLocationInWindow(tabLocation)
                        container.getLocationInWindow(containerLocation)

                        // 计算tab中心相对于容器的坐标
                        val tabCenterX = (tabLocation[0] - containerLocation[0]) + (thirdTab.width / 2f)

                        // 获取月光图标当前位置
                        val iconLocation = IntArray(2)
                        ivLong.getLocationInWindow(iconLocation)
                        // Worked example: tab at window x 200 with width 100 and container at x 0
                        // give a centre of 250. With the icon's left edge at 40, the translation
                        // becomes 250 minus 40 minus the 20.dp value.
                        val iconCurrentLeft = iconLocation[0] - containerLocation[0]

                        // 计算新的translationX：tab中心 - 图标当前左边位置 - 20dp偏移
                        val newTranslationX = tabCenterX - iconCurrentLeft - (20.dp)

                        // 设置月光图标位置
                        ivLong.translationX = newTranslationX

                    }
                } catch (e: IllegalStateException) {
                    // Fragment detached, 清理监听器
                    globalLayoutListener = null
                }
            }
        }

        // Stored before registering so a view destroyed before the first layout can still remove
        // it.
        globalLayoutListener = listener
        // Registered on the icon's tree observer, the same observer the listener removes itself
        // from.
        binding.ivLongSwitchBet.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * 执行Tab入场动画
     */
    private fun performEnterAnimation() {
        // Played only once per instance, from onResume: the entertainment switch slides in from
        // the left and the tab bar from the right.
        val enterFromLeftAnim = AnimationUtils.loadAnimation(context, R.anim.tab_enter_from_left)
        val enterFromRightAnim = AnimationUtils.loadAnimation(context, R.anim.tab_enter_from_right)
        binding.switchToEntertainment.startAnimation(enterFromLeftAnim)
        binding.tab.startAnimation(enterFromRightAnim)
    }

    /**
     * 执行Tab退场动画：左侧Tab滑回左侧，右侧Tab滑向右侧
     */
    fun exitAnimation() {
        // Exit animations mirror the entry ones: the switch slides out left and the tab bar slides
        // out right.
        val exitToLeftAnim = AnimationUtils.loadAnimation(context, R.anim.tab_exit_to_left)
        val exitToRightAnim = AnimationUtils.loadAnimation(context, R.anim.tab_exit_to_right)

        // 在右侧Tab的动画监听器中设置退场完成后的回调
        exitToRightAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}

            // The view-model update waits until the tab bar's exit animation ends. The left
            // animation has no listener, so only the right one triggers it. It passes the
            // rolling-ball index constant to switchTo and makes sport select visible.
            override fun onAnimationEnd(animation: Animation) {
                // 🔑 退场结束后，通知切换页面
                sportViewModel.switchTo(TAB_INDEX_ROLLING_BALL)
                // 🔑 设置体育选择可见性为true
                sportViewModel.updateSportSelectVisibility(true)
            }
        })

        binding.switchToEntertainment.startAnimation(exitToLeftAnim)
        binding.tab.startAnimation(exitToRightAnim)
    }

    /**
     *  检查并显示月光引导
     * 逻辑：首次进入体育游戏时显示引导，延时后关闭，后续不再显示
     */
    private fun checkAndShowGuide() {
        // When the key is absent it counts as not shown, so a first visit shows the guide.
        val hasShown = KeyValueUtils.defaultKeyValue.getBoolean("guide_switch_game_shown", false)
        if (!hasShown) {
            // 显示引导
            showGuide()
        } else {
            // 已显示过，确保隐藏
            hideGuide()
        }
    }

    /**
     * 显示月光引导
     */
    private fun showGuide() {
        // Shows both guide views, then replaces any pending timer so only one auto-hide job exists
        // at a time.
        binding.apply {
            ivSwitchGame.visible()
            ivLongSwitchBet.visible()
        }

        // 显示引导
        switchGameGuideJob?.cancel()
        // After the delay the guide is hidden and recorded, but only while the view still exists.
        // hideGuide already records it because the job field is still set, so the second write
        // repeats the same value.
        switchGameGuideJob = lifecycleScope.launch {
            // 延时后自动隐藏引导（4秒后）
            delay(GUIDE_DELAY_MILLIS)
            if (isFragmentAvailable()) {
                hideGuide()
                markGuideAsShown("guide_switch_game_shown")
            }
        }
    }

    /**
     * 隐藏月光引导
     */
    private fun hideGuide() {
        // A non-null job means the guide was on screen, so hiding it early still records it as
        // shown. Example: switching tabs 2 s after it appears hides it for good.
        if (switchGameGuideJob != null) {
            markGuideAsShown("guide_switch_game_shown")
        }
        // When this runs from the job's own coroutine, cancel only flags that coroutine. The
        // remaining lines in it that do not suspend still run.
        switchGameGuideJob?.cancel()
        switchGameGuideJob = null

        binding.apply {
            ivSwitchGame.gone()
            ivLongSwitchBet.gone()
        }
    }

    /**
     * 检查并显示体育模式/平台引导图片
     */
    private fun checkAndShowSportGuideImages() {
        // Only called when the rolling-ball page is selected. On a first visit it shows both
        // images and starts a 3 s auto-hide.
        val hasShown = KeyValueUtils.defaultKeyValue.getBoolean("guide_game_platform_mode_shown", false)
        if (!hasShown) {
            // 显示引导图片
            binding.apply {
                ivSportPlatformGuide.visible()
                ivSportModelGuide.visible()
            }

            // 延时后自动关闭引导图片
            sportModeGuideJob?.cancel()
            // Same pattern as showGuide: the previous job is cancelled first, and after the delay
            // the images are hidden and recorded only if the view still exists.
            sportModeGuideJob = lifecycleScope.launch {
                delay(SPORT_GUIDE_DELAY_MILLIS)
                if (isFragmentAvailable()) {
                    hideSportGuideImages()
                    markGuideAsShown("guide_game_platform_mode_shown")
                }
            }
        } else {
            // 已显示过，确保隐藏
            hideSportGuideImages()
        }
    }

    /**
     * 隐藏体育模式/平台引导图片
     */
    private fun hideSportGuideImages() {
        // As with hideGuide, hiding while the timer is pending records the images as shown. Other
        // pages call this on every selection.
        if (sportModeGuideJob != null) {
            markGuideAsShown("guide_game_platform_mode_shown")
        }
        sportModeGuideJob?.cancel()
        sportModeGuideJob = null

        binding.apply {
            ivSportPlatformGuide.gone()
            ivSportModelGuide.gone()
        }
    }

    /**
     * 标记引导为已显示
     */
    private fun markGuideAsShown(guideKey: String) {
        // Only ever writes true. Nothing in this class clears these keys, so each guide appears at
        // most once until storage is wiped.
        KeyValueUtils.defaultKeyValue.putBoolean(guideKey, true)
    }

    /**
     * Fragment是否可用（已添加且未detach且视图存在）
     */
    private fun isFragmentAvailable(): Boolean {
        // Delayed coroutines and posted runnables check this before touching binding or
        // childFragmentManager.
        return isAdded && !isDetached && view != null
    }

    override fun needsRxBusRegistration(): Boolean {
        return true
    }

    @RequiresApi(31)
    override fun initView() {
        super.initView()

        // Order matters here. The delegate is created before setViewPager because getTitleView
        // registers tabs through it, and that registration would be skipped silently if it were
        // null.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // The layout's data binding reads this activity-scoped view model and follows the view
            // lifecycle.
            viewModel = sportViewModel

            // 获取传递的参数
            startTabIndex = arguments?.getInt("start_tab_index", TAB_INDEX_HOME) ?: 0

            // Blur 效果
            Blurry.with(context)
                .radius(20)
                .sampling(8)
                .async()
                .capture(footerBlurBackground)
                .into(footerBlurBackground)

            // 初始化返回顶部功能委托类
            initBackToTopDelegate()

            // 设置ViewPager2和BottomTab
            setViewPager()

            // 确保第三个tab视图已经创建后再初始化位置
            binding.tab.post {
                // Posted to the tab bar so it runs after the navigator set up its titles. If
                // thirdTabView is still null, alignment is skipped.
                alignLongSwitchBetToThirdTab()
                // Runs in the same posted block, so the guide shows after its icon has been
                // placed.
                checkAndShowGuide()  // 检查并显示引导
            }
        }
    }

    /**
     * The base setup runs first, then the entertainment switch handler is attached.
     */
    override fun initListeners() {
        super.initListeners()

        // 点击切换到娱乐：震动反馈后执行退场动画
        binding.switchToEntertainment.debounceClick {
            // Vibrates on the debounced click. The page switch itself happens later, when
            // exitAnimation's tab-bar animation ends.
            VibrationManager.performClickVibration()
            exitAnimation()
        }
    }

    /**
     * The base observers are set up first, then the unread-count flow is collected.
     */
    override fun initObservers() {
        super.initObservers()

        // 观察未读消息数量，控制“我的”Tab红点显示
        launchWhenStarted {
            // Collected from the started state through launchWhenStarted. The dot shows for any
            // count above zero: 0 hides it and 3 shows it. Updates are ignored when the view is
            // gone or the mine tab view does not exist yet.
            sportViewModel.unReadMsgCountFlow.collect { count ->
                if (isFragmentAvailable()) {
                    mineTabRedDot?.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * 初始化ViewPager2和底部Tab导航
     */
    private fun setViewPager() {
        // 获取tab名称数组
        val tabNames = resources.getStringArray(R.array.sport_tab_names)

        // Adjust mode makes the titles share the bar's width instead of scrolling.
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from the string array, but each index is also used to read the
            // four-entry icon arrays.
            override fun getCount(): Int = tabNames.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // Inflated straight into the title view, which is what the navigator receives.
                val indicatorBinding = HomeMagicIndicatorItemBinding.inflate(
                    LayoutInflater.from(context),
                    commonPagerTitleView,
                    true
                )
                // Every tab starts with its static unselected icon. onSelected later applies the
                // selected or custom-type icon.
                indicatorBinding.ivIndicatorIcon.setImageResource(tabUnselectedIcons[index])
                indicatorBinding.tvIndicator.text = tabNames[index]

                // Captures per-index references. Tabs 0 and 1 register with the delegate, tab 2
                // gets the long-press dialog and tab 3 exposes its red dot.
                when (index) {
                    TAB_INDEX_HOME -> {
                        firstTabIndicatorBinding = indicatorBinding
                        indicatorBinding.bindTabToDelegate(index, tabNames[index])
                    }

                    TAB_INDEX_ROLLING_BALL -> {
                        secondTabIndicatorBinding = indicatorBinding
                        indicatorBinding.bindTabToDelegate(index, tabNames[index])
                    }

                    TAB_INDEX_CUSTOM -> {
                        thirdTabView = commonPagerTitleView
                        thirdTabIndicatorBinding = indicatorBinding
                        // Returning true consumes the long press, so it opens only the dialog.
                        commonPagerTitleView.setOnLongClickListener {
                            showCustomTabDialog()
                            true
                        }
                    }

                    TAB_INDEX_MINE -> {
                        mineTabRedDot = indicatorBinding.redDot
                    }
                }

                // The navigator calls onSelected and onDeselected, both after tab.onPageSelected
                // calls. The enter and leave progress callbacks are left empty.
                commonPagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    // While the delegate shows back-to-top on this tab, only the text color
                    // changes and the icon is left to the delegate. Otherwise getTabIconResource
                    // picks the selected icon, including the custom-type variant.
                    override fun onSelected(index: Int, totalCount: Int) {
                        val isReturnBackToTopVisible = backToTopDelegate?.isBackToTopVisible(index) == true
                        if (isReturnBackToTopVisible) {
                            indicatorBinding.tvIndicator.setTextColor(
                                ContextCompat.getColor(context, R.color.jxf_colorAccent)
                            )
                        } else {
                            val selectedIconRes = getTabIconResource(index, true)
                            indicatorBinding.ivIndicatorIcon.setImageResource(selectedIconRes)
                            indicatorBinding.tvIndicator.setTextColor(
                                ContextCompat.getColor(context, R.color.jxf_colorAccent)
                            )
                        }
                        // Sport select is hidden only on the rolling-ball tab. Example: index 1
                        // gives false and every other index gives true.
                        sportViewModel.updateSportSelectVisibility(index != TAB_INDEX_ROLLING_BALL)
                    }

                    // Mirrors onSelected with the third-text color and unselected icons. The icon
                    // is again left alone while back-to-top is shown.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        val isBackToTopVisible = backToTopDelegate?.isBackToTopVisible(index) == true
                        if (isBackToTopVisible) {
                            indicatorBinding.tvIndicator.setTextColor(
                                ContextCompat.getColor(context, R.color.color_text_third)
                            )
                        } else {
                            val unselectedIconRes = getTabIconResource(index, false)
                            indicatorBinding.ivIndicatorIcon.setImageResource(unselectedIconRes)
                            indicatorBinding.tvIndicator.setTextColor(
                                ContextCompat.getColor(context, R.color.color_text_third)
                            )
                        }
                    }
                }

                // Shakes the icon and vibrates on every click, then reads which page is current
                // before deciding what the click does.
                commonPagerTitleView.debounceClick {
                    indicatorBinding.ivIndicatorIcon.shake()
                    VibrationManager.performClickVibration()
                    val currentIndex = binding.viewPager.currentItem

                    // 检查当前页面是否可以返回顶部
                    if (currentIndex == index) {
                        // Clicking the tab already shown first asks the delegate to scroll to top.
                        // If that succeeds the click ends here, and if it fails nothing else
                        // happens because the next block needs a different tab.
                        val canBackToTop = backToTopDelegate?.tryScrollToTop(index) == true
                        if (canBackToTop) {
                            return@debounceClick
                        }
                    }

                    // 如果不在当前页，先检查登录再切换
                    if (currentIndex != index) {
                        // 检查当前tab是否显示返回顶部按钮
                        val isShowingBackToTop = backToTopDelegate?.isBackToTopVisible(index) == true

                        // Logged-out users cannot open the custom tab in bet-record mode (type 1)
                        // and are sent to the login route instead. In help mode they can switch to
                        // it.
                        if (!App.get().isLoggedIn && index == TAB_INDEX_CUSTOM) {
                            if (getSavedCustomTabType() == 1) {
                                // 使用ARouter导航到登录页面
                                ARouter.getInstance().build("/loginRegister/loginRegister").navigation()
                                return@debounceClick
                            }
                        }
                        // Switches without animation and remembers the index as the fallback
                        // current tab.
                        binding.viewPager.setCurrentItem(index, false)
                        startTabIndex = index

                        // 切换页面后尝试返回顶部
                        if (isShowingBackToTop) {
                            // Whether back-to-top was showing is read before switching. The scroll
                            // is posted so it runs after the page change has been handled.
                            this@SportFragment.view?.post {
                                backToTopDelegate?.tryScrollToTop(index)
                            }
                        }
                    }
                }

                return commonPagerTitleView
            }

            // 不使用指示器
            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator line is drawn, so selection shows only through icon and text color.
                return null
            }
        }
        // From here on the tab bar builds its title views through the adapter above.
        binding.tab.navigator = commonNavigator

        // Pages are children of this fragment and are tied to the fragment's own lifecycle, not
        // the view lifecycle.
        val fragmentManager = childFragmentManager
        val lifecycle = this.lifecycle
        // 创建并设置适配器
        pagerAdapter = GenericFragmentStateAdapter(
            fragmentManager,
            lifecycle,
            { fragment ->
                // 以类全限定名的哈希作为 fragment 的稳定ID
                val name = fragment::class.java.name
                // The id is the hash of the class name, so two instances of one class share an id.
                // After a rebuild, only the page whose class changed gets a new id.
                name.hashCode().toLong()
            }
        )

        // 获取当前Tab类型并创建Fragment列表
        val currentTabType = getSavedCustomTabType()
        val fragmentList = createFragmentList(currentTabType)

        binding.viewPager.apply {
            adapter = pagerAdapter
            // Swiping is off, so pages change only through tab clicks and the public switch
            // methods.
            offscreenPageLimit = 1
            isUserInputEnabled = false
        }
        // 绑定页面切换监听器
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // The indicator is not connected to the pager, so scroll state, offsets and selection
            // are forwarded to it by hand.
            override fun onPageScrollStateChanged(state: Int) {
                // 将滚动状态转发给 MagicIndicator
                binding.tab.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 将页面滚动事件转发给 MagicIndicator，用于tab指示器动画
                binding.tab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // On every selection this updates the indicator, notifies the external listener and
            // sets sport select visibility, then informs the delegate and refreshes guides.
            override fun onPageSelected(position: Int) {
                // 🔑 更新 tab 选中指示器位置
                binding.tab.onPageSelected(position)
                // 通知外部Tab切换
                tabChangeListener?.onTabChanged(position)
                // 🔑 更新体育选择按钮的可见性
                sportViewModel.updateSportSelectVisibility(position != TAB_INDEX_ROLLING_BALL)
                // The delegate is told about the new tab before the child listeners are
                // re-registered.
                backToTopDelegate?.onTabSelected(position)

                // 重新设置返回顶部监听器，确保子Fragment可以找到
                view?.post {
                    // Posted so the child fragments the new page creates exist when they are
                    // looked up.
                    ensureBackToTopListenerSet(position)
                }

                // Keeps the third tab's icon in step with whether page 2 is selected, using the
                // saved custom type.
                updateTabIconForSelection(position == TAB_INDEX_CUSTOM)

                // 根据当前 Tab 显示/隐藏体育相关引导图片
                if (position == TAB_INDEX_ROLLING_BALL) {
                    // Only the rolling-ball page shows the sport guide images. Any other page
                    // hides them, which also records them as shown if their timer was pending.
                    checkAndShowSportGuideImages()
                } else {
                    hideSportGuideImages()
                }
                // 切换页面时隐藏引导
                hideGuide()
            }
        }
        pageChangeCallback?.let {
            // Registered before the list is submitted and before the initial setCurrentItem.
            binding.viewPager.registerOnPageChangeCallback(it)
        }

        // 设置Fragment列表
        pagerAdapter?.submitList(fragmentList, false)

        // 注册Fragment的平台切换和滚球Tab切换监听器（用于从投注记录页面跳转）
        fragmentList.forEach { fragment ->
            if (fragment is GameRecordFragment) {
                fragment.setOnSwitchToRollBallTabListener(object :
                    GameRecordFragment.OnSwitchToRollBallTabListener {
                    override fun onSwitchToRollBallTab(platformName: String) {
                        // 1. 切换平台
                        switchPlatform(platformName)
                        // 2. 切换到滚球Tab页面（第二个tab）
                        switchToRollBallTab()
                    }
                })
            }
        }

        // 初始化时更新第三个tab文字
        updateTabText(currentTabType)

        // 设置初始tab位置
        binding.viewPager.post {
            // Posted until after the list is submitted and laid out. The steps below repeat
            // onPageSelected's work, so state is set even if setCurrentItem fires no callback, for
            // example when the start index is already current.
            binding.viewPager.setCurrentItem(startTabIndex, false)

            // 🔑 初始化 tab 选中指示器位置
            binding.tab.onPageSelected(startTabIndex)

            // 初始化时也通知一次Tab切换
            tabChangeListener?.onTabChanged(startTabIndex)

            // 🔑 初始化体育选择按钮的可见性
            sportViewModel.updateSportSelectVisibility(startTabIndex != TAB_INDEX_ROLLING_BALL)

            // 确保初始页面的滚动监听器被设置
            ensureBackToTopListenerSet(startTabIndex)
        }

    }

    /**
     * 切换平台
     */
    private fun switchPlatform(platformName: String) {
        // Picks the first platform that is native and whose gameCode equals the name, then selects
        // it by its index. When no platform matches, the selection is left unchanged.
        val platformList = PlatformStateManager.getPlatformList()
        val targetPlatform = platformList.find { platform ->
            platform.isNative && platform.gameCode == platformName
        }

        targetPlatform?.let { platform ->
            val index = platformList.indexOf(platform)
            if (index >= 0) {
                // Example: with a non-native "x" at 0 and a native "x" at 1, the name "x" selects
                // index 1.
                PlatformStateManager.selectPlatform(index)
            }
        }
    }

    /**
     * Registers the same listeners as getScrollableContent without returning content, and does
     * nothing for tabs 2 and 3.
     */
    private fun ensureBackToTopListenerSet(tabIndex: Int) {
        if (!isFragmentAvailable()) return

        when (tabIndex) {
            TAB_INDEX_HOME -> {
                childFragmentManager.fragments.firstOrNull { it is HomeSportFragment }?.let { fragment ->
                    if (fragment is HomeSportFragment) {
                        val currentPosition =
                            fragment.binding?.viewpagerPlatforms?.currentItem ?: 0
                        when (currentPosition) {
                            0 -> fragment.fbHomeContentFragment?.setBackToTopActionListener(this@SportFragment)
                            1 -> fragment.obHomeContentFragment?.setBackToTopActionListener(this@SportFragment)
                            else -> fragment.fbHomeContentFragment?.setBackToTopActionListener(this@SportFragment)
                        }
                    }
                }
            }

            TAB_INDEX_ROLLING_BALL -> {
                childFragmentManager.fragments.firstOrNull { it is RollingBallFragment }?.let { fragment ->
                    if (fragment is RollingBallFragment) {
                        fragment.setBackToTopActionListener(this@SportFragment)
                    }
                }
            }
        }
    }

    /**
     * The base behaviour runs first, then density, the entry animation and the unread count.
     */
    override fun onResume() {
        super.onResume()

        // 初始化自动适配屏幕参数
        AutoSize.autoConvertDensity(activity, 812f, false)
        // 执行入场动画
        if (!hasPlayedEnterAnim) {
            // Runs at most once per instance because the flag is never reset.
            performEnterAnimation()
            hasPlayedEnterAnim = true
        }

        // 已登录时刷新未读消息数量
        if (sportViewModel.isLoggedIn.value == true) {
            sportViewModel.fetchUnReadMsgCount()
        }
    }

    /**
     * The base pause runs, then the switch-game guide hides and is recorded as shown if its timer
     * was pending. Sport guides stay as they are.
     */
    override fun onPause() {
        super.onPause()
        // 页面不可见时隐藏引导
        hideGuide()
    }

    /**
     * The jobs are cancelled and nulled first, so the hide calls below see null jobs and do not
     * record guides as shown. A guide cut off by destroying the view appears again next time.
     */
    override fun onDestroyView() {
        // 取消所有协程作业
        switchGameGuideJob?.cancel()
        switchGameGuideJob = null
        sportModeGuideJob?.cancel()
        sportModeGuideJob = null

        // 隐藏所有引导
        hideGuide()
        hideSportGuideImages()

        // 清理 OnGlobalLayoutListener
        globalLayoutListener?.let { listener ->
            try {
                // Removal is wrapped in try because the views may already be detached.
                binding.ivLongSwitchBet.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            } catch (e: Exception) {
                // 视图可能已分离，忽略错误
            }
        }
        globalLayoutListener = null

        // 清理 ViewPager2 回调
        pageChangeCallback?.let { callback ->
            try {
                // Unregistered in its own try so a failure here does not stop the remaining
                // cleanup.
                binding.viewPager.unregisterOnPageChangeCallback(callback)
            } catch (e: Exception) {
                // 视图可能已分离，忽略错误
            }
        }
        pageChangeCallback = null

        // 清理 ViewPager2 适配器
        try {
            // Detaching the adapter is also wrapped in try before the reference is dropped.
            binding.viewPager.adapter = null
        } catch (e: Exception) {
            // 视图可能已分离，忽略错误
        }
        pagerAdapter = null

        // 清理 Tab 相关引用
        mineTabRedDot = null
        // Dropping these lets the title views be released with the destroyed view.
        thirdTabView = null
        thirdTabIndicatorBinding = null
        firstTabIndicatorBinding = null
        secondTabIndicatorBinding = null

        // 清理委托
        backToTopDelegate?.reset()
        // reset runs before the reference is dropped, after which onBackToTopAction and the tab
        // callbacks do nothing.
        backToTopDelegate = null
        // Forces the next view to read the saved type from storage again.
        cachedCustomTabType = null

        // Called last so binding stays readable during the cleanup above.
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread. The platform is selected before the tab switch, the same order
     * GameRecordFragment's listener uses.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onSwitchToRollBallTabEvent(event: SwitchToRollBallTabEvent) {
        // 优先切换平台
        switchPlatform(event.platformName)
        // 切换到滚球Tab
        switchToRollBallTab()
    }

    /**
     * Refreshes the unread count only when logged in, which in turn drives the mine tab's red dot
     * through the collector in initObservers.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onMarkReadOrDeleteMessagesEvent(event: MarkReadOrDeleteMessagesEvent) {

        if (sportViewModel.isLoggedIn.value == true) {
            sportViewModel.fetchUnReadMsgCount()
        }
    }

    //-----Tab切换监听器接口-----
    interface OnTabChangeListener {
        /**
         * Called with the page index on every page selection, once for the start tab, and from
         * switchToHomeTab and switchToRollBallTab.
         */
        fun onTabChanged(tabIndex: Int)
    }

    /**
     * Passing null stops notifications.
     */
    fun setOnTabChangeListener(listener: OnTabChangeListener?) {
        this.tabChangeListener = listener
    }

    /**
     * 获取当前Tab索引
     */
    fun getCurrentTabIndex(): Int {
        // Falls back to startTabIndex when the view is gone, matching the delegate's lambda.
        return if (isFragmentAvailable()) {
            binding.viewPager.currentItem
        } else {
            startTabIndex
        }
    }

    /**
     * 切换到首页Tab（第一个）
     */
    fun switchToHomeTab() {
        // Switches directly, without the login check or the back-to-top handling, and sets
        // indicator, listener and visibility explicitly. That still happens when page 0 is already
        // current.
        if (!isFragmentAvailable()) return
        binding.viewPager.setCurrentItem(0, false)
        binding.tab.onPageSelected(0)
        tabChangeListener?.onTabChanged(0)
        sportViewModel.updateSportSelectVisibility(true)
    }

    /**
     * 切换到滚球Tab（第二个）
     */
    fun switchToRollBallTab() {
        // Same as switchToHomeTab but for page 1, which hides sport select.
        if (!isFragmentAvailable()) return
        binding.viewPager.setCurrentItem(1, false)
        binding.tab.onPageSelected(1)
        tabChangeListener?.onTabChanged(1)
        sportViewModel.updateSportSelectVisibility(false)
    }

    /**
     * 跳转到滚球Tab并高亮对应玩法
     * @param marketType 玩法类型
     * @param leagueId 联赛ID
     */
    fun switchToRollBallTabWithMarket(marketType: String, leagueId: String = "") {
        // 保存高亮参数到KeyValueUtils，供RollingBallFragment使用
        val keyValue = KeyValueUtils.defaultKeyValue
        // Written before the switch so RollingBallFragment can read them. The default leagueId
        // also overwrites any id saved earlier.
        keyValue.putString("switch_to_market_type", marketType)
        keyValue.putString("key_leagueId", leagueId)
        // 触发页面切换
        switchToRollBallTab()
    }

    /**
     * 根据Tab索引获取对应的图标资源
     * 对于第三个Tab（索引2），根据保存的Tab类型切换图标
     */
    private fun getTabIconResource(tabIndex: Int, isSelected: Boolean): Int {
        // Only tab 2 depends on the saved type. Example: tab 2 selected with type 1 gives
        // recordTabSelectedIcon, type 0 gives tabSelectedIcons[2], and tab 3 always uses the
        // arrays.
        if (tabIndex == TAB_INDEX_CUSTOM) {
            val tabType = getSavedCustomTabType()
            return if (tabType == 1) {
                // 投注记录图标
                if (isSelected) recordTabSelectedIcon else recordTabUnselectedIcon
            } else {
                if (isSelected) tabSelectedIcons[tabIndex] else tabUnselectedIcons[tabIndex]
            }
        } else {
            // 其他Tab使用静态图标
            return if (isSelected) tabSelectedIcons[tabIndex] else tabUnselectedIcons[tabIndex]
        }
    }

    /**
     * 更新Tab文字和图标（根据tab类型）
     * @param tabType 0=帮助, 1=投注记录
     */
    private fun updateTabText(tabType: Int) {
        // Does nothing until the third title view exists. The icon follows whether the pager is on
        // page 2 at the moment of the call.
        thirdTabIndicatorBinding?.let { indicatorBinding ->


            // 检查当前是否选中第三个tab
            val isSelected = binding.viewPager.currentItem == TAB_INDEX_CUSTOM

            if (tabType == 1) {
                indicatorBinding.tvIndicator.text = getString(R.string.jxf_bet)
                val iconRes =
                    if (isSelected) recordTabSelectedIcon else recordTabUnselectedIcon
                indicatorBinding.ivIndicatorIcon.setImageResource(iconRes)
            } else {
                indicatorBinding.tvIndicator.text = getString(R.string.help)
                val iconRes = if (isSelected) tabSelectedIcons[TAB_INDEX_CUSTOM]
                else tabUnselectedIcons[TAB_INDEX_CUSTOM]
                indicatorBinding.ivIndicatorIcon.setImageResource(iconRes)
            }
        }
    }

    /**
     * 根据Tab选中状态更新图标
     */
    private fun updateTabIconForSelection(isSelected: Boolean) {
        // Changes only the icon, using the current saved type, and leaves the label to
        // updateTabText.
        thirdTabIndicatorBinding?.let { indicatorBinding ->
            val iconRes = getTabIconResource(TAB_INDEX_CUSTOM, isSelected)
            indicatorBinding.ivIndicatorIcon.setImageResource(iconRes)
        }
    }

    /**
     * 更新Tab文字颜色
     */
    private fun updateTabTextColor(
        indicatorBinding: HomeMagicIndicatorItemBinding,
        isSelected: Boolean
    ) {
        // Uses the same color pair as onSelected and onDeselected.
        val colorRes = if (isSelected) R.color.jxf_colorAccent else R.color.color_text_third
        indicatorBinding.tvIndicator.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }
}
