/*
 * Reacts to a recharge card chosen in the dialog. It stores the card in the view model and
 * rebuilds the feature tag list. It then resets the amount, the exclusive option and the bank
 * selection, and may show a guide dialog.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean
import com.mt.jxf.ui.mine.rechargewithdraw.buildFeatureLabels
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ChooseRechargeCardDialog
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils

/**
 * 人民币充值卡选择监听器
 *
 * 负责充值流程中的充值卡切换逻辑，包括：
 * - 更新ViewModel中的当前充值卡
 * - 刷新特征标签列表
 * - 更新白名单显隐状态
 * - 清空金额、取消专属选项
 * - 清除银行卡选择
 * - 检查答题正确状态及引导弹窗
 */
internal class RechargeCardSelectListener(
    private val fragment: RmbRechargeFragment,
) : ChooseRechargeCardDialog.OnItemSelectListener {
    override fun onItemSelect(model: SecondLevelListBean?) {
        fragment.rmbViewModel.setCurrentRmbDepositItem(model)
        // A null card or a missing config yields an empty tag list, so the tags of the previous
        // card are not left on screen.
        fragment.rechargeTypeTagAdapter.models =
            model?.paySpecialConfigResDTO?.buildFeatureLabels().orEmpty()
        fragment.updateWhiteNameVisibility()
        fragment.rmbViewModel.clearAmount()
        fragment.rmbViewModel.onExclusiveChanged(false)
        fragment.clearBankSelection()

        // 当答题正确状态为false的时候，弹出引导弹框
        val subType = fragment.rmbViewModel.currentConfig?.subType
        subType?.let {
            // 检查该充值卡的答题状态
            val isAnswerCorrect = KeyValueUtils.getCurrent().getBoolean("answer_correct_$it", false)
            // Only subTypes "55" and "63" can trigger the guide. For example, subType "55" with no
            // saved flag reads the default false and shows the dialog.
            if (subType in listOf("55", "63") && !isAnswerCorrect) {
                fragment.showGuideDialog(it)
            }
        }
    }
}
