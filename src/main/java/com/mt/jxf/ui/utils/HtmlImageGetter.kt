package com.mt.jxf.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the images of HTML text shown in [textView]: each <img> gets an empty drawable at once,
 * filled when Glide has the bitmap, after which the text view is redrawn. With [fitWidth] an image
 * wider than the text view is scaled down to its width.
 */
class HtmlImageGetter(
    private val fitWidth: Boolean,
    private val context: Context,
    private val textView: TextView
) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = LevelListDrawable()
        if (source.isNullOrEmpty()) return holder
        Glide.with(context).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val drawable = BitmapDrawable(context.resources, resource)
                var width = resource.width
                var height = resource.height
                val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
                if (fitWidth && maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width
                    width = maxWidth
                }
                holder.addLevel(1, 1, drawable)
                holder.setBounds(0, 0, width, height)
                holder.level = 1
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return holder
    }
}
