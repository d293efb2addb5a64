/*
 * Carries the streaming links for one event: animation entries, video entries, a single animation
 * URL, a refer URL and a server time.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class LiveStreamingUrlsResponse(
    val animation3Url: List<AnimationUrl>? = listOf(),
    val animationUrl: String?,
    val referUrl: String,
    val serverTime: String,
    val videoUrlVOList: List<VideoUrl>? = listOf()
) : Serializable {
    data class AnimationUrl(
        val path: String,
        val styleName: String
    ) : Serializable

    data class VideoUrl(
        val flvUrl: String,
        val muUrl: String?,
        val sid: String,
        val sms: Int,
        val sts: String,
        val ds: String
    ) : Serializable
}
