/*
 * Builds a SportCategory for one market tab from IM sport lists. Both conversions keep only
 * entries whose show check passes and add one item per kept entry. They sum event counts into the
 * total, except for sportId -1, which gets an item but neither counts nor joins realSportIds. An
 * exception is printed, and the category is returned with the items gathered before the failure.
 */
package com.welvarix.sport.sdk.core.data.im.transform

import com.welvarix.sport.sdk.core.data.im.model.response.CategoryModel
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

fun List<SportCategoryByDateResponse.Secl>.transform(marketTypeName: String, selectedMarketName: String?): SportCategory {
    val sportItems = arrayListOf<SportCategory.Item>()
    var totalEventCount = 0
    try {
        // Collects the real sport ids kept so far; each item is created with realSportIds as its
        // allSportIds.
        val realSportIds = arrayListOf<Int>()
        this.forEach {
            val sportId = it.s
            val spCount = it.c
            if (it.show(sportId)) {
                // Example: kept entries for sports -1, 1 and 2 with counts 50, 30 and 20 give
                // totalEventCount 50, and -1 stays out of realSportIds.
                if (sportId != -1) {
                    totalEventCount += spCount
                    realSportIds.add(sportId)
                }
                sportItems.add(SportCategory.Item(SportCategory.Item.Platform(),
                                                  sportId = sportId,
                                                  sportName = it.sportName,
                                                  eventCount = spCount,
                                                  allSportIds = realSportIds))
            }
        }
    }catch (e:Exception){e.printStackTrace()}
    return SportCategory(marketTypeName, sportItems, totalEventCount).apply {
        // Selected only when the names match exactly; a null selectedMarketName never matches.
        isSelected = marketTypeName == selectedMarketName
    }
}

fun List<CategoryModel>?.transform(marketTypeName: String,
                                   includeChampionsLeagueEvents: Boolean): SportCategory {
    val sportItems = arrayListOf<SportCategory.Item>()
    var totalEventCount = 0
    try {
        val realSportIds = arrayListOf<Int>()
        // A null list skips the loop and yields an empty category with total 0.
        this?.forEach {
            val sportId = it.s
            // The flag given to getEventsCount is false only when the tab name is 串关 and
            // includeChampionsLeagueEvents is true.
            val spCount = it.getEventsCount(sportId, marketTypeName != "串关" || includeChampionsLeagueEvents.not())
            if (it.show(sportId)) {
                if (sportId != -1) {
                    realSportIds.add(sportId)
                    totalEventCount += spCount
                }
                sportItems.add(SportCategory.Item(SportCategory.Item.Platform(),
                                                  sportId = sportId,
                                                  sportName = it.getSportName(),
                                                  eventCount = spCount,
                                                  allSportIds = realSportIds))
            }
        }
    }catch (e:Exception){e.printStackTrace()}
    // Unlike the Secl conversion, this one leaves isSelected as SportCategory sets it.
    return SportCategory(marketTypeName, sportItems, totalEventCount)
}
