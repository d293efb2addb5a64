/*
 * Holds the state of a betting slip page and runs its network requests: fetching the slip list and
 * the cash-out list, detail, new offer, status updates and submission. Each fetch method launches
 * a coroutine on the computation dispatcher that calls the shared service locator with a request
 * object and collects the resulting flow through a small collector. Each collector turns every
 * emission into one success event, which emitUiState posts to uiForDisplay on the main thread.
 * Failures in any of these coroutines go to one exception handler that posts an error event
 * instead. One job reference per request kind lets a new call or onCleared cancel the run still in
 * progress.
 */
package com.norvonor.sport.ui.pages.bettingslip

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Screen state shared by the betting slip pages; the platform name in platformIdentifierName must
 * be set to a known value before any fetch, or every request fails through the exception handler.
 */
@HiltViewModel
class BettingSlipViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val serviceLocator: QYServiceLocator
) : ViewModel() {

    /**
     * Latest job per request kind; checkIfJobCancelled reads and clears these by tag.
     */
    private var bettingSlipJob: Job? = null
    private var cashOutMaximumPotentialPayoutJob: Job? = null
    private var queryOrderPreSettleConfirmJob: Job? = null
    private var cashOutDetailJob: Job? = null
    private var cashOutNewOfferJob: Job? = null
    private var submitCashOutJob: Job? = null

    var isSettledPage = true
    val platformIdentifierName = ObservableField<CharSequence>()
    val filterCanSellWagerListFromSettled = ObservableBoolean(false)
    val filterCanSellWagerListFromUnSettled = ObservableBoolean(false)
    /**
     * Written at the start of each fetchBettingSlip call, before the request is launched, so it
     * holds the flag of the most recent call when its results arrive.
     */
    var isLoadMore = false

    lateinit var settledRequest: IBettingSlipRequest
    lateinit var unSettledRequest: IBettingSlipRequest
    /**
     * Lateinit: it is read inside the launched coroutine, so calling fetchCashOutStatusList before
     * assigning it posts an error event rather than crashing the caller.
     */
    lateinit var cashOutStatusListRequest: IBettingSlipRequest
    lateinit var updateCashOutListStatusRequest: IBettingSlipRequest

    // --- START Cash Out ---

    internal var latestRequestCashOutStatusListApiTimeMillis = timestampMillis()
    /**
     * Both times are stamped at the start of their fetch, before any cancellation or launch, so
     * they record when a request was asked for, not when it finished.
     */
    internal var updateCashOutListTimeMillis = timestampMillis()

    /**
     * These collections are only emptied in this class; clearAllLocalPurchaseIds clears all seven
     * together.
     */
    val cashOutPollingStatusListPurchaseIds = mutableSetOf<String>()
    val cashOutNewOfferPurchaseIds = mutableSetOf<String>()
    val priceCheckingQueueBeforeSubmitCashOut = mutableSetOf<String>()
    /**
     * Observable lists, so data-binding observers are notified when ids are added or removed.
     */
    val cashOutAcceptedPurchaseIds = ObservableArrayList<String>()
    val cashOutPendingPurchaseIds = ObservableArrayList<String>()
    val cashOutRejectedPurchaseIds = ObservableArrayList<String>()
    val cashOutSuspendedPurchaseIds = ObservableArrayList<String>()

    // --- END Cash Out ---

    // --- START Cash Out Guide ---
    var navFromMinePage: Boolean = false
    // --- END Cash Out Guide ---

    //region fetch api
    fun fetchBettingSlip(request: IBettingSlipRequest, isSettled: Boolean, isLoadMore: Boolean) {
        // The token type is NFB only when the platform name is exactly "FB"; "OB" or "BTI" gets
        // DEFAULT.
        this.isLoadMore = isLoadMore

        bettingSlipJob = viewModelScope.launch(
            coroutineExceptionHandler + dispatcherProvider.computation
        ) {
            val bettingSlipFlow = App.serviceLocator.fetchBettingSlip(
                platformIdentifier,
                request,
                isSettled,
                if (platformIdentifierName.get() == "FB") TokenType.NFB else TokenType.DEFAULT
            )
            bettingSlipFlow.collect(BettingSlipCollector(this@BettingSlipViewModel))
        }
    }

    /**
     * With isPolling true the running status-list job is left alone and a second one starts beside
     * it; with false the running one is cancelled first, so only the new request reports.
     */
    fun fetchCashOutStatusList(isPolling: Boolean) {
        latestRequestCashOutStatusListApiTimeMillis = timestampMillis()

        if (!isPolling) {
            checkIfJobCancelled("polling_cash_out_status_list_api")
        }

        // The status-list job is stored in cashOutMaximumPotentialPayoutJob, which the
        // "polling_cash_out_status_list_api" tag cancels.
        cashOutMaximumPotentialPayoutJob = viewModelScope.launch(
            coroutineExceptionHandler + dispatcherProvider.computation
        ) {
            val cashOutStatusListFlow = App.serviceLocator.fetchBettingSlip(
                platformIdentifier,
                cashOutStatusListRequest,
                false,
                if (platformIdentifierName.get() == "FB") TokenType.NFB else TokenType.DEFAULT
            )
            cashOutStatusListFlow.collect(CashOutStatusListCollector(this@BettingSlipViewModel))
        }
    }

    fun fetchCashOutUpdates() {
        // Does nothing, not even stamping the time, until updateCashOutListStatusRequest has been
        // assigned.
        if (::updateCashOutListStatusRequest.isInitialized) {
            updateCashOutListTimeMillis = timestampMillis()

            checkIfJobCancelled("polling_fetch_cash_out_confirmation_api")

            queryOrderPreSettleConfirmJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
                val queryOrderPreSettleConfirmationFlow = App.serviceLocator.fetchBettingSlip(
                    platformIdentifier,
                    updateCashOutListStatusRequest,
                    false,
                    if (platformIdentifierName.get() == "FB") TokenType.NFB else TokenType.DEFAULT
                )
                queryOrderPreSettleConfirmationFlow.collect(CashOutUpdatesCollector(this@BettingSlipViewModel))
            }
        }
    }

    /**
     * Cancels any new-offer request still running, so only the latest offer request delivers a
     * result.
     */
    fun fetchCashOutNewOffer(newOfferRequest: IBettingSlipRequest) {
        checkIfJobCancelled("cash_out_new_offer_api")

        cashOutNewOfferJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
            val cashOutNewOfferFlow = App.serviceLocator.fetchBettingSlip(
                platformIdentifier,
                newOfferRequest,
                false,
                if (platformIdentifierName.get() == "FB") TokenType.NFB else TokenType.DEFAULT
            )
            cashOutNewOfferFlow.collect(CashOutNewOfferCollector(this@BettingSlipViewModel))
        }
    }

    fun fetchCashOutDetail(request: IBettingSlipRequest) {
        checkIfJobCancelled("cash_out_detail_api")

        cashOutDetailJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
            val cashOutDetailFlow = App.serviceLocator.fetchBettingSlip(
                platformIdentifier,
                request,
                true,
                if (platformIdentifierName.get() == "FB") TokenType.NFB else TokenType.DEFAULT
            )
            cashOutDetailFlow.collect(CashOutDetailCollector(this@BettingSlipViewModel))
        }
    }

    fun submitCashOut(request: IBettingSlipRequest) {
        // Runs on the caller's thread before the coroutine starts, so it fires even if the
        // submission is cancelled later.
        Umeng.onEventObject("latest_buy_back", BettingSlipViewModel::class.java.simpleName)

        submitCashOutJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
            // Waits one second before sending; cancelling the job with "submit_cash_out_api"
            // during this wait means no request is sent at all.
            delay(1000)
            val submitCashOutFlow = App.serviceLocator.fetchBettingSlip(
                platformIdentifier,
                request,
                false,
                if (platformIdentifierName.get() == "FB") TokenType.NFB else TokenType.DEFAULT
            )
            submitCashOutFlow.collect(SubmitCashOutCollector(this@BettingSlipViewModel))
        }
    }
    //endregion

    //region emit data
    private fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<out SdkException>? = null,
        showSuccess: Event<Success>? = null
    ) {
        // Progress, error and success are packed into one event; the defaults give false and two
        // nulls, so a success call carries no error and no progress flag.
        val uiModel = BettingSlipEvent(showProgress, showError, showSuccess)
        // Collectors run on the computation dispatcher, so each event is set on the main thread in
        // its own dispatch, and every event reaches observers in order.
        viewModelScope.launch(Dispatchers.Main) { _uiForDisplay.value = uiModel }
    }
    //endregion

    fun checkIfJobCancelled(tag: String) {
        // Cancels only a job that is still active and then drops its reference; a finished job's
        // reference is kept, and an unknown tag does nothing.
        when (tag) {
            "betting_slip_api" -> {
                if (bettingSlipJob?.isActive == true) {
                    bettingSlipJob?.cancel()
                    bettingSlipJob = null
                }
            }
            "cash_out_new_offer_api" -> {
                if (cashOutNewOfferJob?.isActive == true) {
                    cashOutNewOfferJob?.cancel()
                    cashOutNewOfferJob = null
                }
            }
            "cash_out_detail_api" -> {
                if (cashOutDetailJob?.isActive == true) {
                    cashOutDetailJob?.cancel()
                    cashOutDetailJob = null
                }
            }
            "polling_fetch_cash_out_confirmation_api" -> {
                if (queryOrderPreSettleConfirmJob?.isActive == true) {
                    queryOrderPreSettleConfirmJob?.cancel()
                    queryOrderPreSettleConfirmJob = null
                }
            }
            "polling_cash_out_status_list_api" -> {
                if (cashOutMaximumPotentialPayoutJob?.isActive == true) {
                    cashOutMaximumPotentialPayoutJob?.cancel()
                    cashOutMaximumPotentialPayoutJob = null
                }
            }
            "submit_cash_out_api" -> {
                if (submitCashOutJob?.isActive == true) {
                    submitCashOutJob?.cancel()
                    submitCashOutJob = null
                }
            }
        }
    }

    /**
     * Cancelling here stops in-flight requests from posting events after the page is gone.
     */
    override fun onCleared() {
        super.onCleared()
        cancelAllJobs()
    }

    /**
     * Covers five of the six job kinds; the new-offer job is not on this list.
     */
    private fun cancelAllJobs() {
        checkIfJobCancelled("betting_slip_api")
        checkIfJobCancelled("submit_cash_out_api")
        checkIfJobCancelled("cash_out_detail_api")
        checkIfJobCancelled("polling_cash_out_status_list_api")
        checkIfJobCancelled("polling_fetch_cash_out_confirmation_api")
    }

    //region collector
    private class BettingSlipCollector(
        private val viewModel: BettingSlipViewModel
    ) : FlowCollector<BettingSlipUiModel> {
        /**
         * Passes the whole model, for example a page of slips, while every cash-out collector
         * below passes only its cashOut part.
         */
        override suspend fun emit(value: BettingSlipUiModel) {
            viewModel.emitUiState(showSuccess = Event(Success(value)))
        }
    }

    private class CashOutDetailCollector(
        private val viewModel: BettingSlipViewModel
    ) : FlowCollector<BettingSlipUiModel> {
        override suspend fun emit(value: BettingSlipUiModel) {
            viewModel.emitUiState(showSuccess = Event(Success(cashOutResponse = value.cashOut)))
        }
    }

    private class CashOutStatusListCollector(
        private val viewModel: BettingSlipViewModel
    ) : FlowCollector<BettingSlipUiModel> {
        /**
         * One success event per emission, so a flow emitting twice shows two updates in order.
         */
        override suspend fun emit(value: BettingSlipUiModel) {
            viewModel.emitUiState(showSuccess = Event(Success(cashOutResponse = value.cashOut)))
        }
    }

    private class SubmitCashOutCollector(
        private val viewModel: BettingSlipViewModel
    ) : FlowCollector<BettingSlipUiModel> {
        override suspend fun emit(value: BettingSlipUiModel) {
            viewModel.emitUiState(showSuccess = Event(Success(cashOutResponse = value.cashOut)))
        }
    }

    private class CashOutUpdatesCollector(
        private val viewModel: BettingSlipViewModel
    ) : FlowCollector<BettingSlipUiModel> {
        override suspend fun emit(value: BettingSlipUiModel) {
            viewModel.emitUiState(showSuccess = Event(Success(cashOutResponse = value.cashOut)))
        }
    }

    private class CashOutNewOfferCollector(
        private val viewModel: BettingSlipViewModel
    ) : FlowCollector<BettingSlipUiModel> {
        override suspend fun emit(value: BettingSlipUiModel) {
            viewModel.emitUiState(showSuccess = Event(Success(cashOutResponse = value.cashOut)))
        }
    }
    //endregion

    //region live data
    fun clearAllLocalPurchaseIds() {
        // Empties all seven collections, including the observable lists, which notify their
        // observers.
        cashOutPollingStatusListPurchaseIds.clear()
        cashOutNewOfferPurchaseIds.clear()
        priceCheckingQueueBeforeSubmitCashOut.clear()
        cashOutAcceptedPurchaseIds.clear()
        cashOutPendingPurchaseIds.clear()
        cashOutRejectedPurchaseIds.clear()
        cashOutSuspendedPurchaseIds.clear()
    }

    /**
     * Read inside every fetch coroutine; for example a name of "XY" or an unset name throws
     * IllegalStateException there, the handler wraps it in an SdkException with an empty first
     * argument, and the page receives an error event.
     */
    val platformIdentifier: PlatformIdentifier
        get() = when (platformIdentifierName.get()) {
            "OB" -> PlatformIdentifier.OB
            "FB" -> PlatformIdentifier.FB
            "BTI" -> PlatformIdentifier.BTI
            else -> {
                throw IllegalStateException("[BettingSlipViewModel.kt]platformIdentifierName is NULL!")
            }
        }

    /**
     * Written only from emitUiState on the main thread; the page observes the read-only
     * uiForDisplay.
     */
    private val _uiForDisplay = MutableLiveData<BettingSlipEvent>()
    val uiForDisplay: LiveData<BettingSlipEvent>
        get() = _uiForDisplay
    //endregion

    //region handle exception
    private val coroutineExceptionHandler: CoroutineExceptionHandler = ExceptionHandler(this)

    private class ExceptionHandler(
        private val viewModel: BettingSlipViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Not called for cancellations, since the coroutines library does not pass
        // CancellationException to the handler, so cancelling a job never produces an error event.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions with a null or empty message are reported too, with an empty message, so
            // the page leaves its loading state without showing any text for them.
            val message = exception.message.orEmpty()

            // An SdkException is posted unchanged; any other throwable is wrapped so the page
            // always receives an SdkException.
            if (exception is SdkException) {
                viewModel.emitUiState(showError = Event(exception))
            } else {
                val breachException = SdkException("", message)
                viewModel.emitUiState(showError = Event(breachException))
            }
        }
    }
    //endregion
}
