/*
 * Builds a GetCheckUpdateResponse by suspending for two seconds, then parsing an inline JSON
 * string with the shared Global.GSON instance.
 */
package com.live.qiusubasdk.remote.resp.mock

import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.remote.resp.GetCheckUpdateResponse
import kotlinx.coroutines.delay
import java.lang.reflect.Type

object ResponseMock {
    /**
     * Strips the literal's common indentation before parsing; the cast to Type selects the
     * fromJson(String, Type) overload.
     */
    private fun <T> String.data(classOfT: Class<T>): T = Global.GSON.fromJson(trimIndent(), classOfT as Type)

    suspend fun getCheckUpdateResponse(): GetCheckUpdateResponse {
        delay(2 * 1000)
        return """
            {"code":0,"data":{"downLoadUrl":"http://192.168.0.102:1912/app-release-v1.0-20230504142847.apk","version":2}}
        """.data(GetCheckUpdateResponse::class.java)
    }
}
