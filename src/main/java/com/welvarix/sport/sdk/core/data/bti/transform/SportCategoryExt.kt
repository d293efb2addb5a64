/*
 * Converts a BTI category list response into the sports menu model. Per-sport event counts are
 * grouped into live, today, early, combo and champions-league sections, followed by a favourites
 * section read from the app data source. Each section lists only sports whose count for that
 * section is positive and carries the sum of those counts, and one shared counter is reset between
 * sections. When the request asks for the early section alone or the combo section alone, a list
 * of UTC day filters is also built, and the function returns whichever filter list was filled. Any
 * exception stops the building and returns the sections collected so far.
 */
package com.welvarix.sport.sdk.core.data.bti.transform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId

/**
 * Sections are appended in a fixed order (live, today, early, combo, champion, favourites), so a
 * section's position depends on which earlier sections had entries. Example: with no live events,
 * the today section becomes the first element.
 */
fun CategoryListResponse.transformSportsMenu(request: SportCategoryRequest.Request,fromNetwork:Boolean): SportCategoryUiModel {
    val sportCategories = mutableListOf<SportCategory>()
    // The type is nullable but the list starts empty, so the non-null assertions below and in the
    // return always hold.
    var filterDates: MutableList<SportCategory.FilterDate>? = mutableListOf()
    var dateListCombo: MutableList<SportCategory.FilterDate> = mutableListOf()
    try {
        // This same empty list is passed as the last argument of every non-favourite item.
        val collect :List<Int> = emptyList()

        val liveCatePlatformList = mutableListOf<SportCategory.Item>()
        var count = 0
        // A sport is kept only when excludeSportIds returns true for its id and its live count is
        // positive, and a null Sports list skips the section. Example: live counts of 3 and 5 give
        // a section total of 8.
        Sports?.filter { it.excludeSportIds(it.SportId) && it.EventCounts.liveEventsTotalCount > 0 }
            ?.forEach {
                val total = it.EventCounts.liveEventsTotalCount
                liveCatePlatformList.add(
                    SportCategory.Item(
                        SportCategory.Item.Platform(),
                        it.SportId.toInt(), it.sportName1,total,collect
                    )
                )
                count += total
            }
        if (liveCatePlatformList.isNotEmpty()) sportCategories.add(
            SportCategory("滚球", liveCatePlatformList, count)
        )
        // Resetting here keeps the live total out of the today total, and the same reset follows
        // each section.
        count = 0



        val todayCatePlatformList = mutableListOf<SportCategory.Item>()
        Sports?.filter { it.excludeSportIds(it.SportId) && it.EventCounts.todayEventsTotalCount > 0 }
            ?.forEach {
                val total = it.EventCounts.todayEventsTotalCount
                todayCatePlatformList.add(
                    SportCategory.Item(
                        SportCategory.Item.Platform(),
                        it.SportId.toInt(), it.sportName1,total,collect
                    )
                )
                count += total
            }
        if (todayCatePlatformList.isNotEmpty()) sportCategories.add(
            SportCategory("今日", todayCatePlatformList, count)
        )
        count = 0


        val earlyCatePlatformList = mutableListOf<SportCategory.Item>()
        Sports?.filter { it.excludeSportIds(it.SportId) && it.EventCounts.earlyEventsTotalCount > 0 }
            ?.forEach {
                val total = it.EventCounts.earlyEventsTotalCount
                earlyCatePlatformList.add(
                    SportCategory.Item(
                        SportCategory.Item.Platform(),
                        it.SportId.toInt(), it.sportName1,total,collect
                    )
                )
                count += total
            }
        if (earlyCatePlatformList.isNotEmpty()) {
            sportCategories.add(
                SportCategory("早盘", earlyCatePlatformList, count)
            )


            // Date filters are only offered when the early tab alone is requested
            if (request.early && !request.live && !request.today && !request.championsLeague && !request.combo
            ) {
                // Filters are built only inside the non-empty early branch, so an early-only
                // request with no early events yields no date filters.
                val zone = ZoneId.of("UTC")
                val dateOfWeekList = TimeZoneHelper.getDateOfWeekList()
                val dayOfWeekList = TimeZoneHelper.getDayOfWeekList()
                // The first entry, with id 0 and a null range, stands for no date restriction.
                filterDates!!.add(SportCategory.FilterDate(0, 0, "全部", "全部", null))
                for (i in 0..6) {
                    val days = i + 1
                    // Example: i = 0 gives days = 1 and an entry with id 1, labelled by
                    // dayOfWeekList[0] and dateOfWeekList[0], whose range is the pair's two values
                    // joined by a comma. Seven entries follow with ids 1 to 7, so both day lists
                    // need at least seven elements.
                    val pair = TimeZoneHelper.getSpecificDayPeriod(days,0, zone, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    filterDates!!.add(
                        SportCategory.FilterDate(
                            days, 0,
                            dayOfWeekList[i], dateOfWeekList[i],
                            "${pair.first},${pair.second}"
                        )
                    )
                }
            }

            count = 0
        }


        val comboCatePlatformList = mutableListOf<SportCategory.Item>()
        Sports?.filter { it.excludeSportIds(it.SportId) && it.EventCounts.comboEventsTotalCount > 0 }
            ?.forEach {
                val total = it.EventCounts.comboEventsTotalCount
                comboCatePlatformList.add(
                    SportCategory.Item(
                        SportCategory.Item.Platform(),
                        it.SportId.toInt(), it.sportName1,total,collect
                    )
                )
                count += total
            }
        if (comboCatePlatformList.isNotEmpty()) {
            sportCategories.add(
                SportCategory("串关", comboCatePlatformList, count)
            )

            // Date filters are only offered when the combo tab alone is requested
            if (request.combo  && !request.live && !request.today && !request.championsLeague && !request.early
            ) {
                val zone = ZoneId.of("UTC")
                val dateOfWeekList = TimeZoneHelper.getDateOfWeekList()
                val dayOfWeekList = TimeZoneHelper.getDayOfWeekList()
                var days = 0
                // Offsets 0 and 0 give the period used by the first two entries. The id 0 entry
                // keeps only its start and writes the literal text null as its end, while the id 1
                // entry uses the full pair.
                var pair = TimeZoneHelper.getSpecificDayPeriod(days,days, zone, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                dateListCombo.add(SportCategory.FilterDate(0, 0, "全部", "全部", "${pair.first},null"))
                dateListCombo.add(SportCategory.FilterDate(1, 0, "今日", "今日", "${pair.first},${pair.second}"))
                for (i in 0..6) {
                    days = i + 1
                    // Ids are shifted by two past the two fixed entries, so i = 0 gives id 2 with
                    // offset 1, up to id 8 with offset 7.
                    pair = TimeZoneHelper.getSpecificDayPeriod(days,0, zone, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    dateListCombo.add(
                        SportCategory.FilterDate(
                            i + 2, 0, dayOfWeekList[i], dateOfWeekList[i],
                            "${pair.first},${pair.second}"
                        )
                    )


                }
            }

            count = 0
        }


        val championCatePlatformList = mutableListOf<SportCategory.Item>()
        Sports?.filter { it.excludeSportIds(it.SportId) && it.EventCounts.championsLeagueEventsTotalCount > 0 }
            ?.forEach {
                val total = it.EventCounts.championsLeagueEventsTotalCount
                championCatePlatformList.add(
                    SportCategory.Item(
                        SportCategory.Item.Platform(),
                        it.SportId.toInt(), it.sportName1,total,collect
                    )
                )
                count += total
            }
        if (championCatePlatformList.isNotEmpty()) sportCategories.add(
            SportCategory("冠军", championCatePlatformList, count)
        )
        count = 0


        // Favourites come from the app data source rather than the response, so this section does
        // not depend on Sports.
        val favouriteItem: FavouriteEventModel? = App.appDataSource.getFavouriteEvent(
            PlatformIdentifier.BTI)
        val favouriteSportIds = mutableListOf<Int>()
        val collectCatePlatformList = mutableListOf<SportCategory.Item>()
        favouriteItem?.let { it ->
            it.sportList?.sortedBy { it.id }?.forEach {
                val favouriteCount = it.eventIdList.count()
                // A blank id becomes 0. A non-numeric id throws NumberFormatException, which the
                // outer catch absorbs, so the favourites section is left out.
                val sportID =  if (it.id.isBlank()) 0 else it.id.toInt()
                // Every favourite item receives this same list instance, which ends up holding the
                // ids of all favourite sports.
                favouriteSportIds.add(sportID)
                // The counter was reset after the champion section, so this total covers only
                // favourite event ids.
                count += favouriteCount
                collectCatePlatformList.add(
                    SportCategory.Item(SportCategory.Item.Platform(),
                        sportID,
                        SportId.BTI.getSportName(it.id),
                        favouriteCount,
                        favouriteSportIds
                    )
                )
            }
        }

        // This section is added even when empty, so after a run without exceptions the favourites
        // section is always the last element.
        sportCategories.add(
            SportCategory("收藏", collectCatePlatformList, count)
        )

    } catch (e: Exception) {
        // Swallowing the exception means the sections built before the failure are still returned,
        // with no signal to the caller.
        e.printStackTrace()
    }
    // The early and combo conditions exclude each other, so at most one filter list is filled. The
    // early filters are returned when present, then the combo filters, and otherwise null.
    return SportCategoryUiModel(
        PlatformIdentifier.BTI, sportCategories,
        if(filterDates!!.isEmpty()) (if(dateListCombo.isEmpty()) null else dateListCombo) else filterDates,fromNetwork)
}
