package com.live.qiusubasdk.util

/**
 * The first n items, or all of them when there are fewer.
 */
fun <T> List<T>.takeFirst(n: Int): List<T> = take(n)

/**
 * Appends the items not in the list yet, in their order.
 */
fun <T> MutableList<T>.addAllUnique(items: Collection<T>) {
    items.forEach { if (!contains(it)) add(it) }
}
