@file:JvmName("CollectMatchesResponseKt")

package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel

/**
 * CollectMatchesResponse 扩展函数：
 *  - 仅从 regular 字段中提取赛事 ID
 *  - 使用 sportId 固定为空字符串，mids 为赛事 ID 列表
 *  - 没有可用的赛事 ID 时返回 null，否则返回 FavouriteEventModel 对象
 */
fun CollectMatchesResponse.toFavouriteEventModel(): FavouriteEventModel? {
    val sportIdList = mutableListOf<FavouriteEventModel.SportIdModel>()

    // 普通赛事
    regular?.mids?.takeIf { it.isNotEmpty() }?.let {
        // Only regular mids are used; champion and eSports ids are dropped, and this response has
        // no sport id to give.
        sportIdList += FavouriteEventModel.SportIdModel(
            id = "",
            eventIdList = it.toMutableList()
        )
    }

    // Returns null rather than an empty model.
    return if (sportIdList.isEmpty()) null else FavouriteEventModel(sportIdList)
}
