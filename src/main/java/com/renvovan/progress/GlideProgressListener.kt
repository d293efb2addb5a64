/*
 * Base callback type for progress loads: onProgress must be implemented, granularity sets the
 * percent step between updates (1 by default), and the result hooks do nothing unless overridden.
 */
package com.renvovan.progress

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

abstract class GlideProgressListener<T> {
    abstract fun onProgress(bytesRead: Long, contentLength: Long, percentage: Float)
    open val granularity: Float
        get() = 1f
    open fun onResourceReady(
        resource: T?,
        model: Any?,
        target: Target<T>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ) {
    }

    open fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>?,
        isFirstResource: Boolean
    ) {
    }
}
