package com.renvovan.rainbowchat.media.core

import androidx.lifecycle.Lifecycle
import com.renvovan.rainbowchat.media.utils.disposeOnLifecycle
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An RxJava observer that is its own Disposable and is disposed when the given lifecycle is
 * destroyed; subclasses override only the callbacks they need.
 */
open class ObserverAdapter(private val lifecycle: Lifecycle?) : Observer<Any>, Disposable {
    private var upstream: Disposable? = null
    @Volatile
    private var disposed = false

    override fun onSubscribe(d: Disposable) {
        upstream = d
        if (disposed) d.dispose() else d.disposeOnLifecycle(lifecycle)
    }

    override fun onNext(t: Any) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    override fun dispose() {
        disposed = true
        upstream?.dispose()
    }

    override fun isDisposed(): Boolean = disposed
}
