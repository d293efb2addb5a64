/*
 * Shows one match's details and keeps its odds fresh, for either the OB or the FB platform, chosen
 * from the markets request passed in the intent. onCreate reads the request and event model, fixes
 * the platform, binds the view model, and then wires observers, click listeners, the tabbed pager
 * and the analysis sheet; five seconds after the first resume it starts a repeating markets fetch.
 * Each fetch, whether from a poll tick, regained focus or an odds-type change, goes through
 * fetchMarketsApi to the view model, and results come back through LiveData observers. Live video
 * and animation share one LiveFragment slot, switched through a three-state toggle that also
 * resizes the app bar. onDestroy cancels polling, unregisters listeners and releases the media
 * player.
 */
package com.norvonor.sport.ui.pages.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.Engine
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.annotations.LoginChecker
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.extension.android.animations.applyButtonPressEffect
import com.norvonor.runtime.extension.android.animations.rippleAnimStart
import com.norvonor.runtime.extension.android.animations.slideRightEnter
import com.norvonor.runtime.router.HostNavigationRegistry
import com.norvonor.runtime.utils.ActivityTracker
import com.blankj.utilcode.util.NetworkUtils
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.getDp
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivityMatchDetailBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.SidebarHost
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.behavior.EventDetailHeaderBehavior
import com.norvonor.sport.ui.pages.detail.behavior.MatchDetailBehaviorHelper
import com.norvonor.sport.ui.pages.detail.behavior.SlidingShowBehavior
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisFragment
import com.norvonor.sport.ui.pages.detail.videoPlayer.MediaPlayerHelper
import com.norvonor.sport.ui.pages.detail.videoPlayer.OnIconsShowChangedListener
import com.norvonor.sport.ui.pages.matches.appBarScroll
import com.norvonor.sport.ui.pages.settings.OddsEventbus
import com.norvonor.sport.ui.utils.ComboFloatViewClickHandler
import com.norvonor.sport.ui.utils.closeDrawerAndNavigate
import com.norvonor.sport.ui.widget.indicator.AppNavigatorAdapter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvarix.commonlibrary.utils.ActivityUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.isWithin10s
import com.welvarix.sport.sdk.core.network.utils.rx.observeOnUI
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import com.welvarix.sport.sdk.core.network.work.isFileExistsInInternalStorage
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.delay

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * 赛事详情页面
 * 支持 OB 平台和 FB 平台的统一实现
 */
@Route(path = "/matches_page/detail")
@AndroidEntryPoint
class MatchDetailActivity :
    Hilt_MatchDetailActivity<ActivityMatchDetailBinding>(R.layout.activity_match_detail),
    SidebarHost {

    /**
     * Created lazily; onDestroy clears all of its pending callbacks and messages before the rest
     * of the teardown.
     */
    internal val handler by lazy { WeakHandler() }

    /**************************Activity 方法区**************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setColorForDrawerLayout(this, binding.drawerLayout, getColor(R.color.jxf_colorPrimary))
        StatusBarUtils.setStatusBarMode(this)
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a second onCreate on the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Android 13 and later use the typed overload; older versions fall back to the deprecated
        // untyped call and a safe cast.
        val serializable: Serializable? = when {
            intent == null -> null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent.getSerializableExtra(PARAM_MARKETS_REQUEST, Serializable::class.java)
            else -> @Suppress("DEPRECATION") intent.getSerializableExtra(PARAM_MARKETS_REQUEST) as? Serializable
        }
        // Precondition: the intent must carry PARAM_MARKETS_REQUEST holding an IMarketsRequest, or
        // this line throws before any view is set up.
        request = serializable!! as IMarketsRequest
        // PARAM_UI_MODEL is also required; the event model stored here is what later reads of
        // eventId, sportId, isLive and isFavourite see.
        model.eventUiModel.set(intent.getParcelableExtra(PARAM_UI_MODEL)!!)
        // Only read once, by the started-state coroutine in observers, which transfers the wallet
        // balance when the page was opened from the betting slip.
        isFromBettingSlip = intent.getBooleanExtra(PARAM_FROM_BETTING_SLIP, false)
        // 确保 DataManager 平台状态正确设置
        ensurePlatformStateFromRequest(request)
        // Without a lifecycle owner, the binding would not react to LiveData changes in the view
        // model.
        binding.lifecycleOwner = this
        binding.viewModel = model
        // 检查是否有缓存数据
        model.hasLocalCachedData = App.context.isFileExistsInInternalStorage(
            request.getDataStoreFileName(), "sport_sdk_apis"
        )
        initScoresAdapter()
        // The first use of uiHelper builds it from DataManager's current platform, so
        // ensurePlatformStateFromRequest has to run before this line, or a NONE platform would
        // reach the factory.
        uiHelper.bind(this)
        observers()
        listeners()
        initViews()
        // Returns at once when the platform is still NONE; otherwise the check waits until the
        // activity is resumed.
        checkUnsettledBettingSlip()
        // The sidebar is added only while its container is empty, so a second onCreate with
        // fragments still attached does not stack another copy.
        if (supportFragmentManager.findFragmentById(R.id.fl_sidebar_container) == null) {
            val fragment = ARouter.getInstance()
                .build("/sidebar/sidebarFragment")
                .navigation() as Fragment
            ActivityUtils.addFragment(
                supportFragmentManager, fragment, R.id.fl_sidebar_container
            )
        }
        // 进入详情页查询余额
        model.fetchUserTotalBalance()
        // 延迟 5 秒后开始轮询
        lifecycleScope.launchWhenResumed { delay(5_000); pollingMarketsApi() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The behavior helper sees every orientation change; the layout work below runs only while
        // a live fragment exists and is visible.
        behavior.handleOrientationChange(newConfig)
        liveFragment?.let { fragment ->
            if (!fragment.isVisible) return@let
            when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    adjustVideoViewPagerLayout(isFullscreen = true)
                    showOrHideVideoPlayerInfo(View.GONE)
                    // The current height is saved before the app bar is stretched to the screen
                    // height, so the portrait branch can put it back.
                    appbarHeight = binding.appbar.layoutParams.height
                    binding.appbar.layoutParams.height = resources.displayMetrics.heightPixels
                }

                Configuration.ORIENTATION_PORTRAIT -> {
                    adjustVideoViewPagerLayout(isFullscreen = false)
                    showOrHideVideoPlayerInfo(View.VISIBLE)
                    // Puts back the height saved by the landscape branch; the field starts at 0
                    // until that branch has run.
                    binding.appbar.layoutParams.height = appbarHeight
                    fragment.setAutoHide(true)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // recreate relaunches with getIntent, so the new intent must be stored first for onCreate
        // to read the new event's extras.
        setIntent(intent)
        (intent.getParcelableExtra<Parcelable>(PARAM_UI_MODEL) as? EventUiModel)?.let {
            // A different eventId rebuilds the whole page; the same eventId, or an intent without
            // an EventUiModel, keeps the current state.
            if (it.eventId != model.eventUiModel.get()?.eventId) {
                recreate()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // windowHasFocus does two jobs: it gates each poll tick and each odd tap, and odd taps
        // clear it on purpose until focus comes back.
        model.windowHasFocus.set(hasFocus)
        // Regaining focus fetches at once only when the last request is older than 10 s: returning
        // after 4 s does nothing, returning after 12 s fetches.
        if (hasFocus && !model.lastRequestMarketsApiTime.isWithin10s()) {
            fetchMarketsApi(false)
        }
    }

    /**
     * Leaves the bundle empty and skips the super call, so no view or fragment state is written
     * for the system to restore.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onDestroy() {
        val endTimeMillis = timestampMillis()
        // Stay time in whole seconds, truncated by integer division: entering at 1 000 ms and
        // leaving at 96 400 ms gives 95.
        val stayTimeSeconds = ((endTimeMillis - entersTimeMillis) / 1000).toInt()
        Umeng.onEventValue("residence_time_of_page", "赛事详情", stayTimeSeconds)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // The same callback object registered in initContentFragment has to be passed here to
        // detach it.
        binding.vpContentFragmentContainer.unregisterOnPageChangeCallback(onPageChangeCallback)
        uiHelper.onRelease()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        releaseMediaPlayer()
        pollingHandler.cancel(this, POLLING_MARKETS_API)
        // When the activity tracked as current is another MatchDetailActivity, the combo size
        // listener is left registered.
        if (Engine.currentActivity !is MatchDetailActivity) {
            DataManager.getOrCreate().oddsStorage.removeComboSizeChangedListener()
        }
        uiHelper.clear()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first closes an open analysis sheet and consumes the key; only a second press
        // leaves, by the same path as the toolbar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果分析底栏是展开状态，先隐藏它
            if (binding.bottomSheetAnalysis.visibility == View.VISIBLE) {
                hideAnalysisBottomSheet()
                return true
            }
            // 否则执行原来的返回逻辑
            handleBackToSdkPrePage()
            setResult(Activity.RESULT_OK)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        // Dialogs are dismissed with state loss allowed because the activity's state may already
        // be saved by the time onStop runs.
        super.onStop()
        // 关闭单注投注弹窗
        singleBetDialog?.dismissAllowingStateLoss()
        // 关闭组合注投注弹窗
        comboBetDialog?.dismissAllowingStateLoss()
    }

    override fun closeSidebar() {
        binding.drawerLayout.closeDrawer(binding.flSidebarContainer)
    }

    override fun onMyCollectionClick() {
        binding.drawerLayout.closeDrawerAndNavigate(binding.flSidebarContainer) {
            MyCollectionClickAction()
        }
    }

    /******************************其他************************************/

    internal val behavior by lazy { MatchDetailBehaviorHelper() }

    /**************************业务封装区**************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOddItemClickEvent(event: OnOddItemClickEvent) {
        if (model.windowHasFocus.get()) {
            model.windowHasFocus.set(false)
            // The original colours are captured before the selection colours are applied, so they
            // can be restored once the ripple is done.
            val oldBetTypeColor = event.betTypeView?.currentTextColor
            val oldOddColor = event.oddView?.currentTextColor
            event.betTypeView?.setTextColor(getColorFromRes(R.color.color_odd_bet_select))
            event.oddView?.setTextColor(getColorFromRes(R.color.color_odd_select))
            DataManager.getCurrentPlatformIdentifier()
            // The ripple starts at the left edge, halfway down the view: a 120 px tall row starts
            // it at (0, 60), and it runs for 200 ms.
            rippleAnimStart(
                event.view,
                event.view,
                R.color.color_odds_bg,
                Point(0, event.view.measuredHeight / 2),
                200L
            ) {
                // Without a login, no bet action runs, but the highlight is still reset below.
                if (LoginChecker.checkLogin()) {
                    uiHelper.onOddClick(event.view, event.item)
                }
                // 200 ms after the ripple ends, the row gets its selector background and its old
                // text colours back; the 0 fallback only applies when the text view is null, in
                // which case the call is skipped anyway.
                event.view.postDelayed({
                    DataManager.getCurrentPlatformIdentifier()
                    event.view.setBackgroundResource(R.drawable.selector_odd_item_10_bg)
                    event.betTypeView?.setTextColor(oldBetTypeColor ?: 0)
                    event.oddView?.setTextColor(oldOddColor ?: 0)
                }, 200)
            }
        }
    }

    /**************************其他**************************/

    var singleBetDialog: SingleBetDialogFragment? = null
    private var comboBetDialog: ComboBetDialogFragment? = null
    /**
     * Set once in onCreate; fetchMarketsApi and the data store file lookup both depend on it.
     */
    lateinit var request: IMarketsRequest
    private var isFromBettingSlip = false
    internal val model: MatchDetailViewModel by viewModels()
    /**
     * Holds the timestamp at which video playback was last opened, set by showLiveContent.
     */
    var calculateVideoPlaybackMillis = 0L
    /**
     * Each assignment also hands the new fragment the icon show/hide listener, so any fragment
     * stored here reports icon changes to the scoreboard animation.
     */
    var liveFragment: LiveFragment? = null
        set(value) {
            field = value
            field?.onVideoIconsShowOrHideCallback = onVideoIconsShowOrHideCallback
        }

    /**
     * Captured when the instance is constructed, before onCreate; onDestroy measures the stay time
     * from it.
     */
    private val entersTimeMillis = timestampMillis()
    internal lateinit var scoresAdapter: BindingAdapter
    private var lastVerticalOffset = 1 // 初始值 1 保证首次回调时不相等
    private var surface: Surface? = null
    /**
     * The single source for which live button is selected; handleLiveContentToggle compares taps
     * against it.
     */
    private var currentLiveContentState = LiveContentState.NONE
    private val mediaPlayerHelper by lazy { MediaPlayerHelper() }
    /**
     * Polling tasks are keyed by this activity and a tag string such as POLLING_MARKETS_API.
     */
    private val pollingHandler by lazy { PollingHandler() }
    private var appbarHeight = 0
    /**
     * Declared here but never assigned in this class, so it stays null.
     */
    private var analysisBottomSheetBehavior: BottomSheetBehavior<*>? = null
    internal val headerBehavior by lazy {
        EventDetailHeaderBehavior(
            binding, this
        )
    }
    private var behaviorTimerDisposable: Disposable? = null
    private var currentPageSelected = 0
    /**
     * Single lazily created pages: the pager adapter and the back-to-top button both refer to
     * these same instances.
     */
    val contentFragment by lazy { MatchDetailFragment() }
    val quickSelectFragment by lazy { QuickSelectFragment() }
    @Volatile
    private var addedHeaderBehaviorImmediately = false
    /**
     * The factory result is cast to MatchDetailUiHelper, so the cast fails if the platform's
     * helper is some other type.
     */
    internal val uiHelper by lazy {
        UiHelperFactory.createHelper(
            DataManager.getCurrentPlatformIdentifier(), this
        ) as MatchDetailUiHelper
    }
    internal var matchesBottomSheet: MatchesBottomSheet? = null

    /**
     * ViewPager 滑动回调
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // User swiping is disabled, so pages change only through the indicator, and the indicator
        // is told of each selection here.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.indicator.onPageSelected(position)
            when (position) {
                // The back-to-top button slides with scrolling only on the first page; the second
                // page drops the behavior.
                0 -> addFabBehavior()
                1 -> removeFabBehavior()
            }
        }
    }

    /**
     * @ FloatView 展示
     */
    fun showComboFloatView(withAlphaAnimation: Boolean) {
        // Reads the current pool size at call time; the animated variant passes 100 as its second
        // argument.
        val comboCount = DataManager.getOrCreate().oddsStorage.getComboPoolCount()
        val comboFloatView = binding.comboFloatView
        if (withAlphaAnimation) {
            comboFloatView.refreshCountWithAnimation(comboCount, 100)
        } else {
            comboFloatView.refreshCount(comboCount)
        }
    }

    /**
     * 轮询 markets 接口
     */
    private fun pollingMarketsApi() {
        // Three cases: a paused task is resumed, a running task is left alone so no second timer
        // is made, and only a missing task is built fresh.
        if (pollingHandler.isPaused(this, POLLING_MARKETS_API)) {
            resumePolling(POLLING_MARKETS_API)
        } else {
            if (pollingHandler.containsTag(POLLING_MARKETS_API)) {
                return
            }
            // Every tick fetches only while the window has focus and the network is connected;
            // ticks in other states are skipped, not queued.
            pollingHandler.newBuilder(this, POLLING_MARKETS_API).accept {
                if (ifOnForegroundState()) {
                    fetchMarketsApi(true)
                }
            }.period(
                DataManager.getOrCreate().refreshInterval,
                DataManager.getOrCreate().refreshInterval,
                TimeUnit.SECONDS
            ).start()
        }
    }

    private fun pauseMarketsInterval() {
        pollingHandler.pause(this, POLLING_MARKETS_API)
    }

    private fun resumeMarketsInterval() {
        pollingHandler.resume(this, POLLING_MARKETS_API)
    }

    fun getPagerAdapterCurrentPage(): Int {
        return binding.vpContentFragmentContainer.currentItem
    }

    fun setAppBarExpanded() {
        binding.appbar.setExpanded(true, true)
    }

    fun closeLiveContentFromFragment() {
        closeLiveContent()
    }

    fun comboFloatViewRefresh(count: Int) {
        binding.comboFloatView.setComboCount(count)
    }

    fun comboFloatViewRefresh() {
        binding.comboFloatView.setComboCount(DataManager.getOrCreate().oddsStorage.getComboPoolCount())
    }

    fun showOrHideMatchInfo(hide: Boolean) {
        binding.layoutBehavior.container.run {
            if (hide) invisible() else visible()
        }
    }

    fun showOrHideVideoPlayerInfo(visibility: Int) {
        binding.layoutMatchDetailVideoPlayerInfo.run {
            container.visibility = View.GONE // 始终设置为 GONE，参数不生效
            // 153 of 255 gives the info panel background about 60 % opacity.
            container.background.alpha = 153
        }
    }

    fun canScrollAppBar(enable: Boolean) {
        binding.appbar.appBarScroll(enable)
    }

    /**
     * @视频播放
     */
    private val onVideoIconsShowOrHideCallback = object : OnIconsShowChangedListener {

        // Resolved on first use, when the first icon callback arrives.
        private val scoreBoardLayout: RelativeLayout by lazy(ScoreBoardLayoutProvider(this@MatchDetailActivity))

        override fun onIconsShow() {
            // Slides the scoreboard from wherever it sits back to 0 over 300 ms; a translationY of
            // -40 animates to 0.
            val offsetY = scoreBoardLayout.translationY
            val animation = ObjectAnimator.ofFloat(scoreBoardLayout, "translationY", offsetY, 0f)
            animation.duration = 300
            animation.start()
        }

        override fun onIconsHide() {
            // 记分板一直显示，不做隐藏
        }
    }

    /******************************************** 以下流程封装类 **********************************************/

    /**
     * 根据 request 类型推断平台，平台状态为 NONE 时进行设置
     */
    private fun ensurePlatformStateFromRequest(request: IMarketsRequest) {
        // An OB request type means OB, the FB request type means FB, and any other type also falls
        // back to FB.
        val requestPlatform = when (request) {
            is MarketsRequest.Request -> PlatformIdentifier.OB
            is com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest.Request -> PlatformIdentifier.FB
            else -> PlatformIdentifier.FB  // 默认 FB （兜底用）
        }

        // 如果平台状态为 NONE，将其设置为从 request 推断的平台
        if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.NONE) {
            Timber.w("DataManager 平台状态为 NONE，从 request 推断为 $requestPlatform 并设置")
            DataManager.setCurrentPlatform(requestPlatform)
        }
    }

    /**
     * 请求 markets 赔率等接口
     */
    internal fun fetchMarketsApi(isPolling: Boolean) {
        // isPolling is true only for timer ticks; focus regain and odds-type changes pass false.
        model.fetchMarkets(request, isPolling)
    }

    /**
     * 停止轮询接口
     * 1.取消协程任务
     * 2.暂停 handler 轮询
     */
    internal fun stopPolling(tag: String) {
        // Stopping cancels the view model's job for the tag first and then pauses the timer;
        // resumePolling only resumes the timer and starts no job.
        model.checkIfJobCancelled(tag)
        pollingHandler.pause(this, tag)
    }

    /**
     * 恢复轮询接口
     */
    internal fun resumePolling(tag: String) {
        pollingHandler.resume(this, tag)
    }

    /**
     * 检查未结算注单
     */
    private fun checkUnsettledBettingSlip() {
        // The platform is read now and passed to the same-named suspending call once the activity
        // is resumed.
        val platformIdentifier = DataManager.getCurrentPlatformIdentifier()
        if (platformIdentifier == PlatformIdentifier.NONE) return
        lifecycleScope.launchWhenResumed {
            this@MatchDetailActivity.checkUnsettledBettingSlip(platformIdentifier)
        }
    }

    /** Opened by the host app, which passes the "fromHost" extra. */
    private fun isFromHost() = intent.getBooleanExtra("fromHost", false)

    /**
     * 从宿主进入时，回到上一个 SDK 页面
     */
    private fun handleBackToSdkPrePage() {
        // Only a page opened from the host goes back to the last SDK activity; with no such
        // activity, nothing is started.
        if (isFromHost()) {
            ActivityTracker.getLastSdkActivity()?.intent?.let {
                // REORDER_TO_FRONT brings the existing instance forward instead of creating a new
                // one.
                it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(it)
            }
        }
    }

    private fun showLiveContent(state: LiveContentState) {
        // Only VIDEO and ANIMATION are shown; NONE returns before any state or layout changes.
        val label = when (state) {
            LiveContentState.VIDEO -> "video_page"
            LiveContentState.ANIMATION -> "animation_page"
            else -> return
        }
        currentLiveContentState = state
        // Order: the state is set first, because the icon update reads it, then the app bar grows
        // to dp_317 before the fragment is placed.
        updateLiveContentIcons()               // 更新图标
        adjustAppBarHeight(isExpanded = true)      // 适配高度
        if (state == LiveContentState.VIDEO) calculateVideoPlaybackMillis =
            timestampMillis()     // 计算视频播放时长
        replaceLiveFragment(label)   // 创建 LiveFragment
    }

    private fun closeLiveContent() {
        // Undoes showLiveContent: the state and icons are reset, the app bar shrinks to dp_215,
        // the fragments are cleared, and scrolling is allowed again.
        currentLiveContentState = LiveContentState.NONE
        updateLiveContentIcons()
        adjustAppBarHeight(isExpanded = false)
        behavior.resetContent(clearAllFragments = true)         // 停止播放以及重置 UI
        showOrHideVideoPlayerInfo(View.GONE)    // 隐藏视频信息
        showOrHideMatchInfo(false)       // 显示头部主菜单赛事信息
        canScrollAppBar(true)       // AppBar 恢复为可滚动
    }

    private fun listeners() {
        // 分享弹窗
        binding.layoutToolbar.ivMore.debounceClick {
            (ARouter.getInstance()
                .build("/discovery/shareAppDialogFragment")
                .navigation() as DialogFragment).show(supportFragmentManager, "shareApp")
        }
        // 点击宿主图标返回宿主
        binding.layoutToolbar.ivCircle.debounceClick {
            // With no host navigator registered, the tap does nothing.
            HostNavigationRegistry.getHostNavigator()?.returnToHost(
                this@MatchDetailActivity, "/matches_page/detail"
            )
        }
        // 返回
        binding.layoutToolbar.actionBack.debounceClick {
            handleBackToSdkPrePage()
            setResult(Activity.RESULT_OK)
            finish()
        }
        // 注单列表
        binding.layoutToolbar.actionNavOrderListPage.debounceClick(block = BettingSlipClickListener)
        // 投注记录
        binding.layoutToolbar.ivBetRecord.debounceClick(block = GameRecordClickListener)
        // 收藏 / 取消收藏
        binding.layoutToolbar.actionFavourite.debounceClick {
            Umeng.onEventObject("click_event", "click_collect")
            // The helper is handed the model before the flag flips, so it sees the old isFavourite
            // value; the local toggle and notifyChange then refresh the bound views.
            model.eventUiModel.get()?.let {
                uiHelper.onEventUpdated(it)
                it.isFavourite = !it.isFavourite
                it.notifyChange()
            }
        }
        // 回到顶部悬浮按钮
        binding.fabBackToTop.setOnClickListener {
            Umeng.onEventObject("click_event", "click_fab_back_to_top")
            // The current list goes back to its top, and then the button slides away.
            contentFragment.getCurrentFragment()?.resetList()
            hideFab()
        }
        // 串关悬浮按钮
        binding.comboFloatView.debounceClick {
            ComboFloatViewClickHandler.handleComboFloatViewClick(
                this@MatchDetailActivity,
                DataManager.getOrCreate()
            ) {
                comboFloatViewRefresh()
            }
        }
        // 注册串关数量变化监听，以当前平台作为标签
        DataManager.getOrCreate().oddsStorage.observerComboSizeChangedWithTag(
            "MatchDetailActivity_${DataManager.getCurrentPlatformIdentifier()}"
        ) { comboSize ->
            binding.comboFloatView.setComboCount(comboSize)
        }
        // 免责声明
        binding.layoutBehavior.showDisclaimerPopup.debounceClick {
            this@MatchDetailActivity.showLegalDisclaimer(it)
        }
        // 直播／动画
        binding.actionNavLivePage.debounceClick {
            it.applyButtonPressEffect(scaleValue = 0.95f)
            Umeng.onEventObject("click_event", "click_live_video")
            handleLiveContentToggle(LiveContentState.VIDEO)
        }
        binding.actionNavAnimPage.debounceClick {
            it.applyButtonPressEffect(scaleValue = 0.95f)
            Umeng.onEventObject("click_event", "click_animation")
            handleLiveContentToggle(LiveContentState.ANIMATION)
        }
        // Toolbar「更多赛事」
        binding.layoutToolbar.actionShowMatchesBottomSheet.debounceClick {
            binding.layoutToolbar.ivCollapsedTitle.rotation = 0f
            // The loading dialog shown here is hidden by the uiForDisplay observer when the
            // matches or markets result, or an error, arrives.
            showLoadingDialog()
            model.fetchMatchesByTournamentId()
        }
        // 数据分析
        binding.actionAnalysis.debounceClick {
            it.applyButtonPressEffect(scaleValue = 0.95f)
            Umeng.onEventObject("click_event", "click_analysis")
            showAnalysisBottomSheet()
        }
    }

    /**
     * 窗口有焦点且网络已连接
     */
    @SuppressLint("MissingPermission")
    private fun ifOnForegroundState(): Boolean {
        // Both conditions must hold for a poll tick to fetch; losing the network or focus skips
        // that tick.
        return model.windowHasFocus.get() && NetworkUtils.isConnected()
    }

    private fun initScoresAdapter() {
        binding.layoutBehavior.apply {
            // With no item animator, rebinding the horizontal score list does not run change
            // animations.
            list.itemAnimator = null
            scoresAdapter = list.linear(RecyclerView.HORIZONTAL).setup { }
        }
    }

    private fun initViews() {
        // Order: the float view's end position is fixed first, the button starts hidden, the app
        // bar listener comes before the pager, and the analysis sheet starts hidden last.
        binding.comboFloatView.refreshEndXy()
        behavior.attach(this, binding.viewPager, lifecycle)
        hideFab()
        addAppBarOnOffsetChangedListener()
        initContentFragment()
        initAnalysisBottomSheet()
    }

    private fun observers() {
        // The block runs once, after the first start; the LiveData observers are registered inside
        // it, so nothing is observed before that point.
        lifecycleScope.launchWhenStarted {
            // 从投注单进入时执行钱包转账
            if (isFromBettingSlip) {
                handleMoneyTransfer(DataManager.getCurrentPlatformIdentifier())
            }
            // 刷新接口错误提示
            model.refresh.observe(this@MatchDetailActivity) { value ->
                if (value is SdkException) {
                    val errorMessage = uiHelper.getErrorMessage(value)
                    // Empty messages, the literal text "null" and the generic unknown-error text
                    // are dropped, so no toast shows for them.
                    if (!errorMessage.isNullOrEmpty() && errorMessage != "null" && errorMessage != "未知错误") {
                        ToastAlertManager.showMessage(errorMessage)
                    }
                }
            }
            // 倒计时回调
            model.countdownLiveData.observe(this@MatchDetailActivity, LifecycleObserverAdapter(LiveTimeObserver(this@MatchDetailActivity)))
            // 结束回调
            model.mathchOver.observe(this@MatchDetailActivity, LifecycleObserverAdapter(ResultToastObserver(this@MatchDetailActivity)))
            // 处理拉取赛事接口的结果
            model.uiForDisplay.observe(this@MatchDetailActivity) { event ->
                if (event == null) return@observe
                // Results are wrapped in consumable events, so a result that is delivered again,
                // for example to a new observer, does not show its toast a second time.
                if (event.showError != null && !event.showError!!.consumed) {
                    event.showError?.consume()?.let { exception ->
                        ToastAlertManager.showMessage(exception.message())
                        hideLoadingDialog()
                    }
                }
                if (event.showSuccess != null && !event.showSuccess!!.consumed) {
                    event.showSuccess!!.consume()?.let { entity ->
                        entity.setupVideoPlayer.ifNonNull {
                            // The player is set up by the live fragment, which opens when a
                            // stream or an animation was found.
                            LivePlayToggle(this@MatchDetailActivity).invoke(this)
                        }
                        entity.matches.ifNonNull {
                            val fm = supportFragmentManager
                            // Showing the sheet after the state is saved would fail when the
                            // fragment is committed, so in that case only the loading dialog is
                            // closed.
                            if (!fm.isDestroyed && !fm.isStateSaved) {
                                MatchesSheetResultHandler(this@MatchDetailActivity)
                                    .invoke(Pair(first, second.orEmpty()))
                            } else {
                                hideLoadingDialog()
                            }
                        }
                        entity.markets.ifNonNull {
                            hideLoadingDialog()
                            HeaderUpdateHandler(this@MatchDetailActivity).invoke(this)
                        }
                    }
                }
            }
            // 选中赔率类型变更
            OddsEventbus.oddsIndex.collect {
                fetchMarketsApi(false)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun addAppBarOnOffsetChangedListener() {
        binding.appbar.addOnOffsetChangedListener(appbarOnOffsetChanged)
    }

    @Suppress("DEPRECATION")
    private fun removeAppBarOnOffsetChangedListener() {
        binding.appbar.removeOnOffsetChangedListener(appbarOnOffsetChanged)
    }

    private fun addFabBehavior() {
        val fab = binding.fabBackToTop
        val layoutParams = fab.layoutParams as CoordinatorLayout.LayoutParams
        // Layout params are reassigned only when the behavior actually changes, which avoids extra
        // relayouts on repeated page selections.
        if (layoutParams.behavior == null) {
            layoutParams.behavior = SlidingShowBehavior()
            fab.layoutParams = layoutParams
        }
    }

    private fun removeFabBehavior() {
        val fab = binding.fabBackToTop
        val layoutParams = fab.layoutParams as CoordinatorLayout.LayoutParams
        if (layoutParams.behavior != null) {
            layoutParams.behavior = null
            fab.layoutParams = layoutParams
        }
    }

    private val appbarOnOffsetChanged = AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> { appBarLayout, verticalOffset ->
        if (verticalOffset == lastVerticalOffset) return@BaseOnOffsetChangedListener
        val scrollRange = appBarLayout.totalScrollRange
        lastVerticalOffset = verticalOffset
        when {
            // Fully collapsed means the offset reaches the scroll range: with a range of 300, an
            // offset of -300 shows the centred title and -299 still shows the expanded title row.
            abs(verticalOffset) >= scrollRange -> {
                binding.layoutToolbar.flCollapsedCenterTitle.visibility = View.VISIBLE
                binding.layoutToolbar.llCollapsedTitle.visibility = View.GONE
            }

            else -> {
                binding.layoutToolbar.flCollapsedCenterTitle.visibility = View.GONE
                binding.layoutToolbar.llCollapsedTitle.visibility = View.VISIBLE
            }
        }
    }

    internal fun hideFab() {
        with(binding) {
            // The hide starts after 250 ms, and the view becomes GONE only when the slide-out
            // animation ends.
            fabBackToTop.postDelayed({
                SlidingShowBehavior.hide(
                    fabBackToTop,
                    object : ViewPropertyAnimatorListenerAdapter() {
                        override fun onAnimationEnd(view: View) {
                            super.onAnimationEnd(view)
                            fabBackToTop.visibility = View.GONE
                        }
                    }
                )
            }, 250)
        }
    }

    private fun dynamicHeaderBehavior(verticalOffset: Int, scrollRange: Int) {
        when (verticalOffset) {
            scrollRange, 0 -> { // 完全展开或完全收起时移除
                model.teamNameMaxLines.set(if (verticalOffset == 0) 2 else 1)
                removeHeaderBehavior(verticalOffset)
            }

            else -> addHeaderBehavior()
        }
    }

    private fun addHeaderBehavior() {
        if (!addedHeaderBehaviorImmediately) {
            val container = binding.layoutBehavior.container
            val layoutParams = container.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = headerBehavior
            // 如果已存在定时器，取消旧的任务
            if (behaviorTimerDisposable != null && behaviorTimerDisposable?.isDisposed == false) {
                behaviorTimerDisposable?.dispose()
            }
            addedHeaderBehaviorImmediately = true
        }
    }

    private fun removeHeaderBehavior(verticalOffset: Int) {
        if (addedHeaderBehaviorImmediately) {
            addedHeaderBehaviorImmediately = false
            val container = binding.layoutBehavior.container
            val layoutParams = container.layoutParams as CoordinatorLayout.LayoutParams
            when (verticalOffset) {
                0 -> {
                    // 完全展开时，250 毫秒后重置并移除 Behavior
                    behaviorTimerDisposable =
                        Observable.timer(250, TimeUnit.MILLISECONDS).observeOnUI()
                            .`as`(
                                AutoDispose.autoDisposable(
                                    AndroidLifecycleScopeProvider.from(
                                        this
                                    )
                                )
                            ).subscribeIgnoreError {
                                if (!addedHeaderBehaviorImmediately) {
                                    (layoutParams.behavior as EventDetailHeaderBehavior?)?.resetViews()
                                    layoutParams.behavior = null
                                }
                            }
                }

                else -> {
                    // 完全收起时，3000 毫秒后移除 Behavior
                    behaviorTimerDisposable =
                        Observable.timer(3000, TimeUnit.MILLISECONDS).observeOnUI()
                            .`as`(
                                AutoDispose.autoDisposable(
                                    AndroidLifecycleScopeProvider.from(
                                        this
                                    )
                                )
                            ).subscribeIgnoreError {
                                if (!addedHeaderBehaviorImmediately) {
                                    layoutParams.behavior = null
                                }
                            }
                }
            }

        }
    }

    private fun animaAlphaOnCollapsedTitleView(alpha: Float) {
        binding.layoutToolbar.apply {
            llCollapsedTitle.alpha = with(1 - alpha) {
                if (this > 0) {
                    actionShowMatchesBottomSheet.isClickable = true
                    this
                } else {
                    actionShowMatchesBottomSheet.isClickable = false
                    0f
                }
            }
            actionFavourite.alpha = with(1 - alpha) {
                if (this > 0) {
                    actionShowMatchesBottomSheet.isClickable = true
                    this
                } else {
                    actionShowMatchesBottomSheet.isClickable = false
                    0f
                }
            }
        }
    }

    private fun initContentFragment() {
        // One title gives one page, holding only the content fragment; two or more titles add the
        // quick-select page.
        val items = getStringArray(R.array.tabs_match_details_title).toList()
        indicatorRunAnimateEnterTransition()
        val navigator = CommonNavigator(this)
        navigator.adapter = AppNavigatorAdapter(
            items,
            binding.indicator,
            binding.vpContentFragmentContainer,
            getDp(13)
        )
        navigator.isSkimOver = true
        navigator.leftPadding = getDp(10)
        navigator.rightPadding = getDp(10)
        binding.indicator.navigator = navigator
        binding.vpContentFragmentContainer.apply {
            // User swipes are turned off, so only the indicator changes pages; one offscreen page
            // keeps the neighbouring fragment alive.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            disableOverScroll()
            registerOnPageChangeCallback(onPageChangeCallback)
            val adapter = GenericFragmentStateAdapter(
                this@MatchDetailActivity.supportFragmentManager,
                this@MatchDetailActivity.lifecycle,
                PagerItemIdProvider
            )
            setAdapter(adapter)
            // 提交初始数据
            adapter.submitList(
                if (items.size > 1)
                    listOf(contentFragment, quickSelectFragment)
                else
                    listOf(contentFragment)
            )
            // 设置初始位置
            currentItem = 0
        }
    }

    fun hideAnalysisBottomSheet() {
        val fragment = supportFragmentManager.findFragmentById(R.id.bottom_sheet_analysis)
        if (fragment != null) {
            // Only the exit animation is set; the container becomes GONE 300 ms later so the
            // slide-out can play first.
            supportFragmentManager.beginTransaction().setCustomAnimations(
                0,
                R.anim.fragment_slide_out_bottom, 0, 0
            ).hide(fragment).commit()
            binding.bottomSheetAnalysis.postDelayed({
                binding.bottomSheetAnalysis.visibility = View.GONE
            }, 300)
        }
    }

    private fun initAnalysisBottomSheet() {
        val eventUiModel = model.eventUiModel.get()
        eventUiModel?.let { event ->
            if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.OB && (event.sportId == 1 || event.sportId == 2)) {
                binding.actionAnalysis.visibility = View.VISIBLE
            } else {
                binding.actionAnalysis.visibility = View.GONE
            }
        }
        binding.bottomSheetAnalysis.visibility = View.GONE
    }

    @SuppressLint("CommitTransaction")
    private fun showAnalysisBottomSheet() {
        val eventUiModel = model.eventUiModel.get()
        eventUiModel?.let { event ->
            val fragmentContainerId = R.id.bottom_sheet_analysis
            val analysisFragment = supportFragmentManager.findFragmentById(fragmentContainerId)
            // The first open creates the fragment from the current event; later opens show the
            // fragment that the hide left in place, so its state is kept.
            if (analysisFragment == null) {
                val newFragment = MatchAnalysisFragment.create(event)
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_slide_in_bottom, 0, 0,
                    R.anim.fragment_slide_out_bottom
                ).replace(fragmentContainerId, newFragment).commit()
                binding.bottomSheetAnalysis.visibility = View.VISIBLE
            } else {
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_slide_in_bottom,
                    R.anim.fragment_slide_out_bottom
                ).show(analysisFragment).commit()
                binding.bottomSheetAnalysis.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 指示器右侧入场动画
     */
    private fun indicatorRunAnimateEnterTransition() {
        if ( // 未命中缓存时执行入场动画
            !model.hasLocalCachedData
        ) {
            // The slide-in runs only when no cached markets file was found in onCreate.
            binding.flIndicator.slideRightEnter().start()
        }
    }

    private fun handleMoneyTransfer(platformType: PlatformIdentifier) {
        // OB transfers to "ob", FB to "nfb", and any other platform transfers nothing.
        when (platformType) {
            PlatformIdentifier.OB -> {
                model.transferMoneyToPlatformByName("ob")
            }

            PlatformIdentifier.FB -> {
                model.transferMoneyToPlatformByName("nfb")
            }

            else -> {
            }
        }
    }

    private fun replaceLiveFragment(tag: String) {
        // Every argument is a string: a missing event gives "0" for the id and sport name, and
        // isLive becomes "true" or "false".
        val bundle = bundleOf(
            "im_video_or_animation_key" to tag,
            "key_event_id" to (model.eventUiModel.get()?.eventId ?: "0"),
            "key_sport_name" to (model.eventUiModel.get()?.sportName ?: "0"),
            "key_is_live" to if (model.eventUiModel.get()?.isLive == true) "true" else "false"
        )
        val fragment =
            Fragment.instantiate(this, LiveFragment::class.java.name, bundle) as LiveFragment
        // Assigning through the property also attaches the icon callback to the new fragment.
        liveFragment = fragment
        behavior.showFragment(fragment)
        // The visibility argument has no effect, because showOrHideVideoPlayerInfo always hides
        // the panel.
        showOrHideVideoPlayerInfo(
            if (tag != "video_page") View.GONE else View.VISIBLE
        )
        // 直接隐藏即可
        showOrHideMatchInfo(hide = true)
    }

    private fun updateLiveContentIcons() {
        // 实况按钮
        binding.actionNavLivePage.setImageResource(
            if (currentLiveContentState == LiveContentState.VIDEO) {
                R.drawable.icon_sport_live_select
            } else {
                R.drawable.icon_sport_live
            }
        )

        // 动画按钮
        binding.actionNavAnimPage.setImageResource(
            if (currentLiveContentState == LiveContentState.ANIMATION) {
                R.drawable.icon_sport_animation_select
            } else {
                R.drawable.icon_sport_animation
            }
        )
    }

    private fun adjustAppBarHeight(isExpanded: Boolean) {
        val appBar = binding.appbar
        // Live content uses the taller dp_317 height and the plain header uses dp_215;
        // requestLayout applies the change at once.
        val targetHeight = if (isExpanded) {
            resources.getDimensionPixelSize(R.dimen.dp_317)
        } else {
            resources.getDimensionPixelSize(R.dimen.dp_215)
        }
        appBar.layoutParams.height = targetHeight
        appBar.requestLayout()
    }

    private fun adjustVideoViewPagerLayout(isFullscreen: Boolean) {
        val viewPager = binding.viewPager
        val layoutParams = viewPager.layoutParams as CoordinatorLayout.LayoutParams

        if (isFullscreen) {
            // 横屏全屏模式
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.topMargin = 0
        } else {
            // 竖屏模式
            layoutParams.height = viewPager.resources.getDimensionPixelSize(R.dimen.dp_220)
            layoutParams.topMargin = viewPager.resources.getDimensionPixelSize(R.dimen.dp_95)
        }
        // Reassigning the params makes the pager take the new height and margin.
        viewPager.layoutParams = layoutParams
    }

    private fun handleLiveContentToggle(targetState: LiveContentState) {
        // Three cases: tapping the active button closes it, tapping with nothing shown opens it,
        // and switching types closes the current content and opens the new one on the next posted
        // frame, once the reset has run.
        if (targetState == currentLiveContentState) {
            // 点击当前已显示的按钮，关闭内容
            closeLiveContent()
        } else if (currentLiveContentState == LiveContentState.NONE) {
            // 当前没有显示内容，直接显示
            showLiveContent(targetState)
        } else {
            // 切换到另一个内容类型
            closeLiveContent()
            binding.root.post { showLiveContent(targetState) }
        }
    }

    private fun releaseMediaPlayer() {
        mediaPlayerHelper.release()
        // The surface is released only if one was set.
        surface?.release()
    }

    internal fun setToolbarArrowRotation(value: Float) {
        binding.layoutToolbar.apply {
            ivCollapsedTitle.rotation = value
        }
    }

    /**
     * NONE means neither video nor animation is shown; the other two values pick which live page
     * the fragment opens.
     */
    enum class LiveContentState {
        NONE,
        VIDEO,
        ANIMATION
    }

    /**
     * Intent extra keys, polling tags and job tags shared with the view model and callers that
     * start this page.
     */
    companion object {
        const val JOB_EVENTS_BY_TOURNAMENT_ID = "job_events_by_tournament_id"
        const val JOB_EVENTS_FAVOURITE_API_QUICK = "job_events_favourite_api_quick"
        const val PARAM_FROM_BETTING_SLIP = "param_from_betting_slip"
        const val PARAM_MARKETS_REQUEST = "markets_request"
        const val PARAM_UI_MODEL = "param_league_ui_model"
        const val POLLING_MARKETS_API = "polling_markets_api"
        const val POLLING_ROLLING_EVENTS_API = "polling_rolling_event_api"
        const val POLLING_SPORT_CATEGORY_MENU_API = "polling_sport_category_menu_api"
    }
}
