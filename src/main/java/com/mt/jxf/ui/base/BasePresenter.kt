/*
 * Connects a presenter to a lifecycle owner that is also its view. onCreate stores the owner as
 * view, registers on RxBus and then calls onInit. onDestroy calls clear(), then onDestroyed,
 * unregisters from RxBus and drops the view. The other lifecycle events are forwarded to empty
 * open hooks.
 */
package com.mt.jxf.ui.base

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import com.welvarix.sport.sdk.core.data.AutomaticallyCancelCoroutine
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.ui.utils.RxLifecycleUtils
import com.uber.autodispose.AutoDisposeConverter
import kotlin.jvm.JvmField

open class BasePresenter<V : BaseView> : IPresenter<V>, AutomaticallyCancelCoroutine() {

    @JvmField
    var view: V? = null

    open fun onInit() {}

    open fun onDestroyed() {

    }

    open fun onPaused() {

    }

    open fun onResumed() {

    }

    open fun onStarted() {

    }

    open fun onStopped() {

    }

    /**
     * This method is not open, so subclasses cannot opt out of RxBus. Registration and
     * unregistration both check it, which keeps them paired.
     */
    fun needsRxBus(): Boolean = true

    override fun loadData() {

    }

    override fun isLoggedIn(): Boolean {
        return false
    }

    override fun isRefreshing(): Boolean {
        return false
    }

    override fun onRangeChanged(pageIndex: Int, pageSize: Int) {

    }

    /**
     * The converter is built from the current view, so view is null before onCreate and after
     * onDestroy.
     */
    fun <T> bindToLifecycle(): AutoDisposeConverter<T> {
        return RxLifecycleUtils.autoDisposeConverter(view)
    }

    @CallSuper
    override fun onCreate(owner: LifecycleOwner) {
        // The owner is expected to implement V; because V is erased, this cast is unchecked and
        // cannot fail here.
        view = owner as V
        if (needsRxBus()) {
            RxBus.get().register(this)
        }
        onInit()
    }

    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
        // Inherited cleanup runs before the subclass hook, and both run while view is still set,
        // so onDestroyed can still reach the view.
        clear()
        onDestroyed()
        if (needsRxBus()) {
            RxBus.get().unregister(this)
        }
        view = null
    }

    override fun onPause(owner: LifecycleOwner) {
        onPaused()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResumed()
    }

    override fun onStart(owner: LifecycleOwner) {
        onStarted()
    }

    override fun onStop(owner: LifecycleOwner) {
        onStopped()
    }
}
