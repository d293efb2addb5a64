/*
 * Pairs an id with a token; both default to empty strings, so construction without arguments
 * works.
 */
package com.renvovan.rainbowchat.bean

data class LiveUser(
    val id: String = "",
    val token: String = ""
)
