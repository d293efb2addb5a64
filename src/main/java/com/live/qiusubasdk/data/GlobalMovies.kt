/*
 * Records which media IDs each list slot shows, so that a slot only receives media that no other
 * slot already shows. It is synchronized because every slot shares Global.sharedMedia.
 */
@file:JvmName("GlobalKt")

package com.live.qiusubasdk.data

import com.live.qiusubasdk.remote.resp.Media
import com.live.qiusubasdk.util.takeFirst

@Synchronized
fun setLlMovies(
    index: Int,
    add: List<Media>,
    addCount: Int,
    asac: Boolean = false
): Pair<Boolean, List<Media>> {
    val prvMovies = Global.sharedMedia.llMovies
    // pad with empty slots so that index exists
    if (index >= prvMovies.size) {
        val appendItem = List(index - prvMovies.size + 1) { ArrayList<Int>() }
        prvMovies.addAll(appendItem)
    }
    // The slot's own IDs are excluded, so refilling a slot may reuse what it showed before.
    val prvIDs = prvMovies
        .filterIndexed { idx, _ -> idx != index }
        .flatten()
    val addNew = add.filter { it.ID !in prvIDs }
    // Example: with addCount 3, five new items store and return the first 3 with true; with two
    // new items it returns false with those two, and stores them only when asac is true.
    return when (addNew.size >= addCount) {
        true -> {
            val taken = addNew.takeFirst(addCount)
            prvMovies[index] = taken.map { it.ID }
            true to taken
        }
        false -> {
            when (asac) {
                false -> false to addNew
                true -> {
                    prvMovies[index] = addNew.map { it.ID }
                    true to addNew
                }
            }
        }
    }
}
