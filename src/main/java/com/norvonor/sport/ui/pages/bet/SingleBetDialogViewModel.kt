/*
 * Backs a single-bet dialog. It fetches bet info and the user balance, places bets and re-sends
 * pending wagers through App.serviceLocator, and publishes each result as a SingleBetInfoEvent on
 * uiForDisplay. Every network call runs on the IO dispatcher under one shared exception handler.
 * isBetting blocks overlapping placements and is mirrored into interceptTouchEvent for the bound
 * layout. The observable fields hold the dialog's bound display state, and
 * ensureDataAccuracyBeforeBet waits on isDataValidating before a bet may go ahead.
 */
package com.norvonor.sport.ui.pages.bet

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvonor.sport.R
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.extension.event.Event
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.utils.binding.BindingListener

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class SingleBetDialogViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {
    /**
     * Only an SdkException with a non-empty message becomes an error event. Any other failure, or
     * one with a null or empty message, ends its job with no UI update.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception.message?.isNotEmpty() == true && exception is SdkException) {
            emitUiState(showError = Event(exception))
        }
    }

    private var doPlaceBetJob: Job? = null
    private var betInfoJob: Job? = null

    /**
     * Counts calls to confirmationPendingWagerStatus. This class only increments it, and it is
     * public, so callers read or reset it.
     */
    var requestConfirmationPendingWagerStatusTimes = 0
    /**
     * Holds the latest model from fetchBetIfo and stays null until the first non-null emission.
     */
    var uiModel: BetUiModel? = null

    private val _uiForDisplay = MutableLiveData<SingleBetInfoEvent>()

    val uiForDisplay: LiveData<SingleBetInfoEvent> get() = _uiForDisplay

    val interceptTouchEvent = ObservableBoolean(false)

    /**
     * The setter copies every change into interceptTouchEvent, so the binding follows the betting
     * state.
     */
    var isBetting: Boolean = false
        set(value) {
            field = value
            interceptTouchEvent.set(value)
        }

    private val _refresh = MutableLiveData<Int>()
    val refresh: LiveData<Int> get() = _refresh

    init {
        // A combo pool with fewer than 2 entries gives 4, otherwise 2. For example, a pool of 1
        // posts 4 and a pool of 3 posts 2.
        val count = if (DataManager.getOrCreate().oddsStorage.getComboPool().size < 2) 4 else 2
        _refresh.postValue(count)
    }

    /**
     * Each call replaces the whole state, and omitted arguments fall back to false or null, so an
     * error event drops any earlier success. postValue allows calls from IO threads, but several
     * posts made before the main thread runs collapse into the last one.
     */
    private fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<out SdkException>? = null,
        showSuccess: Event<SingleBetSuccess>? = null
    ) {
        _uiForDisplay.postValue(
            SingleBetInfoEvent(
                showProgress = showProgress,
                showError = showError,
                showSuccess = showSuccess
            )
        )
    }

    /**
     * Re-sends the same request after 3 seconds. Unlike doPlaceBet, it neither checks nor sets
     * isBetting, cancels no earlier job and logs no analytics event.
     */
    fun confirmationPendingWagerStatus(
        platformIdentifier: PlatformIdentifier,
        request: IPlaceBetRequest,

        ) {
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            requestConfirmationPendingWagerStatusTimes++

            delay(3000)

            App.serviceLocator.run {
                // The FB platform uses the NFB token type, and every other platform uses DEFAULT.
                doPlaceBet(
                    platformIdentifier,
                    request,

                    tokenType = if (platformIdentifier == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
                ).collect {
                    emitUiState(showSuccess = Event(SingleBetSuccess(placeBetUiModel = it)))
                }

            }
        }
    }

    fun doPlaceBet(
        platformIdentifier: PlatformIdentifier,
        request: IPlaceBetRequest,

    ): Boolean {
        // Returning false tells the caller nothing was launched, and the user sees a warning
        // toast.
        if (isBetting) {
            ToastAlertManager.showWarn("正在投注，请稍后...")
            return false
        }
        isBetting = true
        // A still-active earlier placement is cancelled, so only the newest job can emit results.
        doPlaceBetJob?.let {
            if (it.isActive) it.cancel()
        }
        doPlaceBetJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            // Inside launch, this is the coroutine's scope receiver, so the tag names that scope's
            // class rather than this ViewModel.
            val tag = this::class.java.simpleName

            App.serviceLocator.run {
                doPlaceBet(
                    platformIdentifier,
                    request,

                    tokenType = if (platformIdentifier == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
                ).collect {
                    // Logs the entered amount text for each success emission, using an empty
                    // string when the text is null.
                    Umeng.onEventObject(
                        "single_do_place_bet_succeed",
                        tag,
                        inputBetAmount.get() ?: ""
                    )
                    emitUiState(showSuccess = Event(SingleBetSuccess(placeBetUiModel = it)))
                }
            }
        }
        // True means only that the job started. The outcome, success or error, arrives later
        // through uiForDisplay.
        return true
    }

    /**
     * Runs on the main-scoped viewModelScope and calls exactly one of the two callbacks. If
     * validation clears at 350 ms, the 100 ms polling calls onSuccess at about 400 ms.
     */
    fun ensureDataAccuracyBeforeBet(
        onTimeout: () -> Unit,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            if (!isDataValidating.get()) {
                onSuccess.invoke()
                return@launch
            }
            val maxWaitTimeMs = 4000L
            val startTime = System.currentTimeMillis()
            while (isDataValidating.get()) {
                // Elapsed wall-clock time is checked only between 100 ms delays, so onTimeout
                // fires at roughly 4000 to 4100 ms.
                if (System.currentTimeMillis() - startTime >= maxWaitTimeMs) {
                    onTimeout.invoke()
                    return@launch
                }
                delay(100)
            }
            onSuccess.invoke()
        }
    }

    fun fetchBetIfo(
        platformIdentifier: PlatformIdentifier,
        request: IBetInfoRequest,
        isManualRequest: Boolean = false
    ) {
        // Cancelling a running fetch keeps an older response from overwriting a newer one.
        betInfoJob?.run {
            if (isActive) {
                cancel()
                betInfoJob = null
            }
        }
        betInfoJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            App.serviceLocator.run {
                fetchBetInfo(
                    platformIdentifier,
                    request,
                    tokenType = if (platformIdentifier == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
                )
                    .filterNotNull()
                    .collect {
                        // The model is stored and tagged with isManualRequest before it is
                        // emitted, so observers can tell user-triggered refreshes apart.
                        uiModel = it
                        it.isManualRequest = isManualRequest
                        emitUiState(
                            showSuccess = Event(
                                SingleBetSuccess(
                                    betInfoUiModel = it
                                )
                            )
                        )
                    }
            }
        }
    }

    fun fetchUserBalance() {
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            // The platform comes from DataManager rather than from a parameter, and the same
            // FB-to-NFB token rule applies.
            App.serviceLocator.fetchUserBalance(DataManager.getOrCreate().platformIdentifier,tokenType = if (DataManager.getOrCreate().platformIdentifier == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT)
                .collect {
                    // The balance goes out only inside the event. This class never writes it into
                    // the userBalance field.
                    emitUiState(showSuccess = Event(SingleBetSuccess(userBalance = it)))
                }
        }
    }

    val inputBetAmount = ObservableField<String>("")
    val keyboardVisibilityObserver = ObservableInt(View.VISIBLE)
    /**
     * 是否已手动隐藏键盘
     */
    val isKeyboardManuallyHidden = ObservableBoolean(false)
    /**
     * Sets keyboardVisibilityObserver to GONE and records the manual hide in
     * isKeyboardManuallyHidden.
     */
    var collapseKeyboardClickListener = BindingListener {
        isKeyboardManuallyHidden.set(true)
        keyboardVisibilityObserver.set(View.GONE)
    }
    val totalBetAmount = ObservableField<CharSequence>("0.00")
    val totalWinAmount = ObservableField<CharSequence>("0.00")
    val userBalance = ObservableDouble(0.00)
    val isBalanceLoaded = ObservableBoolean(false)
    val betOn = ObservableField<CharSequence>()
    val betTypeName = ObservableField<CharSequence>()
    val canComboSelection = ObservableBoolean()
    val odd = ObservableField<CharSequence>()
    /**
     * Lazy, so the label is resolved once on first access. A later odds-type change does not
     * update it for this ViewModel.
     */
    val oddsType by lazy {
        when (DataManager.getOrCreate().sportStorage.isEUOddsType()) {
            true -> getString(R.string.text_odd_type_eu)
            else -> getString(R.string.text_odd_type_hk)
        }
    }
    val matchInfo = ObservableField<CharSequence>()
    val leagueName = ObservableField<CharSequence>()
    val betSelection = ObservableField<String>("")
    val minBetAmount = ObservableDouble(0.0)
    val betSelection2 = ObservableField<String>("")
    val platformIdentifierDesc = ObservableField<CharSequence>()
    val marketClosed = ObservableBoolean(false)
    val marketChange = ObservableBoolean()
    /**
     * While this is true, ensureDataAccuracyBeforeBet holds back callers. Nothing in this class
     * sets it.
     */
    val isDataValidating = ObservableBoolean(false)
}
