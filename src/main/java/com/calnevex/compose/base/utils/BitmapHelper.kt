/*
 * Decodes images from file paths or content/file URIs and turns document, content and file URIs
 * into filesystem paths. Both decoders estimate the decoded size as width × height × 4 bytes. When
 * that exceeds maxBitmapBytes, or a targetWidth is given, they shrink the image, keeping its
 * aspect ratio. getPathFromUri handles media and downloads document URIs and plain content URIs
 * through contentResolverQueryPath, which reads the MediaStore DATA column. Decode failures are
 * logged through SentryLogcatAdapter and give null.
 */
package com.calnevex.compose.base.utils

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore

import io.sentry.android.core.SentryLogcatAdapter

import java.io.IOException

import kotlin.math.sqrt

/**
 * 64 × 1024 × 1024 = 67,108,864 bytes, the pixel budget compared against width × height × 4.
 */
const val maxBitmapBytes = 64F * 1024F * 1024F // = 64 MB

/**
 * Gives the DATA column of the first matching row, or "" when the query returns no cursor or no
 * rows; the finally block closes the cursor on every path.
 */
fun Context.contentResolverQueryPath(uri: Uri, selection: String = ""): String {
	val cursor = contentResolver.query(uri, null, selection, null, null)
	cursor?.let {
		try {
			return if (it.moveToFirst()) it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA)) else ""
		} finally {
			it.close()
		}
	}
	return ""
}

fun Context.getBitmapFromPath(path: String, targetWidth: Int = 0): Bitmap? {
	try {
		val bitmapOptions = BitmapFactory.Options()
		// The first decode only fills outWidth and outHeight, without allocating pixels.
		bitmapOptions.inJustDecodeBounds = true
		val picturePath = path
		BitmapFactory.decodeFile(picturePath, bitmapOptions)
		val bitmapBytes = bitmapOptions.outWidth * bitmapOptions.outHeight * 4
		bitmapOptions.inJustDecodeBounds = false
		if (bitmapBytes > maxBitmapBytes || targetWidth > 0) {
			// The square root spreads the reduction over both axes: 8000×6000 needs 192,000,000
			// bytes, so the ratio is sqrt(67,108,864 / 192,000,000) ≈ 0.591, giving a width of
			// about 4730.
			val scaleRatio = sqrt(maxBitmapBytes / bitmapBytes.toFloat())
			val scaledWidth = (bitmapOptions.outWidth * scaleRatio).toInt()
			bitmapOptions.inScaled = true
			// BitmapFactory scales by inTargetDensity / inDensity, so using the source width as
			// inDensity makes the target density the output width in pixels.
			bitmapOptions.inDensity = bitmapOptions.outWidth
			bitmapOptions.inTargetDensity = if (targetWidth > 0) targetWidth.coerceAtMost(scaledWidth) else scaledWidth
		}
		return BitmapFactory.decodeFile(picturePath, bitmapOptions)
	} catch (ex: Exception) {
		SentryLogcatAdapter.e(this.javaClass.name, ex.message.toString())
	}

	return null
}

fun Context.getBitmapFromUri(uri: Uri, targetWidth: Int = 0): Bitmap? {

	// ImageDecoder is only available from Android P.
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
		return null
	}

	if (uri.scheme == "content" || uri.scheme == "file") {
		try {
			val source = ImageDecoder.createSource(contentResolver, uri)
			return ImageDecoder.decodeBitmap(source) { imageDecoder, imageInfo, _ ->
				val bitmapBytes = imageInfo.size.width * imageInfo.size.height * 4
				if (bitmapBytes > maxBitmapBytes || targetWidth > 0) {
					val actualWidth = imageInfo.size.width
					val actualHeight = imageInfo.size.height
					val maxWidth = sqrt(maxBitmapBytes / bitmapBytes.toFloat()) * actualWidth
					// Example: 4000×3000 with targetWidth 1000 fits the budget, but maxWidth ≈
					// 4730, so the width becomes 1000, the ratio 0.25 and the height 750.
					var desiredWidth = if (targetWidth > 0) targetWidth.toFloat().coerceAtMost(maxWidth) else maxWidth
					val scaleRatio = desiredWidth / actualWidth.toFloat()
					desiredWidth = actualWidth * scaleRatio
					val desiredHeight = actualHeight * scaleRatio
					imageDecoder.setTargetSize(desiredWidth.toInt(), desiredHeight.toInt())
				}
				// The software allocator gives a bitmap whose pixels live in ordinary memory
				// instead of a hardware bitmap.
				imageDecoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
			}
		} catch (ex: IOException) {
			SentryLogcatAdapter.e(this.javaClass.name, ex.message.toString())
			return null
		}
	} else {
		return null
	}
}

fun Context.getPathFromUri(uri: Uri): String {

	// DocumentProvider
	if (DocumentsContract.isDocumentUri(this, uri)) {
		val docID = DocumentsContract.getDocumentId(uri)
		if ("com.android.providers.media.documents".equals(uri.authority)) {
			// Split at colon, use second item in the array
			val id = docID.split(":")[1]
			val selector = MediaStore.Images.Media._ID + "=" + id
			return contentResolverQueryPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selector)
		} else if ("com.android.providers.downloads.documents".equals(uri.authority)) {
			val contentUri = ContentUris.withAppendedId(
				Uri.parse("content://downloads/public_downloads"), docID.toLongOrNull() ?: return ""
			)
			return contentResolverQueryPath(contentUri)
		}
	} else if ("content".equals(uri.scheme, ignoreCase = true)) {
		return contentResolverQueryPath(uri)
	} else if ("file".equals(uri.scheme, ignoreCase = true)) {
		return uri.path.toString()
	}
	return ""
}
