/*
 * Sends two user preference updates, automatic acceptance of changed odds and odds type, each in
 * its own coroutine on the IO dispatcher, and reports the results to the bottom sheet. Each fetch
 * method first cancels its own earlier job through checkIfJobCancelled, so a new request of one
 * kind replaces one still running while the other kind carries on. Both paths set their
 * ObservableBoolean back to true once the flow fails or yields a value, and post a
 * SettingsBottomSheetEvent to uiForDisplay. onCleared cancels both jobs again.
 */
package com.norvonor.sport.ui.pages.settings

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.event.Event
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.exception.SdkException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor (
    private val dispatcherProvider : CoroutinesDispatcherProvider,
) :
    ViewModel() {

    /**
     * Both flags start true, and the matching fetch method sets its flag back to true after every
     * failure or result, whether or not the update succeeded.
     */
    val handicapSettingsIsEnabled = ObservableBoolean(true)
    val bettingPreferenceIsEnabled = ObservableBoolean(true)

    private val _uiForDisplay = MutableLiveData<SettingsBottomSheetEvent>()

    val uiForDisplay: LiveData<SettingsBottomSheetEvent>
        get() = _uiForDisplay

    private var oddsTypeChangedJob: Job? = null
    private var automaticallyAcceptOddsChangedJob: Job? = null
    /**
     * The tag picks which job to check. A tag that matches neither string does nothing, and a job
     * that has already finished stays referenced until the next launch replaces it.
     */
    private fun checkIfJobCancelled(tag: String) {
        if (tag == "job_odds_type_changed") {
            if (oddsTypeChangedJob != null && oddsTypeChangedJob!!.isActive) {
                oddsTypeChangedJob?.cancel()
                oddsTypeChangedJob = null
            }
        } else if (tag == "job_auto_matically_accept_odds_changed") {
            if (automaticallyAcceptOddsChangedJob != null && automaticallyAcceptOddsChangedJob!!.isActive) {
                automaticallyAcceptOddsChangedJob?.cancel()
                automaticallyAcceptOddsChangedJob = null
            }
        }
    }

    private fun emitUiState(
        showError: Event<SdkException>? = null,
        showSuccess: Event<Success>? = null

    ) {
        val uiModel = SettingsBottomSheetEvent(
            showError,
            showSuccess
        )
        // postValue is used because callers run on the IO dispatcher. If several values are posted
        // before the main thread runs, observers receive only the last one.
        _uiForDisplay.postValue(uiModel)
    }

    /**
     * 投注偏好 指示是否启用或禁用自动接受更改的赔率 并进行网络请求
     */
    fun fetchAutomaticallyAcceptOddsChanged(request: IUserPreferenceRequest) {
        checkIfJobCancelled("job_auto_matically_accept_odds_changed")
        automaticallyAcceptOddsChangedJob = viewModelScope.launch(dispatcherProvider.io) {
            val response =
                App.serviceLocator.updateUserPreference(
                    DataManager.getCurrentPlatformIdentifier(), 1, request
                )
            // catch handles only exceptions thrown upstream in the flow, not ones thrown inside
            // collect below. The error code reuses the job tag, so an observer can tell which
            // setting failed.
            response.catch { exception ->
                bettingPreferenceIsEnabled.set(true)
                ToastAlertManager.showError(exception.message ?: "投注偏好同步失败, 请再试一次~")
                emitUiState(showError = Event(
                    SdkException(
                        code = "job_auto_matically_accept_odds_changed",
                        message = ""
                    )
                ))

            }.collect { picValue ->
                bettingPreferenceIsEnabled.set(true)
                // A false value still produces a success event carrying false, after the failure
                // toast.
                if (!picValue)
                    ToastAlertManager.showError("投注偏好同步失败, 请再试一次~")
                // The value is passed positionally, so it fills automaticallyAcceptOddsChanged and
                // leaves oddsTypeChanged null.
                emitUiState(showSuccess = Event(
                    Success(
                        picValue
                    )
                ))
            }
        }
    }

    /**
     * 选择盘口设置 网络请求
     */
    fun fetchOddsTypeChanged(request: IUserPreferenceRequest) {
        checkIfJobCancelled("job_odds_type_changed")
        oddsTypeChangedJob = viewModelScope.launch(dispatcherProvider.io) {
            val response =
                App.serviceLocator.updateUserPreference(
                    DataManager.getCurrentPlatformIdentifier(), 1, request
                )

            response.catch { exception ->
                handicapSettingsIsEnabled.set(true)
                ToastAlertManager.showError(exception.message ?: "盘口设置同步失败, 请再试一次~")
                emitUiState(showError = Event(
                    SdkException(
                        code = "job_odds_type_changed",
                        message = ""
                    )
                ))
            }.collect { picValue ->
                handicapSettingsIsEnabled.set(true)
                if (!picValue)
                    ToastAlertManager.showError("盘口设置同步失败, 请再试一次~")
                // The named argument fills only oddsTypeChanged, which lets observers tell this
                // result apart from the betting preference one.
                emitUiState(showSuccess = Event(
                    Success(
                        oddsTypeChanged = picValue
                    )
                ))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        checkIfJobCancelled("job_odds_type_changed")
        checkIfJobCancelled("job_auto_matically_accept_odds_changed")
    }

}
