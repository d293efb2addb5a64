package com.mt.jxf.ui.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View

/**
 * Saves what a view shows as a picture in the gallery.
 */
object ScreenShotUtil {

    /**
     * Draws [view] into a bitmap and stores it as a PNG named after [title] in the device's
     * pictures; returns its URI, or null when the view has no size or the picture could not be
     * written.
     */
    fun captureAndSave(context: Context, view: View, title: String): Uri? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${title}_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val saved = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        bitmap.recycle()
        if (!saved) {
            resolver.delete(uri, null, null)
            return null
        }
        return uri
    }
}
