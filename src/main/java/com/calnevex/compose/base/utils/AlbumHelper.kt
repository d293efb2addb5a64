/*
 * Copies images and videos into the device's shared Pictures or Movies collections and reports
 * each result to an onFinish callback as a path and a Uri. Every entry point works off the calling
 * thread: a coroutine on Dispatchers.IO for URL downloads, and a new Thread for bitmaps and
 * videos. On Android Q and later the bytes are streamed into a new MediaStore entry, while older
 * versions copy the file into the public directory and let MediaScannerConnection index it. The
 * callback is posted through MainThreadExecutor, the intermediate or source file is then deleted,
 * and exceptions are only logged through SentryLogcatAdapter.
 */
package com.calnevex.compose.base.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import com.calnevex.compose.base.network.CoroutineHttp
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.encodeUtf8

/**
 * Converts the MediaStore uri to a path through getPathFromUri and passes both to the callback;
 * the MediaStore branches of both image savers use it.
 */
private fun invokeWithBitmapPath(onFinishCallback: (String, Uri) -> Unit, context: Context, uri: Uri) {
    onFinishCallback.invoke(context.getPathFromUri(uri), uri)
}

/**
 * Same body as invokeWithBitmapPath, used by saveVideoToAlbum's MediaStore branch.
 */
private fun notifyVideoSaved(onFinishCallback: (String, Uri) -> Unit, context: Context, uri: Uri) {
    onFinishCallback.invoke(context.getPathFromUri(uri), uri)
}

fun Context.saveImageUrlToAlbum(url: String, onFinish: (String, Uri) -> Unit) {
    val imagePath = CacheUtil.getCacheDirectoryPath(this, Environment.DIRECTORY_PICTURES)
    // The download name is the MD5 hex of the URL: 32 characters with no extension. The same URL
    // therefore always targets the same cache file and the same album name.
    val fileName = url.encodeUtf8().md5().hex()
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
        // 将图片下载到本地
        CoroutineHttp.getInstance().download(imagePath, fileName) {
            setUrl(url)
        }

        // The image is saved only if the download left a regular file at this path; otherwise the
        // coroutine ends and onFinish is never called.
        val imageFile = File(imagePath, fileName)
        if (imageFile.exists() && imageFile.isFile) {
            var inputStream: FileInputStream? = null
            var outputStream: OutputStream? = null
            try {
                val mimeType = FileUtil.getMimeTypeFromFile(imageFile)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.name)
                        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    val uri =
                        this@saveImageUrlToAlbum.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: Uri.EMPTY
                    // If no output stream opens, return@launch ends the coroutine before the
                    // delete and the callback, so the cache copy stays; the finally block still
                    // runs.
                    outputStream = (this@saveImageUrlToAlbum.contentResolver.openOutputStream(uri) ?: return@launch)

                    inputStream = SentryFileInputStream.Factory.create(FileInputStream(imageFile), imageFile)

                    FileUtils.copy(inputStream, outputStream)

                    MainThreadExecutor.getInstance().execute {
                        invokeWithBitmapPath(onFinish, this@saveImageUrlToAlbum, uri)
                    }
                } else {
                    // copyTo with overwrite true replaces any album file with the same name, which
                    // here is the URL hash.
                    val albumFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imageFile.name)
                    imageFile.copyTo(albumFile, true)
                    // The scan callback arrives on another thread, and its nullable path and uri
                    // become an empty string and Uri.EMPTY before they reach onFinish.
                    MediaScannerConnection.scanFile(
                        this@saveImageUrlToAlbum,
                        arrayOf(albumFile.absolutePath),
                        arrayOf(mimeType)
                    ) { path, uri ->
                        MainThreadExecutor.getInstance().execute {
                            onFinish.invoke(path ?: "", uri ?: Uri.EMPTY)
                        }
                    }
                }
                // The cache copy can be removed now because the bytes already sit in the
                // MediaStore entry or the album file, even if the scan callback has not fired yet.
                imageFile.delete()
            } catch (e: Exception) {
                SentryLogcatAdapter.e(javaClass.name, e.message.toString())
            } finally {
                // Runs on every exit, including the early return, so any stream opened on Q and
                // later is released even when copying throws.
                inputStream?.close()
                outputStream?.close()
            }
        }
    }
}

fun Context.saveBitmapToAlbum(bitmap: Bitmap, onFinish: (String, Uri) -> Unit) {
    val myRunnable = Runnable {
        var outputStream: OutputStream? = null
        var inputStream: FileInputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            // The name comes from the current millisecond, so two calls in the same millisecond
            // share one cache file and one album name.
            val imageFileName = "${System.currentTimeMillis()}.png"
            val directoryPath = CacheUtil.getCacheDirectoryPath(this@saveBitmapToAlbum, Environment.DIRECTORY_PICTURES)
            val imageFile = File(directoryPath, imageFileName)
            fileOutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(imageFile), imageFile)
            // PNG is lossless, so the quality of 100 does not change the output. The flush that
            // follows puts the bytes in the file before it is reopened for reading.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush() // 刷新FileOutputStream的缓冲区

            val mimeType = FileUtil.getMimeTypeFromFile(imageFile)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.name)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val uri =
                    this@saveBitmapToAlbum.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: Uri.EMPTY
                // If the stream cannot be opened, the Runnable returns early and skips both the
                // callback and the deletion of the temporary PNG.
                outputStream = (this@saveBitmapToAlbum.contentResolver.openOutputStream(uri) ?: return@Runnable)

                inputStream = SentryFileInputStream.Factory.create(FileInputStream(imageFile), imageFile)

                FileUtils.copy(inputStream, outputStream)

                MainThreadExecutor.getInstance().execute {
                    invokeWithBitmapPath(onFinish, this@saveBitmapToAlbum, uri)
                }
            } else {
                val albumFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imageFile.name)
                imageFile.copyTo(albumFile, true)
                MediaScannerConnection.scanFile(
                    this@saveBitmapToAlbum,
                    arrayOf(albumFile.absolutePath),
                    arrayOf(mimeType)
                ) { path, uri ->
                    MainThreadExecutor.getInstance().execute {
                        onFinish.invoke(path ?: "", uri ?: Uri.EMPTY)
                    }
                }
            }
            imageFile.delete()
        } catch (e: Exception) {
            SentryLogcatAdapter.e(this@saveBitmapToAlbum.javaClass.name, e.message.toString())
        } finally {
            // The writer stays open until here, so the PNG is read back while it is still open;
            // only the earlier flush puts its bytes on disk.
            fileOutputStream?.close()
            inputStream?.close()
            outputStream?.close()
        }
    }

    val myThread = Thread(myRunnable)
    myThread.start()
}


fun Context.saveVideoToAlbum(file: File, onFinish: (String, Uri) -> Unit) {
    Thread {
        var inputStream: FileInputStream? = null
        var outputStream: OutputStream? = null
        try {
            val mimeType = FileUtil.getMimeTypeFromFile(file)
            // The branch order is the reverse of the image savers: before Q the file is copied
            // into Movies, and from Q on it goes through MediaStore.Video.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val albumFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), file.name)
                // Without overwrite, copyTo throws when Movies already holds a file with this
                // name. The exception is logged, and because delete is skipped the source file is
                // kept.
                file.copyTo(albumFile)
                MediaScannerConnection.scanFile(
                    this@saveVideoToAlbum,
                    arrayOf(albumFile.absolutePath),
                    arrayOf(mimeType)
                ) { path, uri ->
                    MainThreadExecutor.getInstance().execute {
                        onFinish.invoke(path ?: "", uri ?: Uri.EMPTY)
                    }
                }
            } else {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                    put(MediaStore.Video.Media.MIME_TYPE, mimeType)
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
                // Unlike the image savers, a null insert result ends the thread here, with no
                // callback and the source file kept.
                val uri =
                    this@saveVideoToAlbum.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                        ?: return@Thread
                outputStream = this@saveVideoToAlbum.contentResolver.openOutputStream(uri) ?: return@Thread

                inputStream = SentryFileInputStream.Factory.create(FileInputStream(file), file)

                FileUtils.copy(inputStream, outputStream)

                MainThreadExecutor.getInstance().execute {
                    notifyVideoSaved(onFinish, this@saveVideoToAlbum, uri)
                }
            }
            // The caller's own file is deleted once either branch has saved it.
            file.delete()
        } catch (e: Exception) {
            SentryLogcatAdapter.e(this@saveVideoToAlbum.javaClass.name, e.message.toString())
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }.start()
}
