@file:JvmName("DpFunctions")

package com.norvonor.runtime.utils

/** [value] in dp, in whole pixels. */
fun getDp(value: Number): Int = value.getDp()
