/*
 * Runs on the IO dispatcher: reads only the image bounds, decodes at a power-of-two sample, lowers
 * JPEG quality until the result fits, then Base64-encodes it without line breaks.
 */
package com.mt.jxf.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片压缩：按边长缩小后以 JPEG 压到限定大小以内，再转成 Base64（上传二维码等图片用）
 */
object ImageCompressor {

    private const val MAX_SIDE = 1280
    private const val MAX_BYTES = 500 * 1024

    /**
     * @return 压缩后图片的 Base64，路径为空或图片读不出时为 null
     */
    suspend fun compressAndEncodeImage(context: Context, path: String): String? = withContext(Dispatchers.IO) {
        if (path.isEmpty()) return@withContext null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@withContext null
        var sample = 1
        // Halves until the longer side fits in MAX_SIDE; e.g. 4000×3000 tries 4000, 2000, then
        // 1000 at sample 4.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return@withContext null
        val out = ByteArrayOutputStream()
        var quality = 90
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > MAX_BYTES && quality > 10)
        bitmap.recycle()
        Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
