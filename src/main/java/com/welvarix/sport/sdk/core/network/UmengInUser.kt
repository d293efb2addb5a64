/*
 * Holds a login name, a date string and a login count defaulting to 1, and can be passed as
 * Parcelable or Serializable.
 */
package com.welvarix.sport.sdk.core.network

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UmengInUser(
    val loginName: String,
    val date: String,
    val loginTimes: Int = 1
): Serializable, Parcelable
