/*
 * Rewrites the host of http or https URLs to one of two fixed hosts, keeping the scheme and
 * everything after the host.
 */
package com.live.shuoqiudi.utils

import java.net.URL

class UrlUtils {

    companion object {
        /**
         * 替换 URL 的 HOST（直播流域名）
         */
        fun replaceHostWithStreamHost(url: String): String {
            // Any string not starting with http, such as an rtmp link, is returned unchanged;
            // https passes this check too.
            return if (!url.startsWith("http")) {
                url
            } else {
                try {
                    val netUrl = URL(url)

                    val host = netUrl.host.toString()
                    val scheme = netUrl.protocol
                    // The tail is cut from the original string at the length of scheme plus ://
                    // plus host, so port, path and query survive: scheme https with a 9-character
                    // host gives a 17-character prefix.
                    val path = url.substring((scheme + "://" + host).length)
                    "${scheme}://live-stream.example$path"
                } catch (e: Exception) {
                    // A malformed URL makes the constructor throw, and the input is then returned
                    // as is.
                    url
                }
            }
        }

        /**
         * 替换 URL 的 HOST（中转域名）
         */
        fun replaceHostWithRelayHost(url: String): String {
            return if (!url.startsWith("http")) {
                url
            } else {
                try {
                    // Same steps as the stream variant, differing only in the target host.
                    val netUrl = URL(url)

                    val host = netUrl.host.toString()
                    val scheme = netUrl.protocol
                    val path = url.substring((scheme + "://" + host).length)
                    "${scheme}://video-relay.example$path"
                } catch (e: Exception) {
                    url
                }
            }
        }

    }

}
