/*
 * Builds the OB sport category menu model from a pair that holds a raw response and an optional
 * existing SportCategoryUiModel. transform chooses one of three paths: add date filters to the
 * supplied model, build a favourites menu, or build a regular menu. getListSafely is the shared
 * step that pulls the SportCategoryResponse list out of the raw response, which may be a Map keyed
 * by name or a bare List. The favourites and regular paths use the same filtering and per-menu
 * conversion. The favourites path also appends a category built from locally stored favourite
 * events.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.transform.transformSportCategoryMenu
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

class FetchSportCategoryMenuTransformer:
    ResponseTransformer<ISportCategoryRequest, Pair<Any?, SportCategoryUiModel?>, SportCategoryUiModel> {

    /**
     * 根据 key 获取对应的数据列表
     * @param responseData 原始响应数据
     * @param key 要获取的 key
     * @return 对应的数据列表,如果不存在则返回空列表
     */
    private fun getListSafely(responseData: Any?, key: String): List<SportCategoryResponse> {
        // A Map gives the value stored under key, or an empty list if it is absent; a bare List is
        // returned only when key is "ALL"; anything else, null included, gives an empty list.
        // Every caller in this class passes "ALL".
        return when (responseData) {
            is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                (responseData[key] as List<SportCategoryResponse>?) ?: emptyList()
            }
            is List<*> -> {
                if (key == "ALL") {
                    @Suppress("UNCHECKED_CAST")
                    (responseData as? List<SportCategoryResponse>) ?: emptyList()
                } else {
                    emptyList()
                }
            }
            else -> emptyList()
        }
    }

    private fun transformDateMenu(
        responseData: Any?,
        sportCategoryUiModel: SportCategoryUiModel
    ): SportCategoryUiModel {
        // An empty menuIdAsString becomes index -1, so "3" maps to 3 and "" maps to -1; the
        // supplied model is changed in place and then returned.
        val filterDateList = getListSafely(responseData, "ALL").map { data ->
            SportCategory.FilterDate(
                index = if (TextUtils.isEmpty(data.menuIdAsString)) -1 else data.menuIdAsString.toInt(),
                count = data.countAsInt,
                dayOfWeek = data.dayOfWeekAsString,
                date = data.menuNameAsString,
                field1 = data.field1AsString,
            )
        }
        sportCategoryUiModel.filterDateList = filterDateList
        return sportCategoryUiModel
    }

    private fun transformFavouriteMenu(
        responseData: Any?,
        selectedMarketName: String?,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        val sportCategoryList = mutableListOf<SportCategory>()
        // Keeps only menus with at least one of the market flags set, then appends to
        // sportCategoryList each menu whose conversion returns non-null.
        getListSafely(responseData, "ALL").asSequence()
            .filter { it.isLive || it.isChampion || it.isCombo || it.isToday || it.isEarly || it.isCompetition || it.isVR }
            .mapNotNullTo(sportCategoryList) { menu ->
                menu.transformSportCategoryMenu(selectedMarketName)
            }

        // When the stored favourites or their sportList are null, the category has no items and
        // totalEventCount is 0. Items are sorted by numeric id with blank ids counted as 0, so ids
        // "2", "", "1" come out as sportIds 0, 1, 2.
        val favouriteSportCategory =
            App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB).let { favouriteSportIds ->
                val favSportIdList = mutableListOf<Int>()
                // Kotlin evaluates arguments in the order they are written, so items is fully
                // mapped before totalEventCount reads matchCount. For example, sports with 3 and 4
                // stored event ids give 7.
                var matchCount = 0
                SportCategory(
                    marketTypeName = "收藏",
                    items = favouriteSportIds?.sportList?.sortedBy { if (it.id.isBlank()) 0 else it.id.toInt() }?.map {
                        val sportId = if (it.id.isBlank()) 0 else it.id.toInt()
                        // Every Item is handed the same favSportIdList instance, which keeps
                        // growing as later sports are mapped.
                        favSportIdList.add(sportId)
                        matchCount += it.eventIdList.size
                        SportCategory.Item(
                            platform = SportCategory.Item.Platform(SportCategory.Item.Platform.OB("", 6)),
                            sportId = sportId,
                            sportName = SportId.OB.sportName(sportId),
                            eventCount = it.eventIdList.size,
                            allSportIds = favSportIdList
                        )
                    } ?: emptyList(),
                    totalEventCount = matchCount
                )
            }
        // The favourites category is marked selected only when selectedMarketName equals the same
        // "收藏" literal, and it is always appended after the regular menus.
        favouriteSportCategory.isSelected = "收藏" == selectedMarketName
        sportCategoryList.add(favouriteSportCategory)

        val sportCategoryUiModel = SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            items = sportCategoryList,
            fromNetwork = fromNetwork
        )
        // The favourites path fixes these flags, while the regular path below takes them from the
        // request.
        sportCategoryUiModel.requestCollectMatches = true
        sportCategoryUiModel.requestAllMarket = false
        return sportCategoryUiModel
    }

    private fun transformRegularMenu(
        responseData: Any?,
        request: SportCategoryRequest.Request,
        selectedMarketName: String?,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        val sportCategoryList = mutableListOf<SportCategory>()
        getListSafely(responseData, "ALL").asSequence()
            .filter { it.isLive || it.isChampion || it.isCombo || it.isToday || it.isEarly || it.isCompetition || it.isVR }
            .mapNotNullTo(sportCategoryList) { menu ->
                menu.transformSportCategoryMenu(selectedMarketName)
            }
        val sportCategoryUiModel = SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            items = sportCategoryList,
            fromNetwork = fromNetwork
        )
        sportCategoryUiModel.requestCollectMatches = request.isFavourite()
        sportCategoryUiModel.requestAllMarket = request.isAllMarket()
        return sportCategoryUiModel
    }

    override fun transform(
        request: ISportCategoryRequest,
        response: Pair<Any?, SportCategoryUiModel?>,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        // Any other ISportCategoryRequest implementation makes this cast throw ClassCastException.
        val sportCategoryRequest = request as SportCategoryRequest.Request
        val obResponse = response.first
        val sportCategoryUiModel = response.second
        val selectedMarketName = sportCategoryRequest.selectedMarketName
        return when {
            // A non-null model in the pair's second slot takes priority, so the date path runs
            // even for a favourite request.
            sportCategoryUiModel != null -> transformDateMenu(obResponse, sportCategoryUiModel)
            sportCategoryRequest.isFavourite() -> transformFavouriteMenu(obResponse, selectedMarketName, fromNetwork)
            else -> transformRegularMenu(obResponse, sportCategoryRequest, selectedMarketName, fromNetwork)
        }
    }
}
