/*
 * Binding adapters for loading placeholders and animated images. One shows or hides a
 * ShimmerFrameLayout together with its shimmer effect. The other loads a drawable resource through
 * Glide and starts it if it is animatable.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

object BindingAdapters {
    @BindingAdapter("shimmerVisible")
    @JvmStatic
    fun setShimmerVisible(shimmerFrameLayout: ShimmerFrameLayout, isVisible: Boolean) {
        // When shown, the shimmer is turned on with its animation. When hidden, the layout becomes
        // invisible but keeps its space, and the shimmer is hidden only if it is currently
        // showing.
        if (isVisible) {
            shimmerFrameLayout.visible()
            shimmerFrameLayout.showShimmer(true)
        } else {
            shimmerFrameLayout.invisible()
            if (shimmerFrameLayout.isShimmerVisible) {
                shimmerFrameLayout.hideShimmer()
            }
        }
    }

    @BindingAdapter("glideWebpAnimation")
    @JvmStatic
    fun loadWebpAnimation(imageView: ImageView, drawableRes: Int) {
        // Both caches are skipped and no transform is applied, so each bind loads the resource
        // afresh and the drawable is not altered.
        Glide.with(imageView.context)
            .asDrawable()
            .load(drawableRes)
            .placeholder(android.R.color.transparent)
            .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁碟快取
            .skipMemoryCache(true) // 禁用記憶體快取
            .dontTransform() // 禁用圖像轉換
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false // 返回 false 讓 Glide 處理錯誤渲染
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Only drawables that are Animatable are started; returning false lets Glide
                    // still put the drawable into the ImageView.
                    if (resource is Animatable) {
                        (resource as Animatable).start() // 啟動動畫
                    }
                    return false
                }
            })
            .into(imageView)
    }
}
