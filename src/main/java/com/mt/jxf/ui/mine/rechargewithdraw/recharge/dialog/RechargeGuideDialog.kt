/*
 * Shows a paged recharge tutorial followed by a two-choice question, with the step list picked
 * from the routed type argument. onInit builds the pages and registers a page callback, and onBind
 * wires the close, submit, arrow and checkbox handlers. Every page change, whether by swipe or by
 * button, goes through updateUiForPage. All the helpers share the lateinit step list, so onInit
 * must run before any of them. Choosing the left checkbox on the last page saves a per-type flag
 * and closes the dialog.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.GuideStep
import com.mt.jxf.databinding.DialogRechargeGuideBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.adapter.GuideAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 充值教程弹框
 */
@Route(path = "/mine/recharegewithdraw/recharge/guideDialogFragment")
@AndroidEntryPoint
class RechargeGuideDialog : Hilt_RechargeGuideDialog<DialogRechargeGuideBinding>(
    R.layout.dialog_recharge_guide
) {
    override fun isBottomSheetStyle(): Boolean = false
    override val dialogWidthPercent = 1.0f

    /**
     * Filled by the router from the "subType" extra. It both picks the step list and forms the
     * saved key suffix, so a null value gives alipaySteps and the key "answer_correct_null".
     */
    @Autowired(name = "subType")
    @JvmField
    var type: String? = null

    private lateinit var steps: List<GuideStep>

    override fun onInit() {
        super.onInit()

        binding.apply {
            // Only the exact string "55" selects bankSteps (8 pages); any other value, null
            // included, selects alipaySteps (9 pages).
            steps = if (type == "55") bankSteps else alipaySteps
            vpGuide.adapter = GuideAdapter(steps)

            vpGuide.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateUiForPage(position)
                }
            })

            // Sets the indicator count and paints page 0 directly, so the controls are right
            // before any page change happens.
            indicator.setIndicators(steps.size)
            indicator.updateSelectedIndicator(0)
            updateUiForPage(0)
        }
    }

    override fun onBind() {
        super.onBind()
        binding.apply {
            ivClose.debounceClick { dismissSafe() }
            submit.debounceClick { onSubmitClick() }

            btnLast.debounceClick { movePage(-1) }
            btnNext.debounceClick { movePage(1) }

            setupCheckBoxListeners()
        }
    }

    /******************* 私有方法 *******************/
    private fun DialogRechargeGuideBinding.movePage(offset: Int) {
        // Clamps to the valid range, so Last on page 0 stays at 0 and Next on the last page stays
        // put; with 9 steps, 8 + 1 is coerced back to 8.
        val next = (vpGuide.currentItem + offset).coerceIn(0, steps.lastIndex)
        vpGuide.currentItem = next
    }

    private fun DialogRechargeGuideBinding.onSubmitClick() {
        // Submit is visible on the first and last pages. On the first page, or any page that is
        // not the last, it just advances one page.
        when (vpGuide.currentItem) {
            steps.lastIndex -> {
                when {
                    // A checked left box counts as the correct answer: the flag is saved under the
                    // type-suffixed key, a success toast shows and the dialog closes.
                    cbLeft.isChecked -> {
                        KeyValueUtils.getCurrent().putBoolean("answer_correct_$type", true)
                        context?.let {
                            with(ToastUtils) {
                                it.showCustomToast(
                                    getString(R.string.answer_correct), 0, R.mipmap.icon_success, 50, false, true
                                )
                            }
                        }
                        dismiss()  // ← 这里关闭弹窗
                    }
                    // A checked right box only shows the wrong-answer toast and keeps the dialog
                    // open for another try; with neither box checked nothing happens.
                    cbRight.isChecked -> context?.let {
                        with(ToastUtils) {
                            it.showCustomToast(
                                getString(R.string.answer_wrong), 0, R.mipmap.icon_red_delete, 50, false, true
                            )
                        }
                    }
                }
            }
            else -> movePage(1)
        }
    }

    private fun DialogRechargeGuideBinding.refreshSubmitEnable() {
        // Off the last page, updateUiForPage owns the submit state, so checkbox changes there
        // leave it alone.
        if (vpGuide.currentItem != steps.lastIndex) return
        submit.isEnabled = cbLeft.isChecked || cbRight.isChecked
    }

    private fun DialogRechargeGuideBinding.setupCheckBoxListeners() {
        // Keeps the two boxes mutually exclusive; unchecking the other box fires that box's
        // listener, which refreshes submit again.
        cbLeft.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) cbRight.isChecked = false
            refreshSubmitEnable()
        }
        cbRight.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) cbLeft.isChecked = false
            refreshSubmitEnable()
        }
    }

    /**
     * The getter builds a fresh list with freshly resolved strings on every access rather than
     * caching one.
     */
    private val alipaySteps: List<GuideStep>
        get() = listOf(
            GuideStep(getString(R.string.step_1), R.mipmap.alipay_step1),
            GuideStep(getString(R.string.step_1), R.mipmap.alipay_step2),
            GuideStep(getString(R.string.step_1), R.mipmap.alipay_step3),
            GuideStep(getString(R.string.step_1), R.mipmap.alipay_step4),
            GuideStep(getString(R.string.bank_step_2), R.mipmap.alipay_step5),
            GuideStep(getString(R.string.bank_step_2), R.mipmap.alipay_step6),
            GuideStep(getString(R.string.alipay_step_4), R.mipmap.alipay_step7),
            GuideStep(getString(R.string.bank_step_4), R.mipmap.alipay_step8),
            GuideStep(getString(R.string.alipay_step_5), R.mipmap.alipay_step9),
        )

    private val bankSteps: List<GuideStep>
        get() = listOf(
            GuideStep(getString(R.string.step_1), R.mipmap.bank_step1),
            GuideStep(getString(R.string.step_1), R.mipmap.bank_step2),
            GuideStep(getString(R.string.step_1), R.mipmap.bank_step3),
            GuideStep(getString(R.string.step_1), R.mipmap.bank_step4),
            GuideStep(getString(R.string.bank_step_2), R.mipmap.bank_step5),
            GuideStep(getString(R.string.bank_step_3), R.mipmap.bank_step6),
            GuideStep(getString(R.string.bank_step_4), R.mipmap.bank_step7),
            GuideStep(getString(R.string.bank_step_5), R.mipmap.bank_step8),
        )

    private fun DialogRechargeGuideBinding.updateUiForPage(position: Int) {
        // Runs from the page callback and once from onInit, so it sets every control for the given
        // position.
        indicator.updateSelectedIndicator(position)

        // 左右按钮显隐
        if (position == 0 || position == steps.lastIndex) {
            btnLast.gone(); btnNext.gone(); submit.visible()
        } else {
            btnLast.visible(); btnNext.visible(); submit.gone()
        }

        // 最后一页：显示复选框，并更新按钮文案
        val isLast = position == steps.lastIndex
        // The checkbox container shows only on the last page, where submit reads confirm; page 0
        // shows next_step instead.
        voucherContainer.visibility = if (isLast) View.VISIBLE else View.GONE
        submit.text = getString(if (isLast) R.string.confirm else R.string.next_step)

        // 未选中时禁用
        submit.isEnabled = !(isLast && !cbLeft.isChecked && !cbRight.isChecked)
    }
}
