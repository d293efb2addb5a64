/*
 * Shows a bottom-sheet dialog where the user builds a combo bet, types stakes on a custom keypad
 * and places the bet. onCreate turns the platform ordinal from the arguments into a DataManager
 * and a Combo UI helper, and onCreateView then wires views, listeners, ViewModel observers and two
 * list adapters. A PollingHandler runs two tagged jobs, one fetching the balance and one fetching
 * bet info. Results come back through the ViewModel's uiForDisplay events and feed the balance,
 * bet-info and bet-result handlers. updateAllAmountUi recomputes the totals from the selection
 * rows and turns the place-bet button on or off, and onDestroyView takes the callbacks and polling
 * down.
 */
package com.norvonor.sport.ui.pages.bet

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.extension.dsl.dp
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.DialogComboBetBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.matches.SharedViewModel
import com.norvonor.sport.ui.pages.matches.applyBettingInput
import com.norvonor.sport.ui.pages.matches.widget.NoScrollVerticallyLinearLayoutManager
import com.norvonor.sport.ui.utils.lifecycleOwner
import com.norvonor.sport.ui.utils.getScreenHeight
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.norvonor.sport.ui.utils.styleNumber
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@AndroidEntryPoint
class ComboBetDialogFragment : Hilt_ComboBetDialogFragment() {

    companion object {

        /**
         * Tags that name the two polling jobs; the same tag is used to start, pause, resume,
         * cancel and check for a running job.
         */
        private const val POLLING_ABOUT_FETCH_BET_INFO_API = "looper_bet_info_api"
        private const val POLLING_ABOUT_FETCH_BALANCE_API = "looper_balance_api"

        /**
         * Status codes for showStatus; only LOADING, EMPTY and ERROR inflate an overlay, and
         * CONTENT falls into the branch that hides it.
         */
        const val LOADING = 2
        const val EMPTY = 4
        const val ERROR = 3
        const val CONTENT = 1

        /**
         * Only the enum ordinal is stored under "args_page_from", and onCreate maps it back, so
         * both must use the same key.
         */
        fun newInstance(platformIdentifier: PlatformIdentifier): ComboBetDialogFragment {
            return ComboBetDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("args_page_from", platformIdentifier.ordinal)
                }
            }
        }
    }

    /**
     * With SOURCE retention this annotation only marks showStatus's parameter; nothing checks the
     * value at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class StatusType

    internal lateinit var binding: DialogComboBetBinding

    /**
     * Starts at LOADING and is replaced with every status passed to showStatus.
     */
    internal val contentStatus = ObservableInt(LOADING)

    /**
     * Must be assigned before fetchBetInfo runs or a showError event arrives, since both read it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var request: IBetInfoRequest
    /**
     * While this is null, tapping place-bet shows the invalid-bet toast and closes the dialog.
     */
    internal var betInfoUiModel: BetUiModel? = null
    /**
     * Run at most once: onDismiss invokes it and then clears it.
     */
    var dismissCallback: (() -> Unit)? = null

    private val pollingHandler by lazy {
        PollingHandler()
    }

    internal val handler by lazy {
        WeakHandler()
    }

    /**
     * Computed on first access, which is inside the show listener, so the fragment must be
     * attached to an activity by then.
     */
    private val screenHeight by lazy {
        activity.getScreenHeight()
    }

    /**
     * Kept in fields so onDestroyView can remove exactly these callbacks from the ViewModel's
     * observables.
     */
    private var keyboardVisibilityOnPropertyChangedCallback: Observable.OnPropertyChangedCallback? = null
    private var interceptTouchEventOnPropertyChangedCallback: Observable.OnPropertyChangedCallback? = null
    internal var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE
    /**
     * Holds the show listener built in adjustPeekHeight; it is cleared in onDestroyView.
     */
    private var bottomSheetDialog: DialogInterface.OnShowListener? = null

    private val owner by lazy {
        lifecycleOwner(this)
    }

    internal val model: ComboBetDialogViewModel by viewModels()

    internal val sharedViewModel by activityViewModels<SharedViewModel>()

    internal lateinit var uiHelper: PlaceBetUiHelper.Combo

    internal lateinit var adapter: BindingAdapter
    internal lateinit var betSelectionAdapter: BindingAdapter

    internal lateinit var dataManager: DataManager

    /**
     * Latest per-selection limits and payouts. updateAllAmountUi matches rows against it with
     * indexOf, so a match depends on the selection type's equals.
     */
    internal var latestSelectionItems: List<IBet.BetSelection>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives -1 and any ordinal not listed here gives NONE.
        platformIdentifier = when (arguments?.getInt("args_page_from") ?: -1) {
            PlatformIdentifier.OB.ordinal -> {
                PlatformIdentifier.OB
            }
            PlatformIdentifier.BTI.ordinal -> {
                PlatformIdentifier.BTI
            }
            PlatformIdentifier.FB.ordinal -> {
                PlatformIdentifier.FB
            }
            PlatformIdentifier.IM.ordinal -> {
                PlatformIdentifier.IM
            }
            PlatformIdentifier.IM_CRAWLER.ordinal -> {
                PlatformIdentifier.IM_CRAWLER
            }
            else -> {
                PlatformIdentifier.NONE
            }
        }
        // Set here so dataManager and uiHelper exist before any view setup. The cast requires the
        // factory to return a Combo helper for this platform, otherwise it throws
        // ClassCastException.
        dataManager = DataManager.getOrCreate(platformIdentifier)
        uiHelper = UiHelperFactory.createHelper(platformIdentifier, this) as PlaceBetUiHelper.Combo
    }

    /**
     * binding must be created here before onCreateView, because every setup step called from there
     * reads it. Binding the ViewModel and owner lets layout expressions follow the model's
     * observables.
     */
    override fun onCreateDialog(): View {
        binding = DialogComboBetBinding.inflate(layoutInflater, null, false).apply {
            viewModel = model
            lifecycleOwner = owner
        }
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Adapters are set up last. The listeners only read betSelectionAdapter inside callbacks,
        // not while they are being registered.
        adjustPeekHeight()
        initViews()
        listeners()
        observers()
        initAdapter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initViews() {
        // Shows the balance spinner, then starts the balance poll. Place-bet stays disabled until
        // updateAllAmountUi finds a valid total.
        loadingUserBalance()
        fetchUserBalance()
        uiHelper.bind(this)
        binding.actionPlaceBet.isEnabled = false
    }

    private fun initAdapter() {
        initMatchListAdapter()
        initBetSelectionAdapter()
    }

    private fun initBetSelectionAdapter() {
        binding.listBetSelection.run {
            // The selection list does not scroll itself and lays out every row inside the
            // surrounding scroll view.
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
            layoutManager = NoScrollVerticallyLinearLayoutManager(requireContext())
            betSelectionAdapter = setup {
                // A row attaching while the keypad should be visible expands the keypad again, but
                // only if there are rows to type into.
                onViewAttachedToWindow {
                    if (model.keyboardVisibilityObserver.get() == View.VISIBLE &&
                        this@setup.mutable.isNotEmpty()
                    ) {
                        binding.keyboardView.expand()
                    }
                }
                onItemCount {
                    // With no rows, onBind never runs, so updateAllAmountUi cannot zero the totals
                    // and they are reset here.
                    if (this@setup.modelCount == 0) {
                        resetStatisticalDataViews()
                    }
                }
                setHasStableIds(true)
                addType<IBet.BetSelection>(R.layout.item_combo_bet_selection)
                // Every bind recomputes the totals across all rows, so a full rebind of n rows
                // runs the total calculation n times.
                onBind {
                    bindBetSelection(this, binding)
                    updateAllAmountUi()
                }
            }
        }
    }

    private fun initMatchListAdapter() {
        binding.list.run {
            setNestedScrollingEnabled(false)
            // The match list uses a linear layout manager and, unlike the selection list, is not
            // fixed-size.
            this@ComboBetDialogFragment.adapter = linear().setup {
                addType<IBet>(R.layout.item_combo_bet_matches)
                onViewAttachedToWindow {
                    itemView.requestLayout()
                }
                onViewDetachedFromWindow {
                    itemView.clearAnimation()
                }
                onBind {
                    // Rows are disabled while a bet is in flight; this only applies when a row is
                    // bound again.
                    itemView.isEnabled = !model.isBetting
                }
                onClick(R.id.action_delete) {
                    // The model is removed by model position and the view notified by layout
                    // position. Removing the last match closes the dialog.
                    mutable.removeAt(modelPosition)
                    notifyItemRemoved(layoutPosition)
                    if (mutable.isEmpty()) {
                        dismiss()
                    }
                }
            }
        }
    }

    private fun listeners() {
        binding.run {
            actionDeleteAll.debounceClick {
                // Drops focus from the current input and empties the shared combo pool before
                // closing.
                model.previousOnFocusInputEditTextView?.loseFocusWhenFocusChanged?.set(true)
                dataManager.oddsStorage.clearComboPool()
                dismiss()
            }

            llBalance.debounceClick {
                // Logged-in users go to the recharge/withdraw route with type 0; everyone else
                // only sees a toast.
                if (App.get().isLoggedIn) {
                    Umeng.onEventObject("bet_navigation_transfer_money", "combo_bet")
                    ARouter.getInstance()
                        .build("/mine/rechargeWithdrawMain")
                        .withInt("type", 0)
                        .navigation()
                } else {
                    activity?.showCustomToast(
                        getString(com.norvonor.runtime.R.string.message_not_logged_in), yOffsetDp = 100
                    )
                }
            }

            llBalanceLoading.debounceClick {
                if (App.get().isLoggedIn) {
                    // A manual refresh pauses the balance poll and asks for a single fetch,
                    // showing the spinner again.
                    pollingHandler.pause(this, POLLING_ABOUT_FETCH_BALANCE_API)
                    loadingUserBalance()
                    model.fetchUserBalance()
                } else {
                    activity?.showCustomToast(
                        getString(com.norvonor.runtime.R.string.message_not_logged_in), yOffsetDp = 100
                    )
                }
            }

            actionPlaceBet.debounceClick {
                // Placing needs both bet info and at least one selection; otherwise the dialog
                // reports an invalid bet and closes.
                if (betInfoUiModel == null ||
                    betSelectionAdapter.models.isNullOrEmpty()
                ) {
                    activity?.showCustomToast(getString(R.string.msg_handicap_invalid_bet_failed), yOffsetDp = 100)
                    dismiss()
                    return@debounceClick
                }

                // The request comes from the latest bet info and the current rows. Only when
                // doPlaceBet returns true is input focus dropped and both polls paused; the
                // showError path resumes them.
                uiHelper.buildComboPlaceBetRequest(
                    betInfoUiModel!!, betSelectionAdapter.mutable
                ).run {
                    if (model.doPlaceBet(
                            platformIdentifier = platformIdentifier, request = this
                        )
                    ) {
                        model.previousOnFocusInputEditTextView?.loseFocusWhenFocusChanged?.set(true)
                        pauseInterval()
                    }
                }
            }

            // Any drag on the scroll view hides the keypad. Returning false leaves the scroll
            // itself to the view.
            nsv.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        if (model.keyboardVisibilityObserver.get() == View.VISIBLE) {
                            model.keyboardVisibilityObserver.set(View.GONE)
                        }
                    }
                }
                return@setOnTouchListener false
            }

            // With no rows left, a key press reports an invalid bet and closes the dialog.
            keyboardView.setKeyboardItemClickListener { key ->
                if (betSelectionAdapter.models.isNullOrEmpty()) {
                    activity?.showCustomToast(getString(R.string.msg_handicap_invalid_bet_failed), yOffsetDp = 100)
                    dismiss()
                    return@setKeyboardItemClickListener
                }

                // The key applies to the row whose comboSelection matches the focused input; if
                // nothing matches, the key is ignored.
                betSelectionAdapter.mutable.map {
                    it as IBet.BetSelection
                }.find {
                    it.comboSelection == model.previousOnFocusInputEditTextView?.comboSelection
                }?.run {
                    var inputNumber: String
                    // MAX takes the smaller of the row's maximum and the balance; with a balance
                    // of 50 and a maximum of 200 the balance is used.
                    if (key == "MAX") {
                        inputNumber = if (model.userBalance.get() >= this.maxBetAmount) {
                            this.maxBetAmount.toString()
                        } else {
                            model.userBalance.get().toString()
                        }
                    } else {
                        // Other keys go through applyBettingInput with the current text and the
                        // limits as whole numbers. A result over the balance is replaced by the
                        // balance cut to an integer; with a balance of 37.8, typing 40 gives "37".
                        inputNumber = applyBettingInput(
                            this.inputBetAmount.get(), key, this.maxBetAmount.toInt(), this.minBetAmount.toInt()
                        )
                        // never allow more than the current balance
                        if (!TextUtils.isEmpty(inputNumber) &&
                            !(model.userBalance.get() >= inputNumber.toDouble())
                        ) {
                            inputNumber = model.userBalance.get().toInt().toString()
                        }
                    }
                    this.inputBetAmount.set(inputNumber)
                    // Keeps the numeric amount in step with the text; empty text means 0.0.
                    this.betAmount = if (inputNumber.isEmpty()) 0.0 else inputNumber.toDouble()
                }
            }

            // The footer toggles between two states stored as localized strings, with the arrow
            // rotated 180 or 0 degrees, and hides the keypad.
            layoutFooter.container.setOnClickListener {
                model.keyboardVisibilityObserver.set(View.GONE)
                if (model.expandedStatus.get() == getString(R.string.text_expanded_more_combo_type)) {
                    model.expandedStatus.set(getString(R.string.text_collapsed))
                    model.expandedRotationStatus.set(0f)
                } else {
                    model.expandedStatus.set(getString(R.string.text_expanded_more_combo_type))
                    model.expandedRotationStatus.set(180f)
                }
                // The rows are rebound 200 ms later so that they pick up the new expanded state.
                it.postDelayed({
                    betSelectionAdapter.notifyDataSetChanged()
                }, 200)
            }
        }
    }

    /**
     * Plays the rising or falling odds animation on a row's views. At the last frame it removes
     * the highlight background, zeroes the horizontal padding, sets both texts to the color_FFCA44
     * resource and hides the animation view.
     */
    internal fun loadJsonAnimation(
        lottieAnimationView: LottieAnimationView,
        tvOdd: TextView,
        tvAt: TextView,
        llOddChanged: LinearLayout,
        goingUp: Boolean
    ) {
        lottieAnimationView.visible()
        if (goingUp) {
            lottieAnimationView.setAnimation(R.raw.odds_going_up)
        } else {
            lottieAnimationView.setAnimation(R.raw.odds_going_down)
        }
        // Clears listeners from earlier calls so that a reused view does not run stale listeners
        // that act on other rows' views.
        lottieAnimationView.removeAllAnimatorListeners()
        lottieAnimationView.removeAllUpdateListeners()
        lottieAnimationView.addAnimatorUpdateListener { valueAnimator ->
            // restore the plain odds style once the animation has finished
            if (valueAnimator.animatedFraction == 1f) {
                llOddChanged.background = null
                // Two calls so that left and then right padding become 0 while top and bottom stay
                // as they are.
                llOddChanged.setPadding(
                    0.dp, llOddChanged.paddingTop, llOddChanged.paddingRight, llOddChanged.paddingBottom
                )
                llOddChanged.setPadding(
                    llOddChanged.paddingLeft, llOddChanged.paddingTop, 0.dp, llOddChanged.paddingBottom
                )
                tvOdd.setTextColor(lottieAnimationView.getColorFromRes(R.color.color_FFCA44))
                tvAt.setTextColor(lottieAnimationView.getColorFromRes(R.color.color_FFCA44))
                lottieAnimationView.gone()
            }
        }
        lottieAnimationView.playAnimation()
    }

    private fun loadingUserBalance() {
        // For logged-out users nothing changes, so the balance row stays visible.
        if (App.get().isLoggedIn) {
            binding.run {
                val animation = AnimationUtils.loadAnimation(
                    requireContext(), com.norvonor.runtime.R.anim.rotate_loading_infinite
                )
                ivBalanceLoading.startAnimation(animation)
                llBalance.gone()
                lottieBalance.visible()
                // An infinite repeat count loops the loading animation until a balance result
                // hides it.
                lottieBalance.repeatCount = LottieDrawable.INFINITE
                lottieBalance.playAnimation()
            }
        }
    }

    /**
     * Locks on the fragment instance, so two recalculations cannot overlap.
     */
    @Synchronized
    internal fun updateAllAmountUi() {
        var totalCount = 0
        var totalPayoutAmount = 0.0
        var totalBetAmount = 0.0

        // First pass: a row that has an equal entry in latestSelectionItems takes that entry's
        // max, min and payout, keeping its own value for any field that is null.
        betSelectionAdapter.mutable.map {
            val item = it as IBet.BetSelection
            val selectionIndex = latestSelectionItems?.indexOf(item)
            if (selectionIndex != null && selectionIndex != -1 && latestSelectionItems?.get(
                    selectionIndex
                ) != null
            ) {
                item.updateAmount(
                    maxBetAmount = latestSelectionItems?.get(selectionIndex)?.maxBetAmount
                        ?: item.maxBetAmount,
                    minBetAmount = latestSelectionItems?.get(selectionIndex)?.minBetAmount
                        ?: item.minBetAmount,
                    potentialPayout = latestSelectionItems?.get(selectionIndex)?.potentialPayout
                        ?: item.potentialPayout
                )
            }
            item
        }.map {
            // Second pass: only rows with text count. A stake of "10" with noOfCombination 3 adds
            // 30 to the bet total and 3 to the count, plus the payout that the helper computes for
            // the current odds format.
            try {
                val inputAmount = it.inputBetAmount.get()
                if (!inputAmount.isNullOrBlank()) {
                    totalPayoutAmount += uiHelper.calculateComboOdds(
                        it, inputAmount, dataManager.sportStorage.isEUOddsType()
                    )
                    totalBetAmount += inputAmount.toDouble() * it.noOfCombination
                    totalCount += it.noOfCombination
                }
            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
            }
        }

        model.totalWinAmount.set(totalPayoutAmount.styleNumber())
        model.totalBetAmount.set(totalBetAmount.styleNumber())
        model.totalBetCount.set(totalCount.toString())

        // Strict comparisons: a total of 0, or one not below the balance, leaves the button
        // disabled.
        binding.actionPlaceBet.isEnabled =
            totalBetAmount < model.userBalance.get() && totalBetAmount > 0
    }

    /**
     * 观察ViewModel内的数据变化
     */
    private fun observers() {
        // A refresh shows the requested status and clears the helper's bet slip.
        model.refresh.observe(owner) {
            showStatus(it)
            uiHelper.clearBetSlip()
        }

        model.uiForDisplay.observe(owner) { event ->

            event ?: return@observe

            // Each event field is consumed once, so replaying the LiveData value does not repeat a
            // toast or a handler call.
            event.showError?.takeIf {
                !it.consumed
            }?.run {
                // An error during placement clears the in-flight flag and resumes both polls that
                // the place-bet click paused.
                if (model.isBetting) {
                    model.isBetting = false
                    resumeInterval()
                }

                // Bet info is fetched again after any error, so the rows reflect current odds and
                // limits.
                model.fetchBetIfo(
                    platformIdentifier = platformIdentifier, request = request
                )
                consume()?.run {
                    uiHelper.getErrorMessage(
                        this
                    ).run {
                        // Blank messages, the literal "null", the generic unexpected-error text
                        // and "relogin" are not shown as a toast.
                        if (!TextUtils.isEmpty(this.trim()) && this != "null" &&
                            this != getString(com.norvonor.runtime.R.string.unexpected_error) &&
                            this != "relogin"
                        ) {
                            activity?.showCustomToast(this, yOffsetDp = 100)
                        }
                    }
                }
            }

            event.showSuccess?.takeIf {
                !it.consumed
            }?.run {
                this.consume()?.run {
                    // The balance changes whether place-bet is enabled, so the totals are
                    // recomputed right after the balance is updated.
                    this.userBalance?.let {
                        ComboBalanceUpdater(this@ComboBetDialogFragment).invoke(it)
                        updateAllAmountUi()
                    }
                    this.betInfoUiModel?.let(ComboBetInfoHandler(this@ComboBetDialogFragment))
                    // A placed combo goes to the result dialog, which empties the combo pool unless
                    // the bet failed, and closes this one.
                    this.placeBetUiModel?.let(BetResultHandler(this@ComboBetDialogFragment))
                }
            }

        }

        interceptTouchEventOnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable?, propertyId: Int
            ) {
                // While the model intercepts touches, back presses and outside taps cannot cancel
                // the dialog.
                isCancelable = !model.interceptTouchEvent.get()
            }
        }
        model.interceptTouchEvent.addOnPropertyChangedCallback(
            interceptTouchEventOnPropertyChangedCallback!!
        )

        keyboardVisibilityOnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable?, propertyId: Int
            ) {
                // The keypad expands only if it should be visible and there are rows; in every
                // other case it collapses and the focused input is told to drop focus.
                if (model.keyboardVisibilityObserver.get() == View.VISIBLE &&
                    betSelectionAdapter.mutable.isNotEmpty()
                ) {
                    binding.keyboardView.expand()
                } else {
                    binding.keyboardView.collapse()
                    model.previousOnFocusInputEditTextView?.loseFocusWhenFocusChanged?.set(
                        true
                    )
                }
            }
        }
        model.keyboardVisibilityObserver.addOnPropertyChangedCallback(
            keyboardVisibilityOnPropertyChangedCallback!!
        )
    }

    /**
     * Polls the user balance at most five times, then stops.
     */
    private fun fetchUserBalance() {
        // A job that is paused still holds its tag, so this returns early instead of starting a
        // second one.
        if (pollingHandler.containsTag(POLLING_ABOUT_FETCH_BALANCE_API)) return
        var doCount = 0
        // The counter is captured by the job, so the tick after the fifth fetch cancels the job,
        // and it fires every 2 seconds.
        pollingHandler.newBuilder(this, POLLING_ABOUT_FETCH_BALANCE_API).accept {
            if (doCount < 5) {
                model.fetchUserBalance()
                doCount++
            } else {
                pollingHandler.cancel(this, POLLING_ABOUT_FETCH_BALANCE_API)
            }
        }.period(2, 0, TimeUnit.SECONDS).start()
    }

    /**
     * A paused bet-info poll is resumed together with the balance poll, a running one is left
     * alone, and only otherwise is a new 3-second poll started.
     */
    internal fun fetchBetInfo() {
        if (pollingHandler.isPaused(this, POLLING_ABOUT_FETCH_BET_INFO_API)) {
            resumeInterval()
            return
        }

        if (pollingHandler.containsTag(POLLING_ABOUT_FETCH_BET_INFO_API)) return

        pollingHandler.newBuilder(this, POLLING_ABOUT_FETCH_BET_INFO_API).accept {
            // Each tick reads request at that moment, so a later reassignment is picked up by the
            // next fetch.
            model.fetchBetIfo(
                platformIdentifier = platformIdentifier, request = request
            )
        }.period(3, 0, TimeUnit.SECONDS).start()
    }

    /**
     * Pauses keep the tags, so fetchBetInfo and resumeInterval can continue the same jobs later.
     */
    internal fun pauseInterval() {
        pollingHandler.pause(this, POLLING_ABOUT_FETCH_BET_INFO_API)
        pollingHandler.pause(this, POLLING_ABOUT_FETCH_BALANCE_API)
    }

    private fun resumeInterval() {
        pollingHandler.resume(this, POLLING_ABOUT_FETCH_BET_INFO_API)
        pollingHandler.resume(this, POLLING_ABOUT_FETCH_BALANCE_API)
    }

    /**
     * Values are written as the text "0", matching the strings that updateAllAmountUi writes.
     */
    internal fun resetStatisticalDataViews() {
        model.totalBetCount.set("0")
        model.totalWinAmount.set("0")
        model.totalBetAmount.set("0")
    }

    private fun adjustPeekHeight(): View {
        // On show the sheet opens fully expanded and cannot be dragged or collapsed; peekHeight is
        // three quarters of the screen, so a 2400 px screen gives 1800.
        bottomSheetDialog = DialogInterface.OnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            bottomSheetInternal?.run {
                BottomSheetBehavior.from(bottomSheetInternal).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    peekHeight = screenHeight * 3 / 4
                    isDraggable = false
                    skipCollapsed = true
                }
            }
        }
        // If the dialog does not exist yet, no listener is installed. The returned root is ignored
        // by onCreateView.
        dialog?.setOnShowListener(bottomSheetDialog)
        return binding.root
    }

    internal fun showStatus(@StatusType statusType: Int) {

        // Any earlier overlay is removed first, so at most one status layout is shown at a time.
        binding.loadingStatusContainer.removeAllViews()

        val layout = when (statusType) {
            LOADING -> R.layout.layout_combo_bet_loading
            EMPTY -> R.layout.layout_combo_bet_empty
            ERROR -> R.layout.layout_combo_bet_error
            else -> -1
        }

        if (layout != -1) {
            binding.loadingStatusContainer.visible()
            binding.loadingStatusContainer.addView(
                layoutInflater.inflate(layout, null, false)
            )
        } else {
            binding.loadingStatusContainer.gone()
        }

        // Set after the overlay changes, so bindings that watch contentStatus see the layout
        // already in place.
        contentStatus.set(statusType)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keypad is hidden before dismissal, and the callback runs after super.onDismiss and
        // only once.
        model.keyboardVisibilityObserver.set(View.GONE)
        super.onDismiss(dialog)
        dismissCallback?.invoke()
        dismissCallback = null
    }

    override fun onDestroyView() {
        // Releases the helper before the dialog listeners are removed and the bet-info poll is
        // cancelled.
        uiHelper.onRelease()

        dialog?.setOnCancelListener(null)
        dialog?.setOnDismissListener(null)

        handler.removeCallbacksAndMessages(0)
        pollingHandler.cancel(this, POLLING_ABOUT_FETCH_BET_INFO_API)
        // Unregisters only if registered, which avoids the error EventBus raises for an unknown
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // The ViewModel can outlive this view, so the property callbacks that refer to the
        // fragment are removed here.
        keyboardVisibilityOnPropertyChangedCallback?.let {
            model.keyboardVisibilityObserver.removeOnPropertyChangedCallback(
                it
            )
        }
        keyboardVisibilityOnPropertyChangedCallback = null

        interceptTouchEventOnPropertyChangedCallback?.let {
            model.interceptTouchEvent.removeOnPropertyChangedCallback(
                it
            )
        }
        interceptTouchEventOnPropertyChangedCallback = null

        super.onDestroyView()

        // Runs after super.onDestroyView, as the last helper teardown step.
        uiHelper.clear()

        dialog?.setOnShowListener(null)
        bottomSheetDialog = null
    }
}
