/*
 * Carries a required boolean flag and an optional whiteAccounts string that defaults to null.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import java.io.Serializable

data class WhiteListResponse(
    val flag: Boolean,
    val whiteAccounts: String? = null
) : Serializable
