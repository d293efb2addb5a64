/*
 * Keeps a showing flag for one popup and runs its confirm and dismiss callbacks around the dialog
 * fragment that a subclass builds in onShow. show sets the flag, calls onShow, then hooks the
 * fragment's dismiss listener, so closing the dialog by other means still reaches
 * triggerCallbackOnDismiss. dismiss and triggerCallbackOnDismiss both clear the flag before
 * running the callback, so whichever runs first fires it and the other does nothing.
 */
package com.norvonor.runtime.components.factory.popup

import androidx.fragment.app.FragmentActivity
import com.norvonor.runtime.components.factory.BaseAppCompatDialogFragment

abstract class BasePopupView(private val activity: FragmentActivity?): PopupView {
    // 弹窗是否展示
    private var isShowingState = false

    private var onConfirmInvoker: (() -> Unit)? = null
    private var onDismissInvoker: (() -> Unit)? = null


    /**
     * 通过弹窗点击关闭按钮隐藏弹窗
     */
    private fun dismissByUserAction() {
        try {
            getBaseAppCompatDialogFragment()?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * clear runs before the listener, and the listener is dropped after it runs, so a later show
     * fires nothing unless setOnDismissListener is called again.
     */
    private fun invokeDismissCallback() {
        try {
            clear()
            onDismissInvoker?.invoke()
            onDismissInvoker = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    open fun onShow() { }

    /**
     * 清除弹窗中的数据
     */
    open fun clear() { }

    override fun setOnConfirmListener(callback: () -> Unit) {
        onConfirmInvoker = callback
    }

    override fun setOnDismissListener(callback: () -> Unit) {
        onDismissInvoker = callback
    }

    override fun show() {
        if (isShowingState) {
            return
        }
        // The flag is set before onShow, so a nested show during setup returns early; it is reset
        // if setup throws, so show can be tried again.
        isShowingState = true
        try {
            onShow()
            getBaseAppCompatDialogFragment()?.setOnDismissListener {
                triggerCallbackOnDismiss()
            }
        } catch (e: Exception) {
            isShowingState = false
            e.printStackTrace()
        }
    }

    /**
     * 触发弹窗的确认按钮回调
     */
    fun triggerCallbackOnConfirm() {
        try {
            onConfirmInvoker?.invoke()
            // The confirm listener is used once; dismiss then also runs the dismiss listener while
            // the popup still counts as showing.
            onConfirmInvoker = null
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 触发弹窗消失回调
     */
    open fun triggerCallbackOnDismiss() {
        try {
            if (isShowingState) {
                isShowingState = false
                invokeDismissCallback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isShowing(): Boolean {
        return isShowingState
    }

    override fun dismiss() {
        if (!isShowingState) {
            return
        }
        // The flag is cleared first, so the fragment's own listener finds it false and does not
        // repeat the callback. The fragment is dismissed before invokeDismissCallback calls clear,
        // which may null the reference.
        isShowingState = false
        dismissByUserAction()
        invokeDismissCallback()
    }

}
