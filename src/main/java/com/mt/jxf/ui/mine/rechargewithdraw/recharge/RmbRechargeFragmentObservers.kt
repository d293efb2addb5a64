/*
 * These extension functions connect the fragment to its view model. Dedicated collectors handle UI
 * events and the confirm-button state, and recharge lists are rendered as views.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeListResponse

/**
 * 处理UI事件的扩展函数
 *
 * 处理各种UI状态，如Toast、加载对话框、充值相关事件等。
 */
internal suspend fun RmbRechargeFragment.collectUiEvents() {
    rmbViewModel.uiEvent.collect(UiEventCollector(this))
}

/**
 * 处理确认按钮状态的扩展函数
 *
 * 处理确认按钮状态的UI更新，如启用/禁用按钮。
 */
internal suspend fun RmbRechargeFragment.collectCanConfirm() {
    rmbViewModel.canConfirm.collect(ConfirmButtonCollector(this))
}

/**
 * 处理充值列表观察者的扩展函数
 *
 * 非数字货币充值页面时，根据充值列表数据渲染人民币充值视图。
 */
internal fun RmbRechargeFragment.renderRechargeList(rechargeList: List<RechargeListResponse>?) {
    // Nothing is rendered on the digital recharge page or for a null list, but an empty list is
    // still passed to renderRmbView.
    if (!parentViewModel.isDigitalRechargeFragment && rechargeList != null) {
        renderRmbView(rechargeList)
    }
}
