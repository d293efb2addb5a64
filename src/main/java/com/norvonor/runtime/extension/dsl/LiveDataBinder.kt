package com.norvonor.runtime.extension.dsl

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Binds a value to a view: [action] applies [data] (or each value of [liveData]) to the view.
 */
data class Binder(
    val liveData: LiveData<*>? = null,
    val data: Any? = null,
    val action: ((View, Any?) -> Unit)? = null,
)

fun liveDataBinder(liveData: LiveData<*>?, action: (View, Any?) -> Unit): Binder? =
    liveData?.let { Binder(liveData = it, action = action) }

/**
 * Calls [action] with each value of [liveData] while the lifecycle that holds [view] lives: the
 * view tree's owner, else the view's context when that is one.
 */
fun observe(view: View, liveData: LiveData<*>?, action: (Any?) -> Unit) {
    liveData ?: return
    val owner = view.findViewTreeLifecycleOwner() ?: view.context as? LifecycleOwner
    if (owner != null) {
        liveData.observe(owner) { action(it) }
    } else {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                observe(v, liveData, action)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
