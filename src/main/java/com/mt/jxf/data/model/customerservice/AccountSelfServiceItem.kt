package com.mt.jxf.data.model.customerservice

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 账号自助功能item
 */
data class AccountSelfServiceItem(
    val id:Int,
    @DrawableRes val iconRes:Int,
    @StringRes val titleRes:Int,
    val routerPath:String
)
