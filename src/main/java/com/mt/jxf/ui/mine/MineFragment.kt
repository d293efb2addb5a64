/*
 * Builds the account screen: it binds MineViewModel to the layout, turns taps into router
 * navigation, web pages, dialogs and settings changes, and writes view model state back into the
 * views. Most entries that need an account check LoginManager.isLoggedIn() first and do nothing
 * when it is false. While logged in, onResume asks the view models to refresh user info, balance,
 * points, coupons and the unread count. The results arrive through the LiveData and flows
 * subscribed in initObservers. MainViewModel is taken from the activity, so tab switching and the
 * unread count are shared with the activity, while MineViewModel belongs to this fragment alone.
 */
package com.mt.jxf.ui.mine

import android.annotation.SuppressLint
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.extension.android.animations.bellRing
import com.norvonor.runtime.extension.dsl.dp
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.pages.settings.BeginnerSettings
import com.norvonor.sport.ui.utils.ToastUtils
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.jakewharton.processphoenix.ProcessPhoenix
import com.mt.jxf.R
import com.mt.jxf.core.net.RepositoryManager
import com.mt.jxf.databinding.FragmentMineBinding
import com.mt.jxf.event.MarkReadOrDeleteMessagesEvent
import com.mt.jxf.manager.AppSettings
import com.mt.jxf.manager.BalanceState
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.base.BaseBindingFragment
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.discovery.shareapp.ShareAppFragment
import com.mt.jxf.ui.main.MainViewModel
import com.mt.jxf.ui.main.OddsType
import com.mt.jxf.ui.mine.rechargewithdraw.RechargeWithdrawActivity
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.CommonPopupWindow
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * ARouter can build this fragment from its route path, and Hilt injects into it through the
 * generated Hilt_MineFragment base.
 */
@Route(path = "/mine/mineFragmentFragment")
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    // 全局共享 ViewModel
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    // Fragment 私有数据 ViewModel
    internal val mineViewModel: MineViewModel by viewModels()

    //注册RxBus
    override fun needsRxBusRegistration() = true


    /**
     * The lifecycle owner is the view's lifecycle, not the fragment's, so LiveData used in layout
     * expressions stops updating once the view is destroyed.
     */
    override fun initView() {
        super.initView()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mineViewModel
        // 显示版本号
        binding.tvVersion.text = "V0.0.27"
    }


    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    override fun initListeners() {
        // All listeners are set once per view. Every tap handler goes through debounceClick except
        // the two switch listeners, which onDestroyView clears again.
        super.initListeners()
        // 退出登录
        binding.login.debounceClick {
            // Logout runs only when the login flow currently holds true. Its callback switches the
            // main screen to the home tab and resets this page's scroll.
            if (LoginManager.loginStateFlow.value) {
                mineViewModel.loginOut(
                    refreshMainView = {
                        mainViewModel.triggerGoToHomeTab()
                        binding.nestedScrollView.post {
                            // Posting queues the scroll on the view's message queue, so it runs
                            // after any pending layout rather than during the logout callback.
                            binding.nestedScrollView.scrollTo(0, 0)
                        }
                    }
                )
            }
        }

        binding.beginnerModelView.setOnCheckedChangeListener { _, checked ->
            BeginnerSettings.setBeginnerType(checked)
        }

        // 设置振动开关监听
        binding.vibrationSwitch.setOnCheckedChangeListener { _, isChecked ->
            VibrationManager.setVibrationEnabled(isChecked)
            // 如果开启振动，立即触发一次轻微的反馈
            if (isChecked) {
                // The light vibration fires only on enabling, after the new setting is stored, so
                // the user feels the change; disabling gives no feedback.
                VibrationManager.performLightVibration()
            }
        }

        binding.tvLogin.debounceClick {
            // Login opens the same route as register, but without extras, so the receiving page
            // falls back to its own defaults.
            ARouter.getInstance().build("/loginRegister/loginRegister").navigation()
        }

        binding.tvRegister.debounceClick {
            // Register passes action 1 and sets both toHome and fromSplash to false.
            ARouter.getInstance()
                .build("/loginRegister/loginRegister")
                .withInt("action", 1)
                .withBoolean("toHome", false)
                .withBoolean("fromSplash", false)
                .navigation()
        }

        binding.tvTransfer.debounceClick {
            // The vibration comes before the login check, so a logged-out tap still vibrates but
            // opens nothing.
            VibrationManager.performClickVibration()
            if (!LoginManager.isLoggedIn()) return@debounceClick
            getPostcard("/mine/cashflowMain")
                .withInt("type", 2)
                .navigation()
        }

        binding.tvVip.debounceClick {
            VibrationManager.performClickVibration()
            if (!LoginManager.isLoggedIn()) return@debounceClick
            ARouter.getInstance().build("/vipCenter/vipCenterMain").navigation()
        }

        binding.ivReceiveBenefits.debounceClick {
            // Unlike transfer and VIP, this entry gives no click vibration.
            if (!LoginManager.isLoggedIn()) return@debounceClick
            ARouter.getInstance().build("/welfareCenter/welfareCenter").navigation()

        }

        binding.ivPromo.debounceClick {
            // Promotions open without any login check.
            ARouter.getInstance().build("/discovery/promotion/main").navigation()
        }


        // 用户信息
        binding.usualDataLayout.debounceClick {
            if (!LoginManager.isLoggedIn()) return@debounceClick
            ARouter.getInstance()
                .build("/mine/personalDataActivity")
                .navigation()
        }

        // 账变明细
        binding.transactionDetailLayout.debounceClick {
            if (!LoginManager.isLoggedIn()) return@debounceClick
            ARouter.getInstance()
                .build("/mine/transactionRecord")
                .navigation()
        }

        // 运动设置
        binding.matchSetLayout.debounceClick {
            if (!LoginManager.isLoggedIn()) return@debounceClick
            getPostcard("/mine/sportSetting")
                .navigation()
        }

        binding.handicapSelect.debounceClick {
            if (!LoginManager.isLoggedIn()) return@debounceClick
            // The popup is not built here; the view model gets the odds type and anchor view, and
            // the popupTrigger observer in initObservers shows the window.
            mineViewModel.showPopup(OddsType.HANDICAP, binding.handicapSelect)
        }

        // 我的收藏
        binding.myCollectLayout.debounceClick {
            if (!LoginManager.isLoggedIn()) return@debounceClick
            ARouter.getInstance()
                .build("/mine/myFavorite")
                .navigation()
        }

        // 账户余额
        binding.ivAccountBalanceManage.debounceClick {
            if (!LoginManager.isLoggedIn()) return@debounceClick
            ARouter.getInstance()
                .build("/mine/AccountBalanceActivity")
                .navigation()
        }

        // 帮助中心
        binding.helpLayout.debounceClick {
            ARouter.getInstance()
                .build("/customerService/customerServiceCenter")
                .navigation()
        }

        // 进入在线客服
        binding.onlineServiceLayout.debounceClick {
            // Uses the first non-null line, mainLine before secondaryLine. For example, a null
            // mainLine with a set secondaryLine opens the secondary one, and both null shows a
            // toast. An empty but non-null string still counts as a link.
            mineViewModel.getOnlineCustomerServiceUrl { h5VOS ->
                val firstUrl =
                    listOfNotNull(h5VOS.mainLine, h5VOS.secondaryLine).firstOrNull()
                if (firstUrl != null) {
                    openWebView(h5VOS.openType, firstUrl)
                } else {
                    // activity?.let skips the toast if the fragment is no longer attached when the
                    // callback arrives.
                    activity?.let {
                        ToastUtils.showCustomToast("暂未配置客服链接", context = it)
                    }
                }
            }
        }

        // 玩法规则
        binding.rulesLayout.debounceClick {
            val webNavigator = WebNavigator
            val context = requireContext()
            val title = getString(R.string.play_rules)
            // The URL is read from the view model at tap time, so it reflects whatever value it
            // holds when the user taps.
            val H5Url = mineViewModel.playRulesH5Url
            webNavigator.openUrl(context, "webview", H5Url, title, false)
        }

        // 联盟计划
        binding.partnershipLayout.debounceClick {
            val webNavigator = WebNavigator
            val context = requireContext()
            val title = getString(R.string.partnership)
            webNavigator.openUrl(
                context,
                "webview",
                mineViewModel.partnershipH5Url,
                title,
                false
            )
        }

        // 版本号
        binding.versionLayout.debounceClick {

        }

        // 关于
        binding.aboutLayout.debounceClick {
            val webNavigator = WebNavigator
            val context = requireContext()
            val title = getString(R.string.about)
            webNavigator.openUrl(
                context,
                "webview",
                mineViewModel.aboutUsH5Url,
                title,
                false
            )
        }

        binding.ivRemind.debounceClick {
            if (!LoginManager.isLoggedIn()) return@debounceClick
            // Navigation waits for the bell animation's completion callback and opens messages
            // with fromKey 2 and messageIndex 1.
            binding.ivRemind.bellRing {
                // 提醒
                ARouter.getInstance()
                    .build("/mine/messages")
                    .withInt("fromKey", 2)
                    .withInt("messageIndex", 1)
                    .navigation()
            }

        }

        /**
         * 充值跳转
         */
        binding.tvDeposit.debounceClick {
            VibrationManager.performClickVibration()
            if (!LoginManager.isLoggedIn()) return@debounceClick
            // 查询充值类型和链接
            mineViewModel.checkDepositTypeAndQueryUrl()
        }
        /**
         * 提现跳转
         */
        binding.tvWithdraw.debounceClick {
            VibrationManager.performClickVibration()
            if (!LoginManager.isLoggedIn()) return@debounceClick
            // Withdrawal needs cached user info; if none is loaded yet the tap does nothing.
            val userInfo = mineViewModel.userInfo.value ?: return@debounceClick
            val phone = userInfo.phone
            val payPassword = userInfo.payPassword
            // Any one missing requirement shows the dialog. For example, phone "x", phoneLoginFlag
            // 1 and an empty payPassword still trigger it, and confirming calls
            // verifyAndEnterWithdrawAccount; only a full set opens the withdraw tab directly.
            if (phone.isNullOrEmpty() || userInfo.phoneLoginFlag == 0 || payPassword.isNullOrEmpty()) {
                val dialog = CommonAlertDialogFragment.newInstance(
                    title = getString(R.string.kind_tips),
                    message = getString(R.string.dialog_withdraw_account_tip),
                    iconRes = R.mipmap.icon_error_tip,
                    leftButton = getString(R.string.cancel),
                    rightButton = getString(R.string.sure),
                    onRightClick = { mineViewModel.verifyAndEnterWithdrawAccount() }
                )
                dialog.show(childFragmentManager, "CommonAlertDialog")

            } else {
                // 提现跳转
                getPostcard("/mine/rechargeWithdrawMain")
                    .withInt("type", RechargeWithdrawActivity.WITHDRAW)
                    .navigation()
            }
        }

        // 初始化按钮状态（根据当前主题）
        updateThemeButtonState(ThemeManager.getThemeMode())
        /**
         * 主题设置
         */
        // 设置按钮点击监听
        listOf(
            binding.btnLight to ThemeManager.ThemeMode.LIGHT,
            binding.btnDark to ThemeManager.ThemeMode.DARK,
            binding.btnAuto to ThemeManager.ThemeMode.FOLLOW_SYSTEM
        ).forEach { (button, mode) ->
            button.debounceClick {
                // The current mode is read at tap time, and tapping the mode already in effect
                // does nothing.
                val currentMode = ThemeManager.getThemeMode()
                if (mode == currentMode) return@debounceClick

                // On confirm, the mode and the night-mode value are saved before ProcessPhoenix
                // restarts the process, because the restart discards all in-memory state. On
                // cancel, the group is re-checked to the old mode so it does not keep showing the
                // tapped button.
                showThemeChangeDialog(
                    newMode = mode,
                    onConfirm = {
                        // 保存主题
                        ThemeManager.setThemeMode(mode)
                        val nightModeValue = ThemeManager.getNightModeValue()
                        // 同步保存夜间模式值
                        RepositoryManager.getInstance().setThemeDarkMode(nightModeValue)

                        // 使用 ProcessPhoenix 重启应用
                        ProcessPhoenix.triggerRebirth(requireActivity())
                    },
                    onCancel = {
                        // 取消则恢复按钮状态
                        updateThemeButtonState(currentMode)
                    }
                )
            }
        }

        binding.llCoupon.debounceClick {
            if (!LoginManager.isLoggedIn()) return@debounceClick
            ARouter.getInstance()
                .build("/coupons/couponsCenter")
                .navigation()
        }

        binding.llIntegral.debounceClick {
            if (!LoginManager.isLoggedIn()) return@debounceClick
            ARouter.getInstance()
                .build("/promoCenter/coinExchange")
                .navigation()
        }

        // 投注记录
        binding.betRecordLayout.debounceClick {
            if (!LoginManager.isLoggedIn()) return@debounceClick
            ARouter.getInstance()
                .build("/mine/gameRecord")
                .navigation()
        }


        /**
         * 分享赚钱
         */
        binding.shareLayout.debounceClick {
            // 跳转分享App页面
            val dialogFragment =
                getPostcard("/discovery/shareAppDialogFragment")
                    .navigation() as ShareAppFragment
            // The router must return a ShareAppFragment for this path, or the cast throws. It is
            // shown as a child dialog tagged "shareApp".
            dialogFragment.show(childFragmentManager, "shareApp")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        // Each collector gets its own child coroutine, so they run side by side. Called one after
        // another, a collect that never returns would block every collector after it.
        this.launchWhenStarted {
            launch { observeUserInfo() }
            launch { observeBeginnerMode() }
            launch { observeVibration() }
            launch { observeOddsType() }
            launch { observeUiEvents() }
            launch { observeLoginEvents() }
        }
        this.launchWhenResumed {
            // The unread-count collection is tied to the resumed state rather than the started
            // state used above.
            launch { mainViewModel.unReadMsgCountFlow.collect(RedNumberCollector(this@MineFragment)) }
        }

        // Loading keeps the previous text, while Error, NotLoggedIn and any other state reset the
        // balance to "0.00".
        mineViewModel.balanceState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BalanceState.Loading -> {
                    // 加载中保持当前显示
                }
                is BalanceState.Success -> {
                    // 格式化余额为两位小数
                    binding.tvBalance.text =
                        String.format(Locale.getDefault(),"%.2f", state.balance.totalMoney)
                }
                is BalanceState.Error -> {
                    binding.tvBalance.text = "0.00"
                }
                is BalanceState.NotLoggedIn -> {
                    // 显示未登录状态
                    binding.tvBalance.text = "0.00"
                }
                else -> {
                    binding.tvBalance.text = "0.00"
                }
            }
        }

        // A null value is skipped. For HANDICAP, the arrow turns 180 degrees while the window is
        // open and returns to 0 on dismiss.
        mineViewModel.popupTrigger.observe(viewLifecycleOwner) { data ->
            data ?: return@observe

            val (type, view) = data

            // 根据类型执行特定旋转
            if (type == OddsType.HANDICAP) {
                binding.ivDown.rotation = 180f
            }

            val items = mineViewModel.getItems(type)
            // The starting selection comes from the selectedIndex map and defaults to 0 when the
            // map or the type's entry is missing.
            val currentIndex = mineViewModel.selectedIndex.value?.get(type) ?: 0
            val dropDownVerticalOffset =
                if (type == OddsType.HANDICAP) 100.dp.toInt() else 140.dp.toInt()
            CommonPopupWindow(
                context = requireActivity(),
                anchorView = view,
                items = items,
                selectedIndex = currentIndex,
                dropDownVerticalOffset = dropDownVerticalOffset,
                onItemSelected = { index, _ ->
                    mineViewModel.selectItem(type, index)
                    when (type) {
                        // Only HANDICAP selections are persisted through AppSettings; ODDS
                        // selections update the view model only.
                        OddsType.HANDICAP -> AppSettings.setOddsType(index)
                        OddsType.ODDS -> {}
                    }
                },
                onDismiss = { manual ->
                    // 🔥 重置状态
                    if (type == OddsType.HANDICAP) {
                        binding.ivDown.rotation = 0f
                    }
                    // 🔄 只有手动关闭才恢复显示
                    if (manual) {
                        // A manual dismiss re-selects the index the popup opened with, so the
                        // title keeps showing that value.
                        mineViewModel.selectItem(type, currentIndex)
                    }
                }
            ).show()
            // reset runs as soon as the window is shown; the null guard at the top of this
            // observer skips any null value that follows.
            mineViewModel.reset()
        }

        mineViewModel.selectedIndex.observe(viewLifecycleOwner) { map ->
            map.forEach { (type, index) ->
                val text = mineViewModel.getItems(type).getOrNull(index) ?: return@forEach
                when (type) {
                    // Only HANDICAP writes a title; ODDS entries are ignored here.
                    OddsType.HANDICAP -> binding.tvHandicapTitle.text = text
                    OddsType.ODDS -> {}
                }
            }
        }

        mineViewModel.depositNavigationEvent.observe(viewLifecycleOwner) {
            // Only a non-null consume() result navigates. A native payment opens the recharge tab,
            // and a web one opens openUrl with its openType.
            it.consume()?.let { url ->
                if (url.isNativeApp) {
                    getPostcard("/mine/rechargeWithdrawMain")
                        .withInt("type", RechargeWithdrawActivity.RECHARGE)
                        .navigation()
                } else {
                    // A web deposit with a null or empty URL does nothing.
                    if (!url.openUrl.isNullOrEmpty()) {
                        WebNavigator.openUrl(requireContext(), url.openType, url.openUrl)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // 清除监听器，防止 View 销毁后仍触发回调
        try {
            // The switch listeners are cleared before super.onDestroyView(), and any exception
            // from reaching the binding is swallowed so view teardown still completes.
            binding.beginnerModelView.setOnCheckedChangeListener(null)
            binding.vibrationSwitch.setOnCheckedChangeListener(null)
        } catch (e: Exception) {
            // 防御性处理，防止 Binding 已经 null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from pages opened here, so the balance and
        // counts refresh after a deposit or withdrawal; nothing is fetched while logged out.
        if (LoginManager.loginStateFlow.value) {
            mineViewModel.fetchUserInfo(false, false)
            mineViewModel.fetchMainAccountBalance(false)
            mineViewModel.getIntegralAndRatio()
            mineViewModel.findUnusedCouponList()
            mainViewModel.fetchUnReadMsgCount()
        }
    }

    /**
     * Delivered through RxBus because needsRxBusRegistration returns true, and run on the main
     * thread. It refreshes the unread count only while logged in.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onMarkReadOrDeleteMessagesEvent(event: MarkReadOrDeleteMessagesEvent) {
        // 获取未读消息总数
        if (LoginManager.loginStateFlow.value) {
            mainViewModel.fetchUnReadMsgCount()
        }
    }


    /**
     * 显示主题切换确认弹窗
     *
     * @param newMode 新主题模式
     * @param onConfirm 确认回调
     * @param onCancel 取消回调
     */
    private fun showThemeChangeDialog(
        newMode: ThemeManager.ThemeMode,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        // The left button calls onCancel and the right button calls onConfirm; the message names
        // the target mode through ThemeManager.getModeLabel.
        CommonAlertDialogFragment.newInstance(
            title = "主题设置",
            message = "切换至「${ThemeManager.getModeLabel(newMode)}」需要重启应用\n是否立即重启？",
            iconRes = R.mipmap.icon_theme_logo,
            leftButton = "取消",
            rightButton = "立即重启",
            onLeftClick = onCancel,
            onRightClick = onConfirm
        ).show(childFragmentManager, "ThemeChangeDialog")
    }

    // 更新按钮选中状态的辅助函数
    private fun updateThemeButtonState(mode: ThemeManager.ThemeMode) {
        // The when is used as an expression with no else branch, so it must cover every ThemeMode;
        // adding a mode fails to compile until it gets a button id here.
        binding.themeGroup.check(
            when (mode) {
                ThemeManager.ThemeMode.LIGHT -> R.id.btn_light
                ThemeManager.ThemeMode.DARK -> R.id.btn_dark
                ThemeManager.ThemeMode.FOLLOW_SYSTEM -> R.id.btn_auto
            }
        )
    }
}
