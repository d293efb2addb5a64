/*
 * Holds the payload for asking for an event's live stream URLs. The factory maps an event id to
 * mid, defaults type to "Video" and leaves device at "H5".
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest

import java.io.Serializable

/**
 * device has a default, so any request that does not set it sends "H5".
 */
data class LiveStreamingUrlsRequest(
    /**
     * 终端类型
     */
    val device: String = "H5",
    /**
     * 事件id
     */
    val mid: String,
    /**
     * 直播类型
     */
    val type: String,
) : Serializable, ILiveStreamingUrlsRequest {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createLiveStreamingUrlsRequest(
            eventId: String,
            type: String = "Video"
        ): LiveStreamingUrlsRequest {
            return LiveStreamingUrlsRequest(
                mid = eventId,
                type = type
            )
        }
    }
}
