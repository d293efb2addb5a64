/*
 * Shows a four-entry tab bar over a ViewPager2 of three fragments, with a blurred footer and slide
 * animations. Tab 2 is not a page: tabDestinations maps each tab to a pager position or null, and
 * tabs maps each pager position back to its tab, so indicator and pager stay in step in both
 * directions. Tapping the game record tab while logged out opens the login route instead of the
 * page. The switch button plays exit animations and finishes with RESULT_OK when the left one
 * ends; back press also returns RESULT_OK.
 */
package com.mt.jxf.ui.discovery

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityDiscoveryBinding
import com.mt.jxf.databinding.HomeMagicIndicatorItemBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.customerservice.CustomerServiceFragment
import com.mt.jxf.ui.discovery.promocenter.PromotionCenterFragment
import com.mt.jxf.ui.discovery.shareapp.ShareAppFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.blurry.Blurry
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import androidx.viewpager2.widget.ViewPager2

@AndroidEntryPoint
@Route(path = "/discovery/main")
class DiscoveryActivity : Hilt_DiscoveryActivity<ActivityDiscoveryBinding>(R.layout.activity_discovery) {

    @JvmField
    @Autowired(name = "toPromo")
    var toPromo: Boolean = false

    // 选中状态图标
    private val tabSelectedIcons = intArrayOf(
        R.mipmap.icon_bet_record_select,  // 游戏记录
        R.mipmap.icon_discont_select,      // 优惠中心
        R.mipmap.icon_share_select,         // 分享APP
        R.mipmap.icon_service_select        // 在线客服
    )
    
    // 未选中状态图标
    private val tabUnselectedIcons = intArrayOf(
        R.mipmap.icon_bet_record_default,  // 游戏记录
        R.mipmap.icon_discont_default,     // 优惠中心
        R.mipmap.icon_share_default,        // 分享APP
        R.mipmap.icon_service_default       // 在线客服
    )

    /**
     * Called from onResume, so the switch button and tab bar slide in every time the activity
     * resumes, for example after coming back from the login screen.
     */
    private fun performEnterAnimation() {
        val enterRightAnimation = AnimationUtils.loadAnimation(this, R.anim.tab_enter_from_right)
        val enterLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.tab_enter_from_left)
        binding.switchToDiscovery.startAnimation(enterRightAnimation)
        binding.magicIndicator.startAnimation(enterLeftAnimation)
    }

    override fun initListeners() {
        super.initListeners()
        val activity = this@DiscoveryActivity
        // Both exit animations start together, but only the left one has a listener, so the result
        // and finish wait for its end alone.
        binding.switchToDiscovery.debounceClick { vi ->
            val exitRightAnimation = AnimationUtils.loadAnimation(vi.context, R.anim.tab_exit_to_right)
            val exitLeftAnimation = AnimationUtils.loadAnimation(vi.context, R.anim.tab_exit_to_left)
            exitLeftAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Same result that onBackPressed sets, so the caller sees RESULT_OK whichever
                    // way the user leaves.
                    activity.setResult(RESULT_OK)
                    activity.finish()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            binding.switchToDiscovery.startAnimation(exitRightAnimation)
            binding.magicIndicator.startAnimation(exitLeftAnimation)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        binding.lifecycleOwner = this
        val activity = this@DiscoveryActivity

        // Blurry captures the footer view's current drawing, samples it down by 2, blurs it with
        // radius 20 off the main thread, then draws the result back into the same view; it runs
        // once, in initView.
        Blurry.with(activity).radius(20).sampling(2).async().capture(binding.footerBlurBackground).into(binding.footerBlurBackground)
        setupViewPager()
    }

    private fun setupViewPager() {
        val activity = this@DiscoveryActivity
        // 设置MagicIndicator
        val titles = resources.getStringArray(R.array.discovery_tab_names)
        // 每个标签对应的ViewPager页面
        val tabDestinations = arrayOf(
            0,
            1,
            null, // 分享APP按钮，不是ViewPager页面
            2,
        )

        // Inverse of tabDestinations, indexed by pager position: position 0 to tab 0, 1 to tab 1,
        // 2 (customer service) to tab 3, skipping the share entry at tab 2.
        val tabs = intArrayOf(0, 1, 3)

        val commonNavigator = CommonNavigator(activity)
        // Adjust mode splits the navigator's width evenly among the titles instead of letting it
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The count comes from the string array, while getTitleView indexes both icon arrays
            // and tabDestinations with the same index, so all of them need at least this many
            // entries.
            override fun getCount(): Int = titles.size

            @SuppressLint("MissingInflatedId")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val itemBinding = HomeMagicIndicatorItemBinding.inflate(
                    LayoutInflater.from(context),
                    commonPagerTitleView,
                    true
                )
                // Every title starts unselected; the selected icon and accent color only appear
                // when the navigator calls onSelected.
                itemBinding.ivIndicatorIcon.setImageResource(tabUnselectedIcons[index])
                itemBinding.tvIndicator.text = titles[index]

                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // The listener's index is the same tab index as the outer one, so the
                        // selected and unselected icon arrays line up by position.
                        itemBinding.ivIndicatorIcon.setImageResource(tabSelectedIcons[index])
                        itemBinding.tvIndicator.setTextColor(getColorFromRes(R.color.jxf_colorAccent))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        itemBinding.ivIndicatorIcon.setImageResource(tabUnselectedIcons[index])
                        itemBinding.tvIndicator.setTextColor(getColorFromRes(R.color.color_text_third))
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                }

                commonPagerTitleView.setOnClickListener {
                    val destination = tabDestinations[index]
                    when (destination) {
                        null -> {
                            // 分享APP，打开对话框
                            val shareAppFragment = activity.getPostcard("/discovery/shareAppDialogFragment").navigation() as ShareAppFragment
                            shareAppFragment.show(activity.supportFragmentManager, "shareApp")
                            // 切换到分享APP时，保持当前页面的选中状态
                            val currentItem = binding.viewPager.currentItem
                            // Re-selects the tab of the page still showing so the highlight stays
                            // there and not on the share entry; on pager position 2 this selects
                            // tab 3.
                            binding.magicIndicator.onPageSelected(tabs[currentItem])
                        }
                        else -> {
                            // 游戏记录需要登录
                            if (destination == 0 && !LoginManager.loginStateFlow.value) {
                                // 重定向到登录页面
                                ARouter.getInstance()
                                    .build("/loginRegister/loginRegister")
                                    .navigation(activity)
                            } else {
                                // Passing false jumps straight to the page without a scroll
                                // animation.
                                binding.viewPager.setCurrentItem(destination, false)
                            }
                        }
                    }
                }
                return commonPagerTitleView
            }

            // No indicator is drawn; selection shows only through the icon and text color changes.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding.magicIndicator.navigator = commonNavigator
        
        // 创建Fragment列表
        val fragments = listOf<Fragment>(
            GameRecordFragment(),
            PromotionCenterFragment(),
            CustomerServiceFragment.newInstance(4)
        )
        
        // 创建FragmentStateAdapter
        val adapter = GenericFragmentStateAdapter(
            fragmentManager = supportFragmentManager,
            lifecycle = lifecycle,
        ) { fragment -> fragment.hashCode().toLong() }

        with(binding.viewPager) {
            setAdapter(adapter)
            // Swiping is turned off, so pages change only through tab clicks or code.
            isUserInputEnabled = false
            isNestedScrollingEnabled = true
            setCurrentItem(0)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 注意：这里position对应Fragment列表的位置，需要映射到Indicator位置
                    // Fragment: 0=游戏记录, 1=优惠中心, 2=在线客服
                    // Indicator: 0=游戏记录, 1=优惠中心, 3=在线客服（2是分享APP）
                    binding.magicIndicator.onPageSelected(tabs[position])
                }

            })
        }
        // Once the list is set, the starting page is changed to promotion center (position 1) when
        // toPromo is true or the user is logged out, because game record at position 0 requires
        // login.
        adapter.submitList(fragments, false)

        // 根据toPromo参数和登录状态设置初始显示页面
        if (toPromo || !LoginManager.loginStateFlow.value) {
            // 显示优惠中心页面
            binding.viewPager.setCurrentItem(1, false) // 1是优惠中心的索引
        }
    }

    /**
     * RESULT_OK is set before the default handling finishes the activity, matching what the switch
     * button returns.
     */
    override fun onBackPressed() {
        // 设置结果为RESULT_OK
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Plays after super.onResume so the enter animations start each time the screen comes back
        // into view.
        performEnterAnimation()
    }
}
