/*
 * Defines the closed set of one-shot UI commands a screen can receive. These cover loading and
 * enable toggles, toasts and dialogs, finishing and navigating, request results, and deposit or
 * withdrawal steps that carry order data. Because the class is sealed, a `when` over UiEvent can
 * cover every case without an else branch.
 */
package com.mt.jxf.event

import com.mt.jxf.data.model.capital.entity.GiftAmount
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean

sealed class UiEvent {
    data class UIEnable(
        val enable: Boolean
    ) : UiEvent()

    /**
     * ShowLoading and HideLoading carry no data, and each is a single shared instance, so repeated
     * emissions are equal to each other.
     */
    object ShowLoading : UiEvent()
    object HideLoading : UiEvent()
    
    /**
     * 显示Toast消息
     */
    data class ShowToast(val message: String) : UiEvent()
    
    data class ShowDialog(val title: String, val message: String) : UiEvent()
    
    /**
     * 结束当前页面
     */
    object FinishPage : UiEvent()

    /**
     * 导航到个人中心
     */
    object NavigateToProfile : UiEvent()

    /**
     * 导航到首页
     */
    object NavigateToHome : UiEvent()

    /**
     * 请求成功
     */
    data class OnSuccess(
        val isSucceed: Boolean = false
    ) : UiEvent()

    /**
     * 请求失败
     */
    data class OnError(
        val code: String,
        val message: String
    ) : UiEvent()

    /**
     * 跳转充值订单进度页面
     */
    data class NavigateToDepositProgress(
        val orderData: RechargeOrderBean
    ) : UiEvent()

    /**
     * Holds the original amount as a plain String next to the recommended amount, which is a
     * GiftAmount rather than text.
     */
    data class ShowRecommendBonusDialog(
        val originalAmount: String,
        val recommendAmount: GiftAmount
    ) : UiEvent()


    /**
     * 提现成功事件
     */
    data class OnWithdrawSuccess(val orderId: String?) : UiEvent()

    object VerifyCodeDownTime : UiEvent()

    object ShowDialogTip : UiEvent()
    /**
     * 显示普通人民币弹窗
     */
    object ShowNormalRmbDialog : UiEvent()

    /**
     * 显示C2C弹窗
     */
    object ShowC2CDialog : UiEvent()

    /**
     * 显示H5充值倒计时弹窗
     */
    data class ShowDepositH5CountDialog(
        val orderData: RechargeOrderBean
    ) : UiEvent()
}
