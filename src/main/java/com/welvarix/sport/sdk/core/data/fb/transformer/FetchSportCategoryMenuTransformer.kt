/*
 * Builds the FB sport category menu from a category list response. Each displayable market type
 * entry becomes a SportCategory, and a day filter list is built beside it when the request selects
 * only the early view or only the combo view. A favourites category built from locally stored
 * favourite events is then appended after the response categories. The returned filter list is the
 * early list if it has entries, else the combo list, else null. The two request conditions exclude
 * each other, so at most one of the lists gets filled.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import android.annotation.SuppressLint
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.fb.transform.transformSportCategoryMenu
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId

class FetchSportCategoryMenuTransformer :
    ResponseTransformer<ISportCategoryRequest, FBResponseWrapper<CategoryListResponse>, SportCategoryUiModel> {
    /**
     * Suppresses lint's API-level check for the java.time ZoneId calls below.
     */
    @SuppressLint("NewApi")
    override fun transform(
        request: ISportCategoryRequest,
        response: FBResponseWrapper<CategoryListResponse>,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        // Throws ClassCastException if the request is any other ISportCategoryRequest
        // implementation.
        val requestBody = request as SportCategoryRequest.Request
        val categories = ArrayList<SportCategory>()
        val earlyList = ArrayList<SportCategory.FilterDate>()
        val comboList = ArrayList<SportCategory.FilterDate>()
        // Entries failing filterDisplayMarketTypes are dropped. Entries whose transform returns
        // null are skipped entirely, including their filter-date building.
        response.response.sl.asSequence().filter { it.filterDisplayMarketTypes() }.forEach {
            it.transformSportCategoryMenu(it.marketTypeName)?.let { transformResult ->
                if (it.filterEarly() && requestBody.early && !requestBody.live && !requestBody.today && !requestBody.championsLeague && !requestBody.combo) {
                    // Runs only for an entry passing filterEarly when early is the sole request
                    // flag set. Labels come from the two TimeZoneHelper lists, indexed by the
                    // repeat counter.
                    val timeRangeList = TimeZoneHelper.getDateOfWeekList()
                    val weekDayList = TimeZoneHelper.getDayOfWeekList()
                    // Id 0 with a null range stands for no date restriction.
                    earlyList.add(SportCategory.FilterDate(0, 0, "全部", "全部", null))
                    // Ids 1 to 7 follow day offsets 1 to 7. For example, it = 0 gives id 1, labels
                    // weekDayList[0] and timeRangeList[0], and the offset 1 period in Etc/GMT+4
                    // (UTC−4 under the tz sign convention), joined as "start,end".
                    repeat(7) {
                        val timeRange = TimeZoneHelper.getSpecificDayPeriod(
                            it + 1,
                            targetZoneId = ZoneId.of("Etc/GMT+4")
                        )
                        earlyList.add(
                            SportCategory.FilterDate(
                                it + 1,
                                0,
                                weekDayList[it],
                                timeRangeList[it],
                                "${timeRange.first},${timeRange.second}"
                            )
                        )
                    }
                }
                // Mirrors the early branch for a combo-only request, but adds nine entries instead
                // of eight.
                if (it.filterCombo() && requestBody.combo && !requestBody.live && !requestBody.today && !requestBody.championsLeague && !requestBody.early) {
                    val timeRangeList = TimeZoneHelper.getDateOfWeekList()
                    val weekDayList = TimeZoneHelper.getDayOfWeekList()
                    // The offset 0 start is shared by the '全部' entry, whose end is the literal
                    // text null, and by the '今日' entry.
                    val timeRange = TimeZoneHelper.getSpecificDayPeriod(
                        0,
                        targetZoneId = ZoneId.of("Etc/GMT+4")
                    )
                    comboList.add(
                        SportCategory.FilterDate(0, 0, "全部", "全部", "${timeRange.first},null")
                    )
                    comboList.add(
                        SportCategory.FilterDate(
                            1,
                            0,
                            "今日",
                            "今日",
                            "${timeRange.first},${timeRange.second}"
                        )
                    )
                    // Ids here sit one higher than in the early list because '今日' takes id 1, so
                    // it = 0 yields id 2 with the offset 1 period.
                    repeat(7) {
                        val range = TimeZoneHelper.getSpecificDayPeriod(
                            it + 1,
                            targetZoneId = ZoneId.of("Etc/GMT+4")
                        )
                        comboList.add(
                            SportCategory.FilterDate(
                                it + 2,
                                0,
                                weekDayList[it],
                                timeRangeList[it],
                                "${range.first},${range.second}"
                            )
                        )
                    }
                }
                // Categories keep the order of the response entries.
                categories.add(transformResult)
            }
        }
        // Stored favourites are looked up with the token type carried by the response.
        val history = App.appDataSource.getFavouriteEvent(
            platformIdentifier = PlatformIdentifier.FB,
            tokenType = response.tokenType
        )
        var favouriteCount = 0
        val sportList = ArrayList<Int>()
        // Ids are sorted by numeric value. A blank id becomes 0, and any other
        // non-numeric id throws NumberFormatException.
        val favouriteSportItemList =
            history?.sportList?.sortedBy { if (it.id.isBlank()) 0 else it.id.toInt() }?.map {
                val id = if (it.id.isBlank()) {
                    0
                } else {
                    it.id.toInt()
                }
                // The same sportList object is passed to every item while it is still being
                // filled. favouriteCount totals event ids across all stored sports.
                sportList.add(id)
                favouriteCount += it.eventIdList.size
                SportCategory.Item(
                    platform = SportCategory.Item.Platform(),
                    sportId = id,
                    sportName = SportId.FB.sportName(id),
                    eventCount = it.eventIdList.size,
                    allSportIds = sportList
                )
            }
        // The favourites category is always appended last. With no stored history it has no items
        // and a total of 0.
        categories.add(
            SportCategory(
                marketTypeName = "收藏",
                items = favouriteSportItemList
                    ?: emptyList(),
                totalEventCount = favouriteCount
            )
        )
        return SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.FB,
            items = categories,
            filterDateList = earlyList.ifEmpty {
                comboList.ifEmpty {
                    null
                }
            },
            fromNetwork = fromNetwork
        )
    }
}
