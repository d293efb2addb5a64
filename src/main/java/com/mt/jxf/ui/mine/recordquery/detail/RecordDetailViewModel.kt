/*
 * Keeps the state for record-detail screens as StateFlows: one for the base record and one per
 * concrete record type, each null until its setter runs. Screens push models in through the
 * setters, and bound layouts read the flows. cancelOrder sends the base record's orderNo to
 * AccountRepository and reports the result as UI events. setModel should therefore run before
 * cancelOrder.
 */
package com.mt.jxf.ui.mine.recordquery.detail

import androidx.lifecycle.viewModelScope
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.CancelOrderRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.ConcessionaryRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.DepositRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.IndoorTransferRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.OtherRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.PointsRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.WaterRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class RecordDetailViewModel @Inject constructor(val repository: AccountRepository) :
    BaseUiEventViewModel() {

    /**
     * Each private mutable flow is exposed through a getter typed as StateFlow, so outside code
     * sees it as read-only. Setting a value equal to the current one emits nothing.
     */
    private val _model = MutableStateFlow<BaseRecordModel?>(null)
    val model: StateFlow<BaseRecordModel?> get() = _model

    private val _depositRecordModel = MutableStateFlow<DepositRecordModel?>(null)
    val depositRecordModel: StateFlow<DepositRecordModel?> get() = _depositRecordModel


    private val _withdrawalRecordModel = MutableStateFlow<WithdrawalRecordModel?>(null)
    val withdrawalRecordModel: StateFlow<WithdrawalRecordModel?> get() = _withdrawalRecordModel

    private val _indoorTransferRecordModel = MutableStateFlow<IndoorTransferRecordModel?>(null)
    val indoorTransferRecordModel: StateFlow<IndoorTransferRecordModel?> get() = _indoorTransferRecordModel

    private val _concessionaryRecordModel = MutableStateFlow<ConcessionaryRecordModel?>(null)
    val concessionaryRecordModel: StateFlow<ConcessionaryRecordModel?> get() = _concessionaryRecordModel

    private val _waterRecordModel = MutableStateFlow<WaterRecordModel?>(null)
    val waterRecordModel: StateFlow<WaterRecordModel?> get() = _waterRecordModel

    private val _pointsRecordModel = MutableStateFlow<PointsRecordModel?>(null)
    val pointsRecordModel: StateFlow<PointsRecordModel?> get() = _pointsRecordModel

    private val _otherRecordModel = MutableStateFlow<OtherRecordModel?>(null)
    val otherRecordModel: StateFlow<OtherRecordModel?> get() = _otherRecordModel

    /**
     * cancelOrder reads this flow's orderNo at the moment it is called.
     */
    fun setModel(m: BaseRecordModel) {
        _model.value = m
    }

    /**
     * Each typed setter fills only its own flow and leaves _model unchanged, so callers must still
     * set the base record through setModel.
     */
    fun setDepositModel(depositRecordModel: DepositRecordModel) {
        _depositRecordModel.value = depositRecordModel
    }

    /**
     * Shares its name with the withdrawalRecordModel property. Kotlin resolves a call with an
     * argument to this function.
     */
    fun withdrawalRecordModel(withdrawalRecordModel: WithdrawalRecordModel) {
        _withdrawalRecordModel.value = withdrawalRecordModel
    }

    fun setIndoorTransferModel(indoorTransferRecordModel: IndoorTransferRecordModel) {
        _indoorTransferRecordModel.value = indoorTransferRecordModel
    }

    fun setConcessionaryModel(concessionaryRecordModel: ConcessionaryRecordModel) {
        _concessionaryRecordModel.value = concessionaryRecordModel
    }

    fun setWaterModel(waterRecordModel: WaterRecordModel) {
        _waterRecordModel.value = waterRecordModel
    }

    fun setPointsModel(pointsRecordModel: PointsRecordModel) {
        _pointsRecordModel.value = pointsRecordModel
    }

    fun setOtherModel(otherRecordModel: OtherRecordModel) {
        _otherRecordModel.value = otherRecordModel
    }

    /**
     * Asks the repository to cancel the current record's order inside viewModelScope. Success
     * sends OnSuccess(true), and failure sends a toast carrying the error message.
     */
    fun cancelOrder() {
        // With no model set, or a null orderNo, the request is built with an empty pno instead of
        // stopping here.
        repository.cancelOrder(CancelOrderRequest(pno = model.value?.orderNo ?: ""))
            .execute(viewModelScope, onSuccess = {
                sendUiEvent(UiEvent.OnSuccess(true))
            }, onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            })
    }

}
