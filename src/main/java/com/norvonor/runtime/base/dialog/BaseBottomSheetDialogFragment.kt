/*
 * Base bottom sheet fragment that builds its own BottomSheetDialog with a full-width,
 * bottom-anchored, transparent window and fills it with the view from the subclass's
 * onCreateDialog(). The dialog stays in a field from onCreateDialog(Bundle?) until onDestroy sets
 * it to null.
 */
package com.norvonor.runtime.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.norvonor.runtime.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹出窗口基础类
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    var dialog: BottomSheetDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = BottomSheetDialog(requireContext(), R.style.material3).apply {
            // If the window is null, the padding, size, gravity, animation, background and soft
            // input settings are all skipped.
            window?.let { window ->
                window.decorView.setPadding(0, 0, 0, 0)
                window.attributes = window.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    windowAnimations = R.style.WindowEnterAndExitAnimation
                    gravity = Gravity.BOTTOM
                }
                window.setBackgroundDrawableResource(android.R.color.transparent)
                // With adjust-resize, the sheet's window is resized when the soft keyboard
                // appears.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        // The content view is built only after the window is set up, and it is built for each new
        // dialog.
        dialog?.setContentView(onCreateDialog())
        return dialog!!
    }

    /**
     * 创建弹窗内容视图
     */
    abstract fun onCreateDialog(): View

    override fun onDestroy() {
        dialog?.isShowing
        dialog = null
        super.onDestroy()
    }
}
