/*
 * Shows a bottom sheet for placing one bet on a single selection, with a built-in numeric keypad,
 * live limit and win figures, and the user's balance. onCreate reads the platform, request and
 * combo flags from the arguments; onCreateView then wires views, click handlers and observers, and
 * each of them needs the binding made in onCreateDialog. Two tagged polling jobs refresh the bet
 * info and the balance; they pause on onPause and resume on refresh or after a bet error. Each
 * success or error event from the view model is handled once, and every input, balance or bet-info
 * change runs updateAllAmountUi to recompute the totals, limit text and place-bet button.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.runtime.base.dialog.BaseBottomSheetDialogFragment
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.widget.doOnTextChanged
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.runtime.extension.android.isVisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.extension.dsl.getDp
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.DialogSingleBetBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.matches.SharedViewModel
import com.norvonor.sport.ui.pages.matches.applyBettingInput
import com.norvonor.sport.ui.utils.lifecycleOwner
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigitsScaled
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.concurrent.TimeUnit
import timber.log.Timber

@AndroidEntryPoint
class SingleBetDialogFragment : Hilt_SingleBetDialogFragment() {

    /**
     * Called once from onDismiss and then cleared, so a second dismiss does not invoke it again.
     */
    var dismissCallback: (() -> Unit)? = null // 弹窗关闭回调
    /**
     * Must be set before the view is created: initViews hides the add-to-combo button when this is
     * null.
     */
    var addToComboCallback: (() -> Unit)? = null // 添加或移除单选列表回调

    private val pollingHandler: PollingHandler by lazy { PollingHandler() }
    /**
     * Lazy, so the owner is built on first use in onCreateDialog and then shared by data binding
     * and the LiveData observers.
     */
    private val owner: LifecycleOwner by lazy { lifecycleOwner(this) }
    internal val model: SingleBetDialogViewModel by viewModels()
    /**
     * Scoped to the activity, so the balance pushed here is visible to other screens hosted by the
     * same activity.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Assigned in onCreateDialog; every view method below dereferences it, so none may run
     * earlier.
     */
    internal lateinit var binding: DialogSingleBetBinding
    /**
     * These three are set in onCreate from the arguments and stay fixed for the fragment's life.
     */
    internal lateinit var request: IBetInfoRequest
    internal lateinit var dataManager: DataManager
    internal lateinit var uiHelper: PlaceBetUiHelper.Single

    /**
     * NONE unless onCreate matches the stored ordinal to one of the five listed platforms.
     */
    internal var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE
    /**
     * True when the selection is already in the combo list, which switches the button to its
     * remove text.
     */
    private var addedToCombo = false
    private var betTipPopup: PopupWindow? = null

    /**
     * Both property callbacks are kept so onDestroyView can detach them from the view model, which
     * would otherwise keep references to the destroyed views.
     */
    private var interceptOnPropertyChangedCallback: Observable.OnPropertyChangedCallback? =
        null
    private var keyboardVisibilityOnPropertyChangedCallback: Observable.OnPropertyChangedCallback? =
        null

    /**
     * Holds the OnShowListener built in adjustPeekHeight, despite its name.
     */
    private var bottomSheetDialog: DialogInterface.OnShowListener? = null
    /**
     * Stays null until the first successful bet-info event; the place-bet handler refuses to bet
     * while it is null.
     */
    internal var betInfoUiModel: BetUiModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With arguments present but the key missing, Bundle.getInt returns 0, which maps to
        // whichever listed constant has ordinal 0; only null arguments give -1 and so NONE.
        val platformId = arguments?.getInt("args_page_from") ?: -1
        this.platformIdentifier = when(platformId){
            PlatformIdentifier.OB.ordinal -> PlatformIdentifier.OB
            PlatformIdentifier.BTI.ordinal -> PlatformIdentifier.BTI
            PlatformIdentifier.FB.ordinal -> PlatformIdentifier.FB
            PlatformIdentifier.IM.ordinal -> PlatformIdentifier.IM
            PlatformIdentifier.IM_CRAWLER.ordinal -> PlatformIdentifier.IM_CRAWLER
            else -> PlatformIdentifier.NONE
        }

        dataManager = DataManager.getOrCreate(platformIdentifier)
        // The cast throws ClassCastException if the factory returns a helper that is not
        // PlaceBetUiHelper.Single for this platform.
        uiHelper = UiHelperFactory.createHelper(this.platformIdentifier, this) as PlaceBetUiHelper.Single
        addedToCombo = arguments?.getBoolean("args_data") ?: false
        // A missing or null flag disables combo selection.
        model.canComboSelection.set(arguments?.getBoolean("args_can_combo_selection") ?: false)
        val serializable: Serializable? = arguments?.let {
            // API 33 added the typed getSerializable overload; older releases need the deprecated
            // untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("args_request", Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("args_request")
            }
        }
        // The request is required: a missing entry fails here with a NullPointerException, and a
        // value of another type fails with a ClassCastException.
        request = serializable!! as IBetInfoRequest
    }

    override fun onCreateDialog(): View {
        // The binding is built here rather than in onCreateView, and onCreateView depends on it
        // being ready.
        binding = DialogSingleBetBinding.inflate(layoutInflater, null, false)
        binding.viewModel = model
        binding.lifecycleOwner = owner
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // 调整高度
        adjustPeekHeight()
        // 初始化view
        initViews()
        // 添加监听事件
        listeners()
        // 监听数据变化
        observers()
        // The setup calls run before the base implementation, which is why the binding must
        // already exist at this point.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Only the bet-info job is cancelled here; pausing both jobs happens in onPause.
        pollingHandler.cancel(this, POLLING_ABOUT_FETCH_BET_INFO_API)
        uiHelper.onRelease()


        // Animations and listeners are cleared before super so the Lottie view drops its callbacks
        // while it is still attached.
        binding.lottieOddChanged.clearAnimation()
        binding.lottieOddChanged.removeAllAnimatorListeners()
        super.onDestroyView()

        // Listeners are removed after super so the dialog holds no references back to this
        // fragment.
        dialog?.setOnCancelListener(null)
        dialog?.setOnDismissListener(null)
        dialog?.setOnShowListener(null)
        bottomSheetDialog = null

        // Detach with the same instance that was added; a new callback object would not match.
        interceptOnPropertyChangedCallback?.let {
            model.interceptTouchEvent.removeOnPropertyChangedCallback(it)
        }
        interceptOnPropertyChangedCallback = null

        keyboardVisibilityOnPropertyChangedCallback?.let {
            model.keyboardVisibilityObserver.removeOnPropertyChangedCallback(it)
        }
        keyboardVisibilityOnPropertyChangedCallback = null

        betTipPopup?.dismiss()
        betTipPopup = null

        // Runs last, after every view-level cleanup that may still use the helper.
        uiHelper.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sets the keyboard state to GONE before super so the keyboard observer collapses the
        // keypad as the sheet closes.
        model.keyboardVisibilityObserver.set(View.GONE)

        super.onDismiss(dialog)
        dismissCallback?.invoke()
        dismissCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Stops both polling jobs while the fragment is not in the foreground; they restart
        // through resumeInterval.
        pauseInterval()
    }

    // region ------ private methods
    private fun adjustPeekHeight(): View {
        // Forces the sheet to STATE_EXPANDED on show, so tall content is not cut off at the
        // default peek height.
        bottomSheetDialog = object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {
                // 弹窗显示后完全展开
                val bottomSheet = (dialog as? BottomSheetDialog)
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // If the dialog does not exist yet, nothing is attached and the sheet keeps its default
        // height.
        dialog?.setOnShowListener(bottomSheetDialog)
        return binding.root
    }

    private fun initViews() {
        // Starts balance loading first, so the loading indicator shows before the helper binds its
        // views.
        loadingUserBalance()
        uiHelper.bind(this)

        if (addToComboCallback != null) {
            // Text and state by case: added → remove text, enabled; not added but combo allowed →
            // allowed text, enabled; neither → not-allowed text, disabled.
            binding.tvAddToCombo.isEnabled = addedToCombo || model.canComboSelection.get()
            binding.tvAddToCombo.text = if (addedToCombo) {
                getString(R.string.text_remove_from_combo_list)
            } else {
                if (model.canComboSelection.get()) getString(R.string.text_can_combo_selection)
                else getString(R.string.text_can_not_combo_selection)
            }
        } else {
            binding.tvAddToCombo.gone()
        }
        // 默认为不能投注
        binding.actionPlaceBet.isEnabled = false
    }

    private fun listeners() {
        binding.apply {
            actionDelete.debounceClick {
                // Both delete actions empty the combo pool and close the sheet.
                dataManager.oddsStorage.clearComboPool()
                dismiss()
            }

            actionItemDelete.debounceClick {
                dataManager.oddsStorage.clearComboPool()
                dismiss()
            }

            // Opens the recharge/withdraw route with type 0 for logged-in users; otherwise shows a
            // not-logged-in toast.
            llBalance.debounceClick {
                if (App.get().isLoggedIn) {
                    // 跳转到充值提现页面
                    Umeng.onEventObject("bet_navigation_transfer_money", "single_bet")
                    ARouter.getInstance().build("/mine/rechargeWithdrawMain")
                        .withInt("type", 0).navigation()
                } else {
                    requireContext().showCustomToast(getString(com.norvonor.runtime.R.string.message_not_logged_in))
                }
            }

            llBalanceLoading.debounceClick {
                if (App.get().isLoggedIn) {
                    // The scheduled balance job is paused so the manual refresh does not overlap
                    // with it; the direct model call below asks for the balance at once.
                    pollingHandler.pause(this, POLLING_ABOUT_FETCH_BALANCE_API)
                    model.isBalanceLoaded.set(false)
                    loadingUserBalance()
                    model.fetchUserBalance()
                } else {
                    requireContext().showCustomToast(getString(com.norvonor.runtime.R.string.message_not_logged_in))
                }
            }

            tvAddToCombo.debounceClick {
                addToComboCallback?.invoke()
                dismiss()
            }

            actionPlaceBet.debounceClick {
                // When the accept-change prompt is showing, the first tap only acknowledges the
                // change, restores the normal labels and recomputes; it places no bet.
                if (tvAccectChange.visibility == View.VISIBLE) {
                    tvAccectChange.gone()
                    dismissBetTipPopup()
                    tvMaxWin.visible()
                    tvPlaceBet.visible()
                    tvAmountNotEnough.gone()
                    updateAllAmountUi()
                } else {

                    // Reads the total stored by updateAllAmountUi, which is always a Double
                    // formatted with toString.
                    val totalBetAmount = model.totalBetAmount.get().toString().toDouble()
                    // Example: minimum 10 and a total of 5 leads to the recharge page instead of a
                    // bet, which is also how the insufficient-balance state proceeds.
                    if (totalBetAmount < model.minBetAmount.get()) {
                        tvAmountNotEnough.gone()
                        ARouter.getInstance().build("/mine/rechargeWithdrawMain")
                            .withInt("type", 0).navigation()
                        return@debounceClick
                    }

                    // Without bet info no request can be built, so the sheet reports the market as
                    // unusable and closes.
                    if (betInfoUiModel == null) {
                        ToastAlertManager.showError(getString(R.string.msg_handicap_invalid_bet_failed))
                        dismiss()
                        return@debounceClick
                    }

                    // Passes an empty first callback and a second one that builds the request from
                    // the current input and submits it for this platform.
                    model.ensureDataAccuracyBeforeBet({}) {
                        // 数据校验通过后提交投注
                        model.doPlaceBet(
                            platformIdentifier,
                            uiHelper.buildSinglePlaceBetRequest(model.inputBetAmount.get() ?: "", betInfoUiModel!!)
                        )
                    }
                }
            }


            // 拦截触摸事件时不允许关闭弹窗
            interceptOnPropertyChangedCallback =
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        // Any change of the intercept flag recomputes cancelability: while touches
                        // are intercepted, back and outside taps cannot close the sheet.
                        setCancelable(!model.interceptTouchEvent.get())
                    }
                }
            interceptOnPropertyChangedCallback?.let { callback ->
                model.interceptTouchEvent.addOnPropertyChangedCallback(callback)
            }


            val keyboardView = binding.keyboardView
            keyboardView.setKeyboardItemClickListener { key ->
                val selections = model.uiModel?.betSelectionItems
                if (!selections.isNullOrEmpty()) {
                    val selection = selections[0]
                    val result = when (key) {
                        "MAX" -> {
                            // MAX uses the smaller of the selection maximum and the balance.
                            // Example: maximum 500, balance 320.5 → "320.5"; balance 800 →
                            // "500.0".
                            val max = selection.maxBetAmount
                            if (model.userBalance.get() >= max) {
                                max
                            } else {
                                model.userBalance.get()
                            }.toString()
                        }

                        else -> {
                            // Merges the key into the current text, with the limits truncated to
                            // Int.
                            val input = applyBettingInput(
                                model.inputBetAmount.get(),
                                key,
                                selection.maxBetAmount.toInt(),
                                selection.minBetAmount.toInt(),
                            )
                            // An empty result is kept; a result above the balance is replaced by
                            // the balance truncated to Int. Example: balance 75.8 and input 100 →
                            // "75".
                            if (TextUtils.isEmpty(input)) {
                                input
                            } else if (model.userBalance.get() >= input.toString().toDouble()) {
                                input.toString()
                            } else {
                                model.userBalance.get().toInt().toString()
                            }
                        }
                    }
                    model.inputBetAmount.set(result)
                } else {
                    // With no selections the keypad is dimmed and the amount cleared, so no stale
                    // amount stays on screen.
                    keyboardView.setKeyboardAlpha(0.3F)
                    model.inputBetAmount.set("")
                    updateAllAmountUi()
                }
            }

            // 禁止系统键盘出现
            binding.inputEditText.binding.etBetAmount.showSoftInputOnFocus = false
            binding.inputEditText.loseFocusWhenFocusChanged.set(false)

            // 清空投注金额
            binding.inputEditText.binding.actionClearBetAmount.debounceClick {
                model.inputBetAmount.set("")
                updateAllAmountUi()
            }

            binding.inputEditText.binding.etBetAmount.apply {
                // Every text change toggles the clear button and recomputes totals, limits and
                // button state.
                doOnTextChanged { text, _, _, _ ->
                    if (text.isNullOrEmpty()) {
                        binding.inputEditText.binding.actionClearBetAmount.gone()
                    } else {
                        binding.inputEditText.binding.actionClearBetAmount.visible()
                    }
                    updateAllAmountUi()
                }
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Focus resets the manual-hide flag and opens the keypad through the
                        // visibility callback registered in observers.
                        model.isKeyboardManuallyHidden.set(false)
                        if (model.keyboardVisibilityObserver.get() == View.GONE) {
                            model.keyboardVisibilityObserver.set(View.VISIBLE)
                        }
                    }
                }
            }
        }
    }

    private fun loadingUserBalance() {
        // Does nothing when logged out, so the balance row keeps its current state.
        if (App.get().isLoggedIn) {
            binding.apply {
                val anim = AnimationUtils.loadAnimation(
                    requireContext(),
                    com.norvonor.runtime.R.anim.rotate_loading_infinite
                )
                ivBalanceLoading.startAnimation(anim)
                llBalance.gone()
                lottieBalance.visible()
                lottieBalance.repeatCount = LottieDrawable.INFINITE
                lottieBalance.playAnimation()
            }
            // Marks the balance unknown until the success handler stores a new value and reverses
            // the loading views.
            model.isBalanceLoaded.set(false)
            fetchUserBalance()
        }
    }

    private fun dismissBetTipPopup() {
        betTipPopup?.dismiss()
        betTipPopup = null
    }

    private fun observers() {
        // Every refresh signal goes through fetchBetInfo, which resumes a paused job, skips a
        // running one or starts a new one.
        model.refresh.observe(owner) {
            fetchBetInfo()
        }

        model.uiForDisplay.observe(owner){ uiState ->
            if (uiState == null) return@observe
            // Events carry a consumed flag, so each error or success is handled once even if the
            // state is emitted again.
            uiState.showError?.let { event ->
                if (!event.consumed) {
                    // 投注出错时恢复轮询
                    if (model.isBetting) {
                        model.isBetting = false
                        resumeInterval()
                    }

                    // 下注错误时，刷新投注信息
                    model.fetchBetIfo(platformIdentifier, request)

                    val exception = event.consume()
                    exception?.let { ex ->
                        val errorMessage = uiHelper.getErrorMessage(ex)
                        // Blank messages, the literal "null", the generic unexpected-error text
                        // and "relogin" produce no toast.
                        if (
                            !TextUtils.isEmpty(errorMessage.trim()) &&
                            errorMessage != "null" &&
                            errorMessage != getString(com.norvonor.runtime.R.string.unexpected_error) &&
                            errorMessage != "relogin"
                        ) {
                            context?.showCustomToast(errorMessage)
                        }
                    }
                }
            }

            uiState.showSuccess?.let { event ->
                if (!event.consumed) {
                    val data = event.consume()
                    data?.let{ value ->
                        value.userBalance?.let {
                            // A new balance is stored, marked loaded, shared with the
                            // activity-scoped model, and the loading views are swapped back before
                            // recomputing.
                            model.userBalance.set(it)
                            model.isBalanceLoaded.set(true)
                            sharedViewModel.updateUserBalance(it)
                            binding.ivBalanceLoading.clearAnimation()
                            binding.lottieBalance.gone()
                            binding.llBalance.visible()
                            updateAllAmountUi()
                        }
                        value.betInfoUiModel?.let { uiModel ->
                            betInfoUiModel = uiModel
                            updateAllAmountUi()
                        }
                        // A placed bet goes to the result dialog, which closes this one.
                        value.placeBetUiModel?.let(SingleBetResultHandler(this@SingleBetDialogFragment))
                    }
                }
            }
        }

        // 监听键盘是否打开
        keyboardVisibilityOnPropertyChangedCallback =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Only VISIBLE expands the keypad; GONE or INVISIBLE collapse it.
                    if (model.keyboardVisibilityObserver.get() == View.VISIBLE) {
                        binding.keyboardView.expand()
                    } else {
                        binding.keyboardView.collapse()
                    }
                }
            }
        keyboardVisibilityOnPropertyChangedCallback?.let { callback ->
            model.keyboardVisibilityObserver.addOnPropertyChangedCallback(callback)
        }
    }

    private fun fetchBetInfo() {
        // Resuming restarts the balance job as well, since resumeInterval covers both tags.
        if (pollingHandler.isPaused(this, POLLING_ABOUT_FETCH_BET_INFO_API)) {
            resumeInterval()
        } else {
            // An existing job under this tag means polling is already running, so no second job
            // starts.
            if (pollingHandler.containsTag(POLLING_ABOUT_FETCH_BET_INFO_API)) {
                return
            }
            // The job reloads bet info for the stored request, timed by period(3, 0, SECONDS).
            pollingHandler.newBuilder(this, POLLING_ABOUT_FETCH_BET_INFO_API).accept {
                model.fetchBetIfo(platformIdentifier, request)
            }.period(3, 0, TimeUnit.SECONDS).start()
        }
    }

    private fun fetchUserBalance() {
        if (pollingHandler.containsTag(POLLING_ABOUT_FETCH_BALANCE_API)) {
            return
        }
        // The counter lives in the closure, so it is not reset by pause and resume. Ticks one to
        // five fetch the balance; the sixth cancels the job.
        var index = 0
        pollingHandler.newBuilder(this, POLLING_ABOUT_FETCH_BALANCE_API)
            .accept {
                if (index < 5) {
                    model.fetchUserBalance()
                    index++
                } else {
                    pollingHandler.cancel(this, POLLING_ABOUT_FETCH_BALANCE_API)
                }
            }.period(2, 0, TimeUnit.SECONDS).start()
    }

    /**
     * Both helpers always act on both tags together.
     */
    private fun resumeInterval() {
        pollingHandler.resume(this, POLLING_ABOUT_FETCH_BET_INFO_API)
        pollingHandler.resume(this, POLLING_ABOUT_FETCH_BALANCE_API)
    }

    /**
     * Internal, so other classes in the module can pause polling too.
     */
    internal fun pauseInterval() {
        pollingHandler.pause(this, POLLING_ABOUT_FETCH_BET_INFO_API)
        pollingHandler.pause(this, POLLING_ABOUT_FETCH_BALANCE_API)
    }

    private fun showBetTipPopup(anchor: View) {
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.popup_bet_tip, null)

        // Any earlier popup is closed first, so at most one is shown.
        dismissBetTipPopup()

        betTipPopup = PopupWindow(
            popupView,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // Focus and outside touch are turned off after construction so the popup does not take
            // input away from the sheet.
            isFocusable = false
            isOutsideTouchable = false
            setBackgroundDrawable(null)
        }

        // Measured before showing, because an unshown view has no size yet.
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupWidth = popupView.measuredWidth
        val popupHeight = popupView.measuredHeight
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val xOffset = x + 40.getDp()
        // Puts the popup above the anchor, shifted right by 40 converted with getDp. Example:
        // anchor top-left at (100, 900) and popup height 120 → y = 780.
        val yOffset = y - popupHeight
        betTipPopup?.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset)
    }

    private fun updateAllAmountUi() {
        // 可赢金额
        var totalAmountWin = 0.0
        // 已下注金额
        var totalBetAmount = 0.0
        val uiModel = model.uiModel

        try {
            if (uiModel != null) {
                val betAmount = model.inputBetAmount.get()
                if (!betAmount.isNullOrBlank()) {
                    // Win amount comes from the first wager item cast to IBet.
                    val odd = uiModel.wagerItemList[0] as IBet
                    totalAmountWin += odd.getWinAmount(betAmount.toDouble()).toDouble()
                    totalBetAmount += betAmount.toDouble()
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }

        model.totalWinAmount.set(totalAmountWin.toStringWithTwoDigitsScaled())
        model.totalBetAmount.set(totalBetAmount.toString())

        // 限额
        var minAmount = 0.0
        var maxAmount = 0.0
        val selection = model.uiModel?.betSelectionItems
        if (!selection.isNullOrEmpty()) {
            selection[0].let { item ->
                minAmount = item.minBetAmount
                maxAmount = item.maxBetAmount
            }
        }

        // 最大或最小投注额不大于0时视为盘口关闭
        model.marketClosed.set(minAmount <= 0 || maxAmount <= 0)

        //限额
        if (model.inputBetAmount.get().isNullOrEmpty()) {
            model.betSelection2.set("限额:$minAmount~$maxAmount")
            binding.tvLimitContent.setTextColor(getColorFromRes(R.color.color_666666))
        } else if (totalBetAmount < minAmount) {
            model.betSelection2.set("低于最小投注额")
            binding.tvLimitContent.setTextColor(getColorFromRes(R.color.jxf_colorAccent))
        } else if (totalBetAmount > maxAmount) {
            model.betSelection2.set("超过最大投注额")
            binding.tvLimitContent.setTextColor(getColorFromRes(R.color.jxf_colorAccent))
        } else {
            model.betSelection2.set("可赢$totalAmountWin")
            binding.tvLimitContent.setTextColor(getColorFromRes(R.color.color_666666))
        }

        // 投注金额与余额比较
        val isEnable = if (binding.tvAccectChange.visibility == View.VISIBLE) {
            // Stays enabled while the accept-change prompt shows, so the tap can acknowledge it.
            true
        } else {
            // A known balance below the minimum shows the shortfall notice and keeps the button
            // enabled, so a tap with a total under the minimum opens the recharge page.
            if (model.isBalanceLoaded.get() && model.userBalance.get() < minAmount) {
                // 余额不足
                binding.tvAmountNotEnough.visible()
                binding.tvAccectChange.gone()
                binding.tvMaxWin.gone()
                binding.tvPlaceBet.gone()
                true
            } else if (totalBetAmount > 0 && totalBetAmount >= minAmount && !model.marketClosed.get() && totalBetAmount <= maxAmount) {
                binding.tvMaxWin.visible()
                binding.tvPlaceBet.visible()
                binding.tvAmountNotEnough.gone()
                binding.tvAccectChange.gone()
                true
            } else {
                // Otherwise disabled; the shortfall notice is hidden unless the balance is known
                // and below the minimum.
                if (!model.isBalanceLoaded.get()) {
                    binding.tvAmountNotEnough.gone()
                } else if (model.userBalance.get() >= minAmount) {
                    binding.tvAmountNotEnough.gone()
                }
                false
            }
        }

        binding.actionPlaceBet.isEnabled = isEnable
        // Both labels mirror the button state for their selected styling.
        binding.tvPlaceBet.isSelected = binding.actionPlaceBet.isEnabled
        binding.tvMaxWin.isSelected = binding.actionPlaceBet.isEnabled
    }

    private fun loadJsonAnimation(up: Boolean) {
        binding.apply {
            lottieOddChanged.visible()
            if (up) {
                // Picks the raw animation for a rise or a fall in the odds.
                lottieOddChanged.setAnimation(R.raw.odds_going_up)
            } else {
                lottieOddChanged.setAnimation(R.raw.odds_going_down)
            }

            // Earlier listeners are removed, so one update listener reacts to each run.
            lottieOddChanged.removeAllAnimatorListeners()
            lottieOddChanged.addAnimatorUpdateListener { animation ->
                if (animation.animatedFraction == 1f) {
                    binding.tvOdd.setTextColor(
                        lottieOddChanged.getColorFromRes(
                            com.norvonor.runtime.R.color.color_FFCA44
                        )
                    )
                    binding.tvAt.setTextColor(
                        lottieOddChanged.getColorFromRes(
                            com.norvonor.runtime.R.color.color_FFCA44
                        )
                    )
                    lottieOddChanged.gone()
                    binding.llOddChanged.background = null
                    binding.llOddChanged.setPadding(
                        0.getDp(),
                        binding.llOddChanged.paddingTop,
                        binding.llOddChanged.paddingRight,
                        binding.llOddChanged.paddingBottom
                    )
                    // Reads paddingLeft after the first call has zeroed it, so both horizontal
                    // paddings end at zero.
                    binding.llOddChanged.setPadding(
                        binding.llOddChanged.paddingLeft,
                        binding.llOddChanged.paddingTop,
                        0.getDp(),
                        binding.llOddChanged.paddingBottom
                    )
                }
            }

            lottieOddChanged.playAnimation()
        }
    }
    // end region

    companion object {

        /**
         * Tags identify each polling job to pause, resume, cancel and duplicate checks.
         */
        private const val POLLING_ABOUT_FETCH_BALANCE_API = "looper_balance_api"
        private const val POLLING_ABOUT_FETCH_BET_INFO_API = "looper_bet_info_api"

        /**
         * Delegates unchanged to createFragment.
         */
        @JvmStatic
        fun newInstance(
            identifier: PlatformIdentifier,
            added: Boolean,
            canComboSelection: Boolean?,
            request: IBetInfoRequest
        ) = createFragment(identifier, added, canComboSelection, request)

        @JvmStatic
        fun createFragment(
            platformIdentifier: PlatformIdentifier,
            addedToCombo: Boolean,
            canComboSelection: Boolean?,
            request: IBetInfoRequest,
        ) = SingleBetDialogFragment().apply {
            // Keys match those read in onCreate; a null combo flag is stored as false.
            arguments = Bundle().apply{
                putInt("args_page_from", platformIdentifier.ordinal)
                putBoolean("args_data", addedToCombo)
                putBoolean("args_can_combo_selection", canComboSelection ?: false)
                // The cast throws if the request does not implement Serializable.
                putSerializable("args_request", request as Serializable)
            }
        }
    }
}
