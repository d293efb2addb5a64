package com.live.shuoqiudi.entity

/**
 * A language in the language picker: its flag and its name.
 */
data class LangSelectModel(
    val ico: Int,
    val name: String
)
