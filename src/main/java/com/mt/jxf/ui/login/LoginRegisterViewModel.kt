/*
 * Holds the login/register screen state and its data as StateFlows that only this class writes.
 * The fetch methods hand repository calls to execute in viewModelScope. A success is written into
 * a flow or into LoginManager, and an error with a message becomes a toast through sendUiEvent.
 * setAction picks the screen state, and choosing an environment stores it in AppConfigManager
 * before switching the host.
 */
package com.mt.jxf.ui.login

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.blankj.utilcode.util.NetworkUtils
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.response.WhiteListResponse
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.utils.HostBetaUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LoginRegisterViewModel @Inject constructor(
    private val repository: AccountRepository,
) : BaseUiEventViewModel() {
    init {
        // Starts the network check as soon as the ViewModel is built.
        monitorNetworkStatus()
    }

    private val _uiState = MutableStateFlow<LoginRegisterUiState>(LoginRegisterUiState.Initial)
    val uiState: StateFlow<LoginRegisterUiState> = _uiState.asStateFlow()

    private val _whiteData = MutableStateFlow<WhiteListResponse?>(null)
    val whiteData: StateFlow<WhiteListResponse?> = _whiteData

    private val _isNetworkAvailable = MutableStateFlow(true)
    val isNetworkAvailable: StateFlow<Boolean> = _isNetworkAvailable.asStateFlow()

    /**
     * Starts at 0 and takes the server's register flag. showButtonFlow maps it to true only
     * outside 0, 1 and 2 (3 gives true, 2 gives false), and it reads true until collection first
     * maps a value.
     */
    private val _registerType = MutableStateFlow(0)
    val registerType: StateFlow<Int> = _registerType

    /**
     * 是否显示按钮
     */
    val showButtonFlow: StateFlow<Boolean> = registerType.map { it != 0 && it != 1 && it != 2 }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = true
        )

    private fun monitorNetworkStatus() {
        viewModelScope.launch {
            // The callback sets the flow when the check answers, and the launched coroutine does
            // not wait for it.
            NetworkUtils.isAvailableAsync { isAvailable ->
                _isNetworkAvailable.value = isAvailable
            }
        }
    }

    fun fetchRegisterSwitch(type: Int = 0) {
        // The flag arrives as text: "2" gives 2, while a non-numeric flag falls back to type, so
        // with the default 0 the button hides. An error with a null message sends no toast.
        repository.fetchRegisterSwitch().execute(
            viewModelScope,
            onSuccess = { response ->
                _registerType.value = response.flag.toIntOrNull() ?: type
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: return@execute))
            }
        )
    }

    fun fetchUserInfo() {
        // onError is empty, so a failed fetch sends no event and saves nothing.
        repository.fetchUserInfo().execute(
            viewModelScope,
            onSuccess = {
                LoginManager.saveUserInfo(it)
            },
            onError = {

            },
        )
    }

    fun fetchWhiteList() {
        repository.fetchWhiteList().execute(
            viewModelScope,
            onSuccess = {
                _whiteData.value = it
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: return@execute))
            }
        )
    }

    fun getCurrentEnvironment(): String? {
        return AppConfigManager.getEnvironment()
    }

    fun onEnvironmentSelected(selected: String) {
        // The name is stored before the host switch, and a name outside the four cases is stored
        // but switches no host.
        AppConfigManager.storeEnvironment(selected)
        when (selected) {
            "PRODUCTION" -> HostBetaUtil.switchToOnlineHost()
            "TEST" -> HostBetaUtil.switchToTestHost()
            "DEVELOPMENT" -> HostBetaUtil.switchToDevHost()
            "DISASTER_RECOVERY" -> HostBetaUtil.switchToBackupHost()
        }
    }

    fun setAction(action: Int, verifyFlag: Boolean = false) {
        // Only 1 uses verifyFlag. 0 gives Login, and any other number, such as -1 or 2, resets to
        // Initial.
        _uiState.value = when (action) {
            0 -> {
                LoginRegisterUiState.Login
            }

            1 -> {
                LoginRegisterUiState.Register(verifyFlag)
            }

            else -> {
                LoginRegisterUiState.Initial
            }
        }
    }

}
