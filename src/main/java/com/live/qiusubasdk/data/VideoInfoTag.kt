/*
 * Mutable tag name and integer type, made Parcelable through the Parcelize plugin.
 */
package com.live.qiusubasdk.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoInfoTag(
    var TagName: String,
    var TagType: Int,
) : Parcelable
