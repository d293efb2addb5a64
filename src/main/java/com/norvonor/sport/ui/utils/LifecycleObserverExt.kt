/*
 * The dialog is dismissed allowing state loss whenever the host pauses or is destroyed. The host
 * is the given owner or, failing that, the dialog's own context. A second observer on the dialog
 * detaches the host observer once the dialog itself is destroyed.
 */
package com.norvonor.sport.ui.utils

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 在宿主生命周期暂停或销毁时关闭弹窗，返回所绑定的LifecycleOwner
 */
fun AppCompatDialogFragment.lifecycleOwner(activity: LifecycleOwner? = null): LifecycleOwner {
    val lifeCycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            this@lifecycleOwner.dismissAllowingStateLoss()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            this@lifecycleOwner.dismissAllowingStateLoss()
        }
    }

    // error throws IllegalStateException when no owner is passed and context is not a
    // LifecycleOwner, including a null context before the dialog is attached.
    val localActivity = activity ?: context as? LifecycleOwner ?: error("$context is not a LifecycleOwner.")
    localActivity.lifecycle.addObserver(lifeCycleObserver)
    // Without this removal, a host that outlives the dialog would keep the dismissing observer
    // registered.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            localActivity.lifecycle.removeObserver(lifeCycleObserver)
        }
    })
    return localActivity
}
