/*
 * Holds one intelligence entry: nullable title and content, integer belong, type, tag and star
 * fields, and a Long pub_time, all with defaults so any can be omitted. isSecret flags entries by
 * star rating, and tagName maps tag codes 1 to 15 to localized strings from the application's
 * resources.
 */
package com.live.shuoqiudi.entity

import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R

data class IntelligenceItem(
    val title: String? = null,
    val content: String? = null,
    val belong: Int = 0,
    val type: Int = 0,
    val tag: Int = 0,
    val star: Int = 0,
    val pub_time: Long = 0
) {
    /**
     * The boundary is inclusive: star 5 counts as secret, star 4 does not.
     */
    fun isSecret() = star >= 5

    /**
     * Reads the string from the application instance on every call; tag 0, a negative tag or 16
     * and above gives an empty string.
     */
    fun tagName(): String = when (tag) {
        1 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0007)
        2 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0008)
        3 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0009)
        4 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0010)
        5 -> CoreApplicationLike.getApplicationLike().getString(R.string.lineups)
        6 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0011)
        7 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0012)
        8 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0013)
        9 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0014)
        10 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0015)
        11 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0016)
        12 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0017)
        13 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0018)
        14 -> CoreApplicationLike.getApplicationLike().getString(R.string.data)
        15 -> CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0019)
        else -> ""
    }
}
