/*
 * Provides Compose icons and painters that load images, including SVGs and files from the app's
 * assets folder, through Coil. Both SvgIcon overloads draw through Material's Icon, and the
 * path-based one gets its painter from rememberAssetsPainter. rememberAssetsPainter and
 * rememberSvgPainter both hand their arguments to rememberAsyncImagePainter, with onLoading as its
 * transform and onError as its onState callback. Unless a caller passes its own loader, both use
 * the ImageLoader from rememberImageLoader, which is created lazily once and kept in a top-level
 * field for the whole process.
 */
package com.renvovan.rainbowchat.widgt.bubble

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache

/**
 * Passes everything straight to Icon, which tints the painter; by default that is the ambient
 * content color, so a multicolour SVG is drawn in one color unless Color.Unspecified is passed as
 * the tint.
 */
@Composable
fun SvgIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier.size(24.dp),
    tint: Color = LocalContentColor.current,
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}


/**
 * 从assets资源文件夹中加载图标文件并显示。
 *
 * @param path 要加载的asset文件路径
 */
@Composable
fun SvgIcon(
    path: String,
    contentDescription: String?,
    modifier: Modifier = Modifier.size(24.dp),
    tint: Color = LocalContentColor.current,
) {
    Icon(
        painter = rememberAssetsPainter(
            path = path
        ),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

/**
 * 从assets资源文件夹中加载file:///android_asset/类型的文件。
 *
 * @param path 要加载的asset文件路径
 * @param imageLoader 图片加载器
 * @param onLoading 加载状态变换函数
 */
@Composable
fun rememberAssetsPainter(
    path: String,
    imageLoader: ImageLoader = rememberImageLoader(),
    onLoading: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onError: ((AsyncImagePainter.State) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) = rememberAsyncImagePainter(
    model = "file:///android_asset/$path",
    imageLoader = imageLoader,
    transform = onLoading,
    onState = onError,
    contentScale = contentScale,
    filterQuality = filterQuality
)

/**
 * Volatile so that a loader published inside the lock is seen by threads that read this field
 * without taking the lock.
 */
@Volatile
private var sharedImageLoader: ImageLoader? = null

private val imageLoaderLock = Any()

/**
 * 优化的图片加载器，支持SVG和上面的asset资源文件夹下的图片加载。
 */
@Composable
fun rememberImageLoader(context: Context = LocalContext.current) = remember {
    // All call sites share one loader, built once from the application context, so the memory
    // cache and the disk cache directory each have a single owner.
    sharedImageLoader ?: synchronized(imageLoaderLock) {
        // Checked again inside the lock because two callers can both see null before either builds
        // a loader; only the first builds one.
        sharedImageLoader ?: run {
            // The loader outlives any one composition, so it holds the application context rather
            // than the given context, which may be an Activity.
            val appContext = context.applicationContext
            ImageLoader.Builder(appContext)
                .components {
                    // Lets this loader decode SVG data, which the rememberSvgPainter and asset
                    // paths depend on.
                    add(SvgDecoder.Factory())
                }
                .memoryCache {
                    createMemoryCache(appContext)
                }
                .diskCache {
                    // Images are cached on disk under cacheDir/image_cache, and
                    // maxSizePercent(0.02) caps the size of that cache.
                    createDiskCache(appContext)
                }
                .build()
                .also { sharedImageLoader = it }
        }
    }
}

// 自定义内存缓存逻辑
private fun createMemoryCache(context: Context) = MemoryCache.Builder(context)
    .maxSizePercent(0.25) // 缓存大小为25%
    .build()

// Disk缓存配置
private fun createDiskCache(context: Context) = DiskCache.Builder()
    .directory(context.cacheDir.resolve("image_cache"))
    .maxSizePercent(0.02)
    .build()

/**
 * SVG支持的Painter.
 */
@Composable
fun rememberSvgPainter(
    data: Any?,
    imageLoader: ImageLoader = rememberImageLoader(),
    onLoading: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onError: ((AsyncImagePainter.State) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) = rememberAsyncImagePainter(
    model = data,
    imageLoader = imageLoader,
    transform = onLoading,
    onState = onError,
    contentScale = contentScale,
    filterQuality = filterQuality
)
