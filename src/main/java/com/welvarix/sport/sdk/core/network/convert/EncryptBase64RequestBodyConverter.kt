/*
 * Serialises a value to JSON with the given TypeAdapter, writing through Gson's JsonWriter into an
 * okio Buffer. It returns the bytes as a UTF-8 application/json RequestBody; no Base64 or
 * encryption step happens here.
 */
package com.welvarix.sport.sdk.core.network.convert

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset

/**
 * 请求数据默认Json序列化的Converter
 */
internal class EncryptBase64RequestBodyConverter<T> internal constructor(
    private val gson: Gson, private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(
        value: T,
    ): RequestBody {
        // 将T对象json序列化到buffer
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the bytes
        // earlier could miss text still held in the writer.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        private val UTF_8 = Charset.forName("UTF-8")
    }
}
