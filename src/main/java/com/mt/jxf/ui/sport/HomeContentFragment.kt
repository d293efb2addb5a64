package com.mt.jxf.ui.sport

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.facebook.shimmer.ShimmerFrameLayout
import com.hwangjr.rxbus.RxBus
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.data.LeagueType
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.norvonor.sport.ui.pages.settings.BeginnerSettings
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentHomeContentBinding
import com.mt.jxf.databinding.ItemMatchCardBinding
import com.mt.jxf.event.SwitchToRollBallTabEvent
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.banner.BannerAdapter
import com.mt.jxf.ui.delegate.backtotop.BackToTopAction
import com.mt.jxf.ui.delegate.backtotop.IScrollableContent
import com.mt.jxf.ui.delegate.backtotop.OnBackToTopActionListener

import com.mt.jxf.ui.entertainment.ag.LivePlatformViewModel
import com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformViewModel
import com.mt.jxf.ui.main.MainViewModel
import com.mt.jxf.ui.sport.platform.JXFUiHelperFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * One platform's page (FB or OB) of the betting home: its banner of featured matches, the live
 * ("rolling ball") section with its sport tabs and match list, the leagues and the live casino and
 * slot rows. The platform's [RollingBallUiHelper] builds the requests and starts the polls.
 */
@AndroidEntryPoint
class HomeContentFragment :
    Hilt_HomeContentFragment<FragmentHomeContentBinding>(R.layout.fragment_home_content),
    IScrollableContent {

    companion object {
        private const val ARG_PLATFORM = "platformIdentifier"
        private const val POLLING_SPORT_CATEGORY_MENU_API = "polling_sport_category_menu_api_home"
        private const val POLLING_BANNER_API = "polling_banner_api_home"
        private const val POLLING_LEAGUE_CATEGORY_API = "polling_league_category_api_home"
        private const val POLLING_ROLLING_EVENTS_API = "polling_rolling_events_api_home"

        fun newInstance(platformIdentifier: PlatformIdentifier): HomeContentFragment =
            HomeContentFragment().apply {
                arguments = Bundle().apply { putString(ARG_PLATFORM, platformIdentifier.name) }
            }
    }

    val model: HomeContentModel by viewModels()
    val mainVm: MainViewModel by activityViewModels()
    val liveVm: LivePlatformViewModel by viewModels()
    val slotMachineVm: SlotMachinePlatformViewModel by viewModels()

    /** The request the route hands over under "marketsRequest"; null when opened without one. */
    @JvmField
    @Autowired(name = "marketsRequest")
    var request: Serializable? = null

    lateinit var dataManager: DataManager
    lateinit var uiHelper: RollingBallUiHelper
    lateinit var bannerAdapter: BindingAdapter

    /** True while the platform is under maintenance; its page then shows only the notice. */
    var showMaintain = false
    var maintainMessage: String? = null
    var maintenanceTime: String? = null

    /** Set once the user closes the marquee, which then stays hidden for this page. */
    var announcementManuallyClosed = false

    val handler: WeakHandler by lazy { WeakHandler() }
    private val pollingHandler: PollingHandler by lazy { PollingHandler.getInstance() }
    private val lifecycleObserver by lazy { HomeContentFragmentLifecycleObserver(this) }

    /** The sport page, told when the back-to-top button should show (tab 0, the home tab). */
    private var backToTopActionListener: OnBackToTopActionListener? = null

    fun setBackToTopActionListener(listener: OnBackToTopActionListener?) {
        backToTopActionListener = listener
    }

    override fun isAtScrollTop(): Boolean = !binding.svContainer.canScrollVertically(-1)

    override fun scrollToTop() {
        binding.svContainer.scrollTo(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun initView() {
        super.initView()
        model.platformName = requireArguments().getString(ARG_PLATFORM)
            ?: throw IllegalStateException("Platform identifier must not be null")
        // A newly built manager makes its platform current (DataManager.getOrCreate): building the
        // hidden page's one must not take that from the platform already shown.
        val shown = DataManager.getCurrentPlatformIdentifier()
        dataManager = DataManager.getByName(model.platformName)
        if (shown != PlatformIdentifier.NONE) DataManager.setCurrentPlatform(shown)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = model
        binding.homeBannerAdapter = BannerAdapter()
        bannerAdapter = binding.rvBanner.linear(RecyclerView.HORIZONTAL).setup {
            addType<EventUiModel>(R.layout.item_match_card)
            onBind {
                getBindingOrNull<ItemMatchCardBinding>()?.viewModel = model
            }
        }
        binding.rvLeague.linear().setup {
            addType<LeagueType>(R.layout.item_league_list)
            // the helpers show the server's leagues as they are when none is in the app's table
            addType<LeagueUiModel>(R.layout.item_seach_league_title)
        }
        binding.llAnnouncement.visibility = View.GONE
        binding.flCloseAnnouncement.setOnClickListener {
            announcementManuallyClosed = true
            binding.llAnnouncement.visibility = View.GONE
        }
        uiHelper = JXFUiHelperFactory.createUiHelper(dataManager.platformIdentifier, this) as RollingBallUiHelper
        binding.rollSportView.bindMatchList(dataManager, uiHelper, model, viewLifecycleOwner, this)
        binding.rollSportView.setMatchListLoading(5)
        binding.rollSportView.apply {
            setSectionTitle(R.mipmap.roll_ball_select_night, getString(R.string.text_living))
            // SportFragment shows its live tab on this platform
            setOnTitleClickListener { RxBus.get().post(SwitchToRollBallTabEvent(model.platformName)) }
            setCurrentPlatformName(model.platformName)
            // Jixiang (0) is FB, Panda (1) OB; the home's platform observer then shows that page
            setOnPlatformSelectorClickListener { index ->
                val platforms = PlatformStateManager.getPlatformList()
                val code = if (index == 0) "FB" else "OB"
                platforms.indexOfFirst { it.isNative && it.gameCode == code }.takeIf { it >= 0 }?.let(PlatformStateManager::selectPlatform)
            }
            setSearchClickListener { uiHelper.createIntent(requireActivity())?.let(::startActivity) }
            // BeginnerModeCollector's setBeginnerMode fires this too: only a change is stored
            setBeginnerSwitchListener { if (it != BeginnerSettings.beginnerState.value) BeginnerSettings.setBeginnerType(it) }
        }
        binding.shimmerBanner.startShimmer()
        model.checkPlatformMaintenanceState()
        uiHelper.bind(this)
        binding.comboFloatView.refreshEndXy()
        // Scrolling up below the top shows the back-to-top button; reaching the top restores it.
        binding.svContainer.setOnScrollChangeListener { _: View, _: Int, y: Int, _: Int, oldY: Int ->
            val action = when {
                y == 0 -> BackToTopAction.RESTORE
                y < oldY -> BackToTopAction.SHOW_BACK_TO_TOP
                else -> BackToTopAction.NONE
            }
            if (action != BackToTopAction.NONE && !isHidden) backToTopActionListener?.onBackToTopAction(0, action)
        }
    }

    override fun initObservers() {
        super.initObservers()
        val scope = viewLifecycleOwner.lifecycleScope
        initObservers9(scope)
        observeEventsAndMarkets(scope)
        scope.launch { observeAppEvents() }
        scope.launch { observeOddsType() }
        model.exception.observe(viewLifecycleOwner) { handleRequestError(it) }
        model.maintenanceState.observe(viewLifecycleOwner) { state ->
            showMaintain = state.isUnderMaintenance
            maintainMessage = state.message
            maintenanceTime = state.maintenanceTime
            binding.maintainLayout.root.visibility = if (showMaintain) View.VISIBLE else View.GONE
            binding.svContainer.visibility = if (showMaintain) View.GONE else View.VISIBLE
        }
    }

    /** The activity's API readiness: once ready, the platform's maintenance state is asked again. */
    internal suspend fun observeApiState() {
        mainVm.apiState.collect(ApiStateCollector(this))
    }

    /** The home data every tab shares: marquee, banner and the casino and slot platforms. */
    internal suspend fun observeSharedHomeData() {
        mainVm.sharedUiModelFlow.collect(HomePageCollector(this))
    }

    /** Logging in moves the wallet to this platform. */
    internal suspend fun observeUserState() {
        LoginManager.loginStateFlow.collect { loggedIn ->
            if (loggedIn) transferMoneyIfLoggedIn()
        }
    }

    internal fun feedSportCategoryToViews(sportCategory: SportCategoryUiModel) {
        sportCategory.items?.firstOrNull { it.isLive }?.let { live ->
            binding.rollSportView.setSportTabs(live.items, live.marketTypeName, dataManager.platformIdentifier) { _, _, sportId ->
                uiHelper.selectSport(sportId)
                fetchRollingEventsApi(false)
            }
        }
        uiHelper.onCategorySelected(sportCategory)
    }

    internal fun feedRollingEventsToView(events: EventsAndMarketsUiModel) {
        model.currentRollingEventsUiModel = events
        binding.rollSportView.hideLoading()
        binding.rollSportView.setMatchListData(events.items.orEmpty().flatMap { (it as? EventsAndMarketsExpandItem)?.itemSublist?.filterNotNull() ?: listOf(it) }, "滚球")
    }

    fun stopAllShimmer(rv: RecyclerView) {
        for (i in 0 until rv.childCount) {
            rv.getChildAt(i).findViewById<ShimmerFrameLayout?>(R.id.shimmer)?.stopShimmer()
        }
    }

    fun fetchBanner(polling: Boolean) {
        model.fetchBanner(polling = polling, isUpdate = false)
    }

    fun fetchSportCategoryApi(request: ISportCategoryRequest?, polling: Boolean) {
        model.fetchMenu(request ?: model.sportCategoryRequest, polling)
    }

    fun fetchLeagueCategoryApi() {
        model.fetchLeagueCategory(model.leagueCategoryRequest)
    }

    fun fetchRollingEventsApi(polling: Boolean) {
        model.fetchRollingEvents(model.rollingEventsRequest, polling)
    }

    /** Asks again for everything the page shows, e.g. after the odds type changed or a bet. */
    fun refreshAllSectionData() {
        fetchBanner(false)
        fetchSportCategoryApi(model.sportCategoryRequest, false)
        fetchRollingEventsApi(false)
    }

    internal fun handleMoneyTransfer(platformType: PlatformIdentifier) {
        when (platformType) {
            PlatformIdentifier.FB -> model.transferMoneyToPlatformByName("nfb")
            PlatformIdentifier.OB -> model.transferMoneyToPlatformByName("ob")
            else -> {}
        }
    }

    internal fun comboFloatViewRefresh() {
        binding.comboFloatView.refreshCount(dataManager.oddsStorage.getComboPoolCount())
    }

    fun showComboFloatViewWithAnimation() {
        binding.comboFloatView.refreshCountWithAnimation(dataManager.oddsStorage.getComboPoolCount())
    }

    /** Focus back on this page: balance and, when the data is stale, the sections are refreshed. */
    internal fun handleWindowFocus() {
        model.windowHasFocus.set(true)
        if (App.get().isLoggedIn) {
            model.refreshBalance(forceRefresh = false, showLoading = false)
        }
        if (System.currentTimeMillis() - model.lastRequestEventsApiTime.get() > 10_000L) {
            refreshAllSectionData()
        }
    }

    fun pollingSportCategoryMenuApi(period: Long, initialDelay: Long) =
        polling(POLLING_SPORT_CATEGORY_MENU_API, period, initialDelay) {
            fetchSportCategoryApi(model.sportCategoryRequest, true)
        }

    fun pollingBannerApi(period: Long, initialDelay: Long) =
        polling(POLLING_BANNER_API, period, initialDelay) { fetchBanner(true) }

    fun pollingLeagueCategoryApi(period: Long, initialDelay: Long) =
        polling(POLLING_LEAGUE_CATEGORY_API, period, initialDelay) { fetchLeagueCategoryApi() }

    fun pollingRollingEventsApi(period: Long, initialDelay: Long) =
        polling(POLLING_ROLLING_EVENTS_API, period, initialDelay) { fetchRollingEventsApi(true) }

    /**
     * Starts the poll under [name] once; a paused one resumes. A tick while the page is not in
     * front, or while the platform is under maintenance, does nothing.
     */
    private fun polling(name: String, period: Long, initialDelay: Long, action: () -> Unit) {
        val tag = model.platformName + "_" + name
        when {
            pollingHandler.isPaused(this, tag) -> pollingHandler.resume(this, tag)
            pollingHandler.containsTag(tag) -> Unit
            else -> pollingHandler.newBuilder(this, tag)
                .accept {
                    if (isResumed && !showMaintain) action()
                }
                .period(period, initialDelay, TimeUnit.SECONDS)
                .start()
        }
    }

    private fun pollingTags() = listOf(
        POLLING_SPORT_CATEGORY_MENU_API,
        POLLING_BANNER_API,
        POLLING_LEAGUE_CATEGORY_API,
        POLLING_ROLLING_EVENTS_API
    ).map { model.platformName + "_" + it }

    fun pauseAllPollingTasks() {
        if (!this::dataManager.isInitialized) return
        pollingTags().forEach { pollingHandler.pause(this, it) }
    }

    fun resumeAllPollingTasks() {
        if (!this::dataManager.isInitialized) return
        pollingTags().forEach { pollingHandler.resume(this, it) }
    }

    override fun onDestroyView() {
        binding.rollSportView.clearListeners()
        if (this::dataManager.isInitialized) {
            pollingTags().forEach { pollingHandler.cancel(this, it) }
            uiHelper.clear()
        }
        super.onDestroyView()
    }
}
