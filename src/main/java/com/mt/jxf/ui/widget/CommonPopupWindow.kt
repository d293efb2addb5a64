/*
 * Builds a drop-down list: each entry of items becomes a centred, padded text row in the list
 * layout, and the row whose index equals selectedIndex gets the selected colour. A row click sets
 * itemSelected, calls onItemSelected and then dismisses. The dismiss listener therefore reports
 * notSelected as false after a click, and true when the popup is closed by an outside touch or
 * back. show places the popup below anchorView, shifted down by dropDownVerticalOffset.
 */
package com.mt.jxf.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.mt.jxf.R
import com.mt.jxf.databinding.ItemPopupTextBinding
import com.mt.jxf.databinding.PopupListBinding
import com.mt.jxf.ui.utils.UiUtils
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 通用下拉选择弹窗：在 [anchorView] 下方逐行列出 [items]，[selectedIndex] 项高亮。
 * 点选一项先回调 [onItemSelected]（下标、文本）再关闭；关闭时回调 onDismiss，未选择任何项就关闭时参数为 true。
 */
class CommonPopupWindow(
    context: Context,
    private val anchorView: View,
    items: List<String>,
    selectedIndex: Int = 0,
    popupWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    onItemSelected: (index: Int, item: String) -> Unit,
    onDismiss: (notSelected: Boolean) -> Unit = {},
    private val dropDownVerticalOffset: Int = 0,
) : PopupWindow(context) {

    // Must be set before dismiss, because the dismiss listener reads it.
    private var itemSelected = false

    init {
        val inflater = LayoutInflater.from(context)
        val binding = PopupListBinding.inflate(inflater)
        // 10 dp in pixels, used on all four sides of every row.
        val padding = SmartUtil.dp2px(10f)
        items.forEachIndexed { index, item ->
            ItemPopupTextBinding.inflate(inflater, binding.listLayout, true).contentText.apply {
                text = item
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setTextColor(UiUtils.getColor2(if (index == selectedIndex) R.color.indicator_text_selected else R.color.indicator_text_normal))
                setOnClickListener {
                    itemSelected = true
                    onItemSelected(index, item)
                    dismiss()
                }
            }
        }
        contentView = binding.root
        width = popupWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable so that back closes it; outside touches dismiss it as well.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(UiUtils.getColor2(R.color.color_white)))
        setOnDismissListener { onDismiss(!itemSelected) }
    }

    fun show() = showAsDropDown(anchorView, 0, dropDownVerticalOffset)
}
