package com.norvonor.runtime.extension.dsl

/** Value in dp, in whole pixels. */
val Number.dp: Int
    get() = getDp()
