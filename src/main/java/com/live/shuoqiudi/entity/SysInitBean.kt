/*
 * Holds a string code, so it lacks ServiceResponse's success checks.
 */
package com.live.shuoqiudi.entity

data class SysInitBean(
    val msg: String,
    val code: String,
    val data: String? = null
)
