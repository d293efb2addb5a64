/*
 * Hosts the sidebar drawer panel: it binds SidebarViewModel to the layout, turns taps on the
 * entries into ARouter routes, and keeps the handicap, odds-display, beginner-mode, avatar and
 * balance views in step with shared settings and login state. Most entry clicks first check
 * LoginManager.isLoggedIn(), then go through one of three handlers. Each handler runs its action
 * through the drawer's closeDrawerAndNavigate helper when the activity has both drawer views, and
 * runs it directly otherwise. The odds selectors share one ViewModel map keyed by OddsType. Popup
 * choices, AppSettings flows and OddsEventbus all write into that map, and its observer turns each
 * index into label text.
 */
package com.mt.jxf.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.extension.dsl.getDp
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.pages.SidebarHost
import com.norvonor.sport.ui.pages.settings.BeginnerSettings
import com.norvonor.sport.ui.pages.settings.OddsEventbus
import com.norvonor.sport.ui.utils.closeDrawerAndNavigate
import com.bumptech.glide.Glide
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentSidebarBinding
import com.mt.jxf.manager.AppSettings
import com.mt.jxf.manager.BalanceState
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.CommonPopupWindow
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 侧边栏 Fragment
 * - ViewModel：SidebarViewModel
 * - 数据监听：ViewModel 状态 -> UI（selectedIndex, popupTrigger）
 */
@AndroidEntryPoint
@Route(path = "/sidebar/sidebarFragment")
class SidebarFragment : Hilt_SidebarFragment<FragmentSidebarBinding>(R.layout.fragment_sidebar) {

    /**
     * Scoped to this fragment; its selectedIndex, popupTrigger, balance state and deposit event
     * are observed in initObservers.
     */
    private val sidebarViewModel: SidebarViewModel by viewModels()

    /**
     * 获取 SidebarHost 接口实现
     */
    private val sidebarHost: SidebarHost?
        get() = activity as? SidebarHost

    companion object {
        /**
         * Puts param1 into the arguments bundle under the key "key".
         */
        fun newInstance(param1: String): SidebarFragment {
            return SidebarFragment().apply {
                arguments = Bundle().apply {
                    putString("key", param1)
                }
            }
        }
    }

    /**
     * 通用点击处理：侧边栏入口先关闭 Drawer，再执行 ARouter 路由跳转。
     *
     * - 有 drawerLayout + sidebarContainer → 关闭抽屉 → 执行跳转
     * - 无这两个 View → 直接执行跳转
     */
    private fun handleDefaultClick(path: String) {
        // When the fragment is not attached to an activity, the click is dropped and no route
        // fires.
        val activity = activity ?: return
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val sidebarContainer = activity.findViewById<View>(R.id.fl_sidebar_container)
        // Both views must be found for the drawer path; if either lookup returns null, the route
        // runs at once.
        if (drawer != null && sidebarContainer != null) {
            drawer.closeDrawerAndNavigate(sidebarContainer) {
                ARouter.getInstance().build(path).navigation()
            }
        } else {
            ARouter.getInstance().build(path).navigation()
        }
    }

    /**
     * 充值：Drawer 关闭完成后再检查充值方式；无 Drawer 时直接检查。
     */
    private fun handleCheckDepositType() {
        val activity = activity ?: return
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val sidebarContainer = activity.findViewById<View>(R.id.fl_sidebar_container)
        // Same drawer check as handleDefaultClick; here the ViewModel's deposit check is the
        // deferred action, and its result comes back through the deposit navigation event observed
        // at the end of initObservers.
        if (drawer != null && sidebarContainer != null) {
            drawer.closeDrawerAndNavigate(sidebarContainer) {
                sidebarViewModel.checkDepositTypeAndQueryUrl()
            }
        } else {
            sidebarViewModel.checkDepositTypeAndQueryUrl()
        }
    }

    /**
     * 提现：同样延后到 Drawer 收起完成再走验证与跳转。
     */
    private fun handleVerifyWithdrawAccount() {
        val activity = activity ?: return
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val sidebarContainer = activity.findViewById<View>(R.id.fl_sidebar_container)
        if (drawer != null && sidebarContainer != null) {
            drawer.closeDrawerAndNavigate(sidebarContainer) {
                verifyAndEnterWithdrawAccount()
            }
        } else {
            verifyAndEnterWithdrawAccount()
        }
    }

    /**
     * 本地用户信息完整（已绑定手机号、手机号登录标记非 0 且已设置支付密码）时直接进入提现页，
     * 否则交由 ViewModel 校验；无用户信息时不做处理。
     */
    private fun verifyAndEnterWithdrawAccount() {
        // Logged-out calls do nothing; the click listeners already filter these out.
        if (LoginManager.isLoggedIn()) {
            // A null user info returns without falling back to the ViewModel check.
            val userInfo = LoginManager.userInfoFlow.value ?: return
            // All three must hold; for example, a phone and pay password that are set but a
            // phoneLoginFlag of 0 give false, so the ViewModel verifies instead.
            val canLocalRouteToWithdraw = userInfo.let {
                !it.phone.isNullOrEmpty() &&
                    it.phoneLoginFlag != 0 &&
                    !it.payPassword.isNullOrEmpty()
            }
            if (canLocalRouteToWithdraw) {
                // Same route as native deposit; type 1 here versus 0 there tells the two entries
                // apart.
                getPostcard("/mine/rechargeWithdrawMain")
                    .withInt("type", 1)
                    .navigation()
            } else {
                sidebarViewModel.verifyAndEnterWithdrawAccount()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // Lets LiveData bound in the layout follow the view lifecycle.
            lifecycleOwner = viewLifecycleOwner
            viewModel = sidebarViewModel
        }
    }

    override fun initListeners() {
        super.initListeners()
        
        binding.apply {
            handicapSelect.debounceClick {
                // The handicap popup anchors to the clicked view, while the odds row anchors its
                // popup to oddsSelect.
                sidebarViewModel.showPopup(OddsType.HANDICAP, handicapSelect)
            }
            acceptObbBetterLayout.debounceClick {
                sidebarViewModel.showPopup(OddsType.ODDS, oddsSelect)
            }

            // Writes straight to BeginnerSettings; the beginnerState collector in initObservers
            // then sets isChecked from the stored value.
            switchBeginnerModel.setOnCheckedChangeListener { _, isChecked ->
                BeginnerSettings.setBeginnerType(isChecked)
            }

            rechargeLayout.debounceClick {
                // Vibration comes before the login check, so a logged-out tap still vibrates but
                // does nothing else.
                VibrationManager.performClickVibration()
                if (!LoginManager.isLoggedIn()) {
                    return@debounceClick
                }
                handleCheckDepositType()
            }

            withdrawLayout.debounceClick {
                VibrationManager.performClickVibration()
                if (!LoginManager.isLoggedIn()) {
                    return@debounceClick
                }
                handleVerifyWithdrawAccount()
            }

            // Of these entries, only the service center opens when logged out.
            walletLayout.debounceClick { if (LoginManager.isLoggedIn()) handleDefaultClick("/mine/AccountBalanceActivity") }
            cardCenterLayout.debounceClick { if (LoginManager.isLoggedIn()) handleDefaultClick("/coupons/couponsCenter") }
            serviceCenterLayout.debounceClick { handleDefaultClick("/customerService/customerServiceCenter") }
            tradDetailsLayout.debounceClick { if (LoginManager.isLoggedIn()) handleDefaultClick("/mine/transactionRecord") }
            betRecordLayout.debounceClick { if (LoginManager.isLoggedIn()) handleDefaultClick("/mine/gameRecord") }
            // Goes to the host activity only if it implements SidebarHost; otherwise the tap does
            // nothing.
            myCollectionLayout.debounceClick {
                if (LoginManager.isLoggedIn()) {
                    sidebarHost?.onMyCollectionClick()
                }
            }
            discountLayout.debounceClick { if (LoginManager.isLoggedIn()) handleDefaultClick("/discovery/promotion/main") }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        // 弹出窗口触发：图标动画在此处处理，用户选中回调中处理 Settings 更新
        sidebarViewModel.popupTrigger.observe(this) { event ->
            event?.let { (type, anchor) ->
                if (type == OddsType.HANDICAP) binding.ivDown.rotation = 180f
                else if (type == OddsType.ODDS) binding.oddsSelect.rotation = 180f

                // currentIndex falls back to 0 when the map has no entry for this type, so the
                // first item is marked.
                val items = sidebarViewModel.getItems(type)
                val currentIndex = sidebarViewModel.selectedIndex.value?.get(type) ?: 0
                // The handicap list uses a 100dp popup and the odds list 140dp.
                val width = if (type == OddsType.HANDICAP) 100.getDp() else 140.getDp()

                CommonPopupWindow(requireActivity(), anchor, items, currentIndex, width,
                    onItemSelected = { index, _ ->
                        sidebarViewModel.selectItem(type, index)
                        when (type) {
                            // Persisting the index makes the AppSettings collectors below call
                            // selectItem again; for HANDICAP this also forwards the index to
                            // OddsEventbus.
                            OddsType.HANDICAP -> AppSettings.setOddsType(index)
                            OddsType.ODDS -> AppSettings.setOddsDisplay(index)
                        }
                    },
                    onDismiss = { notOnSelect ->
                        if (notOnSelect) sidebarViewModel.selectItem(type, currentIndex)
                        when (type) {
                            // On dismiss, the arrow returns to 0°. If no item was chosen
                            // (notOnSelect), the selection is reset to the index captured when the
                            // popup opened.
                            OddsType.HANDICAP -> binding.ivDown.rotation = 0f
                            OddsType.ODDS -> binding.oddsSelect.rotation = 0f
                        }
                    }
                ).show()
                // Runs right after show(), before any selection or dismiss callback.
                sidebarViewModel.reset()
            }
        }

        // 选中状态 -> UI 文本
        sidebarViewModel.selectedIndex.observe(this) { map ->
            map.forEach { (type, index) ->
                val text = sidebarViewModel.getItems(type).getOrNull(index) ?: return@forEach
                // Indexes outside the item list are skipped by getOrNull, which leaves the
                // previous label text.
                when (type) {
                    OddsType.HANDICAP -> binding.tvHandicapTitle.text = text
                    OddsType.ODDS     -> binding.tvOddsSelect.text    = text
                }
            }
        }

        // Settings 变化 -> ViewModel 选中状态（外部修改同步到 UI）
        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope, so it also catches changes made
            // elsewhere.
            BeginnerSettings.beginnerState.collect {
                binding.switchBeginnerModel.isChecked = it
            }
        }

        lifecycleScope.launch {
            // Each stored handicap index updates the ViewModel and is rebroadcast through
            // OddsEventbus.emitOddsIndex.
            AppSettings.oddsTypeFlow.collect {
                sidebarViewModel.selectItem(OddsType.HANDICAP, it)
                OddsEventbus.emitOddsIndex(it)
            }
        }

        lifecycleScope.launch {
            AppSettings.oddsDisplayFlow.collect {
                sidebarViewModel.selectItem(OddsType.ODDS, it)
            }
        }
        
        // OddsEventbus 监听赔率显示变化
        lifecycleScope.launch {
            // Any value other than 1 or 2 maps to index 2; for example, 0 or 5 both select the
            // third item.
            OddsEventbus.oddsDisplay.collect { eventIndex ->
                // 事件值转换为 ViewModel 索引：1 -> 0，2 -> 1，其余 -> 2
                val viewModelIndex = when (eventIndex) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
                // This collector and oddsDisplayFlow both write the ODDS selection, so the later
                // emission decides the label.
                sidebarViewModel.selectItem(OddsType.ODDS, viewModelIndex)
            }
        }

        // 用户信息变化 -> 更新头像
        lifecycleScope.launch {
            LoginManager.userInfoFlow.collect { userInfo ->
                userInfo?.headPicture?.let {
                    // A null user or headPicture leaves the current avatar unchanged.
                    Glide.with(this@SidebarFragment).load(it).into(binding.headerView)
                }
            }
        }

        // 余额状态变化 -> 更新余额显示
        sidebarViewModel.getBalanceState().observe(this) { state ->
            when (state) {
                is BalanceState.Success -> {
                    val balance = state.balance.totalMoney
                    // Two decimals in the default locale, e.g. 1234.5 shows as "1234.50", or
                    // "1234,50" under a comma-decimal locale.
                    binding.tvAccountBalance.text = String.format(Locale.getDefault(), "%.2f", balance)
                }
                is BalanceState.Loading -> {
                    // 加载中：保持当前显示
                }
                is BalanceState.Error,
                is BalanceState.NotLoggedIn -> {
                    // Error, not-logged-in and any other state all show "0.00"; only Loading keeps
                    // the old text.
                    binding.tvAccountBalance.text = "0.00"
                }
                else -> {
                    binding.tvAccountBalance.text = "0.00"
                }
            }
        }

        // 充值跳转事件：DepositTypeAndUrl -> 路由分发
        sidebarViewModel.getDepositNavigationEvent().observe(this) { event ->
            event.consume()?.let { item ->
                if (item.isNativeApp) {
                    // consume() returning null skips the event. Native deposit opens the shared
                    // route with type 0, and non-native deposit opens a web page only when openUrl
                    // is non-empty.
                    getPostcard("/mine/rechargeWithdrawMain")
                        .withInt("type", 0)
                        .navigation()
                } else {
                    // 非原生充值：打开网页
                    item.openUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                        WebNavigator.openUrl(requireContext(), item.openType, url)
                    }
                }
            }
        }
    }
}
