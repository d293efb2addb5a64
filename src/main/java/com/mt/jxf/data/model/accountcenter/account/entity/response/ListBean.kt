/*
 * Holds six string fields, each empty by default, and implements Serializable.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import java.io.Serializable

data class ListBean(
    val count: String = "",
    val bet: String = "",
    val platCode: String="",
    val profit: String = "",
    val platform: String = "",
    val icon: String = ""
) : Serializable
