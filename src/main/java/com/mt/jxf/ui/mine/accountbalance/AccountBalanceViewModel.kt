/*
 * Drives the account balance screen. It reads and toggles an auto-transfer switch, loads the
 * grouped list of platforms, fetches each platform's balance on request and moves all platform
 * funds back to the main account. Results from repository calls reach the screen through the
 * _uiState flow, through UI events such as toasts and dialogs, or through callbacks the screen
 * supplies. Whenever the server confirms the auto-transfer status, it is copied into GlobalCache.
 * loadAllPlatformBalance works over a platform list the caller passes in, such as the one loadAll
 * publishes.
 */
package com.mt.jxf.ui.mine.accountbalance

import android.text.TextUtils
import android.util.SparseIntArray
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeSimple
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.capital.entity.AutoTransferRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.SuccessfulGotPlatformBalanceEvent
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.BalanceManager
import com.mt.jxf.manager.BalanceState
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel
import com.mt.jxf.ui.utils.UiUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AccountBalanceViewModel @Inject constructor(
    val repository: AccountRepository,
    val balanceManager: BalanceManager
) : BaseUiEventViewModel() {

    /**
     * Single source of screen state; every change goes through copy, so collectors always receive
     * a new snapshot.
     */
    private val _uiState = MutableStateFlow(PlatformBalanceUiState())
    val uiState: StateFlow<PlatformBalanceUiState> = _uiState.asStateFlow()


    /**
     * Bindable flag for data binding; oneKeyTakeBack sets it back to true in the onComplete
     * callback of its transfer call.
     */
    @get:Bindable
    var isEnable: Boolean by bindingProperty(true)


    /**
     * Exposes the manager's balance flow as LiveData so views can observe it with their lifecycle.
     */
    val balanceState: LiveData<BalanceState> = balanceManager.balanceState.asLiveData()

    /**
     * 设置 自动转账功能
     */
    fun commitAutoTransfer(open: Boolean) {
        viewModelScope.launch {
            // The server takes "1" for on and "0" for off; the same string is cached in
            // GlobalCache, and getAutoTransferStatus reads "1" back as enabled.
            val status = if (open) "1" else "0"
            val request = AutoTransferRequest().apply { this.status = status }

            // On failure the switch state is forced to the opposite of the requested value,
            // undoing the user's toggle, and the server message is shown as a toast.
            repository.setAutoTransferSwitch(request)
                .executeWithLoading(viewModelScope,
                    onSuccess = {
                        if (open) {
                            // Turning auto-transfer on first sweeps every platform's funds back to
                            // the main account; turning it off leaves balances where they are.
                            oneKeyTakeBack()
                        }
                        GlobalCache.getInstance().autoTransferStatus = status
                        _uiState.update { it.copy(autoTransferEnabled = open) }
                    },
                    onError = {
                        _uiState.update { it.copy(autoTransferEnabled = !open) }
                        sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
                    })
        }
    }

    /**
     * 获取 自动转账功能状态
     */
    fun getAutoTransferStatus() {
        viewModelScope.launch {
            // Any returned value other than "1", including an empty one, is shown as disabled.
            repository.getAutoTransferSwitch()
                .executeSimple(viewModelScope,
                    onSuccess = {
                        GlobalCache.getInstance().autoTransferStatus = it
                        _uiState.update { state -> state.copy(autoTransferEnabled = it == "1") }
                    },
                    onError = {
                        sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
                    })
        }
    }

    /**
     * position and platValue are passed back unchanged so the caller can match a result to its
     * row. Success passes the balance with a null error and also posts the result on RxBus;
     * failure passes a null balance with the error message.
     */
    fun getPlatformBalance(
        platValue: String?,
        position: Int,
        updatePlatformBalance: (
            position: Int, balance: String?, platformValue: String?, errorMsg: String?
        ) -> Unit
    ) {
        viewModelScope.launch {
            val request = AutoTransferRequest().apply { this.platform = platValue }
            repository.autoTransferGetGamePlatBalance(request)
                .execute(viewModelScope,
                    onSuccess = {
                        updatePlatformBalance(position, it, platValue, null)
                        RxBus.get().post(SuccessfulGotPlatformBalanceEvent(platValue, it))
                    },
                    onError = {
                        updatePlatformBalance(position, null, platValue, it.message)
                    })
        }
    }

    fun loadAll() {
        viewModelScope.launch {
            repository.getAllPlatformInfo()
                .executeWithLoading(viewModelScope, onSuccess = {
                    val flag = UiUtils.getStringById(R.string.main_account_flag)

                    val accountList = it.map { it.toMutableMap() }
                    for (map in accountList) {
                        // Removes the entry keyed by the main-account flag string from each copied
                        // map, so it is not grouped with the platforms; the repository's own maps
                        // stay untouched.
                        map.remove(flag)
                    }
                    val newList = TransferMapper.transformGroups(accountList, false).toMutableList()
                    val points = mutableListOf<String>()
                    val groupPositions = SparseIntArray()
                    newList.forEachIndexed { i, item ->
                        if (item.itemType == 1) {
                            // Type 1 items are group headers. Their platKey becomes a tab title,
                            // and groupPositions maps each header's groupIndex to its list index,
                            // e.g. headers at indices 0 and 4 with groupIndex 0 and 1 give {0→0,
                            // 1→4}.
                            item.platKey?.let { points.add(it) }
                            groupPositions.append(item.groupIndex, i)
                        }
                    }
                    _uiState.update { state ->
                        state.copy(
                            platformList = newList,
                            tabTitles = points,
                            sparseIntArray = groupPositions
                        )
                    }
                }, onError = { throwable ->
                    sendUiEvent(UiEvent.ShowToast(throwable.message ?: ""))
                })
        }
    }

    fun loadAllPlatformBalance(
        platformList: List<TransferAccountModel>?,
        notificationAdapter: (position: Int) -> Unit,
        updatePlatformBalance: (
            position: Int, balance: String?, platformValue: String?, errorMsg: String?
        ) -> Unit
    ) {
        // Only the list is copied; the models are the caller's objects, so the getting and
        // getFailed flags set below show up in the caller's list.
        platformList?.toMutableList()?.let { list ->
            for (position in 0 until list.size) {
                val model = list[position]
                val itemType = model.itemType
                val successfulGotBalance = model.successfulGotBalance
                val gotBalance = model.value
                // The double negation reduces to isEmpty, so a balance is requested only for type
                // 0 rows that have not succeeded yet and hold no value.
                if (itemType == 0 && !successfulGotBalance && !TextUtils.isEmpty(gotBalance).not()) {
                    getPlatformBalance(model.platValue, position, updatePlatformBalance)
                    // The row is marked as loading as soon as the request is launched and is
                    // refreshed through notificationAdapter, so the loading state appears before
                    // the result callback arrives.
                    model.getting = true
                    model.getFailed = false
                    notificationAdapter(position)
                }
            }
        }
    }

    fun oneKeyTakeBack() {
        viewModelScope.launch {
            // On success the per-platform results are merged into one message for a dialog, then
            // the shared balance is refreshed through balanceManager.
            repository.transferAllToMainAccount()
                .executeWithLoading(viewModelScope,
                    onComplete = {
                        isEnable = true
                    },
                    onSuccess = { list ->
                        val msg = PlatformMapper.buildMessageSpan(list).toString()
                        sendUiEvent(UiEvent.ShowDialog("", msg))

                        balanceManager.fetchBalance(true, false, true)
                    }, onError = {
                        sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
                    })
        }
    }
}
