/*
 * Shows a centered bet-outcome dialog that renders either a placed-bet result or a
 * not-enough-balance notice, chosen by an int read in onCreate from the arguments bundle along
 * with a serialized BetUiModel, an optional request and a platform ordinal. onCreateView inflates
 * the matching content layout into the rootView frame. onViewCreated then wires clicks, fills two
 * RecyclerView lists, caps the scroll height and, for OB or FB, starts polling while the model
 * still needs wager confirmation. Each poll tick sends a confirmation request through the service
 * locator, stores the returned model and, once confirmation is no longer needed, stops polling and
 * refreshes the bound views. Polling stops in onDestroyView, and every dismissal posts an
 * UnsettledBettingSlipUpdateEvent.
 */
package com.norvonor.sport.ui.pages.bet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IntDef
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.event.UnsettledBettingSlipUpdateEvent
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.DialogBetNotEnoughBalanceBinding
import com.norvonor.sport.databinding.DialogBetResultBinding
import com.norvonor.sport.databinding.DialogBetResultStatusBinding
import com.norvonor.sport.ui.utils.UnsettledBettingSlipChecker
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.convertToFormatAmount
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class BetResultDialogFragment : Hilt_BetResultDialogFragment() {
    /**
     * Holds NOT_ENOUGH_BALANCE or BET_RESULT after onCreate; any other value, such as -1 when
     * arguments are null or 0 when the key is absent, makes onCreateView throw once a model is
     * present.
     */
    @ResultType
    private var result: Int = -1

    private var shouldDismiss = false

    /**
     * Decoded from the stored ordinal in onCreate; NONE turns off both confirmation polling and
     * the unsettled-slip check.
     */
    private var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE

    // Polling configuration
    private val pollingHandler: PollingHandler by lazy { PollingHandler.getInstance() }
    /**
     * Tag under which the shared PollingHandler tracks this dialog's task;
     * startConfirmationPolling checks it to avoid starting a second task, and
     * stopConfirmationPolling cancels by it.
     */
    private val POLLING_CONFIRMATION_TAG = "polling_bet_confirmation"
    /**
     * Caps the attempts: ticks one to ten each call confirmWagerStatus, raising the count from 0
     * to 10, and the eleventh tick sees 10, stops polling and shows the timeout message.
     */
    private val MAX_CONFIRMATION_TIMES: Int = 10

    /**
     * Counts attempts since the last stop; stopConfirmationPolling resets it to 0, and the error
     * paths read it to decide whether a failure is final.
     */
    private var confirmationTimes: Int = 0
    /**
     * Read from args_request in onCreate; null when the arguments carry none or the stored object
     * is not an IBetInfoRequest.
     */
    private var request: IBetInfoRequest? = null

    /**
     * Outer dialog shell; each content layout is added into its rootView FrameLayout, so most view
     * lookups go through binding.rootView.
     */
    internal lateinit var binding: DialogBetResultBinding

    // Independent binding for result=1 case
    private var resultBinding: DialogBetResultStatusBinding? = null

    /**
     * Holds the wager-list adapter only after initAdapter creates it, so refreshUI skips the list
     * when it is null.
     */
    private var adapter: BindingAdapter? = null
    private var betSelectionAdapter: BindingAdapter? = null

    /**
     * Set in onCreate only when args_data deserializes; onCreateView and onViewCreated check
     * isInitialized and skip their work when it never was, and confirmWagerStatus replaces it with
     * each non-null returned model.
     */
    internal lateinit var uiModel: BetUiModel

    @IntDef(NOT_ENOUGH_BALANCE, BET_RESULT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ResultType

    companion object {
        const val NOT_ENOUGH_BALANCE = 2
        const val BET_RESULT = 1

        /**
         * Create instance with UiModel
         */
        fun newInstance(
            @ResultType type: Int,
            uiModel: BetUiModel,
            platformIdentifier: PlatformIdentifier,
        ): BetResultDialogFragment {
            // Uses the same argument keys that onCreate reads; no request is stored, so the
            // request field stays null.
            return BetResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("args_page_from", type)
                    putSerializable("args_data", uiModel)
                    putInt("args_platform_identifier", platformIdentifier.ordinal)
                }
            }
        }

        /**
         * Create instance with UiModel and request
         */
        fun newInstanceWithRequest(
            @ResultType type: Int,
            uiModel: BetUiModel,
            request: IBetInfoRequest,
            platformIdentifier: PlatformIdentifier,
        ): BetResultDialogFragment {
            return BetResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("args_page_from", type)
                    putSerializable("args_data", uiModel)
                    // The cast throws ClassCastException when the request implementation is not
                    // Serializable.
                    putSerializable("args_request", request as Serializable)
                    putInt("args_platform_identifier", platformIdentifier.ordinal)
                }
            }
        }
    }

    // region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extract parameters
        result = arguments?.getInt("args_page_from") ?: -1

        // Optional request passed as Serializable
        request = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The API 33 overload is typed as Serializable, and the safe cast below turns any
            // non-IBetInfoRequest object into null.
            arguments?.getSerializable("args_request", Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("args_request")
        }) as? IBetInfoRequest

        // Extract platform identifier
        val platformIdentifierValue = arguments?.getInt("args_platform_identifier") ?: -1
        // Compares the stored ordinal with each entry; any other number, including -1 from missing
        // arguments, becomes NONE.
        platformIdentifier = when (platformIdentifierValue) {
            PlatformIdentifier.OB.ordinal -> PlatformIdentifier.OB
            PlatformIdentifier.FB.ordinal -> PlatformIdentifier.FB
            else -> PlatformIdentifier.NONE
        }

        // Extract UiModel
        val model = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("args_data", BetUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("args_data") as? BetUiModel
            }
        }

        if (model != null) {
            uiModel = model
        } else {
            // With no model the dialog dismisses itself and uiModel stays unset, so the later
            // lifecycle methods return early instead of reading it.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.CenterDialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBetResultBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Returns the empty shell without content when onCreate found no model.
        if (!::uiModel.isInitialized) return binding.root

        val contentView = binding.root.findViewById<FrameLayout>(R.id.rootView)
        when (result) {
            BET_RESULT -> {
                // Inflated without a parent and then added to rootView below, so layout params
                // come from the FrameLayout.
                val contentBinding = DialogBetResultStatusBinding.inflate(inflater, null, false)
                resultBinding = contentBinding

                // Set model and derived fields
                contentBinding.let {
                    // A null totalBetAmount leaves the stake binding null instead of formatting
                    // it.
                    it.totalStake = uiModel.totalBetAmount?.let { amount -> convertToFormatAmount(amount) }
                    it.totalWinAmount = convertToFormatAmount(uiModel.totalWinAmount)
                    it.tvOddsType.text = oddsType
                    it.tvOddsType2.text = oddsType
                    // Every platform branch picks the same drawable.
                    it.btnConfirmation.setBackgroundResource(
                        when (DataManager.getCurrentPlatformIdentifier()) {
                            PlatformIdentifier.OB -> R.drawable.shape_common_button_25_bg
                            PlatformIdentifier.FB -> R.drawable.shape_common_button_25_bg
                            else -> R.drawable.shape_common_button_25_bg
                        },
                    )
                    it.lifecycleOwner = viewLifecycleOwner
                    it.m = uiModel
                }
                contentView?.addView(contentBinding.root)
            }

            NOT_ENOUGH_BALANCE -> {
                val notEnoughBalanceBinding = DialogBetNotEnoughBalanceBinding.inflate(inflater, null, false)
                notEnoughBalanceBinding.tvTopUp.setBackgroundResource(
                    when (DataManager.getCurrentPlatformIdentifier()) {
                        PlatformIdentifier.OB -> R.drawable.btn_4fafaa_r10
                        PlatformIdentifier.FB -> R.drawable.btn_4f8daf_r10
                        else -> R.drawable.btn_4fafaa_r10
                    },
                )

                val totalBetInfo = uiModel.totalBetAmount?.replace(",", "")?.toDouble() ?: 0.0
                // Shortfall is stake minus balance: stake "1,250.00" with balance "1000" gives
                // 250.0, which %s turns into "250.0" before it is formatted; a null balance counts
                // as 0.
                notEnoughBalanceBinding.balanceNotEnoughtAmount = convertToFormatAmount(
                    "%s".format(
                        totalBetInfo.minus(
                            uiModel.userBalance?.toDouble() ?: 0.0,
                        ),
                    ),
                )
                notEnoughBalanceBinding.totalStake = uiModel.totalBetAmount?.let { convertToFormatAmount(it) }
                notEnoughBalanceBinding.userBalance = uiModel.userBalance?.let { convertToFormatAmount(it) }
                contentView?.addView(notEnoughBalanceBinding.root)
            }

            else -> throw IllegalArgumentException("Bet result status parameter is required")
        }

        // Set dialog window properties
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Sizes the window to the full screen width and to its content's height, over a
            // transparent background.
            val layoutParams = window.attributes.apply {
                width = (resources.displayMetrics.widthPixels * 1).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.attributes = layoutParams
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Applies the same full-width, wrap-content size again once the dialog starts, and
            // centers it.
            setLayout((resources.displayMetrics.widthPixels * 1).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model none of the wiring, lists or polling below runs.
        if (!::uiModel.isInitialized) return
        listeners()
        initAdapter()
        setMaxHeightForContent()

        // Confirmation polling only applies to a known platform, because createConfirmationRequest
        // has no request for NONE.
        if (platformIdentifier != PlatformIdentifier.NONE) {
            // Scenario: Betting slip confirmation - poll while the wager status is unconfirmed
            if (uiModel.checkIfNeedConfirmationWagerStatus()) {
                startConfirmationPolling()
            }
        }

        checkUnsettledBettingSlip()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Removes the serialized model and request before state is saved, so after recreation
        // onCreate finds no args_data and dismisses the dialog.
        arguments?.let { args ->
            args.remove("args_data")
            args.remove("args_request")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Scenario: Betting slip confirmation - stop polling
        stopConfirmationPolling()
        dialog?.setOnShowListener(null)

        if (::binding.isInitialized) {
            binding.lifecycleOwner = null
        }

        resultBinding?.let { contentBinding ->
            contentBinding.lifecycleOwner = null
        }
        resultBinding = null

        // Drops the list data held by both adapters once the views are gone.
        adapter?.models = null
        betSelectionAdapter?.models = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whether from a button, a navigation action or the back key.
        EventBus.getDefault().post(UnsettledBettingSlipUpdateEvent())
    }
    // endregion

    // region Betting Slip Confirmation Methods
    private val oddsType by lazy {
        // Resolved on first use in onCreateView, so it needs an attached fragment for getString.
        if (DataManager.getOrCreate().sportStorage.isEUOddsType()) {
            getString(R.string.text_odd_type_eu)
        } else {
            getString(R.string.text_odd_type_hk)
        }
    }

    /**
     * Scenario: Betting slip confirmation result display - initialize RecyclerView adapters
     * Data source: Read from uiModel directly, own adapters
     */
    private fun initAdapter() {
        // Both lists must be non-empty; otherwise neither adapter is created, and refreshUI leaves
        // both lists alone.
        if (result == BET_RESULT &&  // Only for result=1 (bet success)
            uiModel.wagerItemList.isNotEmpty() &&
            uiModel.betSelectionItems.isNotEmpty()
        ) {
            initMatchListAdapter()
            initBetSelectionAdapter()
        }
    }

    private fun initBetSelectionAdapter() {
        // Looked up by id because the list lives in the added content layout; when the view is
        // absent the call does nothing.
        binding.rootView.findViewById<RecyclerView>(R.id.list_bet_selection_result)?.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)

            linear().setup {
                setHasStableIds(true)

                addType<IBet.BetSelection>(R.layout.item_bet_result_selection)
            }.also { adapter ->
                this@BetResultDialogFragment.betSelectionAdapter = adapter
                // Shows the selections from the initial model; refreshUI later replaces them.
                adapter.models = uiModel.betSelectionItems
            }
        }
    }

    private fun initMatchListAdapter() {
        binding.rootView.findViewById<RecyclerView>(R.id.list_bet_match)?.apply {
            isNestedScrollingEnabled = false

            linear().divider(R.drawable.divider_vertical_padding_20).setup {
                setHasStableIds(true)

                addType<IBet>(R.layout.item_result_combo_bet_matches)
            }.also { adapter ->
                this@BetResultDialogFragment.adapter = adapter
                adapter.models = uiModel.wagerItemList
            }
        }
    }
    // endregion

    // region UI Interaction Methods
    private fun listeners() {
        // Opens the betting-slip page on the current data platform with settled-page navigation
        // off, then dismisses.
        binding.rootView.findViewById<Button>(R.id.action_betting_slip)?.debounceClick {
            QYApp.appRouter.build("/matches_page/bettingSlip")
                .withString("platform_identifier", DataManager.getOrCreate().platformIdentifier.name)
                .withBoolean("navigation_settled_page", false)
                .navigation()

            dismiss()
        }

        binding.rootView.findViewById<Button>(R.id.btn_confirmation)?.debounceClick {
            dismiss()
        }
        // Swaps the label for a loading indicator, opens the deposit page, and dismisses allowing
        // state loss.
        binding.rootView.findViewById<FrameLayout>(R.id.action_top_up)?.debounceClick {
            binding.rootView.findViewById<View>(R.id.pb_loading)?.visible()
            binding.rootView.findViewById<View>(R.id.tv_top_up)?.gone()
            ARouter.getInstance().build("/deposit/depositType").navigation()
            dismissAllowingStateLoss()
        }
        // Only add click listener for the result layout and if the view exists
        resultBinding?.let { contentBinding ->
            binding.rootView.findViewById<LinearLayout>(R.id.llBetRecordContainer)?.debounceClick {
                val isLoggedIn = App.get().isLoggedIn
                // When logged out the click does nothing and the dialog stays open.
                if (isLoggedIn) {
                    ARouter.getInstance()
                        .build("/mine/gameRecord")
                        .withString("platform_identifier", platformIdentifier.name)
                        .navigation()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Scenario: Betting slip confirmation success - refresh UI using the updated model
     */
    internal fun refreshUI(updatedModel: BetUiModel) {
        // Any exception while rebinding is printed and swallowed, so a failed refresh leaves the
        // earlier values on screen.
        try {
            // Update result=1 binding if available
            resultBinding?.let { contentBinding ->
                contentBinding.m = updatedModel

                // Update derived fields
                contentBinding.totalStake = updatedModel.totalBetAmount?.let { convertToFormatAmount(it) }
                contentBinding.totalWinAmount = convertToFormatAmount(updatedModel.totalWinAmount)

                // Forces the new bindings through right away instead of waiting for the next
                // frame.
                contentBinding.executePendingBindings()
            }

            // Directly refresh sub-adapters with data from the updated model
            adapter?.let { adapter ->
                if (updatedModel.wagerItemList.isNotEmpty()) {
                    adapter.models = updatedModel.wagerItemList
                }
            }

            betSelectionAdapter?.let { betSelectionAdapter ->
                if (updatedModel.betSelectionItems.isNotEmpty()) {
                    betSelectionAdapter.models = updatedModel.betSelectionItems
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setMaxHeightForContent() {
        // Caps the scroll area at 60 percent of screen height; a 2400 px screen gives 1440 px.
        val maxHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
        binding.root.findViewById<NestedScrollView>(R.id.nsv)?.let { scrollView ->
            scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (scrollView.height > maxHeight) {
                            scrollView.layoutParams = scrollView.layoutParams.apply {
                                height = maxHeight
                            }
                            scrollView.requestLayout()
                        }
                        // Removes itself after the first layout pass, so the cap is checked once
                        // and content that grows later, for example via refreshUI, is not capped
                        // again.
                        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                },
            )
        }
    }
    // endregion

    // region Polling Control Methods
    /**
     * Scenario: Betting result check - check for unsettled bets and update UI
     */
    private fun checkUnsettledBettingSlip() {
        val platform = platformIdentifier
        if (platform == PlatformIdentifier.NONE) return
        // Runs in the view lifecycle scope, so the callback does not outlive the view; for the
        // not-enough-balance layout resultBinding is null and the callback returns.
        UnsettledBettingSlipChecker.checkHasUnsettledBettingSlip(
            platform,
            viewLifecycleOwner.lifecycleScope,
        ) { hasUnsettled, count ->
            val contentBinding = resultBinding ?: return@checkHasUnsettledBettingSlip
            // The badge shows only for a positive count while logged in; otherwise it is hidden.
            if (hasUnsettled && App.get().isLoggedIn && count > 0) {
                contentBinding.tvUnSettledBetCount.text = count.toString()
                contentBinding.tvUnSettledBetCount.visibility = View.VISIBLE
            } else {
                contentBinding.tvUnSettledBetCount.visibility = View.GONE
            }
        }
    }

    /**
     * Scenario: Betting slip confirmation - confirm wager status via a confirmation request
     */
    private fun confirmWagerStatus() {
        // Counted before the request launches, so each tick uses up an attempt even while an
        // earlier response is still pending.
        confirmationTimes++

        // Scenario: Betting slip confirmation - start checking order status
        lifecycleScope.launch {
            try {
                val request = createConfirmationRequest(platformIdentifier, uiModel)
                if (request == null) {
                    stopConfirmationPolling()
                    // Stops polling and shows a fixed error that includes the platform name when
                    // no request can be built.
                    showConfirmationError("不支持的平台: $platformIdentifier")
                    return@launch
                }

                // Passes the platform on unchanged, and uses the NFB token type only for FB.
                App.serviceLocator
                    .doPlaceBet(
                        when (platformIdentifier) {
                            PlatformIdentifier.FB -> {
                                PlatformIdentifier.FB
                            }

                            PlatformIdentifier.OB -> {
                                PlatformIdentifier.OB
                            }

                            else -> {
                                PlatformIdentifier.NONE
                            }
                        },
                        request,
                        tokenType = if (platformIdentifier == PlatformIdentifier.FB) {
                            TokenType.NFB
                        } else {
                            TokenType.DEFAULT
                        },
                    )
                    .catch {
                        it.printStackTrace()
                        if (confirmationTimes >= MAX_CONFIRMATION_TIMES) {
                            stopConfirmationPolling()
                            showConfirmationError(it.message)
                        }
                    }
                    .collect { result ->
                        result?.let { updatedModel ->
                            this@BetResultDialogFragment.uiModel = updatedModel
                            // Scenario: Betting slip confirmation success - stop polling and refresh UI
                            if (!updatedModel.checkIfNeedConfirmationWagerStatus()) {
                                stopConfirmationPolling()
                                refreshUI(updatedModel)
                            }
                        }
                    }
            } catch (exception: Exception) {
                exception.printStackTrace()
                if (confirmationTimes >= MAX_CONFIRMATION_TIMES) {
                    stopConfirmationPolling()
                    showConfirmationError(exception.message)
                }
            }
        }
    }

    /**
     * Create confirmation request based on platform type
     */
    private fun createConfirmationRequest(
        platformIdentifier: PlatformIdentifier,
        uiModel: BetUiModel,
    ): IPlaceBetRequest? {
        return when (platformIdentifier) {
            PlatformIdentifier.OB -> {
                // OB平台：拼接所有wagerId，以逗号分隔
                val wagerIdsStringBuilder = StringBuilder()
                // Joins wager ids with commas, so ids 11, 12 and 13 give "11,12,13"; an empty
                // selection list gives an empty string.
                uiModel.betSelectionItems.forEachIndexed { index, item ->
                    wagerIdsStringBuilder.append(item.wagerId)
                    if (index != uiModel.betSelectionItems.size - 1) wagerIdsStringBuilder.append(",")
                }
                PlaceBetRequest.createConfirmationPendingWagerStatus(wagerIdsStringBuilder.toString(), uiModel)
            }

            PlatformIdentifier.FB -> {
                // Written with its full package because it shares the simple name PlaceBetRequest
                // with the imported OB request class.
                com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest.createConfirmationPendingWagerStatus(
                    uiModel,
                )
            }

            else -> null
        }
    }

    /**
     * Scenario: Betting slip confirmation - show confirmation error
     */
    private fun showConfirmationError(errorMessage: String?) {
        // Null or blank messages show nothing.
        if (!errorMessage.isNullOrBlank()) {
            ToastAlertManager.showError(errorMessage)
        }
    }

    /**
     * Scenario: Betting result check - show polling timeout failure message
     */
    private fun showConfirmationTimeout() {
        // Shown when all attempts run out without a confirmed status.
        val errorMessage = "注单状态无法确认, 请在[未结算注单]页面查看投注详情."
        ToastAlertManager.showError(errorMessage)
    }

    /**
     * Scenario: Betting result check - start polling to check wager status every 3 seconds
     */
    private fun startConfirmationPolling() {
        // Returns early while a task under this tag exists, so calling it again does not double
        // the polling.
        if (pollingHandler.containsTag(POLLING_CONFIRMATION_TAG)) return
        // Registered with this fragment and the tag; each tick either makes another attempt or,
        // once MAX_CONFIRMATION_TIMES attempts are used, stops and shows the timeout message.
        pollingHandler.newBuilder(this, POLLING_CONFIRMATION_TAG).accept {
            if (confirmationTimes < MAX_CONFIRMATION_TIMES) {
                confirmWagerStatus()
            } else {
                stopConfirmationPolling()
                showConfirmationTimeout()
            }
        }.period(3, 0, TimeUnit.SECONDS).start()
    }

    /**
     * Scenario: Betting result check - polling complete or manual stop
     */
    private fun stopConfirmationPolling() {
        pollingHandler.cancel(this, POLLING_CONFIRMATION_TAG)
        // Resets the count so a later start begins again from zero.
        confirmationTimes = 0
    }
    // endregion
}
