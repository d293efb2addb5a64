/*
 * Turns a sport-menu response into a SportCategory. It drops the 全部 entries and, unless the
 * response is VR, drops entries with no events. It then builds one Item per remaining entry, joins
 * the collected menu ids into a comma-separated string and sorts the non-VR items. The loop fills
 * items, totalSize, sids and mids together, and the later steps read what it left in them. An
 * empty sub-list gives null, and any exception is printed and also gives null.
 */
package com.welvarix.sport.sdk.core.data.ob.transform

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

fun SportCategoryResponse.transformSportCategoryMenu(selectedMarketName: String?): SportCategory? {

    val subListAsSportMenu = subListAsSportMenu
    if (subListAsSportMenu.isEmpty()) return null

    try {
        val items = mutableListOf<SportCategory.Item>()
        // Sum of count over the kept entries only, so filtered-out entries add nothing; e.g. kept
        // counts 3 and 5 give 8.
        var totalSize = 0
        // The same sids list is passed to every Item; only the non-VR branch adds to it, and only
        // for a non-zero sportId.
        val sids = mutableListOf<Int>()
        val mids = arrayListOf<String>()

        subListAsSportMenu.asSequence()
            .filterNot { it.menuName == "全部" }.filter { it.count > 0 || this.isVR }
            .forEach {
                totalSize += it.count
                val item = if (isVR) {
                    // In VR mode every kept entry's menuId is collected, with no sportId check.
                    mids.add(it.menuId)
                    val vrCompetitions = mutableListOf<SportCategory.Item.Platform.OB.VR.VRCompetition>()
                    it.subList?.forEach { subItem ->
                        vrCompetitions.add(
                            SportCategory.Item.Platform.OB.VR.VRCompetition(
                                it.menuId,
                                subItem.field1 ?: "",
                                subItem.name ?: "",
                                subItem.field3,
                                subItem.field4
                            )
                        )
                    }
                    // VR items take the fixed menu type 900 and sportId 0, with the entry name as
                    // the sport name.
                    SportCategory.Item(
                        SportCategory.Item.Platform(
                            ob = SportCategory.Item.Platform.OB(
                                it.menuId,
                                900,
                                vr = SportCategory.Item.Platform.OB.VR(vrCompetitions)
                            )
                        ),
                        0,
                        it.name ?: "",
                        it.count,
                        sids
                    )
                } else {
                    // An entry with sportId 0 still becomes an item, but its ids are not
                    // collected.
                    if (it.sportId != 0) {
                        sids.add(it.sportId)
                        mids.add(it.menuId)
                    }
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(
                            ob = SportCategory.Item.Platform.OB(it.menuId, menuTypeAsInt)
                        ),
                        sportId = it.sportId,
                        sportName = it.sportName,
                        eventCount = it.count,
                        sids
                    )
                }



                items.add(item)
            }
        // Joins mids with commas and no trailing comma, e.g. ["10","20"] gives "10,20"; an empty
        // list gives an empty string.
        val ms = StringBuilder().apply {
            mids.forEachIndexed { index, s ->
                append(s)
                if (index != mids.size - 1) {
                    append(",")
                }
            }
        }
        // Any item with sportId 0 whose sport name is 全部 gets the joined id string as its menuId.
        items.asSequence()
            .filter { it.sportId == 0 && "全部" == it.sportName }
            .forEach { it.platform.ob?.menuId = ms.toString() }

        // The sorts are stable, so the last one wins: sportId -1 comes first, then items with
        // events, and each group keeps ascending sportId order; e.g. ids 3, -1, 1 become -1, 1, 3.
        val sortedItems = if (!isVR) {
            items.sortedBy { it.sportId }
                .sortedByDescending { it.eventCount > 0 }
                .sortedByDescending { it.sportId == -1 }
        } else {
            items
        }
        return SportCategory(menuNameAsString, sortedItems, totalSize).apply {
            isSelected = menuNameAsString == selectedMarketName
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return null

}
