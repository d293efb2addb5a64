/*
 * Reports download progress for Glide network loads by swapping Glide's URL loader for an OkHttp
 * client whose network interceptor wraps each response body in GlideProgressResponseBody. Callers
 * register a listener under a progress key. The key reaches the interceptor in a request header,
 * or serves as the URL itself when the two are equal. As the body is read, reportProgress looks up
 * the key, throttles by the listener's granularity and posts to the main thread. The maps are
 * shared in the companion, and an entry is dropped on completion, failure or lifecycle
 * destruction.
 */
package com.renvovan.progress

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.renvovan.rainbowchat.network.http.OkHttpDns
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class GlideProgressCore {

    companion object {

        /**
         * Set before the client is built, so installIfNeeded swaps Glide's loader at most once
         * unless replaceGlideProgressOkHttpClient is called directly.
         */
        private var replaced = false

        val progressHeaderName = "GLIDE_PROGRESS_KEY"
        /**
         * Concurrent because the interceptor reads it on OkHttp threads while callers register and
         * clear entries.
         */
        private val progressListeners = ConcurrentHashMap<String, GlideProgressListener<*>>()

        /**
         * Last granularity bucket reported per key, so shouldNotify can skip reads that stay
         * within the same step.
         */
        private val lastPercents = ConcurrentHashMap<String, Long>()

        private fun notifyProgress(
            listener: GlideProgressListener<*>,
            bytesRead: Long,
            contentLength: Long
        ) {
            listener.onProgress(bytesRead, contentLength, bytesRead * 100f / contentLength)
        }

        fun expectProgressUpdate(
            key: String,
            listener: GlideProgressListener<*>,
            lifecycleOwner: LifecycleOwner? = null
        ) {
            progressListeners[key] = listener
            // Without an owner, the entry lives until the load completes or fails and
            // clearProgress runs.
            lifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    clearProgress(key)
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            })
        }

        fun clearProgress(key: String) {
            progressListeners.remove(key)
            lastPercents.remove(key)
        }

        fun withProgressHeader(glideUrl: GlideUrl, key: String): GlideUrl {
            val originalUrl = glideUrl.toString()
            val newHeaderBuilder = LazyHeaders.Builder()
            for ((headerKey, headerValue) in glideUrl.headers) {
                newHeaderBuilder.addHeader(headerKey, headerValue)
            }
            // When the key is the URL string itself, no header is added, because the interceptor
            // falls back to the request URL as the key.
            if (key != glideUrl.toString()) {
                newHeaderBuilder.addHeader(progressHeaderName, key)
            }
            val newHeader = newHeaderBuilder.build()
            return GlideUrl(originalUrl, newHeader)
        }

        /**
         * Build a new [GlideUrl] for the network url.
         *
         * If the [key] is different with the [networkUrl],
         * the headers will contain a progress header carrying the key.
         *
         * @param networkUrl the network url to resource
         * @param key the unique progress key
         * @return a new [GlideUrl] instance
         */
        fun buildProgressUrl(networkUrl: String, key: String): GlideUrl {
            val headersBuilder = LazyHeaders.Builder()
            if (key != networkUrl) {
                headersBuilder.addHeader(progressHeaderName, key)
            }
            return GlideUrl(networkUrl, headersBuilder.build())
        }

        fun installIfNeeded(context: Context) {
            if (replaced) return
            replaceGlideProgressOkHttpClient(context)
        }

        fun replaceGlideProgressOkHttpClient(context: Context,
            onCustomOkHttpClient:((OkHttpClient.Builder)->Unit)? = null
        ) {
            replaced = true
            val registry = Glide.get(context).registry
            val okHttpClient = OkHttpClient.Builder()
                .dns(OkHttpDns.getInstance())
                .addNetworkInterceptor { chain -> interceptProgress(chain) }
                .apply {
                    onCustomOkHttpClient?.invoke(this)
                }
                .build()
            // Replacing the GlideUrl-to-InputStream loader routes every GlideUrl load through this
            // client; loads with no registered key are wrapped but report nothing.
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(okHttpClient)
            )
        }

        private fun interceptProgress(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // Read from the request that reached the network; a request without the header uses
            // its URL as the key.
            val key = response.request.headers[progressHeaderName]
                ?: response.request.url.toString()

            // Wrapping the body means progress is reported as Glide reads the stream, not when the
            // headers arrive.
            return response.newBuilder()
                .body(GlideProgressResponseBody(key, response.body!!))
                .build()
        }

    }

    /**
     * Each response body creates its own instance, so each has its own handler while the maps stay
     * shared.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Notifies only when the progress reaches a new granularity step
    private fun shouldNotify(key: String, bytesRead: Long, contentLength: Long, percentage: Float): Boolean {
        // Always notifies with zero granularity, when nothing has been read yet, or on the read
        // that reaches the full length.
        if (percentage != 0f && bytesRead != 0L && contentLength != bytesRead) {
            // Bucket index, e.g. granularity 5 and 130 of 1000 bytes gives 13 / 5 = 2.6, truncated
            // to 2; at 160 bytes it becomes 3 and a callback fires.
            val currPercent = (bytesRead * 100f / contentLength / percentage).toLong()
            val lastPercent = lastPercents[key]
            if (lastPercent == null || currPercent != lastPercent) {
                lastPercents[key] = currPercent
                return true
            }
            return false
        }
        return true
    }

    fun reportProgress(key: String, bytesRead: Long, contentLength: Long) {
        val listener = progressListeners[key] ?: return
        // Clearing at full length removes the map entry, but the local listener reference still
        // delivers this last update.
        if (contentLength <= bytesRead) {
            clearProgress(key)
        }
        if (shouldNotify(key, bytesRead, contentLength, listener.granularity)) {
            // Reads happen on OkHttp threads, while listeners may touch views, so the callback is
            // posted to the main looper.
            mainHandler.post { notifyProgress(listener, bytesRead, contentLength) }
        }
    }

}
