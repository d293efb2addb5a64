/*
 * Turns one FB category-list entry into a SportCategory menu of its sub-categories, ordered by
 * sortId with ties left in FBApiRepository.displaySportIds order. Sub-categories with sortId -1 or
 * no events (c of 0 or less) are dropped, each kept one adds its c to the total, and any exception
 * is printed and yields null.
 */
package com.welvarix.sport.sdk.core.data.fb.transform

import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.fb.FBApiRepository
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

internal fun CategoryListResponse.Sl.transformSportCategoryMenu(marketTypeName: String): SportCategory? {
    try {
        val subCategoriesItem = ArrayList<SportCategory.Item>()
        val sportIds = ArrayList<Int>()
        // Ids missing from displaySportIds get priority -1 and go first: displaySportIds [1, 2]
        // with ssl sids 3, 2, 1 gives priorities -1, 1, 0, so the order becomes 3, 1, 2.
        val sortedSubCategories = if (FBApiRepository.displaySportIds.isEmpty()) {
            this.ssl
        } else {
            // 创建一个映射表，用于快速查找 displaySportIds 中的顺序
            val sportIdPriorityMap =
                FBApiRepository.displaySportIds.withIndex().associate { it.value to it.index }
            // 根据 displaySportIds 的顺序对 ssl 进行排序
            this.ssl.sortedWith(compareBy {
                // 如果 sid 不在 displaySportIds 中，将其置于最前
                sportIdPriorityMap[it.sid] ?: -1
            })
        }
        var sportItemTotalCount: Int = 0
        // sortedBy is stable, so the displaySportIds order above only survives among entries
        // sharing a sortId.
        sortedSubCategories
            .asSequence()
            .filter { it.sortId != -1 && it.c > 0 }
            .sortedBy(CategoryListResponse.Sl.Ssl::sortId)
            .forEach {
                sportIds.add(it.sid)
                val sportItem = SportCategory.Item(
                    platform = SportCategory.Item.Platform(),
                    sportId = it.sid,
                    sportName = SportId.FB.sportName(it.sid),
                    eventCount = it.c,
                    allSportIds = sportIds,
                )
                sportItemTotalCount += it.c
                subCategoriesItem.add(sportItem)
            }
        return SportCategory(
            marketTypeName,
            subCategoriesItem,
            sportItemTotalCount
        ).apply {
            isSelected = isSelected
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return null
}
