/*
 * Infers whether the soft keyboard is showing from changes in the visible window height, read from
 * a global layout listener on the activity's decor view. observerKeyboardStateChanged attaches the
 * listener, and removeKeyboardObserver detaches it and drops both callbacks. The first layout pass
 * only records a baseline height.
 */
package com.norvonor.runtime.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardUtils {
    private var rootView: View? = null
    private var rootViewHeight = 0
    var isKeyboardShowing = false
    var keyboardShowing: (() -> Unit)? = null
    var keyboardHiding: (() -> Unit)? = null

    private val globlaLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        rootView?.getWindowVisibleDisplayFrame(rect)
        val newHeight = rect.height()
        if (rootViewHeight == 0) {
            rootViewHeight = newHeight
            return@OnGlobalLayoutListener
        }

        if (newHeight == rootViewHeight) return@OnGlobalLayoutListener

        // A drop of more than 200 pixels counts as showing, such as 2000 to 1200, and a rise of
        // more than 200 counts as hiding. Smaller shifts leave the baseline unchanged, so later
        // heights are still compared against it.
        if (rootViewHeight - newHeight > 200) {
            isKeyboardShowing = true
            keyboardShowing?.invoke()
            rootViewHeight = newHeight
        }else if (newHeight - rootViewHeight > 200) {
            isKeyboardShowing = false
            keyboardHiding?.invoke()
            rootViewHeight = newHeight
        }
    }

    fun observerKeyboardStateChanged(activity: Activity?) {
        rootView = activity?.window?.decorView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globlaLayoutListener)
    }

    fun removeKeyboardObserver(activity: Activity?) {
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globlaLayoutListener)
        keyboardShowing = null
        keyboardHiding = null
        rootView = null
    }
}
