/*
 * A Hilt view model that loads the home info once, when it is created, and publishes it through
 * LiveData. getAutoTransferStatus saves the returned status in GlobalCache. When that status is
 * "1", it starts a transfer, passing along the code it was given.
 */
package com.mt.jxf.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeSimple
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.entertainment.EntertainmentRepository
import com.mt.jxf.data.model.entertainment.entity.HomeInfoResponse
import com.mt.jxf.event.BaseUiEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EntertainmentViewModel @Inject constructor(
    private val repository: EntertainmentRepository
) : BaseUiEventViewModel() {

    /**
     * Only this class writes the mutable value, and observers read it through homeInfo.
     */
    private val _homeInfo = MutableLiveData<HomeInfoResponse>()
    val homeInfo: LiveData<HomeInfoResponse> get() = _homeInfo

    init {
        getBasicInfo()
    }

    fun autoTransferMoneyToGamePlatform(
        transferCode: String?
    ) {
        // The success handler is empty, so a successful response causes no change in state.
        repository.autoTransferMoneyToGamePlatform(transferCode).execute(viewModelScope, onSuccess = {
        })
    }

    fun getAutoTransferStatus(
        transferCode: String?
    ) {
        repository.getAutoTransferStatus().executeSimple(viewModelScope, onSuccess = {
            GlobalCache.instance.autoTransferStatus = it
            if (it == "1") {
                // The code is used only here and is not sent with the status request. A null code
                // is replaced with an empty string.
                autoTransferMoneyToGamePlatform(transferCode ?: "")
            }
        })
    }

    /**
     * 获取基础信息
     */
    fun getBasicInfo() {
        // The LiveData is set only on success, so a failure leaves the last value in place.
        repository.getBasicInfo().execute(viewModelScope, onSuccess = {
            _homeInfo.value = it
        })
    }

}
