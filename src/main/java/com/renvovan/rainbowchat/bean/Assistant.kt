/*
 * Immutable value holding an admin's id, zdAdminH and nickname strings.
 */
package com.renvovan.rainbowchat.bean

data class Assistant(
    val zdAdminId: String,
    val zdAdminH: String,
    val zdAdminNickname: String
)
