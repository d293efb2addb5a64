/*
 * Extension helpers that tie Rx disposables, LiveData observers and callbacks to Android
 * lifecycles. A View gets its own lifecycle, kept in a view tag and driven by window attach and
 * detach, so view-bound observers stop when the view leaves the window. A click helper also drops
 * repeated clicks that arrive within a set interval.
 */
package com.renvovan.rainbowchat.media.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renvovan.rainbowchat.R
import io.reactivex.disposables.Disposable

/**
 * Disposes once the lifecycle emits ON_DESTROY, through runOnDestroy; with a null lifecycle
 * nothing is registered, so this call never disposes it.
 */
fun Disposable.disposeOnLifecycle(lifecycle: Lifecycle?) {
    lifecycle?.runOnDestroy {
        dispose()
    }
}

/**
 * Walks ContextWrapper base contexts recursively until an Activity turns up; any other context, or
 * null, gives null.
 */
internal fun findActivity(context: Context?): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

/**
 * The cast throws ClassCastException if the found Activity is not a FragmentActivity.
 */
val View.fragmentActivity: FragmentActivity?
    get() = findActivity(context) as FragmentActivity?

val View.lifecycleOwner: LifecycleOwner
    get() {
        val key = R.id.custom_view_lifecycle_owner // 获取资源id 通常是一个常量整数值，用于在R.java中标识资源
        var lifecycleOwner = getTag(key) as? LifecycleOwner //通过key获取View的Tag 并且转化为 生命周期 类型
        // 如果取出来是null 就主动设置给View 便于下次获取
        // 如果不为null 就直接返回并且显示转型为 LifecycleOwner
        if (lifecycleOwner == null) {
            // The owner is created on first access and cached in the tag, so repeated calls on the
            // same view share one registry.
            lifecycleOwner = object : LifecycleOwner {
                val registry = LifecycleRegistry(this)

                override val lifecycle: Lifecycle
                    get() = registry
            }
            setTag(key, lifecycleOwner)
            val registry = lifecycleOwner.lifecycle as LifecycleRegistry
            // Attach moves the registry to CREATED and then through START and RESUME. Detach walks
            // it back through PAUSE, STOP and DESTROYED, clears the tag so a later access builds a
            // new owner, and removes this listener.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    registry.currentState = Lifecycle.State.CREATED
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    // Moving to DESTROYED dispatches ON_DESTROY, which is what runOnDestroy and
                    // LiveData observers react to.
                    registry.currentState = Lifecycle.State.DESTROYED
                    setTag(R.id.custom_view_lifecycle_owner, null)
                    removeOnAttachStateChangeListener(this)
                }

            })
            // If the view is already attached, no attach callback fires for the current
            // attachment, so the state is set straight to RESUMED.
            if (isAttachedToWindow) {
                registry.currentState = Lifecycle.State.RESUMED
            }
        }
        return lifecycleOwner
    }

fun ViewGroup.inflate2(@LayoutRes resId: Int): View = LayoutInflater.from(context)
    .inflate(resId, this, false)

/**
 * The observer is active only while the view is attached; after detach the owner is destroyed and
 * LiveData drops the observer.
 */
fun <T> LiveData<T>.observeWithView(view: View, observer: Observer<T>) =
    observe(view.lifecycleOwner, observer)

/**
 * Runs block once on ON_DESTROY, then unregisters so the observer is not kept.
 */
fun Lifecycle.runOnDestroy(block: () -> Unit) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                block()
                removeObserver(this)
            }
        }
    })
}

/**
 * With once true, block runs on the first ON_RESUME only; otherwise it runs on every resume until
 * ON_DESTROY removes the observer.
 */
fun Lifecycle.observeOnResume(once: Boolean = true, block: () -> Unit) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                block()
                if (once) {
                    removeObserver(this)
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(this)
            }
        }
    })
}

fun View.setOnClickCallback(interval: Long = 500, callback: (View) -> Unit) {
    // Ensures the view can receive clicks even if its layout disabled them.
    if (!isClickable) {
        isClickable = true
    }
    if (!isFocusable) {
        isFocusable = true
    }
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (null == v) {
                return
            }
            val key = R.id.view_last_click_timestamp
            var tag = v.getTag(key)
            // The last accepted click time is stored per view in a tag, so the throttle holds
            // across listener calls. With interval 500, a click at 1000 runs, a click at 1300 is
            // dropped (300 < 500) and leaves the tag at 1000, and a click at 1500 runs.
            val last = tag?.toString()?.toLongOrNull() ?: 0L
            val now = System.currentTimeMillis()
            if (now - last < interval) {
                return
            }
            v.setTag(key, now)
            callback(v)
        }
    })
}
