/*
 * Manages the app's cache directories, preferring the external cache when external storage is
 * mounted, and can clear both caches or report their combined size as formatted text.
 */
package com.calnevex.compose.base.utils

import android.content.Context

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheUtil {
	fun clearCache(context: Context) {
		FileUtil.deleteFile(context.cacheDir)
		if (FileUtil.isExternalStorageMounted()) FileUtil.deleteFile(context.externalCacheDir)
	}

	/**
	 * The named subdirectory is created if it is absent.
	 */
	fun getCacheDirectory(context: Context, name: String): File {
		val cacheDir: File
		if (FileUtil.isExternalStorageMounted()) {
			cacheDir = File(context.externalCacheDir, name)
			cacheDir.mkdirs()
		} else {
			cacheDir = File(context.cacheDir, name)
			cacheDir.mkdirs()
		}
		return cacheDir
	}

	fun getCacheDirectoryPath(context: Context, name: String): String {
		return getCacheDirectory(context, name).absolutePath
	}

	suspend fun getTotalSize(context: Context): String {
		// Runs on the IO dispatcher, adds the external cache size to the internal one only when
		// storage is mounted, then formats the total.
		return withContext(Dispatchers.IO) {
			var size = FileUtil.getFolderSize(context.cacheDir)
			if (FileUtil.isExternalStorageMounted()) {
				context.externalCacheDir?.let { size += FileUtil.getFolderSize(it) }
			}
			FileUtil.formatFileSize(size.toDouble())
		}
	}
}
