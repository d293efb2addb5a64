/*
 * Carries a new-user benefits entry, with integer isLogin and isDeposit values and a link target,
 * as a Parcelable.
 */
package com.norvonor.runtime.components.network.data.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class QYNewUserBenefitsResponse(
    val icon: String?,
    val isLogin: Int,
    val isDeposit: Int,
    val url: String?,
    val opentype:String?,
) : Parcelable
