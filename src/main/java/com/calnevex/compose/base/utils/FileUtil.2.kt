package com.calnevex.compose.base.utils

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.util.Base64
import android.webkit.MimeTypeMap
import com.calnevex.compose.base.ComposeUi
import com.calnevex.compose.base.provider.BaseContentProvider
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.nio.file.Files
import java.util.Locale

object FileUtil {

    /**
     * Deletes the file, or every file below the directory; the directories themselves are kept.
     */
    fun deleteFile(file: File?) {
        // A null file is ignored. A directory whose listing returns null is left untouched.
        if (file != null) {
            if (file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (child in files) {
                        deleteFile(child)
                    }
                }
            } else {
                file.delete()
            }
        }
    }

    fun encodeBase64(bytes: ByteArray): String {
        // DEFAULT wraps the output with line breaks and ends it with a newline.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    fun binaryBytesToString(bytes: ByteArray, charset: Charset): String {
        return binaryStrToString(String(bytes, charset))
    }

    fun bytesToString(bytes: ByteArray, charset: Charset): String {
        return String(bytes, charset)
    }

    /**
     * Close errors are printed, never thrown; null is a no-op.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun readAssetText(context: Context, fileName: String): String {
        var inputStream: InputStream? = null
        var bufferedReader: BufferedReader? = null
        val stringBuilder = StringBuilder()
        try {
            val assetManagerSdk = context.assets
            inputStream = assetManagerSdk.open(fileName)
            bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while ((bufferedReader.readLine().also { line = it }) != null) {
                stringBuilder.append(line)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            closeQuietly(inputStream)
            closeQuietly(bufferedReader)
        }
        return stringBuilder.toString()
    }

    fun readDefaultAssetText(fileName: String): String {
        var inputStream: InputStream? = null
        var bufferedReader: BufferedReader? = null
        val stringBuilder = StringBuilder()
        try {
            // ComposeUi's context is preferred; BaseContentProvider's context is used only when it
            // is null.
            val context: Context = ComposeUi.getContext() ?: BaseContentProvider.getContext()
            val assetManagerSdk = context.assets
            inputStream = assetManagerSdk.open(fileName)
            bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while ((bufferedReader.readLine().also { line = it }) != null) {
                stringBuilder.append(line)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            closeQuietly(inputStream)
            closeQuietly(bufferedReader)
        }
        return stringBuilder.toString()
    }

    fun getMimeTypeFromFile(file: File): String {
        if (file.isFile) {
            val absolutePath = file.absolutePath
            val extension = MimeTypeMap.getFileExtensionFromUrl(absolutePath)
            var mimeType: String? = null
            try {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (mimeType != null) {
                return mimeType
            }

            val metaRetriever = MediaMetadataRetriever()
            try {
                metaRetriever.setDataSource(absolutePath)
                mimeType = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (mimeType != null) {
                return mimeType
            }

            try {
                mimeType = Files.probeContentType(file.toPath())
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (mimeType != null) {
                return mimeType
            }

            try {
                mimeType = getFileMimeTypeByHeader(file)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (mimeType != null) {
                return mimeType
            }
        }

        return "*/*"
    }

    /**
     * 通过uri 获取mimeType
     * @param context Context
     * @param fileUri 文件uri
     * @return mimeType
     */
    fun getMimeTypeFromUri(context: Context, fileUri: Uri): String {

        // Lookups run in order: media metadata, the ContentResolver type, then header bytes. The
        // first non-null result is returned.
        var mimeType: String? = null
        val metaRetriever = MediaMetadataRetriever()
        try {
            metaRetriever.setDataSource(context, fileUri)
            mimeType = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (mimeType != null) {
            return mimeType
        }

        val resolver: ContentResolver = context.contentResolver
        try {
            mimeType = resolver.getType(fileUri)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (mimeType != null) {
            return mimeType
        }

        try {
            mimeType = getMimeTypeFromHeader(getUriHeadCode(context, fileUri))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (mimeType != null) {
            return mimeType
        }

        return "*/*"
    }

    fun getUriMimeTypeByHeader(context: Context, fileUri: Uri): String {
        return getMimeTypeFromHeader(getUriHeadCode(context, fileUri))
    }

    fun getFileMimeTypeByHeader(file: File): String {
        return getMimeTypeFromHeader(getFileHeadCode(file))
    }

    fun getMimeTypeFromHeader(headCode: String): String {
        // Prefixes are compared as uppercase hex, so lowercase head codes still match. The first
        // matching prefix wins.
        val captureCode: String = headCode.uppercase(Locale.getDefault())
        if (captureCode.startsWith("FFD8FF")) {
            return "image/jpeg"
        }
        if (captureCode.startsWith("89504E")) {
            return "image/png"
        }
        if (captureCode.startsWith("474946")) {
            return "image/gif"
        }
        if (captureCode.startsWith("524946")) {
            return "image/webp"
        }
        if (captureCode.startsWith("49492A00")) {
            return "image/tiff"
        }
        if (captureCode.startsWith("424D")) {
            return "image/bmp"
        }
        if (captureCode.startsWith("3C3F786D6C")) {
            return "application/xml"
        }
        if (captureCode.startsWith("68746D6C3E")) {
            return "text/html"
        }
        if (captureCode.startsWith("255044462D312E")) {
            return "application/pdf"
        }
        if (captureCode.startsWith("504B0304")) {
            return "application/zip"
        }
        if (captureCode.startsWith("52617221")) {
            return "application/rar"
        }
        if (captureCode.startsWith("57415645")) {
            return "audio/x-wav"
        }
        if (captureCode.startsWith("41564920")) {
            return "video/x-msvideo"
        }
        if (captureCode.startsWith("2E524D46")) {
            return "application/vnd.rn-realmedia"
        }
        if (captureCode.startsWith("000001B")) {
            return "video/mpeg"
        }
        // An empty or unmatched head code falls through to the wildcard type.
        return "*/*"
    }

    /**
     * Sums the lengths of all files at any depth. A plain file has no listing, so it yields 0.
     * After an exception, the partial sum is returned.
     */
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            if (fileList != null) {
                for (i in fileList.indices) {
                    size = if (fileList[i].isDirectory) {
                        size + getFolderSize(fileList[i])
                    } else {
                        size + fileList[i].length()
                    }
                }
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.g(FileUtil::class.java.name, e.message.toString())
        }
        return size
    }

    /**
     * check sd card mounted
     */
    fun isExternalStorageMounted(): Boolean {
        // Only a fully mounted state counts; read-only media returns false.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    fun getAvailableExternalSize(): Long {
        val sf = StatFs(Environment.getExternalStorageDirectory().path)
        // Free bytes are block size times available blocks; for example, 4096 × 1000000 gives
        // 4096000000.
        return sf.blockSizeLong * sf.availableBlocksLong
    }

    /**
     * Units step by 1000, not 1024, and are rounded HALF_UP to two places. For example, 1536000
     * bytes gives k = 1536, which prints as "1.54MB". Anything under 1000 bytes prints as "0KB".
     */
    fun formatFileSize(size: Double): String {
        val k = size / 1000
        return when {
            k < 1 -> {
                "0KB"
            }
            k / 1000 < 1 -> {
                // Building from the decimal string makes rounding follow the printed value: 1.005
                // becomes 1.01, not 1.00.
                BigDecimal(k.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB"
            }
            k / 1000 / 1000 < 1 -> {
                BigDecimal((k / 1000).toString()).setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "MB"
            }
            k / 1000 / 1000 / 1000 < 1 -> {
                BigDecimal((k / 1000 / 1000).toString()).setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "GB"
            }
            else -> {
                // This branch builds the BigDecimal from the double itself, not from its string,
                // so rounding acts on the exact binary value.
                BigDecimal(k / 1000 / 1000 / 1000).setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "TB"
            }
        }
    }

    /**
     * 读取文件字节流
     * @param file 文件
     * @return ByteArray
     */
    fun readFileBytes(file: File): ByteArray? {
        var fis: FileInputStream? = null
        val bytes: ByteArray?
        try {
            // The stream is wrapped by Sentry's instrumented input stream so that the file read is
            // tracked.
            fis = SentryFileInputStream.Factory.a(FileInputStream(file), file)
            bytes = readStreamBytes(fis)
        } catch (e: java.lang.Exception) {
            SentryLogcatAdapter.g(
                FileUtil::class.java.name,
                e.message.toString()
            )
            // On failure the stream is closed here and null is returned.
            closeQuietly(fis)
            return null
        }
        return bytes
    }

    /**
     * 读取文件指定的字节流
     * @param file 文件
     * @param start 起始位置
     * @param bytesSize 字节个数
     * @return ByteArray
     */
    fun readFileBytesRange(file: File, start: Int, bytesSize: Int): ByteArray? {
        // A negative start or a non-positive size returns null without opening the file.
        if (start < 0 || bytesSize <= 0) {
            return null
        }
        var randomAccessFile: RandomAccessFile? = null
        var result: ByteArray? = null
        try {
            randomAccessFile = RandomAccessFile(file, "r")
            randomAccessFile.seek(start.toLong())
            val bytes = ByteArray(bytesSize)
            // A single read may fill fewer than bytesSize bytes, for example near or past the end
            // of the file. The unfilled tail stays zero and the array is still returned at full
            // length.
            randomAccessFile.read(bytes)
            result = bytes
        } catch (e: java.lang.Exception) {
            SentryLogcatAdapter.g(
                FileUtil::class.java.name,
                e.message.toString()
            )
        } finally {
            closeQuietly(randomAccessFile)
        }
        return result
    }
}
