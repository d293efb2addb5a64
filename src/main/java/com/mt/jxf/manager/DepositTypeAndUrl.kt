/*
 * Deposit route: a native-app flag, or an H5 URL with open type.
 */
package com.mt.jxf.manager

data class DepositTypeAndUrl @JvmOverloads constructor(
    val isNativeApp: Boolean,
    val openUrl: String? = null,
    val openType: String? = null,
)
