/*
 * Hosts the game-record screen as a three-page ViewPager2 with a tab indicator: two
 * BettingSlipFragment pages configured for the FB and OB platforms, plus a routed sub page. Page
 * changes flow from the pager callback into the tab indicator and, for the first two pages, into
 * PlatformStateManager, so the global platform selection follows the visible page. Child pages
 * report a platform choice through a navigator callback that forwards to this fragment's listener
 * field. setViewPager fills that field only when the screen was not opened from the sport page.
 * initView builds everything, and onDestroyView detaches the page callback.
 */
package com.mt.jxf.ui.discovery

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.norvonor.sport.ui.widget.indicator.AppNavigatorAdapter
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentGameRecordBinding
import com.mt.jxf.event.SwitchToRollBallTabEvent
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Reads two arguments: FROM_SPORT_FRAGMENT, which decides the children's bottom margin and whether
 * this fragment installs its own switch listener, and "platform_identifier", which picks the
 * starting page.
 */
@AndroidEntryPoint
@Route(path = "/mine/gameRecordFragment")
class GameRecordFragment :
    Hilt_GameRecordFragment<FragmentGameRecordBinding>(R.layout.fragment_game_record) {

    /**
     * 切换到滚球Tab的回调接口
     */
    interface OnSwitchToRollBallTabListener {
        /**
         * Receives the platform code that a child betting-slip page passes to onPlatformSelected.
         */
        fun onSwitchToRollBallTab(platformName: String)
    }

    /**
     * The child navigator callbacks read this field only when they fire, so a listener set after
     * the children are built still gets events; while it is null, those events are dropped.
     */
    private var onSwitchToRollBallTabListener: OnSwitchToRollBallTabListener? = null

    /**
     * Mirrors every pager scroll event into the tab indicator so the highlight tracks the pager.
     * It uses binding, so it may only stay registered while the view exists.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.tabLayout.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.tabLayout.onPageSelected(position)
            // 根据页面切换平台
            when (position) {
                // Only pages 0 and 1 map to platforms; selecting page 2, the routed sub page,
                // leaves the platform selection unchanged.
                0 -> switchPlatform("FB")
                1 -> switchPlatform("OB")
            }
        }
    }

    /**
     * Called from initView once binding is ready; builds the pages, the tab navigator and the
     * adapter, then picks the starting page.
     */
    @SuppressLint("InflateParams")
    private fun setViewPager() {
        // 检查是否来自竞技页面
        val fromSportFragment =
            arguments?.getBoolean(GameRecordFragment.FROM_SPORT_FRAGMENT, false) ?: false

        // Order matters: index 0 is FB, 1 is OB and 2 is the sub page, which is what
        // onPageSelected, the initial page choice and the title lookup by index all assume.
        val fragments = mutableListOf<Fragment>().apply {
            // FB平台的BettingSlipFragment
            val fbFragment = BettingSlipFragment().apply {
                // Pages opened from the sport page get need_bottom_margin true; otherwise it is
                // false.
                arguments = Bundle().apply {
                    putString("platform_identifier", "FB")
                    putBoolean("need_bottom_margin", fromSportFragment)
                }
                onRollingBallTabNavigator = object :
                    BettingSlipFragment.OnRollingBallTabNavigator {
                    override fun onPlatformSelected(platformName: String) {
                        onSwitchToRollBallTabListener?.onSwitchToRollBallTab(platformName)
                    }
                }
            }
            add(fbFragment)

            // OB平台的BettingSlipFragment
            val obFragment = BettingSlipFragment().apply {
                arguments = Bundle().apply {
                    putString("platform_identifier", "OB")
                    putBoolean("need_bottom_margin", fromSportFragment)
                }
                onRollingBallTabNavigator = object :
                    BettingSlipFragment.OnRollingBallTabNavigator {
                    override fun onPlatformSelected(platformName: String) {
                        onSwitchToRollBallTabListener?.onSwitchToRollBallTab(platformName)
                    }
                }
            }
            add(obFragment)
            // The object that navigation() returns for this route is cast to Fragment, so a null
            // or non-Fragment result throws here.
            val subFragment = getPostcard("/mine/gameRecord/sub").navigation()
            add(subFragment as Fragment)
        }

        // The tab count comes from this array while the pager has three pages, so the two must
        // stay the same length for tab index and page index to line up.
        val titles = getStringArray(R.array.game_record_titles).toList()

        binding.apply {
            // A limit of 3 with three pages keeps every page alive once it is created, so
            // switching tabs does not recreate a betting slip.
            vp.offscreenPageLimit = 3
            val navigator = CommonNavigator(requireContext())
            navigator.apply {
                adapter = AppNavigatorAdapter(
                    itemList = titles,
                    magicIndicator = tabLayout,
                    viewPager = vp,
                    fillSelectBackgroundDeductMargins = 5.dp,
                    roundRadius = 10.dp.toFloat()
                ) { pagerTitleView, index ->
                    val title = titles[index]

                    // Each tab inflates its own layout with no parent; the !! on findViewById
                    // throws if tvName or background is missing from that layout.
                    val inflate = LayoutInflater.from(navigator.context)
                        .inflate(R.layout.item_bet_record_navigator, null)
                    val mTvName =
                        inflate.findViewById<TextView>(com.norvonor.sport.R.id.tvName)!!

                    mTvName.text = title

                    // Gives the tab its starting selected state; later changes come through
                    // onSelected and onDeselected.
                    mTvName.isSelected = index == vp.currentItem
                    val background =
                        inflate.findViewById<View>(com.norvonor.sport.R.id.background)!!

                    pagerTitleView.setContentView(inflate)

                    pagerTitleView.onPagerTitleChangeListener =
                        object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onEnter(
                                index: Int,
                                totalCount: Int,
                                enterPercent: Float,
                                leftToRight: Boolean,
                            ) {

                            }

                            override fun onLeave(
                                index: Int,
                                totalCount: Int,
                                leavePercent: Float,
                                leftToRight: Boolean,
                            ) {

                            }

                            // The selected tab hides its background view and the unselected tabs
                            // show it.
                            override fun onSelected(index: Int, totalCount: Int) {
                                mTvName.setSelected(true)
                                background.invisible()
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                mTvName.setSelected(false)
                                background.visible()
                            }
                        }
                }
                isSkimOver = true
                leftPadding = 5.dp
                rightPadding = 5.dp
            }
            tabLayout.navigator = navigator
            vp.apply {
                // Swiping is turned off, so the page changes only when currentItem is set in code.
                isUserInputEnabled = false
                offscreenPageLimit = 3
                disableOverScroll()
                // The callback is registered before currentItem is set below, so a starting page
                // that differs from the current one also goes through onPageSelected and switches
                // the platform.
                registerOnPageChangeCallback(onPageChangeCallback)
                // Item ids come from each fragment instance's hashCode.
                val pagerAdapter = GenericFragmentStateAdapter(
                    fragmentManager = childFragmentManager, lifecycle = lifecycle
                ) { it.hashCode().toLong() }
                adapter = pagerAdapter
                pagerAdapter.submitList(fragments)
                // 设置初始页面
                val initialPlatform = arguments?.getString("platform_identifier")
                // Example: platform_identifier "OB" opens page 1, while "FB", a missing value or
                // any other value opens page 0.
                currentItem = when (initialPlatform) {
                    "FB" -> 0
                    "OB" -> 1
                    else -> 0
                }
            }

            // 不是来自竞技页面时，设置切换回调
            if (!fromSportFragment) {
                // When the screen is opened from the sport page, no listener is set here, so child
                // switch requests do nothing unless a caller installs one with
                // setOnSwitchToRollBallTabListener.
                setOnSwitchToRollBallTabListener(object :
                    OnSwitchToRollBallTabListener {
                    override fun onSwitchToRollBallTab(platformName: String) {
                        // The platform state is updated first, then the event is posted for the
                        // sport tab, then the hosting activity is finished. If activity is already
                        // null, nothing is finished.
                        switchPlatform(platformName)
                        // 发送事件通知竞技Tab接收切换请求
                        RxBus.get().post(SwitchToRollBallTabEvent(platformName))
                        // 关闭当前Activity
                        activity?.finish()
                    }
                })
            }
        }
    }

    /**
     * 切换平台
     * @param platformName 平台标识
     */
    private fun switchPlatform(platformName: String) {
        // Finds the first native platform whose gameCode equals the name, e.g. "OB", and selects
        // it by its list index; when no platform matches, the current selection is kept.
        val platformList = PlatformStateManager.getPlatformList()

        // 根据 gameCodeValue 查找对应的平台索引
        val targetPlatform =
            platformList.firstOrNull { it.isNative && it.gameCode == platformName }

        if (targetPlatform != null) {
            val index = platformList.indexOf(targetPlatform)
            if (index >= 0) {
                PlatformStateManager.selectPlatform(index)
            }
        }
    }

    /**
     * Marked as needing API level 31 (Android S), so lint accepts calls only from code that
     * guarantees that level.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    override fun initView() {
        super.initView()
        binding.apply {
            ThemeManager.updateStatusBar(requireActivity())
            // The binding gets the view's lifecycle owner, so bound observers stop once the view
            // is destroyed.
            lifecycleOwner = this@GameRecordFragment.viewLifecycleOwner
            setViewPager()
        }
    }

    override fun onDestroyView() {
        // The callback field outlives the view and uses binding, so it is unregistered before the
        // view is torn down.
        binding.vp.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    /**
     * Replaces any listener; setViewPager overwrites it when the screen was not opened from the
     * sport page.
     */
    fun setOnSwitchToRollBallTabListener(listener: OnSwitchToRollBallTabListener) {
        onSwitchToRollBallTabListener = listener
    }

    companion object {
        /**
         * Argument key read as a Boolean, which is false when the key is absent or the arguments
         * are null.
         */
        const val FROM_SPORT_FRAGMENT: String = "from_sport_fragment"
    }

}
