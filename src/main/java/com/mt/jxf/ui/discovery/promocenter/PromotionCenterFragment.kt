/*
 * Builds the promotion center screen, which holds a banner, a VIP level summary, a seven-column
 * weekly check-in grid, a tabbed promotion list and a set of shortcut entries. The fragment is the
 * view side of a presenter contract. The presenter pushes data in through the show callbacks, and
 * user actions go back out as presenter calls (checkIn, getPromos) or as ARouter navigation. The
 * tab list and the selected itemNo are shared state: showPromoTabs writes them, while the tab
 * listener and the login observer read them to reload promotions. The login observer is added at
 * the end of initViewsAndEvents and is removed again in onDestroyView.
 */
package com.mt.jxf.ui.discovery.promocenter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.DebounceClickListener
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.commonlibrary.utils.DensityUtil
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipLevelBean
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipTaskResponse
import com.mt.jxf.data.model.promocenter.checkin.entity.WeekCheckInBean
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesResponse
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesTabResponse
import com.mt.jxf.data.model.promocenter.entity.PromoBannerPicBean
import com.mt.jxf.databinding.FragmentPromotionCenterBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.common.dialog.CheckInSuccessDialog
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.discovery.promocenter.adapter.CheckInDailyAdapter
import com.mt.jxf.ui.discovery.promocenter.adapter.PromotionListAdapter
import com.mt.jxf.ui.discovery.promocenter.checkin.mapper.CheckInMapper
import com.mt.jxf.ui.mine.vipcenter.main.vip.model.VipCenterLevelInfoModel
import com.mt.jxf.ui.mine.vipcenter.mapper.VipCenterMapper
import com.mt.jxf.ui.utils.AppInternalRouter
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.CheckInGridSpacingDecoration
import com.mt.jxf.utils.AppUtil

/**
 * ARouter registers this fragment under the path in the annotation, so other screens reach it by
 * that path rather than by its class.
 */
@Route(path = "/discovery/promotion/mainFragment")
class PromotionCenterFragment :
    BaseTitleFragment<PromotionCenterContract.PromotionCenterPresenter, FragmentPromotionCenterBinding>(),
    PromotionCenterContract.PromotionCenterView {

    /**
     * Created in initViewsAndEvents; showPromos only notifies it, so it stays null until the view
     * is set up.
     */
    private var promotionListAdapter: PromotionListAdapter? = null
    /**
     * Holds the week items the check-in click handler reads; showSignAmount dereferences it with
     * !!, so it must exist before the presenter reports a successful check-in.
     */
    private var checkInAdapter: CheckInDailyAdapter? = null
    /**
     * Tab data in tab order; onTabSelected looks entries up by tab position, so this list and the
     * TabLayout's tabs must line up index for index.
     */
    private var tabTypeDataList: List<PromoActivitiesTabResponse.TypeData>? = null
    /**
     * itemNo of the current tab, sent to getPromos; an empty value means no tab is selected, and
     * every reload path then skips the request.
     */
    private var selectedItemNo: String? = null
    /**
     * Kept so onDestroyView can remove exactly the callback that registerLoginObserver added.
     */
    private var loginStateCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPromotionCenterBinding {
        return FragmentPromotionCenterBinding.inflate(inflater, container, false)
    }

    /**
     * Wires every click target to onViewClick, sets up the check-in grid and the promotion list,
     * and then starts watching login state.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        ThemeManager.updateStatusBar(requireActivity())

        val clickListener = object : DebounceClickListener(
            block = ::onViewClick
        ) {}

        binding?.apply {
            // Inside apply, this is the binding, so the fragment's binding is named explicitly to
            // assign mSwipeRefreshLayout, which is disabled right after.
            mSwipeRefreshLayout = this@PromotionCenterFragment.binding?.mRefreshLayout
            //存款优惠
            llDepositPromo.setOnClickListener(clickListener)
            //本人充值优惠
            rlPromoDeposit.setOnClickListener(clickListener)
            //自助流水反水
            rlPromoRebate.setOnClickListener(clickListener)
            //彩金兑现
            rvPromoCoinExchange.setOnClickListener(clickListener)
            //优惠券
            rvPromoCoupon.setOnClickListener(clickListener)
            //邀请好友
            rlPromoInvite.setOnClickListener(clickListener)
            //注册首存
            tvPromoNewcomerClaim.setOnClickListener(clickListener)
            //活动优惠
            llFree.setOnClickListener(clickListener)
            // These four VIP bonus entries share one branch in onViewClick, which routes to login
            // without checking login state.
            llBirthday.setOnClickListener(clickListener)
            llPromotional.setOnClickListener(clickListener)
            llRebate.setOnClickListener(clickListener)
            //VIP中心按钮
            tvVipCenterBtn.setOnClickListener(clickListener)
            //特权 去领取按钮
            ivPrivilegeClaim.setOnClickListener(clickListener)
            //签到详情按钮
            tvCheckInDetailBtn.setOnClickListener(clickListener)
        }
        // Pull-to-refresh is switched off, so this screen has no swipe refresh path.
        mSwipeRefreshLayout?.isEnabled = false

        // 初始化每日签到适配器
        binding?.rvCheckInDaily?.let {
            // Seven columns, one per weekday; CheckInGridSpacingDecoration must be given the same
            // span count, 7, or its spacing would not line up with the columns.
            it.layoutManager = GridLayoutManager(requireActivity(), 7, GridLayoutManager.VERTICAL, false)
        }
        binding?.rvCheckInDaily?.addItemDecoration(
            CheckInGridSpacingDecoration(7,
                DensityUtil.dp2px(AppUtil.getAppContext(), 10f), true)
        )
        // Starts from week days mapped from null; showWeekCheckIn later replaces them via setList.
        checkInAdapter = CheckInDailyAdapter(CheckInMapper.buildWeekDays(null))
        binding?.rvCheckInDaily?.adapter = checkInAdapter
        // 设置 Adapter 的点击监听器
        checkInAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemList = checkInAdapter?.data ?: return@setOnItemClickListener
            // Guards are ordered. First the item must be in range, then the user must be logged in
            // with user info loaded, then the level must not be "0", and only then must the item
            // be today and unsigned. Because the level check comes before the day checks, a level
            // "0" user tapping yesterday's cell still sees the level toast.
            val item = itemList.getOrNull(position) ?: return@setOnItemClickListener
            // 判断是否可签到
            if (!LoginManager.isLoggedIn(false, true)) return@setOnItemClickListener
            val userInfoResponse = GlobalCache.getInstance().userInfo?:return@setOnItemClickListener
            if (TextUtils.equals(userInfoResponse.levelCode,"0")){
                ToastUtils.showCustomToast(getString(R.string.vip_level_not_match))
                return@setOnItemClickListener
            }
            if (!item.isToday) return@setOnItemClickListener
            if (item.isSign) return@setOnItemClickListener

            // 可以签到，交给 Presenter 处理
            mPresenter?.checkIn()
        }

        // 设置自定义TabLayout
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Records the tapped tab's itemNo, restyles all custom tab views and fetches that
            // tab's promotions; a position beyond tabTypeDataList returns without changing
            // anything.
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding?.tabLayout?.run {
                    val datas = tabTypeDataList?.getOrNull(tab.position) ?: return
                    selectedItemNo = datas.itemNo
                    updateTabSelection(this, tab.position)
                    if (!TextUtils.isEmpty(selectedItemNo)) {
                        mPresenter?.getPromos(selectedItemNo, 1, 200)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // 初始化优惠列表适配器
        binding?.rvPromoList?.let {
            it.layoutManager = LinearLayoutManager(getActivity())
            // promos is a property initialized at construction, so it already exists here even
            // though it is declared further down; showPromos refills this same instance.
            promotionListAdapter = PromotionListAdapter(promos)
            promotionListAdapter?.setOnItemClickListener { adapter, view, position ->
                val promCenter = (adapter as PromotionListAdapter).data
                // Taps within 1000 ms of the previous one are dropped before any routing.
                if (ClickUtils.isFastClick(1000)) return@setOnItemClickListener
                if (promCenter.size <= position) return@setOnItemClickListener
                val item = promCenter[position]
                // Routing is chosen in order. An empty openUrl opens the native detail page by id.
                // An internal app route is dispatched directly. Item id 1070 sends a logged-out
                // user to login. Anything else goes to renderWebUrl with the item's openType.
                if (TextUtils.isEmpty(item.openUrl)){
                    getPostcard("/promotion/promotionDetail")
                        .withInt("id",item.id)
                        .navigation()
                    return@setOnItemClickListener
                }
                if (AppInternalRouter.isAppRouting(item.openUrl)) {
                    AppInternalRouter.route(item.openUrl!!)
                    return@setOnItemClickListener
                }
                // This check is only reached when openUrl is non-empty and is not an app route.
                if (!App.get().isLoggedIn && item.id == 1070){
                    ARouter.getInstance().build("/loginRegister/loginRegister").navigation()
                    return@setOnItemClickListener
                }
                renderWebUrl(item.openType,item.openUrl)
            }
            it.adapter = promotionListAdapter
        }
        // Must run after the adapters exist, because the callback notifies checkInAdapter.
        registerLoginObserver()
    }

    override fun generatePresenter(): PromotionCenterContract.PromotionCenterPresenter? {
        return PromotionPresenterImpl()
    }

    override fun getTitleText() = R.string.discount

    override fun isRightFunctionVisible() = true

    override fun getRightFunctionIcon(): Int = R.mipmap.icon_7_24_service

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        navigateToPath("/customerService/customerServiceCenter")
    }

    /**
     * Shows the reward dialog, then marks today's cell as signed locally and redraws the grid, so
     * the week reflects the check-in without another fetch.
     */
    override fun showSignAmount(amount: String?) {
        val vipScoreDialog = CheckInSuccessDialog.Builder()
            .setTitle("恭喜您获得" + amount + "签到金")
            .build()
        addDialogFragmentToContent(vipScoreDialog, null)
        checkInAdapter!!.data.forEach {
            if (it.isToday) it.isSign = true
        }
        checkInAdapter?.notifyDataSetChanged()
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space in the layout. Counts above 99 are capped
     * in the text: 5 shows "5" and 150 shows "99+".
     */
    override fun showUnusedCouponCount(count: Int) {
        if (count == 0){
            binding?.tvCouponCount?.visibility = View.INVISIBLE
        }else{
            binding?.tvCouponCount?.visibility = View.VISIBLE
            binding?.tvCouponCount?.text = if (count > 99) "99+" else "$count"
        }
    }
    /**
     * Declared here but initialized when the fragment is constructed, before initViewsAndEvents
     * passes it to the adapter.
     */
    private val promos: MutableList<PromoActivitiesResponse> = ArrayList()

    /**
     * Resets the selection, stores the tab data, adds one custom tab per entry and takes the first
     * entry's itemNo as the selection. A null or empty list leaves selectedItemNo as "", so no
     * promotion request is made.
     */
    override fun showPromoTabs(typeData: List<PromoActivitiesTabResponse.TypeData>?) {
        selectedItemNo = ""
        tabTypeDataList = typeData
        typeData?.forEachIndexed { index, it ->
            val tab = binding?.tabLayout?.newTab()
            // Index 0 is built already styled as selected, to match TabLayout selecting its first
            // added tab.
            val tabView = createTabView(index,typeData[index]!!.value)
            tab?.customView = tabView
            tab?.let {
                binding?.tabLayout?.addTab(tab)
            }
            if (index == 0) {
                selectedItemNo = typeData[index]!!.itemNo
            }
        }
        if (!TextUtils.isEmpty(selectedItemNo)) {
            // Loads the first tab's promotions.
            mPresenter!!.getPromos(selectedItemNo, 1, 200)
        }
    }

    /**
     * Replaces the contents of the list in place rather than reassigning promos, then redraws the
     * whole list.
     */
    override fun showPromos(response: List<PromoActivitiesResponse>) {
        promos.clear()
        promos.addAll(response)
        promotionListAdapter?.notifyDataSetChanged()
    }

    /**
     * Picks pictureUrl in dark mode and pictureUrlDay otherwise, one URL per banner, in order. The
     * banner width is the screen width minus 16dp, passed with the fixed float as given. Nothing
     * is configured or cycled when the list is null or empty.
     */
    override fun showBannerPics(bannerPicBeans: List<PromoBannerPicBean>?) {
        if (bannerPicBeans?.isNotEmpty() == true) {
            val imageList = mutableListOf<String?>()
            for (i in 0 until bannerPicBeans.size) {
                if (ThemeManager.isDarkMode())
                    imageList.add(bannerPicBeans[i].pictureUrl)
                else
                    imageList.add(bannerPicBeans[i].pictureUrlDay)
            }
            binding?.bannerView?.initParams(
                R.drawable.img_banner_placeholder,
                DensityUtil.getScreenMetric(activity).widthPixels - DensityUtil.dp2px(
                    activity,
                    16f
                ),
                0.19220056f,
                true
            )
            binding?.bannerView?.setImageUrls(imageList)
            binding?.bannerView?.startAutoCycle()
        }
        // The click listener is set even when there are no banners; onBannerClick indexes
        // bannerPicBeans with the clicked position.
        binding?.bannerView?.setOnBannerClickListener { position ->
            onBannerClick(bannerPicBeans!!, position)
        }
    }

    /**
     * Builds the level list, then picks the entry at the index parseVipLevel derives from vipName.
     * vipName must be non-null, and the parsed level must be a valid index into that list.
     */
    override fun showVipInfo(vipModel: VipLevelBean, vipTaskModel: VipTaskResponse?) {
        val vipCenterLevelInfoModels =
            VipCenterMapper.buildLevelInfoList(context, vipModel, vipTaskModel)
        updateVipInfo(vipCenterLevelInfoModels[VipCenterMapper.parseVipLevel(vipModel.vipName!!)])
    }

    /**
     * Picks the dialog by searching the message text. A message containing "维护" gets a single
     * acknowledge button. A message containing "存款" gets cancel plus a deposit button. Any other
     * message gets an empty title with cancel plus a customer service button. A message containing
     * both words takes the first branch.
     */
    override fun showCheckInError(msg: String) {
        val builder = CommonTipDialog.Builder().setMsgTextColor(0xFF5C6A8F.toInt()).setMsg(msg)
        if (msg.contains("维护")){
            builder.setTitle(getString(R.string.check_in_system_wh))
                .setImageResId(R.mipmap.icon_common_tip_failure)
                .setBottomOneButton(getString(R.string.i_got_it))
        } else if (msg.contains("存款")) {
            builder.setTitle(getString(R.string.receive_failure))
                .setImageResId(R.mipmap.icon_common_tip_failure)
                .setLeftBtnText(getString(R.string.cancel))
                .setRightBtnText(getString(R.string.check_in_deposit_now))
                .withRightListener { }
        } else {
            builder.setTitle("")
                .setImageResId(R.mipmap.icon_common_tip_failure)
                .setLeftBtnText(getString(R.string.cancel))
                .setRightBtnText(getString(R.string.contact_customer_service))
                .withRightListener { }
        }
        addDialogFragmentToContent(builder.build(), null)
    }

    /**
     * Switches the screen from the logged-out layouts to the VIP layouts and fills in level name,
     * icon and the five bonus amounts; it is the counterpart of showNotLoggedIn, which reverses
     * these visibilities.
     */
    fun updateVipInfo(vipCenterLevelModel: VipCenterLevelInfoModel) {
        binding?.layoutNoLogged?.visibility = View.GONE
        binding?.layoutNoLoggedBonus?.visibility = View.GONE
        binding?.layoutVipInfo?.visibility = View.VISIBLE
        binding?.llPrivilege?.visibility = View.VISIBLE
        binding?.ivPrivilegeClaim?.visibility = View.VISIBLE
        // The deposit promotion entry is only visible at level code 0.
        if (vipCenterLevelModel.levelCode == 0) {
            binding?.llDepositPromo?.visibility = View.VISIBLE
        } else {
            binding?.llDepositPromo?.visibility = View.GONE
        }
        binding?.ivVipLevelGrade?.setImageResource(vipCenterLevelModel.levelIcon)
        binding?.tvVipSignedIn?.text = vipCenterLevelModel.currentVipName
        // Each amount falls back to "0" when missing, is formatted by NumberUtil.formatThousands
        // and then gets the R.string.yuan suffix.
        binding?.tvRebateAmount?.text =
            NumberUtil.formatThousands(vipCenterLevelModel.rebateLimitsAmount ?: "0") + UiUtils.getStringById(
                R.string.yuan
            )
        binding?.tvWithdrawalCount?.text =
            NumberUtil.formatThousands(vipCenterLevelModel.withdrawAmount ?: "0") + UiUtils.getStringById(
                R.string.yuan
            )
        binding?.tvFreeChipCount?.text =
            NumberUtil.formatThousands(vipCenterLevelModel.freeChipAmount ?: "0") + UiUtils.getStringById(
                R.string.yuan
            )
        binding?.tvPromotionFullRebateCount?.text =
            NumberUtil.formatThousands(vipCenterLevelModel.promotionBonusAmount ?: "0") + UiUtils.getStringById(
                R.string.yuan
            )
        binding?.tvBirthdayCount?.text =
            NumberUtil.formatThousands(vipCenterLevelModel.birthdayBonusAmount ?: "0") + UiUtils.getStringById(
                R.string.yuan
            )
    }

    /**
     * Replaces the placeholder week built in initViewsAndEvents with the presenter's data.
     */
    override fun showWeekCheckIn(weekDates: List<WeekCheckInBean>?) {
        checkInAdapter?.setList(weekDates)
    }

    /**
     * 显示未登录
     */
    override fun showNotLoggedIn() {
        // 显示没有登录的情况下的签到布局
        binding?.layoutNoLogged?.visibility = View.VISIBLE
        // 显示没有登录的情况下的红利布局
        binding?.layoutNoLoggedBonus?.visibility = View.VISIBLE
        // 隐藏登录的情况下的签到布局
        binding?.layoutVipInfo?.visibility = View.GONE
        // 隐藏登录的情况下的红利布局
        binding?.llPrivilege?.visibility = View.GONE
        // 隐藏存款优惠
        binding?.llDepositPromo?.visibility = View.GONE
        // 隐藏优惠券数量
        binding?.tvCouponCount?.visibility = View.INVISIBLE
        // 隐藏特权领取按钮
        binding?.ivPrivilegeClaim?.visibility = View.INVISIBLE
        // 显示未登录的VIP等级
        binding?.ivVipLevelGrade?.setImageResource(R.mipmap.vip_center_icon_lv0)
        // 显示未登录的VIP等级
        binding?.tvVipSignedIn?.text = "VIP0"
    }

    /**
     * 注册登录状态观察者，在登录状态发生变化时刷新相关 Adapter
     */
    private fun registerLoginObserver() {
        // On each login-state change this reads App.get().isLoggedIn. A login redraws the check-in
        // grid and, when a tab is selected, reloads its promotions with the same arguments as the
        // tab listener. A logout triggers nothing here.
        loginStateCallback =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable,
                    propertyId: Int,
                ) {
                    val isLoggedIn = App.get().isLoggedIn
                    logDebug("[PromotionCenterFragment] 登录状态发生变化 isLoggedIn:$isLoggedIn")
                    if (isLoggedIn) {
                        checkInAdapter?.notifyDataSetChanged()
                    }

                    if (!TextUtils.isEmpty(selectedItemNo) && isLoggedIn) {
                        mPresenter?.getPromos(selectedItemNo, 1, 200)
                    }
                }
            }
        // Added on the app-wide observable, so it outlives this view unless onDestroyView removes
        // it.
        App
            .get()
            .isLoggedInObservable
            .addOnPropertyChangedCallback(loginStateCallback!!)
    }

    /**
     * Internal app routes are followed regardless of login. Otherwise the banner's url opens
     * through renderWebUrl only when LoginManager.isLoggedIn(false, true) is true and the url is
     * non-empty; any other case does nothing.
     */
    private fun onBannerClick(list: List<PromoBannerPicBean>, position: Int) {
        val item = list[position]
        val actionUrl = item.actionUrl
        // 如果是内部路由，跳转内部路由
        if (AppInternalRouter.isAppRouting(actionUrl)) {
            AppInternalRouter.route(actionUrl!!)
            return
        }
        val linkToPage = item.url
        if (LoginManager.isLoggedIn(false, true) && !TextUtils.isEmpty(linkToPage)) {
            renderWebUrl(item.openType,linkToPage)
        }
    }

    companion object {
        /**
         * Lives in the companion object and so has no access to fragment state; it dispatches on
         * view id alone, and most branches navigate only after LoginManager.isLoggedIn(false,
         * true) returns true.
         */
        @JvmStatic
        private fun onViewClick(view: View) {
            when (view.id) {
                // 存款优惠
                R.id.ll_deposit_promo -> {
                    // This entry and the VIP center button lead to the same route.
                    if (LoginManager.isLoggedIn(false, true)) {
                        ARouter
                            .getInstance().build("/vipCenter/vipCenterMain")
                            .navigation()
                    }
                }

                // VIP中心
                R.id.tv_vip_center_btn -> {
                    if (LoginManager.isLoggedIn(false, true)) {
                        ARouter
                            .getInstance().build("/vipCenter/vipCenterMain")
                            .navigation()
                    }
                }

                // 签到详情按钮
                R.id.tv_check_in_detail_btn -> {
                    if (LoginManager.isLoggedIn(false, true)) {
                        ARouter
                            .getInstance().build("/promoCenter/dailyCheckIn")
                            .navigation()
                    }
                }

                // 优惠券按钮
                R.id.rv_promo_coupon -> {
                    if (LoginManager.isLoggedIn(false, true)) {
                        ARouter
                            .getInstance().build("/coupons/couponsCenter")
                            .navigation()
                    }
                }

                //彩金兑现
                R.id.rv_promo_coin_exchange -> {
                    if (LoginManager.isLoggedIn(false, true)) {
                        ARouter
                            .getInstance().build("/promoCenter/coinExchange")
                            .navigation()
                    }
                }

                //本人充值优惠
                R.id.rl_promo_deposit -> {
                    if (LoginManager.isLoggedIn(false, true)) {
                        ARouter
                            .getInstance().build("/promoCenter/selfDepositDiscount")
                            .navigation()
                    }
                }

                //自助流水反水
                R.id.rl_promo_rebate -> {
                    if (LoginManager.isLoggedIn(false, true)) {
                        ARouter
                            .getInstance().build("/promoCenter/selfRebate")
                            .navigation()
                    }
                }

                //邀请好友和注册首充功能未开放
                R.id.rl_promo_invite, R.id.tv_promo_newcomer_claim -> {
                    // Both ids only show a toast and never navigate.
                    ToastUtils.showCustomToast("功能开发中...")
                }

                // VIP免费还彩金
                R.id.ll_free,
                // VIP生日彩金
                R.id.ll_birthday,
                // VIP晋升彩金
                R.id.ll_promotional,
                // VIP返水
                R.id.ll_rebate,
                    -> {
                    // 路由到登录注册
                    ARouter
                        .getInstance().build("/loginRegister/loginRegister")
                        .navigation()
                }

                // VIP中心特权按钮，点击不做处理
                R.id.iv_privilege_claim -> {
                }
            }
        }
    }

    /**
     * Removes the callback so the app-wide observable no longer holds an object that refers to
     * this fragment's adapters and presenter after the view is gone; clearing the field keeps a
     * second removal from running.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loginStateCallback?.let {
            App
                .get()
                .isLoggedInObservable
                .removeOnPropertyChangedCallback(it)
        }
        loginStateCallback = null
    }

    /**
     * Inflates the custom tab layout with no parent. The rl_item and tv_tab_title views are
     * required (!!), and both receive the same selected flag.
     */
    private fun createTabView(index: Int, title: String?): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.item_promo_custom_tab, null)
        val rlItem = view.findViewById<RelativeLayout>(R.id.rl_item)!!
        val tvTabTitle = view.findViewById<TextView>(R.id.tv_tab_title)!!

        // Only the first tab starts selected, matching the selection made in showPromoTabs.
        if (index == 0) {
            rlItem.isSelected = true
            tvTabTitle.isSelected = true
        } else {
            rlItem.isSelected = false
            tvTabTitle.isSelected = false
        }
        tvTabTitle.text = title
        return view
    }

    // 动态设置每个Tab的isSelected状态的方法
    private fun updateTabSelection(tabLayout: TabLayout, selectedPosition: Int) {
        // Walks every tab and sets isSelected on both views, true only at selectedPosition, so
        // exactly one custom tab shows as selected. Tabs without a custom view are skipped.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null && tab.customView != null) {
                val rlItem = tab.customView!!.findViewById<RelativeLayout>(R.id.rl_item)
                val tvTabTitle = tab.customView!!.findViewById<TextView>(R.id.tv_tab_title)

                if (i == selectedPosition) {
                    rlItem?.isSelected = true
                    tvTabTitle?.isSelected = true
                } else {
                    rlItem?.isSelected = false
                    tvTabTitle?.isSelected = false
                }
            }
        }
    }
}
