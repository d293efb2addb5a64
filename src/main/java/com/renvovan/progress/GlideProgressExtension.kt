/*
 * Extension entry points that start a Glide load with progress reporting. Every overload ends in
 * RequestBuilder.loadWithProgressCustomKey. It installs the progress client, prepares the optional
 * ProgressBar and TextView, and registers a listener that drives those views and forwards to the
 * caller's. It then loads a URL carrying the key header and adds a RequestListener that hides the
 * views and clears the key on success or failure. The RequestManager variants first pick a
 * Drawable resource type with asDrawable.
 */
package com.renvovan.progress

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.UUID

/**
 * Wraps the string in a GlideUrl and takes the random-key path below.
 */
fun <T> RequestBuilder<T>.loadWithProgress(
    context: Context,
    networkUrl: String,
    listener: GlideProgressListener<T>? = null,
    lifecycleOwner: LifecycleOwner? = null,
    progressBar: ProgressBar? = null,
    progressTextView: TextView? = null
): RequestBuilder<T> {
    return loadWithProgress(
        context,
        GlideUrl(networkUrl),
        listener,
        lifecycleOwner,
        progressBar,
        progressTextView
    )
}

fun <T> RequestBuilder<T>.loadWithProgress(
    context: Context,
    glideUrl: GlideUrl,
    listener: GlideProgressListener<T>? = null,
    lifecycleOwner: LifecycleOwner? = null,
    progressBar: ProgressBar? = null,
    progressTextView: TextView? = null
): RequestBuilder<T> {
    // A fresh UUID per call keeps two loads of the same URL from sharing one listener entry, and
    // because it never equals the URL, the key always travels in a header.
    return loadWithProgressCustomKey(context, glideUrl, listener, lifecycleOwner, progressBar, progressTextView, UUID.randomUUID().toString())
}

fun <T> RequestBuilder<T>.loadWithProgressCustomKey(
    context: Context,
    networkUrl: String,
    listener: GlideProgressListener<T>? = null,
    lifecycleOwner: LifecycleOwner? = null,
    progressBar: ProgressBar? = null,
    progressTextView: TextView? = null,
    progressKey: String?
): RequestBuilder<T> {
    return loadWithProgressCustomKey(
        context,
        GlideUrl(networkUrl),
        listener,
        lifecycleOwner,
        progressBar,
        progressTextView,
        progressKey
    )
}

/**
 * The listener is registered before the builder is returned, so it is in the map by the time the
 * request runs and the interceptor reports bytes.
 */
fun <T> RequestBuilder<T>.loadWithProgressCustomKey(
    context: Context,
    glideUrl: GlideUrl,
    listener: GlideProgressListener<T>? = null,
    lifecycleOwner: LifecycleOwner? = null,
    progressBar: ProgressBar? = null,
    progressTextView: TextView? = null,
    progressKey: String?
): RequestBuilder<T> {
    // Ensures the OkHttp loader with the progress interceptor is in place before any request is
    // built.
    GlideProgressCore.installIfNeeded(context)

    // A null key falls back to the URL string, which then gets no header and matches the
    // interceptor's URL fallback.
    val key = progressKey ?: glideUrl.toString()
    // Resets the bar to a determinate 0 to 100 scale to match the integer percentage written in
    // onProgress.
    progressBar?.apply {
        visibility = View.VISIBLE
        isIndeterminate = false
        max = 100
        progress = 0
    }
    progressTextView?.apply {
        visibility = View.VISIBLE
        text = "0%"
    }
    GlideProgressCore.expectProgressUpdate(key, object : GlideProgressListener<T>() {
        override val granularity: Float
            get() {
                // Uses the caller's step size when one is given, otherwise the base default of 1
                // percent.
                return listener?.granularity ?: super.granularity
            }
        override fun onProgress(bytesRead: Long, contentLength: Long, percentage: Float) {
            // Truncates, so 99.7 shows as 99 until the final read reports 100.
            progressBar?.progress = percentage.toInt()
            progressTextView?.text = "${percentage.toInt()}%"
            listener?.onProgress(bytesRead, contentLength, percentage)
        }
    }, lifecycleOwner)
    return this.load(GlideProgressCore.withProgressHeader(glideUrl, key))
        .addListener(object : RequestListener<T> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<T>,
                isFirstResource: Boolean
            ): Boolean {
                // Hides the views and drops the key, so a later load under the same key starts
                // fresh.
                progressBar?.visibility = View.GONE
                progressTextView?.visibility = View.GONE
                GlideProgressCore.clearProgress(key)
                listener?.onLoadFailed(e, model, target, isFirstResource)
                // Returning false leaves Glide to handle the failure as usual, such as showing an
                // error placeholder.
                return false
            }

            override fun onResourceReady(
                resource: T & Any,
                model: Any,
                target: Target<T>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                progressTextView?.visibility = View.GONE
                // Clearing again is harmless if reportProgress already removed the key at full
                // length.
                GlideProgressCore.clearProgress(key)
                listener?.onResourceReady(resource, model, target, dataSource, isFirstResource)
                // Returning false lets Glide still deliver the resource to the target.
                return false
            }
        })
}


fun RequestManager.loadWithProgress(
    context: Context,
    networkUrl: String,
    listener: GlideProgressListener<Drawable>? = null,
    lifecycleOwner: LifecycleOwner? = null,
    progressBar: ProgressBar? = null,
    progressTextView: TextView? = null
): RequestBuilder<Drawable> {
    // asDrawable fixes the resource type, so the generic RequestBuilder overloads can be reused.
    return this.asDrawable().loadWithProgress(context, networkUrl, listener, lifecycleOwner, progressBar, progressTextView)
}

fun RequestManager.loadWithProgress(
    context: Context,
    glideUrl: GlideUrl,
    listener: GlideProgressListener<Drawable>? = null,
    lifecycleOwner: LifecycleOwner? = null,
    progressBar: ProgressBar? = null,
    progressTextView: TextView? = null
): RequestBuilder<Drawable> {
    return this.asDrawable().loadWithProgress(context, glideUrl, listener, lifecycleOwner, progressBar, progressTextView)
}

fun RequestManager.loadWithProgressCustomKey(
    context: Context,
    networkUrl: String,
    listener: GlideProgressListener<Drawable>? = null,
    lifecycleOwner: LifecycleOwner? = null,
    progressBar: ProgressBar? = null,
    progressTextView: TextView? = null,
    progressKey: String?
): RequestBuilder<Drawable> {
    return this.asDrawable().loadWithProgressCustomKey(context, networkUrl, listener, lifecycleOwner, progressBar, progressTextView, progressKey)
}

fun RequestManager.loadWithProgressCustomKey(
    context: Context,
    glideUrl: GlideUrl,
    listener: GlideProgressListener<Drawable>? = null,
    lifecycleOwner: LifecycleOwner? = null,
    progressBar: ProgressBar? = null,
    progressTextView: TextView? = null,
    progressKey: String?
): RequestBuilder<Drawable> {
    return this.asDrawable().loadWithProgressCustomKey(context, glideUrl, listener, lifecycleOwner, progressBar, progressTextView, progressKey)
}
