/*
 * Shows a dialog where the user picks either an original amount or a recommended GiftAmount, both
 * supplied through router injection. The choice is then reported to a registered listener. onInit
 * fills in the texts and preselects the recommended row. onBind wires the two rows to
 * updateSelection and wires the confirm button. If no listener is set, confirming only closes the
 * dialog.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.GiftAmount
import com.mt.jxf.databinding.DialogRecommendBonusBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/mine/recharegewithdraw/recharge/recommendBonusDialogFragment")
@AndroidEntryPoint
class RecommendBonusDialog :
    Hilt_RecommendBonusDialog<DialogRecommendBonusBinding>(R.layout.dialog_recommend_bonus) {

    override var cancelableOutside: Boolean = false
    override var cancelableOnBack: Boolean = false

    @Autowired(name = "originalAmount")
    @JvmField
    var originalAmount: String? = null

    @Autowired(name = "recommendAmount")
    @JvmField
    var recommendAmount: GiftAmount? = null

    /**
     * Starts true to match the preselection made in onInit; only the confirm handler reads it.
     */
    private var isRecommendSelected = true

    interface OnConfirmListener {
        fun onConfirm(originalAmount: String, selectedAmount: GiftAmount?)
    }

    private var onConfirmListener: OnConfirmListener? = null

    override val dialogWidthPercent: Float = 0.86f

    override fun onBind() {
        super.onBind()
        with(binding) {
            llOriginal.debounceClick {
                updateSelection(false)
            }
            llRecommend.debounceClick {
                updateSelection(true)
            }
            btnConfirm.debounceClick {
                val original = originalAmount ?: ""
                // The listener gets recommendAmount only when the recommended row is chosen;
                // choosing the original row sends null.
                if (isRecommendSelected) {
                    onConfirmListener?.onConfirm(original, recommendAmount)
                } else {
                    onConfirmListener?.onConfirm(original, null)
                }
                dismissSafe()
            }
        }
    }

    override fun onInit() {
        super.onInit()
        with(binding) {
            // Missing values display "0" instead of staying blank.
            tvOriginalAmount.text = originalAmount ?: "0"
            tvRecommendAmount.text = recommendAmount?.amount ?: "0"
            tvBonusLabel.text = getString(R.string.bonus_label, recommendAmount?.giftAmount ?: "0")
            updateSelection(true)
        }
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.onConfirmListener = listener
    }

    /**
     * Setting both rows together keeps exactly one row highlighted and in step with the flag used
     * on confirm.
     */
    private fun updateSelection(isRecommend: Boolean) {
        isRecommendSelected = isRecommend
        with(binding) {
            llOriginal.isSelected = !isRecommend
            llRecommend.isSelected = isRecommend
        }
    }
}
