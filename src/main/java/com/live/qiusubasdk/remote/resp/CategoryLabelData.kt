/*
 * Immutable response record holding two string fields, l and v.
 */
package com.live.qiusubasdk.remote.resp

data class CategoryLabelData(
    val l: String,
    val v: String,
)
