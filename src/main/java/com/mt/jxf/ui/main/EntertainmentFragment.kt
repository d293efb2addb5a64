/*
 * Shows an entertainment section whose four tabs (live, slot, chess, more) sit in a ViewPager2,
 * with titles drawn by a MagicIndicator navigator. initView sets up the footer blur and then calls
 * setViewPager, which builds the tab titles, resolves the four child fragments by route and binds
 * them to the pager. Swiping is turned off, so pages change only through tab taps, the start
 * argument, or the activity-scoped MainViewModel's goToEntertainment event, which can also scroll
 * the More page to a category. The switch-to-sport button plays exit animations and, when the tab
 * bar's animation ends, calls switchTo(0) on the shared view model.
 */
package com.mt.jxf.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.extension.android.animations.shake
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentEntertainmentBinding
import com.mt.jxf.databinding.HomeMagicIndicatorItemBinding
import com.mt.jxf.ui.entertainment.more.MoreFragment
import com.mt.jxf.ui.utils.ViewPager2Helper
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.blurry.Blurry
import me.jessyan.autosize.AutoSize
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@AndroidEntryPoint
@Route(path = "/entertainment/entertainmentFragmentFragment")
class EntertainmentFragment :
    Hilt_EntertainmentFragment<FragmentEntertainmentBinding>(R.layout.fragment_entertainment) {
    companion object {
        /**
         * Stores the start tab under "start_tab_index", which setViewPager reads back. The key
         * must match there, and a missing argument falls back to tab 0.
         */
        fun newInstance(startTabIndex: Int): EntertainmentFragment = EntertainmentFragment().apply {
            arguments = Bundle().apply { putInt("start_tab_index", startTabIndex) }
        }
    }

    /**
     * A fragment field rather than view state, so the enter animation plays only on the first
     * onResume of this instance, even if the view is later recreated.
     */
    private var hasPlayedEnterAnim = false
    /**
     * Kept so initObservers can scroll the More page. It is cleared in onDestroyView, and the
     * observer then falls back to a child fragment lookup.
     */
    private var moreFragment: MoreFragment? = null

    /**
     * Scoped to the activity, so goToEntertainment, switchTo and the visibility flag are shared
     * with whatever else uses that activity's MainViewModel.
     */
    private val mainViewModel: MainViewModel by viewModels({ requireActivity() })
    private val vm by viewModels<EntertainmentViewModel>()

    /**
     * Indexed by tab position, in step with entertainment_tab_names and fragmentList. A names
     * array longer than four would make getTitleView index past the end.
     */
    internal val tabSelectedIcons = intArrayOf(
        R.mipmap.live_select_night,
        R.mipmap.lhj_select_night,
        R.mipmap.chess_select_night,
        R.mipmap.more_select_night
    )

    internal val tabUnselectedIcons = intArrayOf(
        R.mipmap.live_default_night,
        R.mipmap.lhj_default_night,
        R.mipmap.chess_default_night,
        R.mipmap.more_default_night
    )

    /**
     * Mirrors exitAnimation: the switch button slides in from the right and the tab bar from the
     * left.
     */
    private fun performEnterAnimation() {
        val enterFromRight = AnimationUtils.loadAnimation(context, R.anim.tab_enter_from_right)
        val enterFromLeft = AnimationUtils.loadAnimation(context, R.anim.tab_enter_from_left)
        binding.switchToSport.startAnimation(enterFromRight)
        binding.tab.startAnimation(enterFromLeft)
    }

    private fun setViewPager() {
        val mainTabNames = resources.getStringArray(R.array.entertainment_tab_names)
        val commonNavigator = CommonNavigator(requireActivity())
        // Adjust mode spreads the titles evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mainTabNames.size

            // There is no sliding indicator. Selection shows only through the icon and colour swap
            // in the title listener.
            override fun getIndicator(context: Context): IPagerIndicator? = null

            @SuppressLint("MissingInflatedId")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val indicatorBinding = HomeMagicIndicatorItemBinding.inflate(
                    LayoutInflater.from(context), titleView, true
                )

                // Each title starts in its unselected look. The listener below switches it
                // whenever the navigator reports a selection change.
                indicatorBinding.ivIndicatorIcon.setImageResource(tabUnselectedIcons[index])
                indicatorBinding.tvIndicator.text = mainTabNames[index]

                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        indicatorBinding.ivIndicatorIcon.setImageResource(tabSelectedIcons[index])
                        indicatorBinding.tvIndicator.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.jxf_colorAccent
                            )
                        )
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        indicatorBinding.ivIndicatorIcon.setImageResource(tabUnselectedIcons[index])
                        indicatorBinding.tvIndicator.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.color_text_third
                            )
                        )
                    }

                    override fun onLeave(
                        index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean
                    ) {
                        // No-op
                    }

                    override fun onEnter(
                        index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean
                    ) {
                        // No-op
                    }
                }

                // The page jumps without smooth scrolling. Because user input is disabled on the
                // pager, this tap is the only way a user picks a tab.
                titleView.debounceClick {
                    indicatorBinding.ivIndicatorIcon.shake()
                    VibrationManager.performClickVibration()
                    binding.viewPager.setCurrentItem(index, false)
                }

                return titleView
            }
        }
        binding.tab.navigator = commonNavigator

        // Each item's id is its fragment instance's hashCode, so the four distinct instances get
        // distinct ids.
        val adapter = GenericFragmentStateAdapter(childFragmentManager, lifecycle) {
            it.hashCode().toLong()
        }
        val liveFragment = getPostcard("/aglive/agliveFragmentFragment")
            .navigation() as Fragment
        val slotFragment = getPostcard("/slotMachine/slotMachineFragmentFragment")
            .navigation() as Fragment
        val chessFragment = getPostcard("/chess/chessFragmentFragment")
            .navigation() as Fragment
        val moreFragment = getPostcard("/more/moreFragmentFragment").navigation() as Fragment

        // This order fixes the tab positions 0 to 3. Position 3 is the More page, which
        // initObservers relies on when it checks index == 3.
        val fragmentList = listOf(liveFragment, slotFragment, chessFragment, moreFragment)
        val viewPager = binding.viewPager
        viewPager.adapter = adapter
        viewPager.isUserInputEnabled = false // 禁用左右滑动
        // Links the tab bar to the pager, so page changes drive which title's onSelected and
        // onDeselected run.
        ViewPager2Helper.bindToPager(binding.tab, viewPager)
        adapter.submitList(fragmentList, false)

        // 保存 moreFragment 引用
        this.moreFragment = fragmentList.getOrNull(3) as? MoreFragment

        // 显示创建时指定的tab，默认第一个
        binding.viewPager.setCurrentItem(arguments?.getInt("start_tab_index") ?: 0, false)
    }

    /**
     * Public so it can be triggered from outside as well as from the switch button. Only the tab
     * bar's animation carries the listener, so the hand-off happens when that animation finishes.
     */
    fun exitAnimation() {
        val binding = binding

        // 退出动画
        val exitToRight = AnimationUtils.loadAnimation(context, R.anim.tab_exit_to_right)
        val exitToLeft = AnimationUtils.loadAnimation(context, R.anim.tab_exit_to_left)

        // 为其中一个动画设置监听器，在动画完成后执行操作
        exitToLeft.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Hands control back to position 0 through the shared view model once the tab bar
                // has slid out.
                mainViewModel.switchTo(0)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        // 同时启动两个动画
        binding.switchToSport.startAnimation(exitToRight)
        binding.tab.startAnimation(exitToLeft)
    }

    override fun initListeners() {
        super.initListeners()
        binding.switchToSport.debounceClick {
            VibrationManager.performClickVibration()
            exitAnimation()
        }
    }

    override fun initObservers() {
        // Each event is destructured into a page index and an optional category, and the page is
        // switched without animation.
        mainViewModel.goToEntertainment.observe(this) { (index, category) ->
            binding.viewPager.setCurrentItem(index, false)
            // Makes the sport-select control visible again whenever this section is opened through
            // the event.
            mainViewModel.updateSportSelectVisibility(true)
            // 跳转到"更多"页时滚动到指定分类
            if (index == 3 && !category.isNullOrEmpty()) {
                // Posted so the scroll runs after the page switch above has been handled. If the
                // held reference is null, it falls back to the added MoreFragment child.
                view?.post {
                    val target = moreFragment
                        ?: childFragmentManager.fragments.filterIsInstance<MoreFragment>().firstOrNull()
                    target?.scrollToCategory(category)
                }
            }
        }
    }

    /**
     * The annotation restricts initView to API 31 (Android 12) and above.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    override fun initView() {
        super.initView()
        // Data binding needs the view lifecycle owner so that LiveData in the layout stops
        // updating once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(mainViewModel)
        Blurry.with(context)
        // Captures the footer background and blurs it into itself on a background thread. Sampling
        // 8 scales the capture down eightfold before the radius-20 blur is applied.
        Blurry.with(context).radius(20).sampling(8).async().capture(binding.footerBlurBackground)
            .into(binding.footerBlurBackground)

        // The pager is set up last, after the binding has its lifecycle owner and view model.
        setViewPager()
    }

    override fun onDestroyView() {
        // Released with the view. A later More-page scroll then finds the fragment through
        // childFragmentManager instead.
        moreFragment = null
        try {
            // Detaching the adapter lets the pager drop its hold on the child fragments before the
            // view is torn down.
            binding.viewPager.adapter = null
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies AutoSize density on every resume against an 812 dp design size, with
        // isBaseOnWidth set to false, so the scaling is based on screen height.
        AutoSize.autoConvertDensity(activity, 812f, false);
        if (!hasPlayedEnterAnim) {
            performEnterAnimation()
            hasPlayedEnterAnim = true
        }
    }
}
