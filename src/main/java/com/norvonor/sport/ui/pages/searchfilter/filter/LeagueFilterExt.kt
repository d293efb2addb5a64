/*
 * Sorts league models into buckets keyed by a letter taken from each league name's uppercased
 * pinyin form, and returns the buckets in ascending key order. Each league lands in exactly one
 * bucket, and the order within a bucket follows the source list.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import androidx.annotation.RestrictTo
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.util.Locale

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun groupLeaguesByLetter(source:List<LeagueUiModel>):Map<String, List<LeagueUiModel>>{
    var prekeyList = arrayListOf<LeagueUiModel>()
    val treeMap: MutableMap<String, MutableList<LeagueUiModel>> = mutableMapOf()
    val groupedLeaguesByLetter: MutableMap<String, List<LeagueUiModel>> = mutableMapOf()
    for (item in source) {
        // The pinyin conversion can return null, and that null is passed straight to
        // getFirstLetter instead of being skipped.
        val key = FindFirstLetter.getFirstLetter(FindFirstLetter.toPinyin(item.leagueName)?.uppercase(Locale.getDefault()))
        if (item.placeholder != null && item.placeholder != null) {
            prekeyList.add(item)
        }
        var keyVale: MutableList<LeagueUiModel>? = null
        // The first league with a key starts a new list and later ones append to it, so two
        // leagues sharing a key end up in one list in input order.
        if (treeMap.contains(key)) {
            keyVale = treeMap[key]
            keyVale!!.add(item)
        } else {
            keyVale = arrayListOf()
            keyVale.add(item)
        }
        treeMap[key] = keyVale
    }
    val sortTreeMap = treeMap.toSortedMap()
    if (!prekeyList.isNullOrEmpty()) {
    }
    // mutableMapOf is insertion-ordered, so copying the sorted map keeps the ascending key order
    // for callers.
    groupedLeaguesByLetter.putAll(sortTreeMap)
    return groupedLeaguesByLetter
}
