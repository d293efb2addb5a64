package com.norvonor.runtime.extension.android

import androidx.core.util.Predicate

/**
 * Removes every element matching [predicate], walking the list from the end.
 */
fun <T> filter(list: MutableList<T>, predicate: Predicate<T>) {
    // Walks backwards so removeAt never shifts elements that are still to be checked.
    for (i in list.size - 1 downTo 0) {
        if (predicate.test(list[i])) {
            list.removeAt(i)
        }
    }
}
