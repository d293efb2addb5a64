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
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.RandomAccessFile
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.nio.file.Files
import java.util.Locale

// File and stream helpers: reading content as hex, copying and writing data to files,
// and converting between binary strings, bytes and text.
object FileUtil {
    /**
     * Separator written by encodeBinaryString and split on by binaryToString. Both must use the
     * same value.
     */
    const val SPACE = " "

    /**
     * Given an [Uri], from the content resolver, reads the first 16 bytes of the data
     * as a hexadecimal [String].
     *
     * @param context context used to access the content resolver; might be an
     * activity, a service, etc
     * @param fileUri uri pointing the file to be read to a [String]
     * @return the hex content if it can be read; an empty string otherwise
     */
    @Suppress("TooGenericExceptionCaught")
    fun readUriToHex(context: Context, fileUri: Uri): String {
        // openInputStream may return null or throw. Both lead to an empty string through
        // readBytesLimited and bytesToHex.
        val inputStream: InputStream? = try {
            context.contentResolver.openInputStream(fileUri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return bytesToHex(
            src = readBytesLimited(inputStream = inputStream, readCount = 16).also { closeQuietly(inputStream) },
        )
    }

    /**
     * Given a [File] reads the first 16 bytes of the data as a hexadecimal [String].
     *
     * @param file file to be read to a [String]
     * @return the hex content if it can be read; an empty string otherwise
     */
    @Suppress("TooGenericExceptionCaught", "warnings")
    fun readFileToHex(file: File): String {
        val inputStream: FileInputStream? = try {
            SentryFileInputStream.Factory.create(FileInputStream(file), file)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return bytesToHex(
            src = readBytesLimited(
                inputStream = inputStream,
                readCount = 16,
            ).also { closeQuietly(inputStream) },
        )
    }

    fun readStreamBytes(inputStream: InputStream): ByteArray? {
        return readBytesLimited(inputStream, -1)
    }

    @Suppress("TooGenericExceptionCaught")
    fun readBytesLimited(inputStream: InputStream?, readCount: Int): ByteArray? {
        inputStream ?: return null
        try {
            // With readCount <= 0, available() sets the size. It is only an estimate and may be 0,
            // which returns an empty array without reading.
            val size = if (readCount <= 0) inputStream.available() else readCount
            val data = ByteArray(size)
            var offset = 0
            // Bounds the number of reads so a stream that keeps returning 0 cannot loop forever
            var attemptsLeft = 10000
            // The array is returned at full size even when the stream ends early, so a 3-byte file
            // read with readCount 16 leaves 13 zero bytes. Its hex is 32 characters ending in
            // zeros.
            while (offset < data.size) {
                if (attemptsLeft < 0) {
                    throw IOException("failed to complete after " + 10000 + " reads;")
                }
                val read = inputStream.read(data, offset, data.size - offset)
                if (read < 0) {
                    break
                }
                offset += read
                attemptsLeft--
            }
            return data
        } catch (e: Exception) {
            SentryLogcatAdapter.e(FileUtil::class.java.name, e.message.toString())
            closeQuietly(inputStream)
        }
        return null
    }

    /**
     * Each byte becomes its binary digits plus a trailing SPACE, with no leading zeros: "A" (65)
     * gives "1000001 ". Negative bytes are sign-extended to 32 digits, so non-ASCII text gives
     * much longer groups.
     */
    fun encodeBinaryString(str: String): String {
        val buff = StringBuffer()
        for (chData in str.toByteArray()) {
            buff.append(Integer.toBinaryString(chData.toInt()))
            buff.append(SPACE)
        }
        return buff.toString()
    }

    fun deleteFileAsync(destFile: File) {
        Thread { deleteFile(destFile) }.start()
    }

    @Suppress("TooGenericExceptionCaught")
    fun copyStream(inputStream: InputStream, outputStream: OutputStream): Boolean {
        var result = false
        if (inputStream is FileInputStream && outputStream is FileOutputStream) {
            var src: FileChannel? = null
            var dst: FileChannel? = null
            try {
                src = inputStream.channel
                dst = outputStream.channel
                // On the channel path, success means every byte moved and more than 0 of them, so an
                // empty source returns false.
                val size = src.size()
                var position = 0L
                while (position < size) {
                    val moved = src.transferTo(position, size - position, dst)
                    if (moved <= 0) {
                        break
                    }
                    position += moved
                }
                result = position > 0 && position == size
            } catch (e: Exception) {
                SentryLogcatAdapter.e(FileUtil::class.java.name, e.message.toString())
                return false
            } finally {
                closeQuietly(src)
                closeQuietly(dst)
            }
        } else {
            val buffer = ByteArray(2048)
            var read = 0
            try {
                // Generic path: copies in 2048-byte chunks until read returns -1. Both streams are
                // passed to closeQuietly whether or not copying fails.
                while (inputStream.read(buffer).also({ read = it }) != -1) {
                    outputStream.write(buffer, 0, read)
                    outputStream.flush()
                }
            } catch (e: Exception) {
                SentryLogcatAdapter.e(FileUtil::class.java.name, e.message.toString())
                return false
            } finally {
                closeQuietly(inputStream)
                closeQuietly(outputStream)
            }
            return true
        }
        return result
    }

    /**
     * Writes data from [inputStream] to [destFile]. The file is opened in
     * append mode if [append] is true, and created if it's non existent.
     * The streams are closed on completion.
     *
     * @param inputStream InputStream to be read
     * @param destFile destination file
     * @param append if writing is permitted in append mode
     * @return true if successful
     */
    @Suppress("TooGenericExceptionCaught")
    fun writeStreamToFile(
        inputStream: InputStream,
        destFile: File,
        append: Boolean,
    ): Boolean {
        var outputStream: FileOutputStream? = null
        try {
            outputStream = SentryFileOutputStream.Factory.create(FileOutputStream(destFile, append), destFile, append)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(FileUtil::class.java.name, e.message.toString())
        }
        // If the destination cannot be opened, copyStream is not called and false is returned.
        return if (outputStream != null) {
            copyStream(inputStream, outputStream)
        } else {
            false
        }
    }

    /**
     * Writes data from [content] string to [destFile] as per [append] flag.
     * The file is created before writing if it's non existent. Closes stream on
     * completion and returns if operation is successful.
     *
     * @param content data to be written
     * @param charset charset check [Charsets]
     * @param destFile file to be written
     * @param append if writing is permitted in append mode
     * @return true if successful
     */
    fun writeStringToFile(
        content: String,
        charset: Charset = Charset.defaultCharset(),
        destFile: File,
        append: Boolean,
    ): Boolean {
        return try {
            val bytes = content.toByteArray(charset)
            writeBytesToFile(bytes, destFile, append)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(FileUtil::class.java.name, e.message.toString())
            false
        }
    }

    /**
     * Writes data from [data] byte array to [destFile] as per [append]. It
     * opens a [BufferedOutputStream] to write data in file. The file is
     * created before writing if it's non existent. Closes stream on completion
     * and returns if operation is successful.
     *
     * @param data data to be written
     * @param destFile file to be written
     * @param append if writing is permitted in append mode
     * @return true if successful
     */
    @Suppress("TooGenericExceptionCaught")
    fun writeBytesToFile(
        data: ByteArray,
        destFile: File,
        append: Boolean,
    ): Boolean {
        var bos: BufferedOutputStream? = null
        return try {
            bos = BufferedOutputStream(SentryFileOutputStream.Factory.create(FileOutputStream(destFile, append), destFile, append))
            bos.write(data)
            bos.flush()
            true
        } catch (e: Exception) {
            SentryLogcatAdapter.e(FileUtil::class.java.name, e.message.toString())
            false
        } finally {
            closeQuietly(bos)
        }
    }

    /**
     * Returns the char rep of the given binary string.
     * @param binaryStr string of 0 and 1 digits that represents 1 char
     * @return char rep
     * ex. binaryToChar("10100011") -> £
     */
    fun binaryToChar(binaryStr: String): Char {
        // Digits are weighted from the right, so "1000001" sums to 64 + 1 = 65, 'A'. Sums wider
        // than 16 bits keep only their low 16 bits in toChar.
        val numAsBinary: IntArray = binaryToIntArray(binaryStr)
        /* shift every bit to the left by its distance from the last digit and sum them up */
        var sum = 0
        for (bit in numAsBinary.indices) {
            sum += numAsBinary[numAsBinary.size - 1 - bit] shl bit
        }
        return sum.toChar()
    }

    /**
     * Converts a string that represents a binary number to its integer representation in an int
     * array.
     * @param binaryStr
     * @return array of ints
     */
    fun binaryToIntArray(binaryStr: String): IntArray {
        val numAsBinary = binaryStr.toCharArray() // convert string to char array
        val weightsHolder = IntArray(numAsBinary.size)
        var i = 0
        for (key in numAsBinary) {
            // Subtracting 48 ('0') maps '0' to 0 and '1' to 1. Other characters are not rejected
            // and add their own offsets.
            weightsHolder[i] = key.code - 48
            i++
        }
        return weightsHolder
    }

    fun binaryToString(binaryStr: String): String {
        val sb = StringBuilder()
        val strList = binaryStr.split(SPACE.toRegex())
        val newList =
            if (strList.isNotEmpty()) {
                val itr = strList.listIterator(strList.size)
                var lastIndex = -1
                while (itr.hasPrevious()) {
                    if (itr.previous().isNotEmpty()) {
                        lastIndex = itr.nextIndex()
                        break
                    }
                }
                // lastIndex stays -1 when every entry is empty, so take(0) yields an empty result.
                strList.take(lastIndex + 1)
            } else {
                emptyList()
            }
        for (s in newList) {
            val charAt = binaryToChar(s)
            sb.append(charAt)
        }
        return sb.toString()
    }

    fun bytesToHex(src: ByteArray?): String {
        val stringBuilder = StringBuilder()
        if (src == null || src.isEmpty()) {
            return ""
        }

        for (x in src) {
            // Masking with 0xff keeps negative bytes to two digits (-1 gives "ff"). The padding
            // below turns 10 into "0a", so each byte is always two characters.
            val hex = Integer.toHexString(x.toInt() and 0xff)
            if (hex.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hex)
        }
        return stringBuilder.toString()
    }

    fun decodeBase64(content: String): ByteArray? {
        // Base64.DEFAULT accepts line breaks. Malformed input throws IllegalArgumentException
        // instead of returning null.
        return Base64.decode(content, Base64.DEFAULT)
    }

    fun binaryToBytes(
        content: String,
        charset: Charset = Charset.defaultCharset(),
    ): ByteArray {
        // Returns the bytes of the binary text, not the original bytes: "A" gives the 8 characters
        // of "1000001 ".
        return stringToBytes(encodeBinaryString(content), charset)
    }

    fun stringToBytes(
        content: String,
        charset: Charset = Charset.defaultCharset(),
    ): ByteArray {
        return content.toByteArray(charset)
    }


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
        return binaryToString(String(bytes, charset))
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
            } finally {
                runCatching { metaRetriever.release() }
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
        } finally {
            runCatching { metaRetriever.release() }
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
            mimeType = getMimeTypeFromHeader(readUriToHex(context, fileUri))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (mimeType != null) {
            return mimeType
        }

        return "*/*"
    }

    fun getUriMimeTypeByHeader(context: Context, fileUri: Uri): String {
        return getMimeTypeFromHeader(readUriToHex(context, fileUri))
    }

    fun getFileMimeTypeByHeader(file: File): String {
        return getMimeTypeFromHeader(readFileToHex(file))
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
            if (captureCode.startsWith("57415645", 16)) {
                return "audio/x-wav"
            }
            if (captureCode.startsWith("41564920", 16)) {
                return "video/x-msvideo"
            }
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
            SentryLogcatAdapter.e(FileUtil::class.java.name, e.message.toString())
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
            fis = SentryFileInputStream.Factory.create(FileInputStream(file), file)
            bytes = readStreamBytes(fis).also { closeQuietly(fis) }
        } catch (e: java.lang.Exception) {
            SentryLogcatAdapter.e(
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
            SentryLogcatAdapter.e(
                FileUtil::class.java.name,
                e.message.toString()
            )
        } finally {
            closeQuietly(randomAccessFile)
        }
        return result
    }
}
