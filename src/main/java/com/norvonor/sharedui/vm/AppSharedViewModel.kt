/*
 * Keeps UI state shared across screens: a data-bound user balance with its loading flag, a
 * market-type selection that new collectors receive on subscribe, back-to-top flags for a match
 * list, and one-shot toast messages. fetchUserTotalBalance runs the user-info request in
 * viewModelScope, writes the balance through updateUserBalance and sends any error text to
 * toastEvent through toast. sendTargetMarketType feeds targetMarketType.
 */
package com.norvonor.sharedui.vm

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.bindables.BindingViewModel
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.App
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

@HiltViewModel
class AppSharedViewModel @Inject constructor() : BindingViewModel() {

    @get:Bindable
    var userBalance by bindingProperty("0")
        private set

    @get:Bindable
    var userBalanceLoading by bindingProperty(true)
        private set

    // Replays the last (market type, league id) pair to new collectors
    private val _targetMarketType = MutableSharedFlow<Pair<String, String>>(1)
    val targetMarketType = _targetMarketType.asSharedFlow()

    val showMatchListBackTop = MutableLiveData<Boolean>()
    val clickMatchListBacTopState = MutableLiveData<Boolean>()

    val toastEvent = MutableLiveData<Event<String>>()

    /**
     * Login is checked before waiting, so a logged-out user returns at once. Here `delay` is the
     * Long parameter, passed to the suspend function of the same name.
     */
    fun fetchUserTotalBalance(delay: Long = 0L) {
        viewModelScope.launch {
            if (!App.get().isLoggedIn) {
                return@launch
            }
            delay(delay)
            QYApp.serviceLocator
                .fetchHomePageApis(HomePageApis.createUserInfoRequest(), {
                    userBalanceLoading = true
                }, onError = { e ->
                    e?.message?.let { toast(it) }
                }).onCompletion {
                    // onCompletion runs on success, failure or cancellation, so the loading flag
                    // is cleared in each case.
                    userBalanceLoading = false
                }
                .catch { e-> toast(e.message) }
                .filterNotNull()
                .collect{ data ->
                    updateUserBalance(data)
                }
        }
    }

    /**
     * emit suspends, so it runs in a launched coroutine. leagueId defaults to an empty string.
     */
    fun sendTargetMarketType(type: String, leagueId: String = "") {
        viewModelScope.launch {
            _targetMarketType.emit(Pair(type, leagueId))
        }
    }

    /**
     * Null or empty messages are dropped. postValue lets this be called off the main thread.
     */
    private fun toast(message: String?) {
        message?.takeIf { it.isNotEmpty() }?.let {
            toastEvent.postValue(Event(it))
        }
    }

    /**
     * Only a non-null totalBalance replaces userBalance, so a response without one keeps the old
     * value.
     */
    private fun updateUserBalance(homePageUiModel: HomePageUiModel): HomePageUiModel {
        homePageUiModel.userInfoUiModel?.let {
            it.totalBalance?.let { balance -> userBalance = balance }
        }
        return homePageUiModel
    }

}
