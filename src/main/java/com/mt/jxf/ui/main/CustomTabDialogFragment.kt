/*
 * A dialog docked at the bottom of the screen that lets the user pick tab 0 or tab 1 and reports
 * the pick only when it differs from the tab it opened with. newInstance puts the starting tab
 * into the arguments and keeps the listener in a field. onCreate copies the argument into both
 * initialTabType and selectedTab. Every tap on a row or a checkbox updates selectedTab and then
 * calls refreshTabState, which keeps the two checkboxes and the confirm button in step with it.
 */
package com.mt.jxf.ui.main

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.databinding.DialogCustomTabBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 自定义 Tab 选择弹窗
 *
 * 底部居中显示的小弹窗，支持切换 Tab（帮助 / 记录），选中的 Tab 与初始不同时点击确认回调
 *
 * 创建: [CustomTabDialogFragment.newInstance]
 */
class CustomTabDialogFragment : BaseBindingDialogFragment<DialogCustomTabBinding>(R.layout.dialog_custom_tab) {

    companion object {
        /**
         * 创建自定义 Tab 弹窗（带 tab 参数）
         *
         * @param currentTabType 当前 Tab 类型（0=帮助, 1=记录）
         * @param onConfirmListener 确定回调，参数为选中的 Tab 类型
         */
        fun newInstance(
            currentTabType: Int,
            onConfirmListener: ((Int) -> Unit)? = null,
        ): CustomTabDialogFragment {
            // The tab type travels in the arguments Bundle, while the callback is only assigned to
            // an instance field.
            return CustomTabDialogFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putInt(CustomTabDialogFragment.currentTabTypeKey, currentTabType)
                }
                fragment.onConfirmListener = onConfirmListener
            }
        }

        /**
         * The same key is written by newInstance and read back in onCreate.
         */
        const val currentTabTypeKey = "current_tab_type"
    }

    /** 确认回调 */
    private var onConfirmListener: ((Int) -> Unit)? = null

    /** 当前选中的 Tab 类型（0=帮助, 1=记录） */
    private var selectedTab: Int = 0

    /** 初始 Tab 类型 */
    private var initialTabType: Int = 0

    override val dialogWidthPercent: Float = 0.95f // 宽度占屏幕 95%

    /**
     * This gap in dp is turned into pixels in setupWindow and applied as bottom padding on the
     * window's decor view.
     */
    private val bottomPaddingDp: Int = 58

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, the tab falls back to 0. Because selectedTab
        // starts equal to initialTabType, the confirm button starts disabled.
        initialTabType = arguments?.getInt(currentTabTypeKey, 0) ?: 0
        selectedTab = initialTabType
    }

    override fun onInit() {
        super.onInit()
        // The first sync checks the box that matches the starting tab and leaves confirm disabled.
        refreshTabState()
    }

    override fun onBind() {
        super.onBind()
        // 关闭
        binding.tvCancel.debounceClick { dismissSafe() }

        // Tab：帮助
        binding.llHelp.debounceClick {
            selectedTab = 0
            refreshTabState()
        }
        // A checkbox flips its own state before this listener runs, and refreshTabState then
        // overwrites it. For example, tapping the already-checked help box would uncheck it, and
        // the refresh sets it back to checked, so exactly one box stays checked.
        binding.ckHelpCheck.setOnClickListener {
            selectedTab = 0
            refreshTabState()
        }

        // Tab：记录
        binding.llRecord.debounceClick {
            selectedTab = 1
            refreshTabState()
        }
        binding.ckRecordCheck.setOnClickListener {
            selectedTab = 1
            refreshTabState()
        }

        // 确定
        binding.btnConfirm.debounceClick {
            // If the user started on 1 and is still on 1, the dialog closes without calling the
            // callback.
            if (selectedTab != initialTabType) {
                onConfirmListener?.invoke(selectedTab)
            }
            dismissSafe()
        }
    }

    /**
     * 刷新 Tab 选中状态
     */
    private fun refreshTabState() {
        // 帮助
        binding.ckHelpCheck.isChecked = selectedTab == 0
        // 记录
        binding.ckRecordCheck.isChecked = selectedTab == 1

        // 确认按钮状态
        val canConfirm = selectedTab != initialTabType
        // For example, with a start of 0, choosing 1 enables the button with white text, and going
        // back to 0 disables it with the third-level text colour.
        binding.btnConfirm.isEnabled = canConfirm
        binding.btnConfirm.setTextColor(
            if (canConfirm) ContextCompat.getColor(requireContext(), R.color.color_white)
            else ContextCompat.getColor(requireContext(), R.color.color_text_third)
        )
    }

    /**
     * 配置弹窗窗口（设置 dialog 大小和位置）
     */
    override fun setupWindow() {
        dialog?.window?.apply {
            // 透明背景
            setBackgroundDrawableResource(android.R.color.transparent)
            // 宽度按屏幕比例，高度自适应
            val width = (resources.displayMetrics.widthPixels * dialogWidthPercent).toInt()
            // On a screen 1080 px wide, the width comes to 1026 px.
            setLayout(width, android.view.WindowManager.LayoutParams.WRAP_CONTENT)
            // 底部居中
            setGravity(android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL)
            // 底部留出间距
            val bottomMargin = SmartUtil.dp2px(bottomPaddingDp.toFloat())
            // Padding on the decor view lifts the dialog content 58 dp above the bottom edge.
            decorView.setPadding(0, 0, 0, bottomMargin)
        }
    }
}
