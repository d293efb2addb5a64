/*
 * Closed set of match states, two singletons plus a Default with an optional string, passable
 * through Serializable or Parcelable.
 */
package com.welvarix.sport.sdk.core.common

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

sealed class Me : Serializable, Parcelable {
    /**
     * 直播中
     */
    @Parcelize
    object Live : Me()

    /**
     * 即将开赛
     */
    @Parcelize
    object NotStarted : Me()

    /**
     * 通用
     */
    @Parcelize
    class Default(
        val value: String? = null
    ) : Me()

    companion object {
        /**
         * Both constants equal -1, so comparing against either gives the same result.
         */
        const val FILTER = -1
        const val ALL_LIVE = -1
    }
}
