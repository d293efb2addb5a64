/*
 * Holds a binding state whose three fields are all mutable and nullable.
 */
package com.live.shuoqiudi.entity

data class BindingStatus(
    var isBind: Int?,
    var platform: String?,
    var platformAcc: String?
)
