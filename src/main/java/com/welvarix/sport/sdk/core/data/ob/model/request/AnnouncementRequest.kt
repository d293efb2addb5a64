/*
 * Builds a serializable announcement request carrying marquee and detail flags, through a factory
 * that Java code can call statically with overloads for the omitted arguments.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import java.io.Serializable
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class AnnouncementRequest {
    /** 请求 */
    data class Request(
        var marquee: Boolean = false,
        var detail: Boolean = false
    ) : Serializable, IAnnouncementRequest

    /**
     * The factory defaults marquee to true, but the Request constructor defaults it to false, so
     * createAnnouncementRequest() and Request() give different flags.
     */
    companion object {
        /* ***********************************请求封装对象********************************* */

        @JvmStatic
        @JvmOverloads
        fun createAnnouncementRequest(marquee: Boolean = true, detail: Boolean = false): Request =
            Request(marquee = marquee, detail = detail)
    }
}
