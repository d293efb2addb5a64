package com.renvovan.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

internal class GlideProgressResponseBody(val progressKey: String, val responseBody: ResponseBody): ResponseBody() {

    private val progressCore = GlideProgressCore()
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long = responseBody.contentLength()
    override fun contentType(): MediaType? = responseBody.contentType()

    override fun source(): BufferedSource {
        // Created once so repeated source() calls share one counted stream and the running total
        // is not reset.
        if (bufferedSource == null) {
            bufferedSource = responseBody.source().wrapSource().buffer()
        }
        return bufferedSource!!
    }

    /**
     * Wraps the Okio [Source] with a [ForwardingSource] that notifies
     * any means of [GlideProgressListener] with how many bytes have been read.
     *
     * @receiver the source to wrap
     * @return the wrapped source
     */
    private fun Source.wrapSource(): Source {
        return object : ForwardingSource(this) {
            private var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                val fullLength = responseBody.contentLength()
                if (bytesRead == -1L) { // this source is exhausted
                    // At end of stream the total is forced to the full length, so the last report
                    // counts as complete and clears the entry.
                    totalBytesRead = fullLength
                } else {
                    totalBytesRead += bytesRead
                }
                progressCore.reportProgress(progressKey, totalBytesRead, fullLength)

                return bytesRead
            }
        }
    }
}
