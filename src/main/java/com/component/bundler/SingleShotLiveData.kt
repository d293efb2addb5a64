/*
 * A MutableLiveData that accepts a single observer. The first observe or observeForever call flips
 * emitted. After that, later observer registrations and every setValue or postValue call are
 * silently ignored.
 */
package com.component.bundler

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

@PublishedApi
internal class SingleShotLiveData<T>(initialValue: T? = null) : MutableLiveData<T>() {
    companion object {
        private const val TAG = "SingleShotLiveData"
    }

    // Set once the first observer is attached; afterwards no further observers or values are accepted.
    private val emitted = AtomicBoolean(false)

    /**
     * This block runs after emitted is initialised, so the overridden setValue sees false and
     * accepts the value. A null default is still set as the value, so the observer receives null.
     */
    init {
        value = initialValue
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (emitted.compareAndSet(false, true)) super.observe(owner, Observer {
            observer.onChanged(it)
            removeObserver(observer)
        })
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        // The wrapper removes itself after its first onChanged, so the forever observer gets at
        // most one value.
        if (emitted.compareAndSet(false, true)) super.observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                removeObserver(this)
            }
        })
    }

    override fun postValue(value: T?) {
        if (!emitted.get()) super.postValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        if (!emitted.get()) super.setValue(value)
    }
}
