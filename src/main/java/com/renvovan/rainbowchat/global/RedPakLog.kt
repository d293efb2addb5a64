/*
 * Red-packet claim log: a set of entries and the count of those entries.
 */
package com.renvovan.rainbowchat.global

import java.util.LinkedHashSet

data class RedPakLog(
    var number: Int = 0,
    var list: LinkedHashSet<RedPakLogItem> = linkedSetOf()
)
