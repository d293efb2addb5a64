/*
 * Holds the latest scan outcome as a StateFlow that starts at Idle. onScanSuccess turns null or
 * blank text into Error with a fixed message and any other text into Success, and resetState
 * returns it to Idle.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank.scan

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AddScanViewModel @Inject constructor() : ViewModel() {

    private val _scanResult = MutableStateFlow<ScanResultState>(ScanResultState.Idle)
    val scanResult: StateFlow<ScanResultState> = _scanResult

    fun onScanSuccess(result: String?) {
        if (result.isNullOrBlank()) {
            _scanResult.value = ScanResultState.Error("无法识别二维码内容")
        } else {
            _scanResult.value = ScanResultState.Success(result)
        }
    }

    fun resetState() {
        _scanResult.value = ScanResultState.Idle
    }
}
