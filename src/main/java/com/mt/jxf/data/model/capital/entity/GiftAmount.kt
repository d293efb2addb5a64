/*
 * One Parcelable gift tier, its amounts, level and ratio as strings; two mutable flags start
 * false.
 */
package com.mt.jxf.data.model.capital.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftAmount(
    var isRecommendAmount: Boolean = false,
    var isSelect: Boolean = false,
    val amount: String,
    val giftAmount: String,
    val level: String,
    val ratio: String,
): Parcelable
