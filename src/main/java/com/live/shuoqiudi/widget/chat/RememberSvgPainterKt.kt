@file:JvmName("RememberSvgPainterKt")

package com.live.shuoqiudi.widget.chat

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/**
 * The default modifier only sets a 24dp size, so a caller who passes another modifier must size
 * the icon too. Icon paints with tint, which defaults to LocalContentColor, so the image's own
 * colours are replaced unless Color.Unspecified is passed.
 */
@Composable
fun SvgIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier.size(24.dp),
    tint: androidx.compose.ui.graphics.Color = LocalContentColor.current
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

/**
 * 便捷的 SVG Icon 组件
 * 组合使用 rememberAssetsPainter 和 Icon
 */
@Composable
fun SvgIconFromPath(
    path: String,
    contentDescription: String?,
    modifier: Modifier = Modifier.size(24.dp),
    tint: androidx.compose.ui.graphics.Color = LocalContentColor.current
) {
    // Each call loads through its own default loader from rememberImageLoader, because none is
    // passed here.
    val painter = rememberAssetsPainter(path = path)
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

/**
 * 从 assets 目录加载图片资源
 * @param path assets 目录下的相对路径
 */
@Composable
fun rememberAssetsPainter(
    path: String,
    loader: ImageLoader = rememberImageLoader(),
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): AsyncImagePainter {
    val model = "file:///android_asset/$path"
    return rememberAsyncImagePainter(
        model = model,
        imageLoader = loader,
        transform = transform,
        onState = onState,
        contentScale = contentScale,
        filterQuality = filterQuality,
    )
}

/**
 * 创建支持 SVG 的 ImageLoader
 * @param context 用于构建 ImageLoader 和缓存的 Context
 */
@Composable
fun rememberImageLoader(
    context: Context = LocalContext.current
): ImageLoader = com.renvovan.rainbowchat.widgt.bubble.rememberImageLoader(context)

/**
 * 自定义 SVG Painter
 * 使用 Coil 加载和缓存 SVG 图片
 * 默认的 ImageLoader 带有内存与磁盘两级缓存
 *
 * @param model 图片模型，可以是 "file:///android_asset/path" 格式的字符串
 */
@Composable
fun rememberSvgPainter(
    model: Any?,
    loader: ImageLoader = rememberImageLoader(),
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): AsyncImagePainter {
    // Unlike rememberAssetsPainter, the model is passed on unchanged, so the caller builds any
    // asset URI.
    return rememberAsyncImagePainter(
        model = model,
        imageLoader = loader,
        transform = transform,
        onState = onState,
        contentScale = contentScale,
        filterQuality = filterQuality,
    )
}
