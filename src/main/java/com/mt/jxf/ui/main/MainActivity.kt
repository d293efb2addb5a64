package com.mt.jxf.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.factory.popup.PopupManager
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.event.BalanceUpdateEvent
import com.norvonor.runtime.event.NotLoggedInEvent
import com.norvonor.runtime.extension.android.animations.applyButtonPressEffect
import com.norvonor.runtime.extension.android.animations.bellRing
import com.norvonor.runtime.extension.android.animations.bellShake
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.pages.SidebarHost
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.norvonor.sport.ui.utils.closeDrawerAndNavigate
import com.bumptech.glide.Glide
import com.welvarix.commonlibrary.utils.ActivityUtils
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.hwangjr.rxbus.thread.EventThread
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityMainBinding
import com.mt.jxf.event.MarkReadOrDeleteMessagesEvent
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.BalanceState
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.sdk.JxfSdk
import com.mt.jxf.ui.base.BaseBindingActivity
import com.mt.jxf.ui.base.BaseBindingFragment
import com.mt.jxf.ui.databinding.setBadgeCount
import com.mt.jxf.ui.discovery.shareapp.ShareAppFragment
import com.mt.jxf.ui.utils.WebNavigator
import com.calnevex.compose.ui.web.WebViewManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.Locale
import kotlin.system.exitProcess

/**
 * 主页
 */

@Route(path = "/main/main")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(R.layout.activity_main), SportFragment.OnTabChangeListener,SidebarHost {

    private var fragmentTag: String = "/sport/entertainmentFragmentFragment"
    private var sportFragment: SportFragment? = null
    private var entertainmentFragment: EntertainmentFragment? = null
    private var currentShownFragment: Fragment? = null

    private var currentFragment : Int  = 1
    /**
     * Index 0 is set when bootstrap reaches Ready and index 1 when a non-null platform is
     * selected. The SDK pending action runs only once both are true, whichever arrives last.
     * Neither flag is ever cleared, so every later Ready or platform emission calls the dispatch
     * again.
     */
    private val isBootstrapReadyAndPlatformReadyForSdkPendingAction = BooleanArray(2)
    private var loggedInStateObservable: Observable.OnPropertyChangedCallback? = null

    @JvmField @Autowired(name = "start_tab_index")
    var startTabIndex = 0

    private val mainViewModel by viewModels<MainViewModel>()
    private var logoAnimatable : Animatable? = null
    private var isLogoVisible = true

    companion object {
        private const val KEY_CURRENT_FRAGMENT = "key_current_fragment"
        private const val KEY_CURRENT_SHOWN_FRAGMENT_TAG = "key_current_shown_fragment_tag"
    }

    /**
     * Lowercases with Locale.ROOT so locale-specific casing cannot change the substring match on
     * manufacturer or brand.
     */
    private fun isVivoDevice(): Boolean {
        return Build.MANUFACTURER.lowercase(Locale.ROOT).contains("vivo") ||
               Build.BRAND.lowercase(Locale.ROOT).contains("vivo")
    }

    /**
     * Only an Animatable drawable is kept. It starts only while the logo is meant to be shown.
     */
    private fun loadLogoGif() {
        val imageView = binding.titleBar.ivLogo
        if (imageView.drawable is Animatable) {
            logoAnimatable = imageView.drawable as Animatable
            if (isLogoVisible) logoAnimatable?.start()
        }
    }

    override fun handleBack() {
        Timber.tag("MainActivity").d("handleBack: isRunAsSdk=${JxfSdk.isRunAsSdk()}")
        if (JxfSdk.isRunAsSdk()) {
            finishSdkMain()
            return
        }
        super.handleBack()
    }

    private fun finishSdkMain() {
        JxfSdk.returnToHostFromTransition(this)
    }

    override fun initListeners() {
        super.initListeners()
        // The SDK header is visible only in SDK mode (see initView), and this handler also checks
        // the mode.
        binding.titleBar.sdkHeader.backIcon.debounceClick {
            if (JxfSdk.isRunAsSdk()) finishSdkMain()
        }
        binding.titleBar.sdkHeader.moreIcon.debounceClick {
            val shareDialog = getPostcard("/discovery/shareAppDialogFragment")
                .navigation() as ShareAppFragment
            shareDialog.show(supportFragmentManager, "shareApp")
        }
        binding.titleBar.sdkHeader.circleIcon.debounceClick {
            if (JxfSdk.isRunAsSdk()) {
                JxfSdk.returnToHostFromTransition(this@MainActivity)
            }
        }
        binding.titleBar.tvLogin.debounceClick {
            it.applyButtonPressEffect(scaleValue = 0.95f)
            getPostcard("/loginRegister/loginRegister")
                .withInt("action", 0)
                .withBoolean("toHome", false)
                .withBoolean("fromSplash",false)
                .navigation()
        }
        binding.titleBar.tvRegister.debounceClick {
            it.applyButtonPressEffect(scaleValue = 0.95f)
            getPostcard("/loginRegister/loginRegister")
                .withInt("action", 1)
                .withBoolean("toHome", false)
                .withBoolean("fromSplash",false)
                .navigation()
        }
        // 登录状态回调处理
        loggedInStateObservable =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val isLoggedIn = App.get().isLoggedIn
                    logDebug("[MainActivity] 登录状态发生变化 isLoggedIn:${isLoggedIn}")
                    mainViewModel.onLoginStateChanged(isLoggedIn)
                }
            }
        // Registered on the app-wide observable; onDestroy removes it so App does not keep this
        // activity alive.
        App.get().isLoggedInObservable.addOnPropertyChangedCallback(loggedInStateObservable!!)

        binding.titleBar.sportSelectTitle.debounceClick {
            it.applyButtonPressEffect(scaleValue = 0.95f)
            mainViewModel.showPopup(SportTitleType.ODDS, binding.titleBar.sportSelectTitle)
        }

        // 点击存取
        binding.titleBar.withdrawDepositSwitch.debounceClick {
            if (LoginManager.isLoggedIn()) {
                mainViewModel.checkDepositTypeAndQueryUrl()
            }
        }
        binding.titleBar.ivRemind.debounceClick {
            if (LoginManager.isLoggedIn()) {
                // Navigation runs in the animation callback, after the bell ring. Logged-out users
                // get neither.
                binding.titleBar.ivRemind.bellRing {
                    ARouter.getInstance().build("/mine/messages").withInt("fromKey", 2).navigation()
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            mainViewModel.bootstrapState.collect { state ->
                when (state) {
                    is MainViewModel.BootstrapState.Ready -> {
                        // In SDK mode, initView does not add fragments; they are created here once
                        // bootstrap is Ready. The null check stops a repeated Ready emission from
                        // adding a second SportFragment.
                        if (sportFragment == null) {
                            // 创建运动Fragment 只能创建一次 首次进入默认显示该界面
                            sportFragment = SportFragment.newInstance(startTabIndex).also {
                                // This tag is also used in initView, switchFragment and
                                // restoreFragmentsAfterRecreate. All four must match, or the
                                // fragment is not found after recreation.
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.fragment_container, it, "/sport/entertainmentFragmentFragment")
                                    .commitAllowingStateLoss()

                                it.setOnTabChangeListener(this@MainActivity)
                            }
                            currentShownFragment = sportFragment
                        }

                        if (supportFragmentManager.findFragmentById(R.id.fl_sidebar_container) == null) {
                            ActivityUtils.addFragment(
                                supportFragmentManager,
                                SidebarFragment.newInstance("from First"),
                                R.id.fl_sidebar_container
                            )
                        }

                        isBootstrapReadyAndPlatformReadyForSdkPendingAction[0] = true
                        tryDispatchSdkPendingAction()
                    }

                    else -> {}
                }
            }
        }

       mainViewModel.toastEvent.observe(this) { event ->
            event.consume()?.let { message ->
                this@MainActivity.showCustomToast(message)
            }
        }

        mainViewModel.showSidebar.observe(this) { show ->
            if (show) {
                openSidebar()
            } else {
                closeSidebar()
            }
        }

        launchWhenStarted {
            // Switches only when the requested fragment is not already shown, so re-collecting on
            // STARTED does not rebuild the transaction.
            mainViewModel.currentFragment.collect { position ->
                if ((position == 0 && currentShownFragment != sportFragment) ||
                    (position == 1 && currentShownFragment != entertainmentFragment)) {
                    switchFragment(position)
                }
            }
        }

        launchWhenStarted {
            mainViewModel.showTitleBar.collect {
                binding.titleBar.homeTitleBar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        launchWhenStarted {
            mainViewModel.showSportSelect.collect {
                // A true value shows the animated logo and hides the selector; false does the
                // reverse.
                binding.titleBar.sportSelectTitle.visibility = if (it) View.GONE else View.VISIBLE
                binding.titleBar.ivLogo.visibility = if (it) View.VISIBLE else View.GONE
                setLogoAnimationEnabled(it)
            }
        }

        mainViewModel.selectedIndex.observe(this) { map ->
            map.forEach { (type, index) ->
                val list = mainViewModel.getItems(type)
                // An index outside the item list is skipped rather than throwing.
                val title = list.getOrNull(index) ?: return@forEach

                when (type) {
                    SportTitleType.ODDS -> {
                        binding.titleBar.tvSportTitle.text = title
                    }
                }
            }
        }

        PlatformStateManager.selectedPlatformData.observe(this) { platform ->
            if (platform != null) {
                isBootstrapReadyAndPlatformReadyForSdkPendingAction[1] = true
                // indexOf gives -1 for a platform not in the list. The title selection is then
                // left as it was, but the readiness flag is still set.
                val index = PlatformStateManager.getPlatformList().indexOf(platform)
                if (index >= 0) {
                    mainViewModel.selectItem(SportTitleType.ODDS, index)
                }
                tryDispatchSdkPendingAction()
            }
        }

        launchWhenStarted {
            mainViewModel.goToHomeTab.collect { shouldGo ->
                if (shouldGo) {
                    // Moves to the sport fragment first, then selects its home tab, then resets
                    // the flag. Without the reset the jump would repeat whenever collection
                    // restarts.
                    if (currentShownFragment != sportFragment) switchFragment(0)
                    sportFragment?.switchToHomeTab()
                    mainViewModel.resetGoToHomeTab()
                }
            }
        }

        launchWhenStarted {
            LoginManager.userInfoFlow.collect { userInfo ->
                userInfo?.headPicture?.let { url ->
                    Glide.with(this@MainActivity)
                        .load(url)
                        .placeholder(R.mipmap.default_header)
                        .into(binding.titleBar.headerView)
                }
            }
        }

        mainViewModel.balanceState.observe(this) { state ->
            when (state) {
                is BalanceState.Loading -> {
                }
                is BalanceState.Success -> {
                    // Two decimals in the default locale, e.g. 1234.5 becomes "1234.50", or
                    // "1234,50" where a comma is the decimal separator. Every state other than
                    // Success and Loading shows "0.00".
                    binding.titleBar.tvAccountBalance.text = String.format(Locale.getDefault(),"%.2f", state.balance.totalMoney)
                }
                is BalanceState.Error -> {
                    binding.titleBar.tvAccountBalance.text = "0.00"
                }
                is BalanceState.NotLoggedIn -> {
                    binding.titleBar.tvAccountBalance.text = "0.00"
                }
                else -> {
                    binding.titleBar.tvAccountBalance.text = "0.00"
                }
            }
        }

        launchWhenStarted {
            LoginManager.loginStateFlow.collect { loggedIn ->
                if (loggedIn) {
                    mainViewModel.fetchBalance(false)
                }
            }
        }

        mainViewModel.depositNavigationEvent.observe(this) { event ->
            event.consume()?.let { data ->
                if (data.isNativeApp) {
                    getPostcard("/mine/rechargeWithdrawMain")
                        .withInt("type",0)
                        .navigation()
                } else {
                    // With no native page and no URL, the deposit click does nothing.
                    if (!data.openUrl.isNullOrEmpty()) {
                        WebNavigator.openUrl(this@MainActivity, data.openType, data.openUrl)
                    }
                }
            }
        }

        launchWhenStarted {
            mainViewModel.uiEvent.collect { event ->
                when(event) {
                    is UiEvent.ShowToast -> {
                        this@MainActivity.showCustomToast(event.message)
                    }
                    else -> {}
                }
            }
        }

        launchWhenResumed {
            // Negative counts are shown as 0. The bell shakes only for a positive count, and only
            // while the activity is resumed.
            mainViewModel.unReadMsgCountFlow
                .map { it.coerceAtLeast(0) }
                .collect { count ->
                    binding.titleBar.redNumberView.setBadgeCount(count)
                    if (count > 0) binding.titleBar.ivRemind.bellShake()
                }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In SDK mode back returns to the host. Otherwise the first press shows a tip, and a press
        // within the 2000 ms window of ClickUtils.isFastClick ends the process. The key event is
        // always consumed.
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (JxfSdk.isRunAsSdk()) {
                finishSdkMain()
                return true
            }
            if (ClickUtils.isFastClick(2000)) {
                exitProcess(0)
            } else {
                val exitApp = getString(R.string.exit_app_tips)
                this@MainActivity.showCustomToast(exitApp)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Intents that only bring this activity to the front keep the current tab; any other new
        // intent jumps to the home tab.
        if ((intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            return
        }

        mainViewModel.triggerGoToHomeTab()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        VibrationManager.setCurrentUsername(LoginManager.getLoginName())
        VibrationManager.loadVibrationSetting()
        // The drawer status-bar colouring is skipped for devices matched by isVivoDevice;
        // updateStatusBar still runs for all devices.
        if (!isVivoDevice()) {
            // 初始化状态栏工具类
            StatusBarUtils.setColorForDrawerLayout(this, binding.drawerLayout, getColor(R.color.jxf_colorPrimary))
        }
        ThemeManager.updateStatusBar(this)

        binding.lifecycleOwner = this
        binding.viewModel = mainViewModel
        PopupManager.init(this)
        binding.titleBar.sdkHeader.rootLayout.isVisible = JxfSdk.isRunAsSdk()
        if (!JxfSdk.isRunAsSdk()) {
            val runtime = Runtime.getRuntime()
            val usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024
            // On first creation the fragments are added here. After recreation the FragmentManager
            // has already restored them, so adding again would put duplicates in the same
            // container.
            if (savedInstanceState == null) {
                // 创建运动Fragment 只能创建一次 首次进入默认显示该界面
                if (sportFragment == null) {
                    sportFragment = SportFragment.newInstance(startTabIndex).also {
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fragment_container, it, "/sport/entertainmentFragmentFragment")
                            .commitAllowingStateLoss()

                        it.setOnTabChangeListener(this@MainActivity)
                    }
                    currentShownFragment = sportFragment
                }
                ActivityUtils.addFragment(
                    supportFragmentManager,
                    SidebarFragment.newInstance("from First"),
                    R.id.fl_sidebar_container
                )
            } else {
                // Activity 重建后，恢复 Fragment 实例
                restoreFragmentsAfterRecreate()
                // 确保 Sidebar 存在
                if (supportFragmentManager.findFragmentById(R.id.fl_sidebar_container) == null) {
                    ActivityUtils.addFragment(
                        supportFragmentManager,
                        SidebarFragment.newInstance("from First"),
                        R.id.fl_sidebar_container
                    )
                }
            }
        } else {
            if (savedInstanceState != null) restoreFragmentsAfterRecreate()
            mainViewModel.bootstrapIfNeeded()
        }

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        loadLogoGif()
    }

    /**
     * 恢复 Fragment 实例
     */
    private fun restoreFragmentsAfterRecreate() {
        // 1. 重新获取 SportFragment
        val existingSportFragment = supportFragmentManager.findFragmentByTag("/sport/entertainmentFragmentFragment") as? SportFragment
        sportFragment = existingSportFragment

        // 2. 重新获取 EntertainmentFragment (如果存在)
        val existingEntertainmentFragment = supportFragmentManager.findFragmentByTag("/entertainment/entertainmentFragmentFragment") as? EntertainmentFragment
        entertainmentFragment = existingEntertainmentFragment

        // 3. 重新设置 Listener
        sportFragment?.setOnTabChangeListener(this)

        // 4. 恢复 currentShownFragment 引用
        currentShownFragment = when {
            // Uses whichever restored fragment is visible and falls back to sportFragment. That
            // fallback is null if no SportFragment was restored.
            sportFragment?.isVisible == true -> sportFragment
            entertainmentFragment?.isVisible == true -> entertainmentFragment
            else -> sportFragment // 默认
        }
    }

    /**
     * 停止和启动 动图
     */
    private fun setLogoAnimationEnabled(enabled: Boolean) {
        // Remembers visibility so onResume restarts the animation only when the logo is shown.
        isLogoVisible = enabled
        if (enabled) logoAnimatable?.start() else logoAnimatable?.stop()
    }

    /**
     * 并行铺設，Fragment 只能在 |关闭| 同时只显示一个
     */
    private fun switchFragment(position: Int) {
        // No transaction is started once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        val targetFragment: BaseBindingFragment<*>

        when (position) {
            0 -> {
                if (sportFragment == null) {
                    sportFragment = SportFragment.newInstance(startTabIndex).also {
                        // A fragment created here is added in the same transaction that hides the
                        // current one and shows it, so one commit does all three.
                        transaction.add(R.id.fragment_container, it, "/sport/entertainmentFragmentFragment")

                        it.setOnTabChangeListener(this)
                    }
                }
                targetFragment = sportFragment!!
            }
            1 -> {
                if (entertainmentFragment == null) {
                    entertainmentFragment = EntertainmentFragment.newInstance(0).also {
                        transaction.add(R.id.fragment_container, it, "/entertainment/entertainmentFragmentFragment")
                    }
                }
                targetFragment = entertainmentFragment!!
            }
            else -> {
                // Positions other than 0 and 1 return before anything is committed, so the
                // transaction is discarded.
                return
            }
        }

        // 隐藏当前显示的 Fragment
        currentShownFragment?.let { transaction.hide(it) }
        // 显示点击的的 Fragment
        transaction.show(targetFragment)
        // Allowing state loss means a switch after onSaveInstanceState does not throw. Such a
        // switch may not be restored after recreation.
        transaction.commitAllowingStateLoss()
        currentShownFragment = targetFragment
        updateTitleBarVisibilityForFragment(targetFragment)
    }

    /**
     * Does nothing outside SDK mode. In SDK mode it also waits for both readiness flags.
     */
    private fun tryDispatchSdkPendingAction() {
        if (!JxfSdk.isRunAsSdk()) return

        val ready = isBootstrapReadyAndPlatformReadyForSdkPendingAction[0] &&
                isBootstrapReadyAndPlatformReadyForSdkPendingAction[1]
        if (!ready) return

        JxfSdk.dispatchPendingActionAfterMainReady(this)
    }

    // 打开侧边栏
    private fun openSidebar() {
        binding.drawerLayout.openDrawer(binding.flSidebarContainer)
    }

    // 关闭侧边栏
    override fun closeSidebar() {
        binding.drawerLayout.closeDrawer(binding.flSidebarContainer)
    }

    fun getSportSelectTitleView(): ConstraintLayout = binding.titleBar.sportSelectTitle

    private fun updateTitleBarVisibilityForFragment(fragment: Fragment) {
        when (fragment) {
            is SportFragment -> {
                // 需要等待 SportFragment 的视图初始化完成
                fragment.view?.post {
                    // 只有当 Tab 切换到 index=3 时，才隐藏标题栏
                    val isLiveTab = fragment.getCurrentTabIndex() == 3

                    mainViewModel.updateTitleBarVisibility(!isLiveTab)
                }
            }

            is EntertainmentFragment -> {
                mainViewModel.updateTitleBarVisibility(true)
            }

            else -> {
                mainViewModel.updateTitleBarVisibility(true)
            }
        }
    }

    /**
     * The animation runs only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        mainViewModel.setVisible(false)
        logoAnimatable?.stop()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.setVisible(true)
        if (isLogoVisible) {
            logoAnimatable?.start()
        }
        if (LoginManager.loginStateFlow.value) {
            //登录状态查询最新消息未读消息数
            mainViewModel.fetchUnReadMsgCount()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_FRAGMENT, currentFragment)
        // 保存当前显示的 Fragment 的 Tag，用于恢复
        currentShownFragment?.tag?.let { tag ->
            outState.putString(KEY_CURRENT_SHOWN_FRAGMENT_TAG, tag)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to 1 when the key is absent, matching the field's initial value.
        currentFragment = savedInstanceState.getInt(KEY_CURRENT_FRAGMENT, 1)
        // 注意：currentShownFragment 的恢复逻辑已经在 restoreFragmentsAfterRecreate 中处理
    }

    /**
     * Same rule as updateTitleBarVisibilityForFragment: only tab index 3 hides the title bar. Keep
     * the two in step.
     */
    override fun onTabChanged(tabIndex: Int) {
        // 假设 3 是直播 Tab 的索引
        val isLiveTab = tabIndex == 3

        // 非直播 Tab 都显示标题栏
        val shouldShowTitleBar = !isLiveTab

        mainViewModel.updateTitleBarVisibility(shouldShowTitleBar)
    }

    // 处理未登录的全局事件
    // 由于使用了 EventBus，会自动回调，不用复写方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoginDialog(event: NotLoggedInEvent) {
        ARouter.getInstance().build("/loginRegister/loginRegister").navigation()
    }

    // 监听资金状态更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBalanceUpdateEvent(event: BalanceUpdateEvent) {
        // 统一调用 ViewModel 刷新 Header 余额
        mainViewModel.fetchBalance(true)
    }

    /**
     * This handler uses the RxBus annotation, so the EventBus registration in initView does not
     * deliver to it.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    fun onMarkReadOrDeleteMessagesEvent(event: MarkReadOrDeleteMessagesEvent) {
        if (LoginManager.loginStateFlow.value) {
            mainViewModel.fetchUnReadMsgCount()
        }
    }

    /**
     * Removes the login callback and unregisters from EventBus, the two registrations made by this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        logoAnimatable = null
        loggedInStateObservable?.let {
            App.get().isLoggedInObservable.removeOnPropertyChangedCallback(it)
            loggedInStateObservable = null
        }

        WebViewManager.clear()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 点击侧边栏的“我的收藏”时，先关闭侧边栏再跳转
    override fun onMyCollectionClick() {
        binding.drawerLayout.closeDrawerAndNavigate(binding.flSidebarContainer) {
            ARouter.getInstance().build("/mine/myFavorite").navigation()
        }
    }
}
