/*
 * Holds a match's live video and animation sources and picks the URL to play for a given platform
 * and protocol. Each list entry maps keys to an Info, and getPushUrl on that Info returns the URL.
 * The protocol type is both Serializable and Parcelable.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcelable
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Both lists default to null, so a missing list is a different case from an empty one.
 */
data class LiveStreamingUrlsUiModel(
    override var platformIdentifier: PlatformIdentifier = PlatformIdentifier.APP,
    val videoList: List<HashMap<String, Info>>? = null,
    val animationList: List<HashMap<String, Info>>? = null
) : Serializable, BaseUiModel {

    data class Info(
        val type: String? = "",
        val defaultUrl: String,
        val refer: String? = "",
        val primary: String,
        val m3u8: String? = null,
        val moreUrls: List<String>? = null,
        val playStatus: Int = -1,
        val statusMsg: String? = ""
    ) : Serializable {

        //等于-1时是暂无信道
        fun noVideo(): Boolean = playStatus == -1

        /**
         * 获取厂商对应的直播流
         * 注：OB业务在M3U8协议下优先返回m3u8格式的直播流，不存在返回primary，其他协议返回primary；其余平台返回defaultUrl
         */
        fun getPushUrl(
            platformIdentifier: PlatformIdentifier,
            streamingProtocol: LiveStreamingProtocol
        ): String {
            // This check runs before the platform check, so a playStatus of -1 returns "" on every
            // platform.
            if (noVideo()) return ""
            return when (platformIdentifier) {
                PlatformIdentifier.OB -> {
                    // Only M3U8 with a non-null m3u8 returns m3u8. FLV, Default, or a null m3u8
                    // all return primary.
                    if (streamingProtocol is LiveStreamingProtocol.M3U8) m3u8 ?: primary
                    else if (streamingProtocol is LiveStreamingProtocol.FLV) primary
                    else primary
                }
                else -> defaultUrl
            }
        }

        @Parcelize
        sealed class LiveStreamingProtocol : Serializable, Parcelable {

            /**
             * getPushUrl never reads value.
             */
            @Parcelize
            class Default(val value: String? = null) : LiveStreamingProtocol()

            @Parcelize
            object FLV : LiveStreamingProtocol()

            @Parcelize
            object M3U8 : LiveStreamingProtocol()
        }
    }
}
