/*
 * Holds the state behind a combo-bet dialog. It keeps data-binding observables for the keyboard,
 * expand state and totals, and runs bet-info, place-bet, pending-wager confirmation and balance
 * calls on the IO dispatcher. Every successful result is wrapped in ComboBetSuccess and posted
 * through emitUiState to uiForDisplay, and SdkException failures reach the same stream as
 * showError. isBetting blocks a second placement while one is marked in progress and mirrors its
 * value into interceptTouchEvent.
 */
package com.norvonor.sport.ui.pages.bet

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvonor.runtime.Umeng
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.extension.event.Event
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.utils.binding.BindingListener

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class ComboBetDialogViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    val oddsDataStorage: IOddsDataStorage by lazy {
        DataManager.getOrCreate().oddsStorage
    }

    /**
     * Resolved once, on first access, so a later change of odds type in sportStorage is not picked
     * up by this instance.
     */
    val oddsType: String by lazy {
        getString(
            if (DataManager.getOrCreate().sportStorage.isEUOddsType())
                R.string.text_odd_type_eu
            else
                R.string.text_odd_type_hk
        )
    }

    val interceptTouchEvent = ObservableBoolean(false)
    val keyboardVisibilityObserver = ObservableInt(View.GONE)
    val expandedStatus = ObservableField(getString(R.string.text_collapsed))
    val expandedRotationStatus = ObservableFloat(0.0f)
    val isKeyboardManuallyHidden = ObservableBoolean(false)
    /**
     * Sets the manual-hidden flag before hiding, so observers can tell a user-driven collapse
     * apart from other visibility changes.
     */
    var collapseKeyboardClickListener = BindingListener {
        isKeyboardManuallyHidden.set(true)
        keyboardVisibilityObserver.set(View.GONE)
    }

    val platform = ObservableField<CharSequence>()
    val totalBetAmount = ObservableField<CharSequence>("0.00")
    val totalWinAmount = ObservableField<CharSequence>("0.00")
    val totalBetCount = ObservableField("0")
    val userBalance = ObservableDouble(0.0)

    /**
     * Keyed by item id, so storing again under the same id replaces the earlier bet.
     */
    private val previousBetOnMap: HashMap<String, IBet> = hashMapOf()

    var previousOnFocusInputEditTextView: IBet.BetSelection? = null
    /**
     * Incremented once per confirmationPendingWagerStatus call and not reset anywhere in this
     * class.
     */
    var requestConfirmationPendingWagerStatusTimes = 0

    private val _refresh: MutableLiveData<Int> = MutableLiveData()
    val refresh: LiveData<Int> get() = _refresh

    private val _uiForDisplay = MutableLiveData<ComboBetInfoEvent>()
    val uiForDisplay: LiveData<ComboBetInfoEvent> get() = _uiForDisplay

    /**
     * Only an SdkException with a non-empty message becomes an error event; any other failure ends
     * its coroutine without posting to uiForDisplay.
     */
    private val coroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (!exception.message.isNullOrEmpty() && exception is SdkException) {
                val errorEvent = Event(exception)
                emitUiState(
                    showError = errorEvent
                )
            }
        }
    }

    private var betInfoJob: Job? = null
    private var doPlaceBetJob: Job? = null

    /**
     * The setter copies the value into interceptTouchEvent, so the bound view can block touches
     * while a bet is in flight.
     */
    var isBetting: Boolean = false
        set(value) {
            field = value
            interceptTouchEvent.set(value)
        }

    init {
        // Posts 4 when the combo pool holds fewer than two selections and 2 otherwise; for
        // example, a pool of 1 posts 4 and a pool of 3 posts 2.
        _refresh.postValue(if (DataManager.getOrCreate().oddsStorage.getComboPool().size < 2) 4 else 2)
    }

    fun confirmationPendingWagerStatus(
        platformIdentifier: PlatformIdentifier,
        request: IPlaceBetRequest,
    ) {
        // This launch is not stored in a Job, so repeated calls are never cancelled and their
        // three-second waits can overlap.
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            requestConfirmationPendingWagerStatusTimes++
            delay(3 * 1000L)
            // Re-sends the same place-bet request after the delay, and its result is posted
            // exactly as a fresh placement would be. The FB platform uses the NFB token type and
            // every other platform uses DEFAULT, the same rule each call here applies.
            App.serviceLocator.doPlaceBet(
                platformIdentifier,
                request,
                if (platformIdentifier == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
            ).collect {
                emitUiState(showSuccess = Event(ComboBetSuccess(placeBetUiModel = it)))
            }
        }
    }

    /**
     * Returns false without launching anything while isBetting is set. Otherwise it sets the flag,
     * cancels any still-active earlier placement and returns true. True means only that the
     * request started, not that it succeeded.
     */
    fun doPlaceBet(platformIdentifier: PlatformIdentifier, request: IPlaceBetRequest): Boolean {
        if (isBetting) {
            ToastAlertManager.showWarn("正在投注，请稍后...")
            return false
        }
        isBetting = true
        doPlaceBetJob?.apply { if (isActive) cancel() }
        doPlaceBetJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            App.serviceLocator.doPlaceBet(
                platformIdentifier,
                request,
                if (platformIdentifier == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
            ).collect {
                // Records the success together with the current total-bet text, or an empty string
                // when that field is null.
                Umeng.onEventObject(
                    "combo_do_place_bet_succeed",
                    this.javaClass.simpleName,
                    totalBetAmount.get() ?: ""
                )
                emitUiState(showSuccess = Event(ComboBetSuccess(placeBetUiModel = it)))
            }
        }
        return true
    }

    fun fetchBetIfo(platformIdentifier: PlatformIdentifier, request: IBetInfoRequest) {
        // Cancelling the earlier job means only the latest request's results are posted.
        // filterNotNull drops null emissions before they reach the UI.
        betInfoJob?.apply { if (isActive) cancel() }
        betInfoJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            App.serviceLocator.fetchBetInfo(
                platformIdentifier,
                request,
                if (platformIdentifier == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
            ).filterNotNull().collect {
                emitUiState(showSuccess = Event(ComboBetSuccess(betInfoUiModel = it)))
            }
        }
    }

    fun fetchUserBalance() {
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            // The platform identifier is read twice, once for the request and once to choose the
            // token type.
            App.serviceLocator.fetchUserBalance(
                DataManager.getCurrentPlatformIdentifier(),
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
            )
                .collect {
                    emitUiState(showSuccess = Event(ComboBetSuccess(userBalance = it)))
                }
        }
    }

    /**
     * postValue lets these IO-thread callers update the LiveData. Several posts made before the
     * main thread runs may collapse into the last one.
     */
    private fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<SdkException>? = null,
        showSuccess: Event<ComboBetSuccess>? = null
    ) {
        // No caller in this class passes showProgress, so it is always false here.
        _uiForDisplay.postValue(ComboBetInfoEvent(showProgress, showError, showSuccess))
    }

    /**
     * Returns null for an id that was never stored.
     */
    fun getStoredBetOnForId(itemId: String): IBet? = previousBetOnMap[itemId]
    fun storeBetOnForId(itemId: String, betOnValue: IBet) {
        previousBetOnMap[itemId] = betOnValue
    }
}
