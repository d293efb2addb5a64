/*
 * Builds the BTI sport category menu from the category list response: one section per market kind,
 * each listing the sports with a positive event count for that kind, then a favourites section
 * from stored data. Sections are appended in a fixed order (live, today, early, combo, champion,
 * favourites). Empty sections are skipped, except favourites, which is always added. A date filter
 * list is built only for an early-only or combo-only request. All work runs inside one try block,
 * so an exception leaves the result with only the sections added before it.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory.Item
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper

import java.time.ZoneId

/**
 * 获取体育分类菜单响应转换器
 */
class FetchSportCategoryMenuTransformer : ResponseTransformer<ISportCategoryRequest, CategoryListResponse, SportCategoryUiModel> {
    override fun transform(
        request: ISportCategoryRequest,
        response: CategoryListResponse,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        request as SportCategoryRequest.Request
        val data = ArrayList<SportCategory>()
        val filters = ArrayList<SportCategory.FilterDate>()
        val champFilterDate = ArrayList<SportCategory.FilterDate>()

        try {
            var totalCounts: Int
            // sportIds stays empty, and the same list is handed to every item of the non-favourite
            // sections.
            val sportIds = listOf<Int>()

            // >>> 滚球
            val liveSubList = ArrayList<SportCategory.Item>()
            // totalCounts is reset before each section so it sums only that section's counts; for
            // example, live counts 3, 0 and 5 give two items and a total of 8.
            totalCounts = 0
            // A sport is kept only when excludeSportIds returns true for its SportId and its live
            // count is above zero; a null Sports list yields no items.
            response.Sports?.filter { it.excludeSportIds(it.SportId) && it.EventCounts.liveEventsTotalCount > 0 }?.forEach {
                val count = it.EventCounts.liveEventsTotalCount
                totalCounts += count
                liveSubList.add(
                    Item(
                        platform = Item.Platform(),
                        sportId = it.SportId.toInt(),
                        sportName = it.sportName1,
                        eventCount = count,
                        allSportIds = sportIds
                    )
                )
            }
            // The section is added only when at least one sport qualified, so no empty live group
            // is produced.
            if (liveSubList.isNotEmpty()) {
                data.add(
                    SportCategory(
                        marketTypeName = "滚球",
                        items = liveSubList,
                        totalEventCount = totalCounts
                    )
                )
            }

            // >>> 今日
            val todaySubList = ArrayList<SportCategory.Item>()
            totalCounts = 0
            response.Sports?.filter { it.excludeSportIds(it.SportId) && it.EventCounts.todayEventsTotalCount > 0 }?.forEach {
                val count = it.EventCounts.todayEventsTotalCount
                totalCounts += count
                todaySubList.add(
                    Item(
                        platform = Item.Platform(),
                        sportId = it.SportId.toInt(),
                        sportName = it.sportName1,
                        eventCount = count,
                        allSportIds = sportIds
                    )
                )
            }
            if (todaySubList.isNotEmpty()) {
                data.add(
                    SportCategory(
                        marketTypeName = "今日",
                        items = todaySubList,
                        totalEventCount = totalCounts
                    )
                )
            }

            // >>> 早盘
            val earlySubList = ArrayList<SportCategory.Item>()
            totalCounts = 0
            response.Sports?.filter { it.excludeSportIds(it.SportId) && it.EventCounts.earlyEventsTotalCount > 0 }?.forEach {
                val count = it.EventCounts.earlyEventsTotalCount
                totalCounts += count
                earlySubList.add(
                    Item(
                        platform = Item.Platform(),
                        sportId = it.SportId.toInt(),
                        sportName = it.sportName1,
                        eventCount = count,
                        allSportIds = sportIds
                    )
                )
            }
            if (earlySubList.isNotEmpty()) {
                data.add(
                    SportCategory(
                        marketTypeName = "早盘",
                        items = earlySubList,
                        totalEventCount = totalCounts
                    )
                )

                // >>> 早盘
                if (request.early && !request.live && !request.today && !request.championsLeague && !request.combo) {
                    // Date filters are built only when the early section exists and early is the
                    // only flag set in the request; the periods are computed in UTC.
                    val zoneId = ZoneId.of("UTC")
                    val weekList = TimeZoneHelper.getDateOfWeekList()
                    val dateList = TimeZoneHelper.getDayOfWeekList()
                    // Entry 0 stands for all dates and carries a null period.
                    filters.add(SportCategory.FilterDate(0, 0, "全部", "全部", null))
                    repeat(7) {
                        // For index it, the filter gets id it + 1 and the period for day offset it
                        // + 1, written as the pair's two values joined by a comma; for it = 0 that
                        // is id 1 with the pair for offset 1. dateList and weekList need at least
                        // seven String entries, otherwise the index or the cast throws and ends
                        // the whole menu build.
                        val pair = TimeZoneHelper.getSpecificDayPeriod(it + 1, targetZoneId = zoneId, outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        val day = dateList[it] as String
                        val date = weekList[it] as String
                        filters.add(SportCategory.FilterDate(it + 1, 0, day, date, "${pair.first},${pair.second}"))
                    }
                }
            }

            // >>> 串关
            val comboSubList = ArrayList<SportCategory.Item>()
            totalCounts = 0
            response.Sports?.filter { it.excludeSportIds(it.SportId) && it.EventCounts.comboEventsTotalCount > 0 }?.forEach {
                val count = it.EventCounts.comboEventsTotalCount
                totalCounts += count
                comboSubList.add(
                    Item(
                        platform = Item.Platform(),
                        sportId = it.SportId.toInt(),
                        sportName = it.sportName1,
                        eventCount = count,
                        allSportIds = sportIds
                    )
                )
            }

            if (comboSubList.isNotEmpty()) {
                data.add(
                    SportCategory(
                        marketTypeName = "串关",
                        items = comboSubList,
                        totalEventCount = totalCounts
                    )
                )

                // >>> 串关
                if (request.combo && !request.live && !request.today && !request.championsLeague && !request.early) {
                    // Combo filters go into champFilterDate, and only when combo is the only flag
                    // set; since this needs early to be false and the early branch needs combo to
                    // be false, at most one of the two filter lists is filled.
                    val zoneId = ZoneId.of("UTC")
                    val weekList = TimeZoneHelper.getDateOfWeekList()
                    val dateList = TimeZoneHelper.getDayOfWeekList()
                    // Offset 0 supplies two entries: id 0 with only the first value and a literal
                    // null as the second, and id 1 with the full pair.
                    TimeZoneHelper.getSpecificDayPeriod(0, targetZoneId = zoneId, outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
                        champFilterDate.add(SportCategory.FilterDate(0, 0, "全部", "全部", "${this.first},null"))
                        champFilterDate.add(SportCategory.FilterDate(1, 0, "今日", "今日", "${this.first},${this.second}"))
                    }
                    repeat(7) {
                        val pair = TimeZoneHelper.getSpecificDayPeriod(it + 1, targetZoneId = zoneId, outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        val day = dateList[it] as String
                        val date = weekList[it] as String
                        // The week days are shifted by one compared with the early filters, so the
                        // seven days take ids 2 to 8.
                        champFilterDate.add(SportCategory.FilterDate(it + 2, 0, day, date, "${pair.first},${pair.second}"))
                    }
                }
            }

            // >>> 冠军
            val championSubList = ArrayList<SportCategory.Item>()
            totalCounts = 0
            response.Sports?.filter { it.excludeSportIds(it.SportId) && it.EventCounts.championsLeagueEventsTotalCount > 0 }?.forEach {
                val count = it.EventCounts.championsLeagueEventsTotalCount
                totalCounts += count
                championSubList.add(
                    Item(
                        platform = Item.Platform(),
                        sportId = it.SportId.toInt(),
                        sportName = it.sportName1,
                        eventCount = count,
                        allSportIds = sportIds
                    )
                )
            }
            if (championSubList.isNotEmpty()) {
                data.add(
                    SportCategory(
                        marketTypeName = "冠军",
                        items = championSubList,
                        totalEventCount = totalCounts
                    )
                )
            }

            // >>> 收藏
            totalCounts = 0
            val favouriteSportItems = ArrayList<Item>()
            // Without stored BTI favourites the section is still added below, with no items and a
            // total of 0.
            App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)?.let { favouriteEvent ->
                val temSportIds = ArrayList<Int>()
                // Ids are compared by numeric value.
                favouriteEvent.sportList?.sortedBy { if (it.id.isBlank()) 0 else it.id.toInt() }?.map {
                    // Blank ids map to 0; any other non-numeric id throws from toInt, and the
                    // catch then drops the whole favourites section.
                    val sid = if (it.id.isBlank()) 0 else it.id.toInt()
                    // Each sport's count is the size of its stored event id list, and the section
                    // total adds these up.
                    totalCounts += it.eventIdList.size
                    temSportIds.add(sid)
                    // Every favourite item receives the same temSportIds instance, which keeps
                    // growing as later sports are visited.
                    favouriteSportItems.add(
                        Item(
                            platform = Item.Platform(),
                            sportId = sid,
                            sportName = SportId.BTI.getSportName(it.id),
                            eventCount = it.eventIdList.size,
                            allSportIds = temSportIds
                        )
                    )
                }
            }
            data.add(
                SportCategory(
                    marketTypeName = "收藏",
                    items = favouriteSportItems,
                    totalEventCount = totalCounts
                )
            )
        } catch (e: Exception) {
            // Errors are only printed; the menu is still returned with whatever sections and
            // filters were added before the failure.
            e.printStackTrace()
        }

        // Early filters win when present; otherwise the combo filters are used, and an empty combo
        // list becomes null.
        return SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.BTI,
            items = data,
            filterDateList = if (filters.isNotEmpty()) filters else champFilterDate.ifEmpty { null },
            fromNetwork = fromNetwork
        )
    }
}
