/*
 * Hosts the match list screen: it places a MatchListFragment in the common container and surrounds
 * it with a four-tab bottom bar, a balance header, a floating combo-bet button and a no-connection
 * image. The fragment's model emits results on uiForDisplay, and observers() consumes each success
 * event once. It sends the balance to sharedViewModel, whose observer writes the text, and hands
 * the category, market type and events to the fragment and its uiHelper. The filter and detail
 * pages are opened through activityResultLauncher and report back to onActivityResult. Window
 * focus and connectivity changes trigger reloads, and onDestroy clears the shared combo
 * selections.
 */
package com.norvonor.sport.ui.pages.matches

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.getTintedDrawable
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.extension.compat.immersive
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivityMatchListBinding
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.settings.SettingsBottomSheet
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.ShapeBadgeItem
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.isWithin10s
import com.welvarix.sport.sdk.core.network.utils.scopeLife
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigitsScaled
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 球类赛事默认列表
 **/
@AndroidEntryPoint
@Route(path = "/matches_page/main")
class MatchListActivity :
    Hilt_MatchListActivity<ActivityMatchListBinding>(R.layout.activity_match_list) {
    /**
     * Shared by every instance of this screen; only onKeyDown reads it, and while it is true the
     * Back key finishes the activity directly.
     */
    companion object {
        private var allowedToExitApp = true
    }
    /**
     * Created on first use; onDestroy removes all of its pending callbacks and messages.
     */
    val handler: WeakHandler by lazy { WeakHandler() }
    /**
     * Injected by Hilt; if it stays null, initViews shows the no-connection image and never
     * watches the network.
     */
    @Inject
    @JvmField
    var connectivityChecker: ConnectivityChecker? = null
    /**
     * A ViewStub can be inflated only once, so the lazy delegate keeps the one inflated ImageView
     * for both network handlers; the first access inflates it even if the network is up.
     */
    private val noConnection by lazy {
        findViewById<ViewStub>(R.id.stub_no_connection)!!.inflate()
              as ImageView
    }
    /**
     * Created once with the current platform as its argument; a re-created screen takes the one the system restored.
     * The transaction in onCreate and every callback below reach this same instance through this property.
     */
    internal val fragment: MatchListFragment by lazy {
        // The lookup tag is the same one onCreate passes to replace, so after a re-creation the
        // fragment the system restored is reused instead of a second one being built.
        supportFragmentManager.findFragmentByTag(MatchListFragment::class.java.getName())?.let { return@lazy it as MatchListFragment }
        val bundle = Bundle()
        // The platform enum's name travels as a string argument under "platformIdentifier".
        bundle.putString("platformIdentifier", DataManager.getCurrentPlatformIdentifier().name)
        Fragment.instantiate(
            this,
            MatchListFragment::class.java.getName(),
            bundle
        ) as MatchListFragment
    }
    /** The list's own view model: the fragment sets its platform and requests. */
    internal val model: MatchListViewModel get() = fragment.model
    /**
     * Scoped to this activity; switchPlatform resets its balance to 0.0, observers() pushes each
     * fetched balance, and onCreate's observer writes the formatted value.
     */
    private val sharedViewModel: SharedViewModel by viewModels()

    /** Opens the filter and detail pages; their result comes back to [onActivityResult]. */
    internal val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }
    /**
     * Reverses handleNoNetworkConnection by hiding the image and showing the list container again.
     */
    private fun handleNetworkConnected() {
        noConnection.gone()
        binding.container.visible()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleNoNetworkConnection() {
        // A new drawable is fetched on every call, so each disconnect plays the animation from its
        // start; start() runs only after the drawable is attached to the view.
        val drawable =
            getDrawable(R.drawable.animated_network_no_connection) as
                    AnimatedVectorDrawable
        binding.container.gone()
        noConnection.visible()
        noConnection.setImageDrawable(drawable)
        drawable.start()
    }

    private lateinit var shapeBadgeItem: ShapeBadgeItem
    /**
     * Tabs are handled by position in the order the items are added below: 0 betting slip, 1
     * filter, 2 settings, 3 refresh. onTabReselected repeats the same actions, so tapping the
     * current tab again acts again instead of doing nothing.
     */
    private fun initBottomNavigationView() {
        binding.bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
        binding.bottomNavigationBar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                when (position) {
                    0 -> {
                        // Routes to the betting slip page and passes the current platform name as
                        // a string extra.
                        QYApp.appRouter.build("/matches_page/bettingSlip")
                            .withString("platform_identifier", DataManager.getOrCreate().platformIdentifier.name)
                            .navigation()
                    }
                    1 -> {
                        val uiHelper = fragment.uiHelper
                        // The filter page opens only when uiHelper.hasMoreData() is true;
                        // otherwise a warning toast is shown and the listener returns without
                        // launching anything.
                        if (uiHelper.hasMoreData().not()) {
                            ToastAlertManager.showWarn(getString(R.string.msg_not_support_to_league_filter))
                            return
                        }
                        val intent =
                            uiHelper.navigationSearchAndFilterActivity(this@MatchListActivity)
                        // A null intent from uiHelper means no page is launched.
                        intent?.let {
                            activityResultLauncher.launch(it)
                        }
                    }

                    2 -> {
                        val settingsBottomSheet =
                            SettingsBottomSheet(fragment.uiHelper)
                        // The sheet reports a Boolean on dismiss; only true reloads the first page
                        // without polling or load-more, with the refresh animation only when the
                        // list is not live.
                        settingsBottomSheet.onDismiss = {
                            if (it) {
                                fragment.fetchEventsAndMarketApi(
                                    isPolling = false,
                                    isLoadMore = false,
                                    autoRefreshAnimation = fragment.uiHelper.isLive().not()
                                )
                            }
                        }
                        settingsBottomSheet.show(supportFragmentManager, "MatchesBottomSheet")
                    }

                    3 -> {
                        // The refresh tab only asks the fragment to show its loading state.
                        fragment.showLoading(true)
                    }
                }
            }

            override fun onTabReselected(position: Int) {
                when (position) {
                    0 -> {
                        QYApp.appRouter.build("/matches_page/bettingSlip")
                            .withString("platform_identifier", DataManager.getOrCreate().platformIdentifier.name)
                            .navigation()
                    }
                    1 -> {
                        val uiHelper = fragment.uiHelper
                        if (uiHelper.hasMoreData().not()) {
                            ToastAlertManager.showWarn(getString(R.string.msg_not_support_to_league_filter))
                            return
                        }
                        val intent = fragment.uiHelper.navigationSearchAndFilterActivity(
                            this@MatchListActivity
                        )
                        intent?.let {
                            activityResultLauncher.launch(it)
                        }
                    }

                    2 -> {
                        val settingsBottomSheet =
                            SettingsBottomSheet(fragment.uiHelper)
                        settingsBottomSheet.onDismiss = {
                            if (it) {
                                fragment.fetchEventsAndMarketApi(
                                    isPolling = false,
                                    isLoadMore = false,
                                    autoRefreshAnimation = fragment.uiHelper.isLive().not()
                                )
                            }
                        }
                        settingsBottomSheet.show(supportFragmentManager, "MatchesBottomSheet")
                    }

                    3 -> {
                        fragment.showLoading(true)
                    }
                }
            }

            // Nothing happens when a tab loses selection.
            override fun onTabUnselected(position: Int) {

            }

        })
        shapeBadgeItem = ShapeBadgeItem()
            .setShapeColorResource(com.norvonor.runtime.R.color.color_d42f21)
            .setGravity(Gravity.TOP or Gravity.END)
            .setShape(ShapeBadgeItem.SHAPE_OVAL)
            .setSizeInDp(this, 7, 7)
            .setHideOnSelect(true) as ShapeBadgeItem
        // The order of these four addItem calls fixes the positions that the when branches above
        // match on.
        binding.bottomNavigationBar.addItem(
            BottomNavigationItem(
                R.drawable.ic_betting_slip,
                getString(R.string.text_betting_slip)
            )
                .setActiveColor(getColorFromRes(com.norvonor.runtime.R.color.color_4fafaa))
                .setInActiveColor(getColorFromRes(com.norvonor.runtime.R.color.color_999999))
                .setInactiveIcon(getTintedDrawable(R.drawable.ic_betting_slip_outlined, com.norvonor.runtime.R.color.color_999999))
        )
            .addItem(
                BottomNavigationItem(
                    R.drawable.ic_filter,
                    getString(R.string.text_filter)
                )
                    .setActiveColor(getColorFromRes(com.norvonor.runtime.R.color.color_4fafaa))
                    .setInActiveColor(getColorFromRes(com.norvonor.runtime.R.color.color_999999))
                    .setInactiveIcon(getTintedDrawable(R.drawable.ic_filter_outlined, com.norvonor.runtime.R.color.color_999999))
            )
            .addItem(
                BottomNavigationItem(R.drawable.ic_settings, getString(R.string.text_settings))
                    .setActiveColor(getColorFromRes(com.norvonor.runtime.R.color.color_4fafaa))
                    .setInActiveColor(getColorFromRes(com.norvonor.runtime.R.color.color_999999))
                    .setInactiveIcon(getTintedDrawable(R.drawable.ic_settings_outlined, com.norvonor.runtime.R.color.color_999999))
            )
            .addItem(
                BottomNavigationItem(R.drawable.ic_refresh, getString(R.string.text_refresh))
                    .setActiveColor(getColorFromRes(com.norvonor.runtime.R.color.color_4fafaa))
                    .setInActiveColor(getColorFromRes(com.norvonor.runtime.R.color.color_999999))
                    .setInactiveIcon(getTintedDrawable(R.drawable.ic_refresh, com.norvonor.runtime.R.color.color_999999))
            )
            .setFirstSelectedPosition(-1)
            .initialise()
    }

    /**
     * Runs in onCreate before the fragment transaction; anything here that touches fragment
     * creates it through the lazy delegate.
     */
    private fun initViews() {
        val app = App.get()
        if (app.isLoggedIn) {
            // With false only the loading animation starts; the balance request itself is made in
            // onWindowFocusChanged when the window gains focus.
            loadingUserBalance(false)
        }
        switchPlatform()
        binding.comboFloatView.refreshEndXy()
        val connectivityChecker = this.connectivityChecker
        if (connectivityChecker != null) {
            // Resets the disconnect timestamp to -1 before the checker starts observing the
            // lifecycle.
            connectivityChecker.disConnectedTimeMillis = -1L
            lifecycle.addObserver(connectivityChecker)
            connectivityChecker.connectedStatus.observe(this) {
                if (it) {
                    // Data is reloaded only after been20sNoReConnectedNetwork() reports true and
                    // the fragment is added and visible. The reload covers categories, the first
                    // page of events (as a pull-to-refresh) and the polled configuration. The
                    // container is shown again in every connected case.
                    if (connectivityChecker.been20sNoReConnectedNetwork()) {
                        if (fragment.isAdded && fragment.isVisible) {
                            fragment.fetchSportCategoryApi(
                                model.marketTypeRequest
                            )
                            fragment.fetchEventsAndMarketApi(isPolling = false, isLoadMore = false, isPullToRefresh = true)
                            fragment.pollingNecessaryConfigurationApis()
                        }
                    }
                    handleNetworkConnected()
                } else {
                    handleNoNetworkConnection()
                }
            }
        } else {
            // Without a checker the screen stays on the no-connection image.
            handleNoNetworkConnection()
        }
    }

    private fun listeners() {
        binding.actionBack.debounceClick {
            finish()
        }

        binding.actionRefreshBalance.debounceClick {
            // Both balance actions check login first and show the not-logged-in message otherwise.
            if (App.get().isLoggedIn) {
                loadingUserBalance()
            } else {
                ToastAlertManager.showMessage(
                    getString(com.norvonor.runtime.R.string.message_not_logged_in)
                )
            }
        }

        binding.tvUserBalance.debounceClick {
            if (App.get().isLoggedIn) {
                // A tap on the balance opens the transfer page through ARouter.
                ARouter.getInstance().build("/transfer/transfer").navigation()
            } else {
                ToastAlertManager.showMessage(
                    getString(com.norvonor.runtime.R.string.message_not_logged_in)
                )
            }
        }

        // Each change in the combo selection count animates the floating view to the new size.
        DataManager.getOrCreate().oddsStorage.observerComboSizeChanged { size ->
            binding.comboFloatView.refreshCountWithAnimation(size)
        }
        binding.comboFloatView.debounceClick {
            // A combo needs at least two selections. With a count of 1 only the warning shows;
            // with 2 or more a new dialog is created, and closing it reloads the first page.
            if (DataManager.getOrCreate().oddsStorage.getComboPoolCount() >= 2) {
                comboBetDialog = ComboBetDialogFragment.newInstance(
                    DataManager.getCurrentPlatformIdentifier()
                )
                comboBetDialog?.dismissCallback = {
                    fragment.fetchEventsAndMarketApi(false, false)
                }
                comboBetDialog?.show(
                    supportFragmentManager,
                    ComboBetDialogFragment::class.java.getName()
                )
            } else {
                ToastAlertManager.showWarn(getString(R.string.msg_at_least_two_or_more_combo_play))
            }
        }
    }

    /**
     * Rotates the refresh icon, hides the balance text and loops the Lottie animation
     * indefinitely. observers() stops all of these when a user balance arrives. Passing false only
     * starts the animation and leaves the request to another caller.
     */
    private fun loadingUserBalance(requestApi: Boolean = true) {
        val animation = AnimationUtils.loadAnimation(
            this,
            com.norvonor.runtime.R.anim.rotate_loading_infinite
        )
        binding.actionRefreshBalance.startAnimation(animation)
        binding.tvUserBalance.gone()
        binding.lottieBalance.visible()
        binding.lottieBalance.repeatCount = ValueAnimator.INFINITE
        binding.lottieBalance.playAnimation()
        if (requestApi) model.fetchUserBalance()
    }

    private fun observers() {
        // Only SdkException is handled. The fragment's page loading is finished, and the message
        // is toasted unless it is null, empty, the literal "null" or the fixed unknown-error text.
        model.exception.observe(this) {
            scopeLife {
                if (it is SdkException) {
                    fragment.pageLoadingFinish()
                    val uiHelper: UiHelper.BaseUiHelper = fragment.uiHelper
                    val errorMessage = uiHelper.getErrorMessage(it)
                    if (errorMessage.isNullOrEmpty()
                        .not() && errorMessage != "null"
                        && errorMessage != "未知错误"
                    ) {
                        ToastAlertManager.showMessage(errorMessage)
                    }
                }
            }
        }
        // Collection runs only while the activity is at least started.
        lifecycleScope.launchWhenStarted {
            model.uiForDisplay.collect {
                val successEvent = it.showSuccess
                // consume() marks the event as used, so the same success is not applied twice when
                // collection resumes.
                if (successEvent != null && !successEvent.consumed) {
                    successEvent.consume()?.let { data ->
                        val uiHelper = fragment.uiHelper
                        // A balance arrival stops the spinner and Lottie animation started in
                        // loadingUserBalance and pushes the value to sharedViewModel.
                        data.userBalance.ifNonNull {
                            binding.actionRefreshBalance.clearAnimation()
                            binding.lottieBalance.cancelAnimation()
                            binding.lottieBalance.removeAllUpdateListeners()
                            binding.lottieBalance.gone()
                            binding.tvUserBalance.visible()
                            sharedViewModel.updateUserBalance(this)
                        }
                        data.sportCategory.ifNonNull(uiHelper::selectSportCategory)
                        data.marketType.ifNonNull(uiHelper::selectSportCategory)
                        data.eventsAndMarkets.ifNonNull {
                            // The pair gives whether this result continues an incremental update
                            // (hasNext) and the market data, which may be null.
                            val (hasNext, marketUiModel) = this
                            // Null market data ends loading with no more data and re-requests the
                            // sport categories.
                            if (marketUiModel == null) {
                                fragment.noMoreData()
                                fragment.fetchSportCategoryApi(model.marketTypeRequest)
                                return@ifNonNull
                            }
                            if (model.isLoading) model.isLoading = false
                            // A response whose market type no longer matches DataManager's current
                            // one is stale, so loading is finished and the data is dropped.
                            if (DataManager.getOrCreate()
                                    .matchesMarketType(marketUiModel.marketType).not()
                            ) {
                                fragment.pageLoadingFinish()
                                return@ifNonNull
                            }
                            val items = marketUiModel.items
                            // The result counts as empty when items are null or empty, or when the
                            // first item's sublist is empty.
                            if (items.isNullOrEmpty() || marketUiModel.items?.firstOrNull()
                                    ?.itemSublist?.isEmpty() == true
                            ) {
                                // An empty load-more page ends loading and resets the filters. An
                                // empty first page shows the empty state and re-requests
                                // categories after one second; cancelling the previous job keeps
                                // at most one such request pending.
                                if (marketUiModel.isLoadMore) {
                                    fragment.pageLoadingFinish()
                                    fragment.uiHelper.resetFilters()
                                    return@ifNonNull
                                } else {
                                    fragment.showEmpty()
                                    apiAllMenuDelayJob?.cancel()
                                    apiAllMenuDelayJob = lifecycleScope.launchWhenResumed {
                                        delay(1000L)
                                        fragment.fetchSportCategoryApi(model.marketTypeRequest)
                                    }
                                }
                            } else if (!marketUiModel.fromNetwork) {
                                fragment.setEnableLoadMore(false)
                                fragment.showContent(true, hasNext)
                            } else {
                                // This branch can only turn load-more on, never off.
                                if (marketUiModel.hasNextPage) {
                                    fragment.setEnableLoadMore(marketUiModel.hasNextPage)
                                }
                                fragment.showContent(marketUiModel.hasNextPage, hasNext)
                            }

                            // With hasNext false the whole list is replaced. Expansion state is
                            // set first: all expanded when uiHelper.hasNoResults() is true,
                            // otherwise collapsed. Then the adapter models are set and the list
                            // scrolls to the right position. With hasNext true the update is shown
                            // at once, or held in latestEventsAndMarketsUiModelFromPolling while
                            // the user is scrolling.
                            if (hasNext.not()) {
                                val tabPosition = fragment.uiHelper.getCurrentTabPosition()
                                if (fragment.uiHelper.hasNoResults()) {
                                    model.checkLeagueItemExpandedAllStatusBeforeSetData(
                                        tabPosition,
                                        uiModel = marketUiModel
                                    )
                                    model.checkSportTitleItemExpandedStateBeforeSetData(
                                        tabPosition,
                                        uiModel = marketUiModel
                                    )
                                } else {
                                    model.checkLeagueItemCollapsedStateBeforeSetData(
                                        tabPosition,
                                        uiModel = marketUiModel
                                    )
                                    model.checkSportTitleItemCollapsedStateBeforeSetData(
                                        tabPosition,
                                        uiModel = marketUiModel
                                    )
                                }
                                fragment.adapter.models = marketUiModel.items
                                fragment.handleScrollToPosition(
                                    marketUiModel.isPullToRefresh,
                                    marketUiModel.isLoadMore
                                )
                            } else {
                                if (model.isScrolling.not()) {
                                    fragment.uiHelper.showEventsAndMarkets(uiModel = marketUiModel)
                                } else {
                                    model.latestEventsAndMarketsUiModelFromPolling = marketUiModel
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the platform label, with IM and IM_CRAWLER sharing one text and any other platform left
     * blank, and resets the shared balance to 0.0.
     */
    private fun switchPlatform() {
        binding.tvPlatform.text =
            when (DataManager.getCurrentPlatformIdentifier()) {
                PlatformIdentifier.OB -> getString(R.string.text_ob_platform)
                PlatformIdentifier.IM, PlatformIdentifier.IM_CRAWLER -> getString(R.string.text_im_platform)
                PlatformIdentifier.FB -> getString(R.string.text_fb_platform)
                PlatformIdentifier.BTI -> getString(R.string.text_bti_platform)
                else -> ""
            }
        sharedViewModel.updateUserBalance(0.0)
    }

    private fun updateBalanceUI(it: Double) {
        // The balance is shown scaled to two decimal places.
        binding.tvUserBalance.text = it.toStringWithTwoDigitsScaled()
    }

    internal fun comboFloatViewRefresh() {
        binding.comboFloatView.setComboCount(DataManager.getOrCreate().oddsStorage.getComboPoolCount())
    }

    /**
     * Only hides the view; a count above zero leaves it as it is.
     */
    fun hideComboFloatViewImmediately() {
        val count = DataManager.getOrCreate().oddsStorage.getComboPoolCount()
        if (count <= 0) {
            binding.comboFloatView.gone()
        }
    }

    /**
     * False both when no checker was injected and when it reports no connection.
     */
    fun networkIsConnected(): Boolean {
        return connectivityChecker?.isConnected == true
    }

    /**
     * Only RESULT_OK is handled. With data, the league IDs under
     * "request_data_for_competition_ids_filter" are applied when present, then the first page
     * reloads with the animation. Without data, the reload happens only when the last request time
     * passes isWithin10s; onWindowFocusChanged reloads in the opposite case.
     */
    fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                val datas =
                    result.data?.getStringArrayListExtra("request_data_for_competition_ids_filter")
                if (!datas.isNullOrEmpty()) {
                    fragment.uiHelper.filterByLeagues(datas)
                }
                fragment.fetchEventsAndMarketApi(false, false, autoRefreshAnimation = true)
            } else {
                if (model.lastRequestEventsApiTime.get().isWithin10s()) {
                    fragment.fetchEventsAndMarketApi(false, false)
                }
            }
        }
    }

    /**
     * Holds the delayed category request from the empty-list branch; it is cancelled before each
     * replacement and in onDestroy.
     */
    var apiAllMenuDelayJob: Job? = null
    private var comboBetDialog: ComboBetDialogFragment? = null

    /**
     * initViews and the bottom bar are set up before the fragment is attached. commitNow adds the
     * fragment synchronously, so it is in place before observers() and listeners() start calling
     * into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        binding.lifecycleOwner = this
        initViews()
        initBottomNavigationView()
        supportFragmentManager.beginTransaction().run {
            replace(
                com.norvonor.runtime.R.id.common_container_id,
                fragment,
                MatchListFragment::class.java.getName()
            )
            setPrimaryNavigationFragment(fragment)
            commitNow()
        }
        observers()
        listeners()
        sharedViewModel.userBalance.observe(this) {
            updateBalanceUI(it)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        apiAllMenuDelayJob?.cancel()
        super.onDestroy()
        // Every combo selection in the shared odds storage is cleared when this screen is
        // destroyed.
        DataManager.getOrCreate().oddsStorage.clearAll()
    }

    /**
     * While allowedToExitApp is true, Back finishes this activity directly; other keys, or Back
     * when it is false, go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (allowedToExitApp) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Tells uiHelper to release its resources each time the screen pauses.
        fragment.uiHelper.onRelease()
    }

    override fun onResume() {
        super.onResume()
        binding.comboFloatView.showFloatView()
    }

    override fun onStop() {
        super.onStop()
        // Both bet dialogs are closed on stop; dismissAllowingStateLoss avoids the exception a
        // normal dismiss throws after the state has been saved.
        fragment.singleBetDialog?.dismissAllowingStateLoss()
        comboBetDialog?.dismissAllowingStateLoss()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Records focus for the model. On gaining focus the balance is fetched for logged-in
        // users, and the list and categories reload unless the last event request passes
        // isWithin10s.
        model.windowHasFocus.set(hasFocus)
        if (hasFocus) {
            val app = App.get()
            if (app.isLoggedIn) {
                model.fetchUserBalance()
            }
            if (model.lastRequestEventsApiTime.get().isWithin10s().not()) {
                fragment.refresh()
                fragment.fetchSportCategoryApi(model.marketTypeRequest)
            }
        }
    }

    /**
     * With the check, the view animates to the current combo count; without it, the view just
     * slides in whatever count it holds.
     */
    fun showComboFloatViewWithAnimation(checkComboCountBeforeShow: Boolean = true) {
        if (checkComboCountBeforeShow) {
            val count =
                DataManager.getOrCreate().oddsStorage.getComboPoolCount()
            binding.comboFloatView.refreshCountWithAnimation(count)
        } else {
            binding.comboFloatView.slideInFloatView()
        }
    }

    fun startAddBetToComboAnimation(target: View) {
        binding.comboFloatView.playTargetAnimation(target)
    }

    /**
     * The request is sent as a Serializable and the event model as a Parcelable. The previous odd
     * cache is cleared before launch, and the result returns to onActivityResult.
     */
    fun startMatchDetailActivityForResult(request: Serializable, eventUiModel: EventUiModel) {
        val intent = Intent(this, MatchDetailActivity::class.java)
        intent.putExtra("markets_request", request)
        intent.putExtra("param_league_ui_model", eventUiModel as Parcelable)
        DataManager.getOrCreate().oddsStorage.clearPreviousOddCache()
        activityResultLauncher.launch(intent)
    }
}
