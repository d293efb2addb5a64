/*
 * Builds the image loader the app uses and sets its shared theme colours. createImageLoader
 * assembles a Coil ImageLoader from three private factories: a memory cache, a disk cache and an
 * OkHttp client. It picks the animated-image decoder by API level. setThemeColor overwrites the
 * theme values in ui.theme and Global.fromApp, so whatever reads them later sees the new values.
 */
package com.live.qiusubasdk

import android.app.Application
import android.os.Build
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.ui.theme.ActiveError
import com.live.qiusubasdk.ui.theme.ActiveSurface
import com.live.qiusubasdk.ui.theme.GradientFour
import com.live.qiusubasdk.ui.theme.GradientOne
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

object Movie {

    /**
     * The cache may grow to a quarter of the memory that Coil's builder works out as available to
     * the app.
     */
    private fun createMemoryCache(application: Application): MemoryCache {
        return MemoryCache.Builder(application).maxSizePercent(0.25).build()
    }

    /**
     * 512L * 1024 * 1024 = 536,870,912 bytes (512 MiB); the L keeps the product in Long. The cache
     * lives under filesDir rather than cacheDir, so the system's cache trimming does not remove
     * it.
     */
    private fun createDiskCache(application: Application): DiskCache {
        return DiskCache.Builder().directory(application.filesDir.resolve("image_cache"))
            .maxSizeBytes(512L * 1024 * 1024).build()
    }

    private fun createHttpClient(): OkHttpClient {
        // OkHttp's default Dispatcher allows 64 requests in total and 5 per host. Copying
        // maxRequests into maxRequestsPerHost raises the per-host limit from 5 to 64.
        val dispatcher = Dispatcher()
        // Let a single host use the whole request limit
        dispatcher.maxRequestsPerHost = dispatcher.maxRequests
        return OkHttpClient.Builder().dispatcher(dispatcher).build()
    }

    fun createImageLoader(app: Application): ImageLoader {
        return ImageLoader.Builder(app).components(ComponentRegistry.Builder().apply {
            // From API 28 the platform ImageDecoder handles animated images. Older devices fall
            // back to Coil's GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }.build()).memoryCache {
            createMemoryCache(app)
        }.diskCache {
            createDiskCache(app)
        }.okHttpClient {
            createHttpClient()
        }.crossfade(true).respectCacheHeaders(false).build()
    }

    /**
     * Writes into top-level theme values and a global flag, so the values apply to anything that
     * reads them afterwards.
     */
    fun setThemeColor(
        themeColor: Color,
        textTitleColor: Color,
        titleBgColor: Brush,
        isApp: Boolean = false
    ) {
        ActiveSurface = themeColor
        ActiveError = textTitleColor
        GradientOne = titleBgColor
        // Both stops read the surface colour, so this is a flat fill. It must run after
        // ActiveSurface is set, or it picks up the previous surface colour.
        GradientFour = Brush.horizontalGradient(
            0.0f to ActiveSurface,
            1.0f to ActiveSurface
        )
        // isApp defaults to false, so a call without it resets Global.fromApp to false.
        Global.fromApp = isApp
    }
}
