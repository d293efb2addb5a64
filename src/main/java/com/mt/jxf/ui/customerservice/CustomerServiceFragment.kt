/*
 * Builds the customer-service screen: a list of problem groups, a flat list of sub-problems, a
 * three-column grid of account self-service shortcuts, a search field whose results appear in a
 * popup, and an entry point to online support. initView reads the source argument, asks
 * CustomerServiceViewModel for data, and wires the three lists and the popup. initListeners hooks
 * up search, scrolling and support taps, and initObservers runs launchObservers while the fragment
 * is at least started. Most taps end in an ARouter navigation, chosen from the row's model,
 * LoginManager.loginStateFlow and the cached user info. onDestroyView dismisses the popup and
 * detaches the list adapters.
 */
package com.mt.jxf.ui.customerservice

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.BR
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.statelayout.StateLayout
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemModel
import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemSubModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.PersonalizedQrCodeResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.customerservice.AccountSelfServiceItem
import com.mt.jxf.databinding.FragmentCustomerServiceBinding
import com.mt.jxf.databinding.ItemCustomerServiceSearchResultBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.base.BaseBindingFragment
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.ListItemDecoration
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 客服中心Fragment
 * 显示常见问题、帐户自助服务等信息
 */
@AndroidEntryPoint
@Route(path = "/customerService/customerServiceCenterFragment")
class CustomerServiceFragment :
    Hilt_CustomerServiceFragment<FragmentCustomerServiceBinding>(R.layout.fragment_customer_service) {

    /**
     * Callers pass SOURCE_ACTIVITY (3) or SOURCE_DISCOVERY (4) through the arguments bundle. The
     * click handlers below only test for equality with SOURCE_ACTIVITY, so any other value takes
     * the discovery branch there.
     */
    companion object {
        private const val ARG_SOURCE_FROM = "source_from"
        const val SOURCE_ACTIVITY = 3
        const val SOURCE_DISCOVERY = 4

        fun newInstance(sourceFrom: Int = SOURCE_ACTIVITY): CustomerServiceFragment {
            return CustomerServiceFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SOURCE_FROM, sourceFrom)
                }
            }
        }
    }

    internal val customerServiceViewModel: CustomerServiceViewModel by viewModels()
    /**
     * Stays SOURCE_ACTIVITY until initView reads the argument. Self-service item 0 forwards it
     * unchanged as the route "type", and item 3 maps it to 5 or 6 and to a from_page string.
     */
    private var sourceFrom: Int = SOURCE_ACTIVITY

    // RecyclerView Adapters
    lateinit var rvCommonQuestionAdapter: BindingAdapter
    lateinit var rvUsualQuestionAdapter: BindingAdapter
    lateinit var rvAccountSelfServiceAdapter: BindingAdapter

    // 搜索结果相关
    private var searchPopupWindow: PopupWindow? = null
    private lateinit var contentView: View
    lateinit var searchAdapter: BindingAdapter
    /**
     * The search result onBind reads this, so rows bound after an edit get the keyword that
     * produced them.
     */
    private var currentKeyword: String = ""

    // 状态相关
    lateinit var stateLayout: StateLayout

    /**
     * Reads the source argument, falling back to SOURCE_ACTIVITY when arguments are null or lack
     * the key. It then binds the view model, starts the data requests, and builds every list and
     * the popup.
     */
    override fun initView() {
        super.initView()
        
        // 获取传入的sourceFrom参数
        sourceFrom = arguments?.getInt(ARG_SOURCE_FROM, SOURCE_ACTIVITY) ?: SOURCE_ACTIVITY
        
        // Using the view lifecycle stops layout-bound observation when the view is destroyed, even
        // while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = customerServiceViewModel

        // 获取常见问题
        customerServiceViewModel.getCommonProblemList(1, "")
        
        // 只有在登录状态下才获取轮播图数据
        if (LoginManager.loginStateFlow.value) {
            // Banners are only requested when logged in. renderBannerList also hides the entry
            // whenever the user is logged out, so a logged-out user never sees it.
            customerServiceViewModel.getCustomerServiceBannerList()
        }

        // Both calls assign lateinit properties: the three list adapters, then searchAdapter,
        // stateLayout and contentView. Anything reading them before this point throws
        // UninitializedPropertyAccessException.
        setRecyclerView()
        initSearchPopup()
    }

    /**
     * Registers the scroll, support, search-field and search-button handlers. Every one of them
     * reads binding, so it must run while the view exists.
     */
    override fun initListeners() {
        super.initListeners()
        
        // 滚动时隐藏软键盘
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            UiUtils.hideSoftInput(requireContext(), binding.searchEditText)
        })

        // 特殊客服点击事件
        with(binding.ivSpecialSetvice) {
            // Tapping this entry when logged out does nothing. Only a logged-in user is routed to
            // the personal service screen.
            debounceClick {
                // 检查登录状态
                if (LoginManager.loginStateFlow.value) {
                    ARouter.getInstance().build("/customerService/customerServiceMine").navigation()
                }
            }
        }

        // 联系在线客服
        with(binding.tvContactService) {
            // The view model returns a response in the callback, and the branch is picked by which
            // lines are non-empty. For example, mainLine empty and secondaryLine set opens the
            // secondary line. A set mainLine with an empty secondaryLine opens the main line. Both
            // empty leaves the tap with no effect.
            debounceClick {
                // 调用接口获取主线路和备用线路
                customerServiceViewModel.getOnlineCustomerServiceUrl { response ->
                    val mainLine = response.mainLine
                    val secondaryLine = response.secondaryLine
                    val openType = response.openType
                    
                    // 检查线路配置
                    when {
                        // 情况1：两个线路都不为空，弹出对话框让用户选择
                        !mainLine.isNullOrEmpty() && !secondaryLine.isNullOrEmpty() -> {
                            // The order of the when branches matters. This one must come first, or
                            // the single-line branches below would swallow the case where both
                            // lines exist.
                            showSelectLineDialog(mainLine, secondaryLine, openType)
                        }
                        // 情况2：主线路不为空，跳转主线路
                        !mainLine.isNullOrEmpty() -> {
                            openWebView(openType, mainLine)
                        }
                        // 情况3：只有备用线路不为空，跳转备用线路
                        !secondaryLine.isNullOrEmpty() -> {
                            openWebView(openType, secondaryLine)
                        }
                        // 情况4：两个都为空，不做任何处理
                        else -> {
                        }
                    }
                }
            }
        }


        // 搜索框文本变化监听
        with(binding.searchEditText) {
            // Only afterTextChanged does work. The two other callbacks are required by TextWatcher
            // and left empty.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val keyword = s.toString()
                    currentKeyword = keyword
                    // Every edit starts a search, including clearing the field to an empty
                    // keyword. currentKeyword is set first so result rows bound afterwards see the
                    // new value.
                    customerServiceViewModel.searchProblem(keyword)
                }
            })
        }

        // 搜索按钮点击事件
        with(binding.tvSearch) {
            // Re-runs the search on the field's current text. The watcher has already copied that
            // text into currentKeyword, so it is not updated here.
            debounceClick {
                val keyword = binding.searchEditText.text.toString()
                customerServiceViewModel.searchProblem(keyword)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()

        // repeatOnLifecycle cancels this block when the lifecycle drops below STARTED and starts
        // it again on return. launchObservers therefore runs anew on each start, with collection
        // stopped while the fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchObservers(this)
            }
        }
    }

    private fun setRecyclerView() {
        binding.apply {
            rvCommonQuestion.addItemDecoration(ListItemDecoration(SmartUtil.dp2px(10F)))
            // Each row is one problem group. The icon or name opens the group's sub-problem screen
            // titled with model.type, while the three preview lines open individual answers.
            rvCommonQuestionAdapter = rvCommonQuestion.linear().setup {
                addType<CustomerServiceCommonProblemModel>(R.layout.item_customer_service_common_problem)
                onFastClick(
                    R.id.sdv_icon,
                    R.id.tv_question_name,
                    R.id.tv_first_problem,
                    R.id.tv_second_problem,
                    R.id.tv_third_problem
                ) {
                    val model = getModel<CustomerServiceCommonProblemModel>()
                    when (it) {
                        R.id.sdv_icon, R.id.tv_question_name -> {
                            ARouter.getInstance().build("/customer/service/subproblem")
                                .withString(
                                    "toolbarTitle",
                                    model.type
                                ).navigation()
                        }

                        R.id.tv_first_problem, R.id.tv_second_problem, R.id.tv_third_problem -> {
                            // Maps each preview line to subModels index 0, 1 or 2. getOrNull means
                            // a group with only two sub-problems ignores a tap on the third line
                            // instead of throwing.
                            val subModel = when (it) {
                                R.id.tv_first_problem -> model.subModels.getOrNull(0)
                                R.id.tv_second_problem -> model.subModels.getOrNull(1)
                                R.id.tv_third_problem -> model.subModels.getOrNull(2)
                                else -> null
                            }
                            subModel?.let { sub ->
                                ARouter.getInstance().build("/customer/service/detail")
                                    .withString("question", sub.name)
                                    .withString("answer", sub.answer)
                                    .navigation()
                            }
                        }
                    }
                }
            }
            // Flat list of sub-problems with larger spacing. Each row opens the same detail route
            // as the search results, passing question and answer text.
            rvUsualQuestion.addItemDecoration(ListItemDecoration(SmartUtil.dp2px(20F)))
            rvUsualQuestionAdapter = rvUsualQuestion.linear().setup {
                addType<CustomerServiceCommonProblemSubModel>(R.layout.item_customer_sub_problem)
                onFastClick(R.id.itemView) {
                    val model = getModel<CustomerServiceCommonProblemSubModel>()
                    ARouter.getInstance().build("/customer/service/detail")
                        .withString("question", model.name)
                        .withString("answer", model.answer)
                        .navigation()
                }
            }
            setupAccountSelfServiceRecyclerView()
        }
    }

    /**
     * 设置帐户自助服务RecyclerView
     */
    private fun setupAccountSelfServiceRecyclerView() {
        binding.rvAccountSelfService.apply {
            // The shortcut grid is three columns wide, so layoutPosition % 3 gives the column. For
            // example, position 4 is column 1 and is centered, so the outer columns hug the edges
            // and the middle one is centered.
            rvAccountSelfServiceAdapter = grid(3).setup {
                addType<AccountSelfServiceItem>(R.layout.item_account_self_service)
                onBind {
                    val item = getModel<AccountSelfServiceItem>()
                    val itemPosition = layoutPosition
                    val llContainer = itemView as? LinearLayout
                    val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
                    ivIcon?.setImageResource(item.iconRes)
                    when (itemPosition % 3) {
                        0 -> {
                            llContainer?.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                        }

                        1 -> {
                            llContainer?.setGravity(Gravity.CENTER)
                        }

                        2 -> {
                            llContainer?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                        }
                    }
                }
                onFastClick(R.id.itemView) {
                    val item = getModel<AccountSelfServiceItem>()

                    // Dispatch is by item id, not position. This keeps routing correct when the
                    // logged-out list holds only ids 2 and 4 at positions 0 and 1.
                    when (item.id) {
                        0 -> { // 修改提现密码
                            // Item 0 checks user info in order. With no phone it binds a phone,
                            // passing phoneAndEmail 4. With a phone but no pay password it sets
                            // one, passing type sourceFrom. Otherwise it opens the modify screen.
                            withUserInfo { userInfo ->
                                if (userInfo.phone.isNullOrEmpty()) {
                                    ARouter.getInstance().build("/mine/bindEmail")
                                        .withString(
                                            "toolbarTitle",
                                            getString(R.string.bind_phone)
                                        )
                                        .withInt("phoneAndEmail", 4).navigation()
                                } else if (userInfo.payPassword.isNullOrEmpty()) {
                                    ARouter.getInstance().build("/mine/setWithdrawPwdOne")
                                        .withInt("type", sourceFrom).navigation()
                                } else {
                                    ARouter.getInstance()
                                        .build("/mine/modifyWithdrawPwd")
                                        .navigation()
                                }
                            }
                        }

                        1 -> { // 修改账户邮箱
                            // Item 1 with no email binds one (phoneAndEmail 2). With
                            // emailLoginFlag 0 it verifies the email (phoneAndEmail 3), and with
                            // flag 1 it opens the change screen. Any other flag value leaves the
                            // tap with no effect.
                            withUserInfo { userInfo ->
                                if (userInfo.email.isNullOrEmpty()) {
                                    ARouter.getInstance().build("/mine/bindEmail")
                                        .withString(
                                            "toolbarTitle",
                                            getString(R.string.bind_email)
                                        )
                                        .withInt("phoneAndEmail", 2).navigation()
                                } else if (userInfo.emailLoginFlag == 0) {
                                    ARouter.getInstance().build("/mine/bindEmail")
                                        .withString(
                                            "toolbarTitle",
                                            getString(R.string.verify_email)
                                        )
                                        .withInt("phoneAndEmail", 3)
                                        .navigation()
                                } else if (userInfo.emailLoginFlag == 1) {
                                    ARouter.getInstance().build("/mine/changePhoneOrEmail")
                                        .navigation()
                                }
                            }
                        }

                        2 -> { // 修改登录密码
                            // Item 2 is the only shortcut that works without user info. When
                            // logged out it falls back to the item's routerPath, the
                            // forgot-password route.
                            if (LoginManager.loginStateFlow.value) {
                                ARouter.getInstance()
                                    .build("/mine/modifyLoginPwd")
                                    .navigation()
                            } else {
                                handleAccountSelfServiceClick(item)
                            }
                        }

                        3 -> { // 解绑提现账户
                            // Item 3 requires a phone, then phone verification (phoneLoginFlag 0,
                            // type 6), then a pay password. Only when all three are present does
                            // it reach bank-card binding.
                            withUserInfo { userInfo ->
                                if (userInfo.phone.isNullOrEmpty()) {
                                    ARouter.getInstance().build("/mine/bindEmail")
                                        .withString("toolbarTitle", getString(R.string.bind_phone))
                                        .withInt("phoneAndEmail", 5).navigation()
                                } else if (userInfo.phoneLoginFlag == 0) {
                                    ARouter.getInstance()
                                        .build("/mine/authenticationPhoneOrEmail")
                                        .withString(
                                            "toolbarTitle",
                                            getString(R.string.phone_authentication)
                                        )
                                        .withString("phoneAndEmail", userInfo.phone)
                                        .withInt("type", 6)
                                        .navigation()
                                } else if (userInfo.payPassword.isNullOrEmpty()) {
                                    // The set-password screen gets type 5 when opened from
                                    // SOURCE_ACTIVITY and 6 for every other source.
                                    val type = if (sourceFrom == SOURCE_ACTIVITY) 5 else 6
                                    ARouter.getInstance().build("/mine/setWithdrawPwdOne")
                                        .withInt("type", type)
                                        .navigation()
                                } else {
                                    // Tells the bank-card screen which entry point opened it,
                                    // chosen by the same SOURCE_ACTIVITY test.
                                    val fromPage = if (sourceFrom == SOURCE_ACTIVITY) {
                                        "mine_customer_service"
                                    } else {
                                        "discovery_customer_service"
                                    }
                                    ARouter.getInstance().build("/mine/bindBankCard")
                                        .withString("from_page", fromPage).navigation()
                                }
                            }
                        }

                        4 -> { // 解冻账户
                            // Unfreezing always follows the item's routerPath, whatever the login
                            // state.
                            handleAccountSelfServiceClick(item)
                        }
                    }
                }
            }
            // Models are assigned once, while the grid is set up. The item set therefore reflects
            // the login state at that moment.
            rvAccountSelfServiceAdapter.models = createAccountSelfServiceItems()
        }
    }

    /**
     * 创建帐户自助服务项列表
     */
    internal fun createAccountSelfServiceItems(): List<AccountSelfServiceItem> {
        // In this fragment, routerPath is followed only through handleAccountSelfServiceClick,
        // that is for id 4 and for id 2 when logged out. Ids 0, 1 and 3 choose their route from
        // user info instead.
        val baseItems = listOf(
            AccountSelfServiceItem(
                id = 0,
                iconRes = R.mipmap.ic_modify_withdraw_password,
                titleRes = R.string.modify_withdraw_password,
                routerPath = "/mine/modifyWithdrawPwd"
            ),
            AccountSelfServiceItem(
                id = 1,
                iconRes = R.mipmap.ic_modify_email_account,
                titleRes = R.string.modify_email_account,
                routerPath = "/mine/changePhoneOrEmail"
            ),
            AccountSelfServiceItem(
                id = 2,
                iconRes = R.mipmap.ic_modify_login_password,
                titleRes = R.string.modify_login_password,
                routerPath = "/forgotPassword/forgotPassword"
            ),
            AccountSelfServiceItem(
                id = 3,
                iconRes = R.mipmap.ic_unbind_withdraw_account,
                titleRes = R.string.unbind_withdraw_account,
                routerPath = "/mine/unbindBankCard"
            ),
            AccountSelfServiceItem(
                id = 4,
                iconRes = R.mipmap.ic_unfreeze_account,
                titleRes = R.string.unfreeze_account,
                routerPath = "/accountThawing/accountThawing"
            )
        )

        // 如果未登录，只显示修改登录密码和解冻帐户
        return if (LoginManager.loginStateFlow.value) {
            baseItems
        } else {
            // Filters by list index, keeping indices 2 and 4. These hold ids 2 and 4, so a
            // logged-out user sees exactly two shortcuts, which still carry their original ids.
            baseItems.filterIndexed { index, _ -> index == 2 || index == 4 }
        }
    }

    /**
     * 处理帐户自助服务点击事件
     */
    private fun handleAccountSelfServiceClick(item: AccountSelfServiceItem) {
        // Navigates straight to the path stored on the item, with no extras.
        ARouter.getInstance().build(item.routerPath).navigation()
    }

    /**
     * 获取用户信息并执行回调
     * @param action 获取到用户信息后执行的操作
     */
    private fun withUserInfo(action: (UserInfoResponse) -> Unit) {
        // Uses the view model's current value as is and starts no fetch. Until userInfo holds a
        // value, taps on ids 0, 1 and 3 only show a toast.
        val userInfo = customerServiceViewModel.userInfo.value
        if (userInfo != null) {
            action(userInfo)
        } else {
            // The toast is shown only while an activity is attached. Otherwise the tap is dropped
            // silently.
            activity?.let { it.showCustomToast("未获取到用户信息") }
        }
    }

    @SuppressLint("InflateParams")
    private fun initSearchPopup() {
        // 初始化搜索结果弹窗
        contentView = layoutInflater.inflate(R.layout.popup_search_result, null)
        val rvSearchResult = contentView.findViewById<RecyclerView>(R.id.rv_search_result)!!
        stateLayout = contentView.findViewById<StateLayout>(R.id.stateLayout)!!
        // Gives the result list's StateLayout a dedicated empty view. The popup can then show an
        // empty state when a search matches nothing.
        stateLayout.emptyLayout = R.layout.layout_question_empty
        val paddingDecoration = SmartUtil.dp2px(14F)
        rvSearchResult.addItemDecoration(ListItemDecoration(paddingDecoration))
        // 初始化搜索结果列表Adapter
        searchAdapter = rvSearchResult.linear().setup {
            addType<CustomerServiceCommonProblemSubModel>(R.layout.item_customer_service_search_result)
            onBind {
                // getBindingOrNull yields null when the row has no data binding. In that case the
                // keyword is simply not set.
                val binding = getBindingOrNull<ItemCustomerServiceSearchResultBinding>()
                binding?.setVariable(BR.keyword, currentKeyword)
            }

            onFastClick(R.id.tv_question) {
                val model = getModel<CustomerServiceCommonProblemSubModel>()
                // The popup is dismissed before navigating, so it is not left floating over the
                // screen the user returns to.
                searchPopupWindow?.dismiss()
                ARouter.getInstance().build("/customer/service/detail")
                    .withString("question", model.name)
                    .withString("answer", model.answer)
                    .navigation()
            }
        }

        // 创建PopupWindow
        searchPopupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // This runs after the constructor's focusable=true, so the final value is false. Input
            // focus stays with the search field, and the user can keep typing while results are
            // shown.
            isFocusable = false  // 不让PopupWindow获取焦点
            // Together with the transparent background drawable, this lets a touch outside the
            // popup dismiss it.
            isOutsideTouchable = true
            isTouchable = true
            elevation = 10f
            // 设置透明背景
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            isClippingEnabled = true
        }
    }

    /**
     * The exclusive customer-service entry leads to the screen that shows these banners, so it is
     * shown only for a logged-in user who has at least one.
     */
    internal fun renderBannerList(banners: List<PersonalizedQrCodeResponse>) {
        // Visibility is recomputed from the login flag on every call. Logging out therefore hides
        // the entry on the next render even if banners were loaded earlier.
        binding.ivSpecialSetvice.visibility =
            if (LoginManager.loginStateFlow.value && banners.isNotEmpty()) View.VISIBLE else View.GONE
    }

    internal fun showSearchPopup() {
        // 获取tab_bottom_container在屏幕中的位置
        val tabBottomContainer = binding.tabBottomContainer
        val location = IntArray(2)
        // location[1] is the container's top edge in screen pixels. The popup is placed
        // popupMaxHeight (4dp) below the container's bottom edge.
        tabBottomContainer.getLocationOnScreen(location)

        // 获取屏幕宽度
        val screenWidth = resources.displayMetrics.widthPixels

        // 计算PopupWindow的宽度，左右各留8dp边距
        val marginInDp = 8
        val marginInPx = SmartUtil.dp2px(marginInDp.toFloat())
        // The width leaves 8dp on each side. For example, a 1080px-wide screen at density 3 gives
        // 24px margins and a 1032px popup starting at x = 24.
        val popupWidth = screenWidth - (2 * marginInPx)

        // 设置PopupWindow的宽度
        searchPopupWindow?.width = popupWidth

        // PopupWindow与tab_bottom_container之间的垂直间距
        val popupMaxHeight = SmartUtil.dp2px(4F)

        // 显示PopupWindow在tab_bottom_container的正下方
        searchPopupWindow?.showAtLocation(
            tabBottomContainer,
            Gravity.START or Gravity.TOP,
            marginInPx,
            location[1] + tabBottomContainer.height + popupMaxHeight
        )
        // Runs after showAtLocation has returned. Content is measured with the popup width as an
        // upper bound and unbounded height, then clamped to 160dp. At density 3 the cap is 480px,
        // so 600px of content shows at 480 while 300px shows at 300.
        contentView.post {
            // 先测量内容视图的实际高度
            val widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.AT_MOST)
            val heightMeasureSpec = View.MeasureSpec.UNSPECIFIED
            contentView.measure(widthMeasureSpec, heightMeasureSpec)

            // 获取实际高度
            val actualHeight = contentView.measuredHeight

            // PopupWindow的最大高度（160dp）
            val maxPopupHeight = SmartUtil.dp2px(160F)

            // 如果内容高度超过最大高度，使用最大高度，否则使用实际高度
            val finalHeight = if (actualHeight > maxPopupHeight) maxPopupHeight else actualHeight

            // 更新PopupWindow的高度
            searchPopupWindow?.update(popupWidth, finalHeight)
        }
    }

    /**
     * 显示客服线路选择对话框
     * @param main 主线路URL
     * @param secondary 备用线路URL
     * @param openType 打开方式
     */
    @SuppressLint("CheckResult")
    fun showSelectLineDialog(main: String, secondary: String, openType: String?) {
        // The picked row decides the line: index 0 opens main and any other index opens secondary.
        // openType is passed through unchanged to openWebView.
        MaterialDialog(requireActivity()).apply {
            title(text = "请选择客服线路")
            listItems(items = listOf("主线路", "备用线路")) { _, index, _ ->
                openWebView(openType, if (index == 0) main else secondary)
            }
            show()
        }
    }

    /**
     * The popup is dismissed and dropped, so safe calls on searchPopupWindow do nothing
     * afterwards. Adapters are detached from their RecyclerViews, and the scroll listener is
     * cleared.
     */
    override fun onDestroyView() {
        // 释放搜索弹窗
        searchPopupWindow?.dismiss()
        searchPopupWindow = null

        // 清理RecyclerView adapters
        try {
            // The isInitialized checks cover a view destroyed before setRecyclerView assigned the
            // adapters. A plain read there would throw.
            if (::rvCommonQuestionAdapter.isInitialized) {
                binding.rvCommonQuestion.adapter = null
            }
            if (::rvUsualQuestionAdapter.isInitialized) {
                binding.rvUsualQuestion.adapter = null
            }
            // After this, passing null cast to View.OnScrollChangeListener selects the View
            // overload of setOnScrollChangeListener, removing the listener set in initListeners.
            if (::rvAccountSelfServiceAdapter.isInitialized) {
                binding.rvAccountSelfService.adapter = null
            }

            // 清理NestedScrollView的滚动监听器
            binding.nestedScrollView.setOnScrollChangeListener(null as View.OnScrollChangeListener?)
        } catch (e: Exception) {
        }

        // Any exception from the cleanup above is caught and ignored, so this call is always
        // reached.
        super.onDestroyView()
    }
}
