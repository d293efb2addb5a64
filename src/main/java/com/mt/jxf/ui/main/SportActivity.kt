/*
 * Hosts a drawer-based screen with a bottom tab bar that drives a ViewPager of routed fragments,
 * plus a sidebar fragment in the drawer. setViewPager builds a MagicIndicator navigator whose
 * title views swap icon and text colour on select and deselect. Tapping a tab moves the pager and
 * records the index in SportViewModel, while pager events are forwarded back to the indicator so
 * both stay in step. The view model's showSidebar LiveData opens or closes the drawer, and
 * initView binds the view model, blurs a background view, builds the tabs and adds the sidebar
 * fragment only when its container is empty.
 */
package com.mt.jxf.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.welvarix.commonlibrary.utils.ActivityUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivitySportBinding
import com.mt.jxf.databinding.HomeMagicIndicatorItemBinding
import com.mt.jxf.ui.common.adapter.CommonFragmentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@AndroidEntryPoint
@Route(path = "/sport/sportActivity")
class SportActivity : Hilt_SportActivity<ActivitySportBinding>(R.layout.activity_sport) {

    /**
     * Activity-scoped view model shared with the bound layout and the tab click handlers; it holds
     * the selected tab index and the sidebar visibility.
     */
    private val sportViewModel: SportViewModel by viewModels()

    /* 底部导航 */
    private val tabSelectedIcons = intArrayOf(
        R.mipmap.home_sport_select_night, R.mipmap.roll_ball_select_night,
        R.mipmap.customer_night,
        R.mipmap.mine_select_night,
    )

    /**
     * Indexed by tab position in parallel with tabSelectedIcons, so onSelected and onDeselected
     * swap between the two arrays for the same tab.
     */
    private val tabUnselectedIcons = intArrayOf(
        R.mipmap.home_sport_default_night,
        R.mipmap.roll_ball_default_night,
        R.mipmap.customer_night,
        R.mipmap.mine_default_night,
    )

    private fun closeSidebar() {
        // Called from the showSidebar observer when the value is false; openSidebar is the
        // matching call for true.
        binding.sportDrawerLayout.closeDrawer(binding.flSidebarContainer)
    }

    private fun openSidebar() {
        binding.sportDrawerLayout.openDrawer(binding.flSidebarContainer)
    }

    /**
     *
     * 底部导航搭建
     */
    @SuppressLint("MissingInflatedId")
    private fun setViewPager() {
        /* 底部导航 */
        val indicatorNavigator = CommonNavigator(this)
        // Adjust mode spreads the title views evenly across the bar width instead of letting them
        // scroll.
        indicatorNavigator.isAdjustMode = true
        // Tab count and labels come from this array, and each index is also used to read both icon
        // arrays, so every index here must exist in those arrays.
        val titles = resources.getStringArray(R.array.sport_tab_names)
        indicatorNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning no indicator means selection is shown only by the icon and text colour
                // changes below.
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // Passing true attaches the item layout to commonPagerTitleView, so returning that
                // view returns the inflated item with it.
                val inflate = HomeMagicIndicatorItemBinding.inflate(
                    LayoutInflater.from(context),
                    commonPagerTitleView,
                    true
                )
                // Tab 1 gets a numeric badge and tab 2 a plain dot; other indexes leave both views
                // untouched.
                if (index == 1) {
                    inflate.redNumberView.visibility = View.VISIBLE
                    inflate.redNumberView.text = "12"
                }
                if (index == 2) {
                    inflate.redDot.visibility = View.VISIBLE
                }
                inflate.ivIndicatorIcon.setImageResource(tabUnselectedIcons[index])
                inflate.tvIndicator.text = titles[index]
                commonPagerTitleView.onPagerTitleChangeListener =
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

                        // The navigator calls this when the tab becomes current; this index
                        // parameter shadows the outer one but refers to the same tab.
                        override fun onSelected(index: Int, totalCount: Int) {
                            inflate.ivIndicatorIcon.setImageResource(tabSelectedIcons[index])
                            inflate.tvIndicator.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_red
                                )
                            )
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            inflate.ivIndicatorIcon.setImageResource(tabUnselectedIcons[index])
                            inflate.tvIndicator.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.main_bottom_unselected
                                )
                            )
                        }
                    }
                // A direct jump without animation, followed by storing the index so the bound
                // layout sees the new selection.
                commonPagerTitleView.debounceClick {
                    binding.viewPager.setCurrentItem(index, false)
                    sportViewModel.setFragmentIndex(index)
                }
                return commonPagerTitleView
            }
        }
        binding.tab.navigator = indicatorNavigator
        /* 底部导航页面 */
        val tabFragments = mutableListOf<Fragment>()
        // List order defines page positions, so the first route becomes page 0 and the pager index
        // matches the tab index.
        tabFragments.add(
            getPostcard("/homeSport/homeSportFragmentFragment").navigation()
                    as Fragment
        )
        tabFragments.add(
            getPostcard("/rollingBall/rollingBallFragmentFragment").navigation()
                    as Fragment
        )
        tabFragments.add(
            getPostcard("/mine/mineFragmentFragment").navigation() as Fragment
        )
        // Forwarding pager events lets swipes, not only taps, trigger the title views' onSelected
        // and onDeselected callbacks.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.tab.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                binding.tab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.tab.onPageSelected(position)
            }
        })
        binding.viewPager.adapter =
            CommonFragmentPagerAdapter(supportFragmentManager, tabFragments)
        // With three fragments the limit is 2, so every page stays alive and none is rebuilt when
        // switching tabs.
        binding.viewPager.offscreenPageLimit = tabFragments.size - 1
        // Opens on the first page and records index 0 so the view model matches the initial page.
        binding.viewPager.setCurrentItem(0, false)
        sportViewModel.setFragmentIndex(0)
    }

    override fun initObservers() {
        super.initObservers()
        // Tied to the activity lifecycle, so it stops on destroy; nothing is called until
        // setShowSidebar first sets a value.
        sportViewModel.showSidebar.observe(this) { show ->
            if (show) {
                openSidebar()
            } else {
                closeSidebar()
            }
        }
        /* 切换娱乐 */
        binding.switchToEntertainment.debounceClick {
            finish()
        }
    }

    /**
     * RenderEffect and setRenderEffect exist only from API 31, so this method must not run on
     * older devices.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        /* 侧边栏 */
        StatusBarUtils.setColorForDrawerLayout(this, binding.sportDrawerLayout, getColor(R.color.color_1E1E1E))
        StatusBarUtils.setTransparentForImageView(this, null)
        binding.lifecycleOwner = this
        binding.viewModel = sportViewModel
        // Blurs with a radius of 20 on both axes; CLAMP repeats edge pixels past the view's
        // borders.
        val blurEffect = RenderEffect.createBlurEffect(20F, 20F, Shader.TileMode.CLAMP);
        binding.blurBackground.setRenderEffect(blurEffect)
        //底部导航
        setViewPager()

        //侧边栏
        if (supportFragmentManager.findFragmentById(R.id.fl_sidebar_container) == null) {
            // After recreation the fragment manager restores the previous sidebar into this
            // container, so the check prevents adding a second copy.
            ActivityUtils.addFragment(
                supportFragmentManager, SidebarFragment.newInstance("from second"),
                R.id.fl_sidebar_container
            )
        }
    }
}
