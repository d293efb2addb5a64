/*
 * Adapts Glide to the ImageEngine interface: one blocking call returns a Bitmap decoded at the
 * requested size, and three asynchronous calls load a Uri straight into an ImageView as a plain
 * image, as an animated GIF with a cross-fade, or as a still Bitmap. No state is shared; each call
 * starts a fresh Glide request bound to the given context.
 */
package com.live.shuoqiudi.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine

import java.util.concurrent.ExecutionException

/**
 * 图片加载工具类，需要实现ImageEngine
 */
class GlideEngine : ImageEngine {
    /**
     * get() blocks until Glide finishes decoding, so this must run off the main thread; an
     * interrupt or a failed load surfaces as the declared exceptions.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        return Glide.with(context).asBitmap() // Glide可以根据你的请求加载GIF和静态图，这里强制Glide去加载Bitmap
            .load(uri) // 你可以传入一个uri
            .submit(width, height) // 这里可以指定你想要的缩略图大小
            .get()
    }

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context) // 如果有的话，最好传入一个Activity、Fragment，或者View
            .load(uri) // 你可以传入一个uri
            .into(imageView) // 传入你的ImageView
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context) // 如果有的话，最好传入一个Activity、Fragment，或者View
            .asGif() // 这里强制Glide去加载GIF图。可不写。如果不是GIF将不显示
            .load(gifUri) // 你可以传入一个uri
            .transition(DrawableTransitionOptions.withCrossFade()) // 指定一个过渡动画
            .into(imageView) // 传入你的ImageView
    }

    /**
     * For a GIF, asBitmap decodes a single still frame instead of the animation.
     */
    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context) // 如果有的话，最好传入一个Activity、Fragment，或者View
            .asBitmap() // 这里强制Glide去加载Bitmap。可不写。若是不写且是GIF文件，将显示具体的GIF图
            .load(gifUri) // 你可以传入一个uri
            .into(imageView) // 传入你的ImageView
    }
}
