/*
 * Keeps one loading dialog per key in a singleton map, keyed by the hashCode of a tag or, with no
 * tag, of the activity. showLoading creates or reuses a dialog and shows it, hideLoading dismisses
 * and drops it after 200 ms on the main thread, isShowing reads its state, and clearLoading sweeps
 * out dialogs whose activity is gone. All map access holds one lock.
 */
package com.norvonor.runtime.widget.loading

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

// 管理器类
@StabilityInferred(parameters = 0)
class LoadingHandler private constructor() {

    /**
     * Keys are Int hash codes, so tags with equal hashCode share one dialog.
     */
    private val loadingMap = HashMap<Any, LoadingDialog>()

    private val lock = Any()

    companion object {
        val instance: LoadingHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LoadingHandler() }
    }

    fun clearLoading() {
        synchronized(lock) {
            val iterator = loadingMap.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                try {
                    val loadingDialog = entry.value
                    val activity = loadingDialog.activity
                    if (activity == null) {
                        loadingDialog.dismiss()
                        iterator.remove()
                    } else if (activity.isFinishing || activity.isDestroyed) {
                        loadingDialog.dismiss()
                        iterator.remove()
                    }
                } catch (e: Exception) {
                    // An entry whose dismiss or activity check throws is still dropped, so one
                    // broken dialog cannot stay in the map.
                    iterator.remove()
                }
            }
        }
    }


    fun hideLoading(tag: Any?, mActivity: FragmentActivity?) {
        // Runs after 200 ms on the main thread, and a null tag does nothing, so a dialog shown
        // without a tag, keyed by its activity, is not reached here.
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (tag != null) {
                    synchronized(lock) {
                        val tempLoading = loadingMap[tag.hashCode()]
                        if (mActivity != null && !(mActivity.isFinishing || mActivity.isDestroyed)) {
                            if (tempLoading != null) {
                                tempLoading.dismiss()
                            }
                        }
                        // The entry is dropped even when the activity is null or finishing and the
                        // dialog was not dismissed.
                        loadingMap.remove(tag.hashCode())
                    }
                }
            }
    }

    fun isShowing(tag: Any?, ): Boolean {
        if (tag != null) {
            synchronized(lock) {
                val tempLoading = loadingMap[tag.hashCode()]
                return tempLoading?.isShowing ?: false
            }
        }
        return false
    }

    @JvmOverloads
    fun showLoading(mActivity: Activity? = null, animateSrc: String? = null, tag: Any? = null): LoadingDialog? {
        synchronized(lock) {
            if (mActivity == null) {
                return null
            }
            if (mActivity.isFinishing || mActivity.isDestroyed) {
                return null
            }
            // Example: showLoading(activity, src, "a") called twice maps both calls to
            // "a".hashCode(), so the second call reuses the first dialog, only updating animateSrc
            // and calling show again.
            val tagKey = tag?.hashCode() ?: mActivity.hashCode()
            val tempLoading = loadingMap[tagKey]
            if (tempLoading == null) {
                val loading = LoadingDialog(mActivity, animateSrc)
                loadingMap[tagKey] = loading
            }
            val pLoading = loadingMap[tagKey]
            pLoading?.apply {
                this.animateSrc = animateSrc
                show()
            }
            return pLoading
        }
    }
}
