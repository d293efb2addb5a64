/*
 * Backs a digital-currency recharge screen. It holds the selected payment item, chain type, rate
 * and entered amount as bindable properties, and publishes recommended amounts and exchange apps
 * as StateFlows. Selecting an item through setCurrentDigitalDepositItem starts a rate fetch and
 * builds the recommended amount list, either from the server or from the item's own
 * comma-separated string. Network calls run in viewModelScope through the execute helpers, and
 * their errors are reported as toast UI events. Order creation chooses a special or common request
 * from the item's typeMark, and on success sends a navigation event that carries the returned
 * order data.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.capital.entity.GiftAmount
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository
import com.mt.jxf.data.model.rechargewithdraw.entity.request.CreateRechargeOrderRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.RecommendAmountRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.UsdtRateRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RecommendExchangeBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.utils.NumberUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class DigitalRechargeViewModel @Inject constructor(
    private val repository: RechargeWithdrawRepository
) : BaseUiEventViewModel() {

    // 当前数字加密货币项目
    @get:Bindable
    var currentDigitalItem: SecondLevelListBean? by bindingProperty(null)

    // 充值链类型 (1: TRC20, 其他: ERC20)
    @get:Bindable
    var rechargeChainType by bindingProperty(1)

    // 充值汇率
    @get:Bindable
    var rechargeRate by bindingProperty("0.00")

    // 充值金额
    @get:Bindable
    var depositAmount by bindingProperty("")

    // 当前选中的金额
    @get:Bindable
    var currentSelectAmount: String? by bindingProperty(null)

    // 是否推荐金额
    @get:Bindable
    var isRecommendAmount by bindingProperty(true)

    // 推荐金额列表
    private val _recommendAmounts = MutableStateFlow<List<GiftAmount>>(emptyList())
    val recommendAmounts: StateFlow<List<GiftAmount>> = _recommendAmounts.asStateFlow()

    // 推荐交易所列表
    private val _recommendExchangeAPPs = MutableStateFlow<List<RecommendExchangeBean>>(emptyList())
    val recommendExchangeAPPs: StateFlow<List<RecommendExchangeBean>> =
        _recommendExchangeAPPs.asStateFlow()

    // 设置当前数字货币充值项目
    fun setCurrentDigitalDepositItem(item: SecondLevelListBean?) {
        currentDigitalItem = item
        // Only a non-null item starts the fetches. Passing null clears the item but leaves the
        // rate and the recommended amounts as they were.
        item?.let {
            // 获取充值汇率
            getRate()
            processRecommendAmounts()
        }
    }


    // 设置链类型
    fun setChainType(type: Int) {
        rechargeChainType = type
    }

    /**
     * 获取充值汇率
     */
    fun getRate() {
        // With no item or sub type it returns without a request, so rechargeRate keeps its
        // previous value, which starts as "0.00".
        val subType = currentDigitalItem?.paySpecialConfigResDTO?.subType ?: return

        // 获取汇率
        repository.getRate(
                UsdtRateRequest(
                    currencyType = "USDT",
                    type = subType,
                    rateType = "sellPrice"
                )
            ).execute(
            scope = viewModelScope,
            onSuccess = { data ->
                rechargeRate = data
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )

    }

    // 获取真实姓名
    fun getRealName(): String {
        // Returns an empty string when there is no cached user info or account name.
        return GlobalCache.instance.userInfo?.accountName ?: ""
    }

    // 获取推荐上分APP列表
    fun getRecommendExchangeAPP(subType: String) {
        // The successful result replaces the whole exchange list. On error the list keeps its
        // previous contents.
        repository.getRecommendExchange(RecommendAmountRequest(subType)).execute(
            scope = viewModelScope,
            onSuccess = { list ->
                _recommendExchangeAPPs.value = list
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    // 处理推荐金额
    fun processRecommendAmounts() {
        val subType = currentDigitalItem?.paySpecialConfigResDTO?.subType
        val recommendAmount = currentDigitalItem?.recommendAmount
        // Sub types "52" and "54" load amounts from the server. Every other value, including a
        // null sub type, uses the item's own recommendAmount string.
        if (subType == "52" || subType == "54") {
            // 需要从网络获取推荐金额
            getRecommendAmount(subType)
        } else {
            // 使用默认数据
            processDefaultRecommendAmounts(recommendAmount, subType)
        }
    }

    private fun getRecommendAmount(subType: String) {
        // Both handlers ignore the response if the selected item's sub type changed while the
        // request was in flight, so a late reply cannot overwrite the list for a newer item.
        // Amounts are split on commas and blank pieces are dropped. For example, "100,,200" yields
        // two entries, each with giftAmount "0". A null bean or null string gives an empty list.
        repository.getRecommendAmount(RecommendAmountRequest(subType)).execute(
            scope = viewModelScope,
            onSuccess = { bean ->
                if (currentDigitalItem?.paySpecialConfigResDTO?.subType != subType) return@execute
                val amounts = bean?.recommendAmount?.split(",")
                    ?.filter { it.isNotBlank() }
                    ?.map { it ->
                        GiftAmount(
                            isRecommendAmount = true,
                            isSelect = false,
                            amount = it,
                            giftAmount = "0",
                            level = "",
                            ratio = ""
                        )
                    } ?: emptyList()
                val activity = bean?.giftAmounts ?: emptyList()
                var finalAmounts = amounts
                if (subType == "55" || subType == "63") {
                    // 如果 giftAmounts 不为空，则拼接
                    finalAmounts = if (activity.isNotEmpty()) {
                        // 注意顺序：(活动金额 + 普通金额)
                        (activity + amounts).take(16)
                    } else {
                        amounts
                    }
                }
                _recommendAmounts.value = finalAmounts
            },
            onError = {
                if (currentDigitalItem?.paySpecialConfigResDTO?.subType != subType) return@execute
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
                _recommendAmounts.value = emptyList()
            }
        )
    }

    private fun processDefaultRecommendAmounts(recommendAmount: String?, subType: String?) {
        // A null or empty string clears the list instead of producing entries.
        if (recommendAmount.isNullOrEmpty()) {
            _recommendAmounts.value = emptyList()
            return
        }

        // 解析以逗号分隔的金额字符串并转换为 GiftAmount 列表
        val amountList = recommendAmount.split(",").map {
            // Pieces are not filtered for blanks here. An empty piece between commas becomes an
            // entry with an empty amount, or just the random offset when the sub type is "31".
            var amount = it
            // For sub type "31" each amount gets a random 0 to 9 added, so "100" becomes a value
            // from "101" to "109" or stays "100". A piece that is not an integer counts as 0 plus
            // the offset.
            if (subType == "31") {
                val random = (0..9).random()
                val oldAmount = amount.toIntOrNull() ?: 0
                amount = (oldAmount + random).toString()
            }
            GiftAmount(
                isRecommendAmount = true,
                isSelect = false,
                amount = amount,
                giftAmount = "0",
                level = "",
                ratio = ""
            )
        }

        // The new list replaces the previous one in a single assignment.
        _recommendAmounts.value = amountList
    }

    // 计算实际到账金额
    fun calculateActualAmount(): String {
        val amount = NumberUtil.parseIntSafe(depositAmount)
        val giftBonus = currentDigitalItem?.paySpecialConfigResDTO?.giftBonus ?: 0f

        // The bonus applies only when isRecommendAmount is true and giftBonus is positive. For
        // example, 100 with giftBonus 5 gives 105.0, shown as "105". 99 with giftBonus 5 gives
        // 103.95, which toInt truncates to "103". Otherwise the raw input string is returned
        // unchanged.
        return if (isRecommendAmount && giftBonus > 0) {
            val total = amount * (1 + giftBonus / 100.0)
            total.toInt().toString()
        } else {
            depositAmount
        }
    }

    // 创建充值订单
    fun createRechargeOrder() {
        val item = currentDigitalItem?.paySpecialConfigResDTO
        // A special order is one whose typeMark is "szhb". A null item gives false, and the
        // internal call then returns early because there is no sub type.
        val isSpecial = item?.typeMark == "szhb"
        createRechargeOrderInternal(isSpecial)
    }


    /**
     * @param isSpecial 是否专项充值
     */
    private fun createRechargeOrderInternal(isSpecial: Boolean) {
        // Without a sub type no order is created and no event is sent.
        val subType = currentDigitalItem?.paySpecialConfigResDTO?.subType ?: return

        // 1. 构建请求参数
        val request = if (isSpecial) {
            // Chain type 1 maps to TRC20; any other value maps to ERC20. Special orders send the
            // currency and protocol, while common orders send the cached real name instead.
            val currentChain = if (rechargeChainType == 1) "TRC20" else "ERC20"
            // 专项充值参数
            CreateRechargeOrderRequest(
                amount = depositAmount,
                payWay = subType,
                currencyType = "USDT",
                protocol = currentChain
            )
        } else {
            // 普通充值参数
            CreateRechargeOrderRequest(
                amount = depositAmount,
                payWay = subType,
                realname = getRealName()
            )
        }

        // 2. 根据类型选择请求接口
        val requestFlow = if (isSpecial) {
            repository.createSpecialRechargeOrder(request)
        } else {
            repository.createCommonRechargeOrder(request)
        }

        // onStart and onComplete show and hide the loading indicator. The error handler also sends
        // HideLoading after the toast. On success the screen is asked to navigate to the deposit
        // progress view with the order data.
        requestFlow.executeWithLoading(
            scope = viewModelScope,
            onStart = { sendUiEvent(UiEvent.ShowLoading) },
            onComplete = { sendUiEvent(UiEvent.HideLoading) },
            onSuccess = { orderData ->
                // 3. 成功后跳转
                sendUiEvent(UiEvent.NavigateToDepositProgress(orderData))
            },
            onError = { error ->
                sendUiEvent(
                    UiEvent.ShowToast(
                        error.message.orEmpty()
                    )
                )
                sendUiEvent(UiEvent.HideLoading)
            }
        )
    }
}
