/*
 * Supplies data-binding attributes that put images into ImageViews. loadImage builds one Glide
 * request from whichever of its five attributes are set, and setImageDrawable sets a drawable
 * directly. setImageUrl calls loadImage with the same arguments for use from code.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageViewBindingAdapter {
    /**
     * Loads [url] (an address or a drawable resource) with Glide. [placeholder] shows while
     * loading and on failure, [error] replaces it on failure; [circle] crops to a circle,
     * otherwise [radiusDp] rounds the corners.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "radius", "error", "circle"], requireAll = false)
    fun loadImage(
        view: ImageView,
        url: Any?,
        placeholder: Int?,
        radiusDp: Int?,
        error: Drawable?,
        circle: Boolean?
    ) {
        var request = Glide.with(view).load(url)
        // Both null and 0 mean that no placeholder is set.
        if (placeholder != null && placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder)
        }
        if (error != null) request = request.error(error)
        // circle is checked first, so when it is true radiusDp is ignored.
        request = when {
            circle == true -> request.circleCrop()
            // Converts dp to pixels and truncates the result. For example, 8 dp at density 2.75
            // gives 22 px, and 5 dp at density 1.5 gives 7.5, which truncates to 7 px. A null,
            // zero or negative radius leaves the corners square.
            radiusDp != null && radiusDp > 0 ->
                request.transform(RoundedCorners((radiusDp * view.resources.displayMetrics.density).toInt()))
            else -> request
        }
        // Glide replaces any earlier request on this view, so rebinding with a new url drops the
        // old load.
        request.into(view)
    }

    @JvmStatic
    fun setImageUrl(
        view: ImageView,
        url: Any?,
        placeholder: Int?,
        radiusDp: Int?,
        error: Drawable?,
        circle: Boolean?
    ) = loadImage(view, url, placeholder, radiusDp, error, circle)

    @JvmStatic
    @BindingAdapter("imageDrawable")
    fun setImageDrawable(view: ImageView, drawable: Drawable?) {
        // A null drawable clears the image.
        view.setImageDrawable(drawable)
    }
}
