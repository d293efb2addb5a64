/*
 * Backs the recharge screen with data-binding properties and StateFlows that are filled by
 * repository calls. Each fetch runs in viewModelScope and writes its result into a bindable
 * property or a flow on success; most failures become a toast event. The deposit list goes into
 * one raw flow. Two derived flows split that raw flow into enabled items whose typeMark is "ebpay"
 * or "szhb" and all other enabled items. Remote configuration can later replace the two default H5
 * links.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.core.net.executeSimple
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.app.AppRepository
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository
import com.mt.jxf.data.model.rechargewithdraw.entity.request.RechargeCommonRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.response.CreateOrderDetailBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeAnnouncementModel
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeListResponse
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RechargeMainViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val repository: RechargeWithdrawRepository,
) : BaseUiEventViewModel() {

    /**
     * Starts true and is set to false only by getDepositList, on both success and error.
     */
    @get:Bindable
    var isLoading by bindingProperty(true)

    @get:Bindable
    var isDigitalRechargeFragment by bindingProperty(true)

    @get:Bindable
    var rechargePointRate by bindingProperty(0f)

    @get:Bindable
    var createOrderDetail by bindingProperty<CreateOrderDetailBean?>(null)

    @get:Bindable
    var showEmptyLayout by bindingProperty(false)

    /**
     * These defaults apply until handleRemoteFTPConfig replaces them, and it uses the same values
     * again as fallbacks.
     */
    @get:Bindable
    var depositAdH5Url by bindingProperty("https://h5.example/event/1065")

    @get:Bindable
    var queryVoucherH5Url by bindingProperty("https://h5.example/tutorial/e-commerce-payment?openApp")

    private val _announcementData = MutableStateFlow<List<RechargeAnnouncementModel>?>(null)
    val announcementData: StateFlow<List<RechargeAnnouncementModel>?> = _announcementData.asStateFlow()

    // 原始充值列表数据，不暴露给UI层
    private val _rechargeListFlow = MutableStateFlow<List<RechargeListResponse>?>(null)

    // 原始数据流
    val sharedRechargeListFlow: StateFlow<List<RechargeListResponse>?> = _rechargeListFlow.asStateFlow()

    // 数字币充值StateFlow
    val digitalDepositList: StateFlow<List<RechargeListResponse>?> = _rechargeListFlow
        .map { allItems ->
            allItems?.filter {
                // An enabled item with typeMark "szhb" lands in this list; the same item with a
                // flag other than "Y" appears in neither list. Each item's typeMark is written
                // onto its nested configs. These are the same objects that the raw flow holds, so
                // the change shows there too. The flow starts as null and keeps its upstream
                // active for five seconds after the last collector leaves.
                it.flag == "Y" && (it.typeMark == "ebpay" || it.typeMark == "szhb")
            }?.onEach { item ->
                item.secondLevelList?.forEach { level ->
                    level.paySpecialConfigResDTO?.typeMark = item.typeMark
                }
            }?.toMutableList()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // 人民币充值StateFlow
    val rmbDepositList: StateFlow<List<RechargeListResponse>?> = _rechargeListFlow
        .map { allItems ->
            allItems?.filter {
                // This filter is the complement of the digital one among enabled items, so an item
                // with a null typeMark ends up here.
                it.flag == "Y" && it.typeMark !in listOf("ebpay", "szhb")
            }?.onEach { item ->
                item.secondLevelList?.forEach { level ->
                    level.paySpecialConfigResDTO?.typeMark = item.typeMark
                }
            }?.toMutableList()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * A pending order is stored and then the dialog event is sent, so the dialog can read
     * createOrderDetail. Failures are ignored without any event.
     */
    fun fetchUnconfirmedDepositOrder() {
        repository.fetchUnconfirmedDepositOrder().execute(
            viewModelScope,
            onSuccess = {
                createOrderDetail = it
                sendUiEvent(UiEvent.ShowDialogTip)
            },
            onError = {}
        )
    }

    fun getDepositAnnouncement() {
        repository.getDepositAnnouncement().executeNullData(
            viewModelScope,
            onSuccess = { _announcementData.value = it },
            onError = { sendUiEvent(UiEvent.ShowToast(it.message.orEmpty())) }
        )
    }

    /**
     * The raw flow is set before onFinished(true) runs, and both derived lists recompute from it.
     * On failure, isLoading is still cleared before the toast and onFinished(false).
     */
    fun getDepositList(onFinished: ((Boolean) -> Unit)? = null) {
        repository.getDepositList(RechargeCommonRequest("5")).executeWithLoading(
            viewModelScope,
            onSuccess = { result ->
                isLoading = false
                // 统一更新原始数据，StateFlow会自动处理数据分发
                _rechargeListFlow.value = result
                onFinished?.invoke(true)
            },
            onError = {
                isLoading = false
                sendUiEvent(UiEvent.ShowToast(it.message.orEmpty()))
                onFinished?.invoke(false)
            }
        )
    }

    /**
     * A null, empty or non-numeric value such as "abc" gives a rate of 0f, because toFloatOrNull
     * returns null for it.
     */
    fun getDepositPointRate() {
        repository.getDepositPointRate().execute(
            viewModelScope,
            onSuccess = {
                rechargePointRate = it.value.orEmpty().toFloatOrNull() ?: 0f
            },
            onError = { sendUiEvent(UiEvent.ShowToast(it.message.orEmpty())) }
        )
    }

    /**
     * Reads the cached user info synchronously and returns an empty string when either the user
     * info or the account name is absent.
     */
    fun getRealName(): String {
        return GlobalCache.instance.userInfo?.accountName.orEmpty()
    }

    /**
     * Only the main FTP URL is checked. Each missing field in the response falls back to its own
     * default link, independently of the other field.
     */
    fun handleRemoteFTPConfig() {
        val mainUrl = ApiUtils.getMainFtpUrl()
        val urls = listOf(mainUrl)
        appRepository.checkFtpFetchConfig(urls).executeSimple(
            viewModelScope,
            onSuccess = {
                depositAdH5Url = it.depositAdH5Url ?: "https://h5.example/event/1065"
                queryVoucherH5Url =
                    it.voucherH5Url ?: "https://h5.example/tutorial/e-commerce-payment?openApp"
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast("FTP配置获取失败: ${it.message}"))
            }
        )
    }
}
