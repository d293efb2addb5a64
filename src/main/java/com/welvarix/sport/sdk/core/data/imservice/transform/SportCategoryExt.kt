/*
 * Builds SportCategory groups for a sports menu from IM data in two ways. The first turns a list
 * of CategoryModel into one category for a given market type name. It keeps the models whose show
 * check passes and sums their event counts. The second splits per-sport count records into up to
 * five categories, one per market type, and each category keeps only sports with a positive count.
 * Both functions catch any exception, print it, and return what was built up to that point.
 */
package com.welvarix.sport.sdk.core.data.imservice.transform

import com.welvarix.sport.sdk.core.data.im.model.response.CategoryModel
import com.welvarix.sport.sdk.core.data.imservice.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory.Item

/**
 * The flag passed to getEventsCount is false only when the market name is "串关" and
 * includeChampionsLeagueEvents is true. A model with sportId -1 that passes show is still listed,
 * but it adds nothing to totalCount or mIds.
 */
fun List<CategoryModel>?.transform(
    marketTypeName: String,
    includeChampionsLeagueEvents: Boolean
): SportCategory {
    val itemList = ArrayList<Item>()
    var totalCount = 0
    try {
        // mIds gathers sport ids in order of appearance, and the same list instance is passed to
        // each Item.
        val mIds = ArrayList<Int>()
        this?.forEach {
            val sportId = it.s
            val count = it.getEventsCount(sportId, marketTypeName != "串关" || !includeChampionsLeagueEvents)
            if (it.show(sportId)) {
                if (sportId != -1) {
                    mIds.add(sportId)
                    totalCount += count
                }
                itemList += Item(
                    platform = Item.Platform(),
                    sportId = sportId,
                    sportName = it.getSportName(),
                    eventCount = count,
                    allSportIds = mIds
                )
            }
        }
    } catch (e: Exception) {
        // An exception from any model ends the loop, and the category keeps the items and count
        // gathered before it.
        e.printStackTrace()
    }
    return SportCategory(
        marketTypeName = marketTypeName,
        items = itemList,
        totalEventCount = totalCount
    )
}

fun List<SportCategoryResponse.SportCountModel>.transform(
    selectedMarketName: String?
): List<SportCategory> {
    val groupList = ArrayList<SportCategory>()
    val rbfeItemList = ArrayList<Item>()
    val todayItemList = ArrayList<Item>()
    val earlyItemList = ArrayList<Item>()
    val comboItemList = ArrayList<Item>()
    val outrightItemList = ArrayList<Item>()
    try {
        //滚球
        var rbfeItemListCount = 0
        //串关
        var comboItemListCount = 0
        //今日
        var todayItemListCount = 0
        //早盘
        var earlyItemListCount = 0
        //冠军
        var outrightItemListCount = 0
        // The template item has eventCount 0 and no allSportIds. Each group gets a copy that
        // carries its own count.
        this.forEachIndexed { _, sportData ->
            val item = Item(
                platform = Item.Platform(),
                sportId = sportData.sportId,
                sportName = sportData.sportName,
                eventCount = 0,
                allSportIds = emptyList()
            )
            // A combo record contributes only to the combo group. Any other record contributes its
            // RBFECount, todayFECount, earlyFECount and ORCount to four groups. Totals add every
            // count, including zero, but a sport joins a group only when its count is above 0. For
            // example, counts 3, 0 and 2 give a total of 5 with two sports listed.
            if (sportData.isCombo){
                comboItemListCount += sportData.count
                if (sportData.count > 0){
                    comboItemList.add(item.copy(eventCount = sportData.count))
                }
            }else{
                rbfeItemListCount += sportData.RBFECount
                todayItemListCount += sportData.todayFECount
                earlyItemListCount += sportData.earlyFECount
                outrightItemListCount += sportData.ORCount
                if (sportData.RBFECount > 0){
                    rbfeItemList.add(item.copy(eventCount = sportData.RBFECount))
                }
                if (sportData.todayFECount > 0){
                    todayItemList.add(item.copy(eventCount = sportData.todayFECount))
                }
                if (sportData.earlyFECount > 0){
                    earlyItemList.add(item.copy(eventCount = sportData.earlyFECount))
                }
                if (sportData.ORCount > 0){
                    outrightItemList.add(item.copy(eventCount = sportData.ORCount))
                }
            }
        }
        // Groups are appended in a fixed order: "滚球", "今日", "早盘", "串关", "冠军". An empty group is
        // left out. Inside apply, marketTypeName is the category's own name, so a group is
        // selected only when that name equals selectedMarketName.
        if (rbfeItemList.isNotEmpty()) {
            groupList.add(
                SportCategory(
                    marketTypeName = "滚球",
                    items = rbfeItemList,
                    totalEventCount = rbfeItemListCount,
                ).apply {
                    isSelected = marketTypeName == selectedMarketName
                }
            )
        }
        if (todayItemList.isNotEmpty()) {
            groupList.add(
                SportCategory(
                    marketTypeName = "今日",
                    items = todayItemList,
                    totalEventCount = todayItemListCount,
                ).apply {
                    isSelected = marketTypeName == selectedMarketName
                }
            )
        }
        if (earlyItemList.isNotEmpty()) {
            groupList.add(
                SportCategory(
                    marketTypeName = "早盘",
                    items = earlyItemList,
                    totalEventCount = earlyItemListCount,
                ).apply {
                    isSelected = marketTypeName == selectedMarketName
                }
            )
        }
        if (comboItemList.isNotEmpty()) {
            groupList.add(
                SportCategory(
                    marketTypeName = "串关",
                    items = comboItemList,
                    totalEventCount = comboItemListCount,
                ).apply {
                    isSelected = marketTypeName == selectedMarketName
                }
            )
        }
        if (outrightItemList.isNotEmpty()) {
            groupList.add(
                SportCategory(
                    marketTypeName = "冠军",
                    items = outrightItemList,
                    totalEventCount = outrightItemListCount,
                ).apply {
                    isSelected = marketTypeName == selectedMarketName
                }
            )
        }
    } catch (e: Exception) {
        // If an exception occurs, the groups already added are still returned.
        e.printStackTrace()
    }
   // When selectedMarketName is null or matches no group, no group is marked selected.
   return groupList
}
