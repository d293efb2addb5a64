/*
 * Shows a coupon center screen with a two-button switch between platform types and a three-tab
 * pager of sub-fragments, each tab header carrying a count. Tapping a switch button restyles both
 * buttons, stores the new type, posts CouponPlatformTypeChangedEvent on RxBus and asks the
 * presenter to reload statuses 1, 2 and 0. The presenter reads the type back through
 * getActiveState, reports counts through showCount and reports totals through showTotalAmount.
 * Counts only show once initViewsAndEvents has built the navigator, because setTabCount ignores
 * earlier calls.
 */
package com.mt.jxf.ui.mine.coupons.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.DebounceClickListener
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentCouponsCenterBinding
import com.mt.jxf.event.CouponPlatformTypeChangedEvent
import com.mt.jxf.ui.base.BaseFragment
import com.mt.jxf.ui.common.adapter.CommonFragmentPagerAdapter
import com.mt.jxf.ui.utils.UiUtils

import kotlin.jvm.JvmField

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@Route(path = "/coupons/couponsCenterFragment")
class CouponsCenterFragment :
    BaseFragment<CouponsCenterContract.CouponsCenterPresenter, FragmentCouponsCenterBinding>(),
    CouponsCenterContract.CouponsCenterView {

    /**
     * Injected by the router from the "isActive" extra, defaulting to "0", and passed unchanged to
     * every sub-fragment as its "isActive" argument.
     */
    @Autowired(name = "isActive")
    @JvmField
    var activeState = "0"

    /**
     * Injected from the "type" extra. A value of 1 makes initViewsAndEvents start on the deposit
     * type by simulating a tap; any other value keeps "419".
     */
    @Autowired(name = "type")
    @JvmField
    var couponType = 0

    var tvTitle: TextView? = null // 页面标题
    var tvRedEnvelope: TextView? = null // 红包
    var tvDeposit: TextView? = null // 保证金
    var tvAmount: TextView? = null    // 可用金额
    var magicIndicator: MagicIndicator? = null
    var viewPager: ViewPager? = null

    /**
     * Built in initViewsAndEvents and null until then, so setTabCount does nothing before setup.
     */
    private var commonNavigator: CommonNavigator? = null
    /**
     * Changed only by the two switch buttons, which skip all work when their type is already
     * selected.
     */
    private var selectedPlatformType = "419" // 选择的红包或者保证金：419 - 红包，319 - 保证金

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCouponsCenterBinding? {
        return FragmentCouponsCenterBinding.inflate(inflater, container, false)
    }

    /**
     * Returns selectedPlatformType rather than the activeState extra, so readers through the view
     * contract get "419" or "319".
     */
    override fun getActiveState(): String {
        return selectedPlatformType
    }

    /**
     * Maps a coupon status to its tab index, matching the order the sub-fragments are added:
     * status 1 is tab 0, status 2 is tab 1 and status 0 is tab 2. For example, showCount(2, _, 5)
     * writes "5" into the second tab. Other statuses are ignored, and selectCouponType is unused.
     */
    override fun showCount(status: Int, selectCouponType: String?, count: Int) {
        when (status) {
            0 -> {
                setTabCount(2, "" + count)
            }

            1 -> {
                setTabCount(0, "" + count)
            }

            2 -> {
                setTabCount(1, "" + count)
            }
        }
    }

    override fun generatePresenter(): CouponsCenterContract.CouponsCenterPresenter? {
        return CouponsCenterPresenterImpl()
    }

    /**
     * Writes str into the tv_tab_count view of the tab at index. It returns silently if the
     * navigator isn't built, if index is outside the title container, or if the child isn't a
     * CommonPagerTitleView. Child 0 of that view is the layout inflated in getTitleView.
     */
    fun setTabCount(index: Int, str: String?) {
        val titleContainer = commonNavigator?.titleContainer ?: return
        if (index < 0 || index >= titleContainer.childCount) return
        val linearLayout = titleContainer.getChildAt(index) as? CommonPagerTitleView ?: return
        val titleView = linearLayout.getChildAt(0)
        val textView = titleView.findViewById<TextView>(R.id.tv_tab_count)
        textView?.text = str
    }

    /**
     * The non-null assertion throws if this is read before the binding exists.
     */
    override val offsetView: View?
        get() = binding!!.statusBar

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.let {
            it.tvTitle.also { tv -> tvTitle = tv }
            it.tvCouponsRedEnvelope.also { tv -> tvRedEnvelope = tv }
            it.tvCouponsDeposit.also { tv -> tvDeposit = tv }
            it.tvCouponsWalletAmount.also { tv -> tvAmount = tv }
            it.miCoupons.also { tv -> magicIndicator = tv }
            it.vpCoupons.also { vp -> viewPager = vp }
            // One debounced listener serves all four clickable views and dispatches on the clicked
            // view's id.
            val debounceClickListener = object : DebounceClickListener(block = {
                when (it.id) {
                    R.id.action_back -> {
                        finishView()
                    }

                    // A repeat tap on the already selected type does nothing, so it neither
                    // reposts the event nor refetches. Otherwise the buttons are restyled first,
                    // then the type is stored, then the event is posted, then all three statuses
                    // reload in the same 1, 2, 0 order as the tabs.
                    R.id.tvCouponsRedEnvelope -> {
                        if (selectedPlatformType != "419") {
                            tvRedEnvelope!!.setTextColor(getColorFromRes(R.color.color_FFFFFF))
                            tvDeposit!!.setTextColor(getColorFromRes(R.color.color_text_secondary))
                            tvRedEnvelope!!.setBackgroundResource(R.drawable.shape_common_button_bg)
                            tvDeposit!!.setBackgroundResource(R.drawable.shape_button_left_bg)
                            selectedPlatformType = "419"
                            RxBus.get().post(CouponPlatformTypeChangedEvent())
                            mPresenter!!.loadCoupons(1, selectedPlatformType)
                            mPresenter!!.loadCoupons(2, selectedPlatformType)
                            mPresenter!!.loadCoupons(0, selectedPlatformType)
                        }
                    }

                    // Mirrors the red envelope branch, with the styles swapped and the type set to
                    // "319".
                    R.id.tv_coupons_deposit -> {
                        if (selectedPlatformType != "319") {
                            tvDeposit!!.setTextColor(getColorFromRes(R.color.color_FFFFFF))
                            tvRedEnvelope!!.setTextColor(getColorFromRes(R.color.color_text_secondary))
                            tvDeposit!!.setBackgroundResource(R.drawable.shape_common_button_bg)
                            tvRedEnvelope!!.setBackgroundResource(R.drawable.shape_button_left_bg)
                            selectedPlatformType = "319"
                            RxBus.get().post(CouponPlatformTypeChangedEvent())
                            mPresenter!!.loadCoupons(1, selectedPlatformType)
                            mPresenter!!.loadCoupons(2, selectedPlatformType)
                            mPresenter!!.loadCoupons(0, selectedPlatformType)
                        }
                    }

                    R.id.action_more -> {
                        // Opens the route that CouponsRulesActivity is registered under.
                        navigateToPath("/coupons/couponsCenterRules")
                    }
                }
            }) {}

            it.actionBack.setOnClickListener(debounceClickListener)
            it.tvCouponsRedEnvelope.setOnClickListener(debounceClickListener)
            it.tvCouponsDeposit.setOnClickListener(debounceClickListener)
            it.actionMore.setOnClickListener(debounceClickListener)
        }
        // The tab titles come from this array, and its length sets the number of tabs. The pager
        // always holds three fragments, so titles and pages only line up when the array has three
        // entries in status order 1, 2, 0.
        val mTypes = resources.getStringArray(R.array.concessionary_coupon_types)
        val fragments = mutableListOf<Fragment?>()

        // Pages are added in status order 1, 2, 0, and the index mapping in showCount depends on
        // this order.
        fragments.add(
            getPostcard("/coupons/couponsCenterAreaSubFragment")
                .withInt("status", 1)
                .withString("isActive", activeState)
                .navigation() as Fragment?
        )
        fragments.add(
            getPostcard("/coupons/couponsCenterAreaSubFragment")
                .withInt("status", 2)
                .withString("isActive", activeState)
                .navigation() as Fragment?
        )
        fragments.add(
            getPostcard("/coupons/couponsCenterAreaSubFragment")
                .withInt("status", 0)
                .withString("isActive", activeState)
                .navigation() as Fragment?
        )

        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTypes?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_coupons_center_type, null)
                // load custom layout
                val llTabItem: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_tab_item)!!
                val tvTabTitle = view.findViewById<TextView>(R.id.tv_tab_title)!!
                val tvTabCount = view.findViewById<TextView>(R.id.tv_tab_count)!!
                // Each tab reads "0" until showCount reports a count for its status.
                tvTabCount.text = "0"

                tvTabTitle.text = mTypes[index]
                // Wraps the inflated layout. setTabCount later finds that layout again as child 0
                // of this view.
                val pagerTitleView = CommonPagerTitleView(context)
                pagerTitleView.setContentView(view)
                pagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // The selected tab gets the accent color on both texts and a rounded
                        // background. Deselecting restores the default colors and a transparent
                        // background.
                        override fun onSelected(index: Int, totalCount: Int) {
                            tvTabTitle.setTextColor(UiUtils.getColor2(R.color.color_B83A3F))
                            tvTabCount.setTextColor(UiUtils.getColor2(R.color.color_B83A3F))
                            llTabItem.setBackgroundResource(R.drawable.shape_33ffffff_10_bg)
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvTabTitle.setTextColor(UiUtils.getColor2(R.color.color_282828))
                            tvTabCount.setTextColor(UiUtils.getColor2(R.color.white))
                            llTabItem.setBackgroundResource(R.color.transparent)
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }

                // Tapping a tab scrolls the pager to it with animation. ViewPagerHelper.bind below
                // keeps the tabs in step with swipes.
                pagerTitleView.setOnClickListener {
                    viewPager!!.setCurrentItem(index, true)
                }
                return pagerTitleView
            }

            // No indicator is drawn, so selection shows only through the title styling.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }

        commonNavigator = CommonNavigator(magicIndicator!!.context).apply {
            // Adjust mode spreads the tabs evenly across the indicator width instead of letting
            // them scroll.
            isAdjustMode = true
            adapter = commonNavigatorAdapter
        }

        magicIndicator!!.navigator = commonNavigator
        // The cast assumes the pager's parent is a LinearLayout; all of its margins are cleared.
        val lp = viewPager!!.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(0, 0, 0, 0)
        viewPager!!.adapter = CommonFragmentPagerAdapter(childFragmentManager, fragments)
        // Keeps every page alive, so each sub-fragment keeps its loaded state while the user
        // switches tabs.
        viewPager!!.offscreenPageLimit = fragments.size

        // Binding happens after the navigator and adapter are set. The deposit tap that follows
        // then runs through the same listener as a real tap.
        ViewPagerHelper.bind(magicIndicator!!, viewPager!!)

        // type 为 1 时默认切换到保证金
        if (couponType == 1) tvDeposit!!.performClick()
    }

    /**
     * Shows the total amount string. It throws if called before initViewsAndEvents has set
     * tvAmount.
     */
    override fun showTotalAmount(str: String?) {
        tvAmount!!.text = str
    }
}
