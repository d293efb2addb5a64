/*
 * Builds an alert with an optional icon, a title, a message and one or two buttons, all set from
 * the constructor. The init block inflates the layout, adjusts the title spacing for the icon
 * case, binds the texts and wires each button to run its callback and then dismiss.
 */
package com.mt.jxf.ui.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.databinding.DialogCommonAlertBinding
import com.scwang.smart.refresh.layout.util.SmartUtil

class CommonAlertDialog(
    context: Context, val iconRes: Int? = null,
    val title: String,
    val message: String,
    val leftButton: String? = null,
    val rightButton: String = R.string.ok.getString(),
    val onLeftClick: (() -> Unit)? = null,
    val onRightClick: (() -> Unit)? = null,
) : Dialog(context, R.style.TransparentDialogStyle) {

    init {
        val viewBinding = DialogCommonAlertBinding.inflate(LayoutInflater.from(context))

        setContentView(viewBinding.root)

        // The safe cast yields null when the title's layout params are not margin params, and then
        // no margin is adjusted.
        val params = viewBinding.title.layoutParams as? ViewGroup.MarginLayoutParams
        // Without an icon the title gets a 10dp top margin; with an icon the margin shrinks to
        // 6dp.
        if (iconRes == null) {
            viewBinding.icon.visibility = View.GONE
            if (params != null) {
                params.topMargin = SmartUtil.dp2px(10f)
            }
        } else {
            viewBinding.icon.setImageResource(iconRes)
            viewBinding.icon.visibility = View.VISIBLE
            if (params != null) {
                params.topMargin = SmartUtil.dp2px(6f)
            }
        }
        // Assigning the params back makes the title lay out again with the new margin.
        viewBinding.title.layoutParams = params
        viewBinding.title.text = title
        viewBinding.message.text = message
        // Both a null and an empty label hide the whole left button group, which leaves only the
        // right button.
        if (leftButton.isNullOrEmpty()) {
            viewBinding.leftBtnGroup.visibility = View.GONE
        } else {
            viewBinding.leftBtnGroup.visibility = View.VISIBLE
            viewBinding.btnLeft.also {
                it.text = leftButton
                it.setOnClickListener {
                    onLeftClick?.invoke()
                    dismiss()
                }
            }
        }
        viewBinding.btnRight.also {
            it.text = rightButton
            // As with the left button, the callback runs before dismiss.
            it.setOnClickListener {
                onRightClick?.invoke()
                dismiss()
            }
        }

        // Back presses and outside taps are both blocked, so a button is the only way this code
        // closes the alert.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
