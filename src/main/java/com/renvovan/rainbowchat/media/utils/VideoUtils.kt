/*
 * Decides whether a string looks like a video URL by matching it against a case-insensitive regex.
 */
package com.renvovan.rainbowchat.media.utils

import java.util.regex.Pattern

/**
 *  视频处理Utils
 */
object VideoUtils {

    /**
     * 视频后缀名规则
     */
    private const val VIDEO_REGEX = ".+(://).+\\.(mp4|wmv|avi|mpeg|rm|rmvb|flv|3gp|mov|mkv|mod|)"

    /**
     * 判断是否是有效视频URL
     * @param sourceUrl String
     * @return Boolean
     */
    fun isVideoUrl(sourceUrl: String): Boolean {

        // matches() requires the whole string to fit the pattern, not just a substring.
        return Pattern.compile(VIDEO_REGEX, Pattern.CASE_INSENSITIVE)
            .matcher(sourceUrl).matches()
    }
}
