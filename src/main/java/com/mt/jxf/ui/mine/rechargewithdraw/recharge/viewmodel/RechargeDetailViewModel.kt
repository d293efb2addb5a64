/*
 * Backs a recharge order detail screen with data-binding properties for the order, pay type,
 * maintenance flag and rate, plus a countdown state. getCountdownFlow only builds a flow, so a
 * caller must collect it and pass each state to updateCountdownState. That method publishes the
 * state through countdownState and marks the order expired once it finishes. cancelOrder and
 * getRate call the repository on viewModelScope and turn failures into toast events; a successful
 * cancel closes the page.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository
import com.mt.jxf.data.model.rechargewithdraw.entity.request.CancelDepositOrderRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.UsdtRateRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.response.CreateOrderDetailBean
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.utils.CountdownState
import com.mt.jxf.ui.utils.CountdownUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RechargeDetailViewModel @Inject constructor(
    private val repository: RechargeWithdrawRepository,
) : BaseUiEventViewModel() {

    /**
     * Starts as a zero-millisecond tick, so collectors get a value before any real countdown state
     * arrives.
     */
    private val _countdownState = MutableStateFlow<CountdownState>(CountdownState.Tick(0L))
    val countdownState: StateFlow<CountdownState> = _countdownState.asStateFlow()

    @get:Bindable
    var isExpired by bindingProperty(false)

    @get:Bindable
    var payType by bindingProperty(0)

    @get:Bindable
    var subType by bindingProperty("")

    @get:Bindable
    var detailData by bindingProperty<CreateOrderDetailBean?>(null)

    @get:Bindable
    var orderType by bindingProperty(0)

    @get:Bindable
    var isMaintain by bindingProperty(false)

    @get:Bindable
    var chargeTypeName by bindingProperty<String?>("")

    /**
     * Holds the rate text from the last successful getRate call and shows 0.00 until then.
     */
    @get:Bindable
    var rechargeRate by bindingProperty("0.00")

    val userInfo: LiveData<UserInfoResponse?> = LoginManager.userInfoFlow.asLiveData()

    /**
     * A null order id does not skip the request; it is sent as an empty string.
     */
    fun cancelOrder(merchantOrderId: String?) {
        repository.cancelDepositOrder(
            CancelDepositOrderRequest(
                merchantOrderId = merchantOrderId ?: ""
            )
        ).execute(
            viewModelScope, onSuccess = {
                sendUiEvent(UiEvent.FinishPage)
            }, onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    fun getCountdownFlow(totalMillis: Long): Flow<CountdownState> {
        return CountdownUtils.countdownFlow(totalMillis)
    }

    fun getPayTypeEnum(): PayType {
        return PayType.fromValue(payType)
    }

    /**
     * Currency and rate type are fixed, while type is read from subType when the call is made, so
     * subType must be set first.
     */
    fun getRate() {
        val request = UsdtRateRequest(
            currencyType = "USDT",
            type = subType,
            rateType = "sellPrice"
        )

        repository.getRate(request).execute(
            viewModelScope,
            onSuccess = { response ->
                rechargeRate = response
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            },
        )
    }

    fun updateCountdownState(state: CountdownState) {
        _countdownState.value = state
        // Only Finished changes isExpired, and nothing here resets it, so a later Tick leaves it
        // true.
        if (state is CountdownState.Finished) {
            isExpired = true
        }
    }

}
