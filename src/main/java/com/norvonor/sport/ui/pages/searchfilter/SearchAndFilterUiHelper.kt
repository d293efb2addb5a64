/*
 * Contracts for the search and filter UI helpers. The base interface supplies a default way to
 * group leagues by letter. Search adds building search requests from the user's input and turning
 * an event into a Serializable.
 */
package com.norvonor.sport.ui.pages.searchfilter

import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.searchfilter.filter.groupLeaguesByLetter as groupLeagues
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.io.Serializable

interface SearchAndFilterUiHelper : UiHelper.BaseUiHelper {


    fun groupLeaguesByLetter(leagues: List<LeagueUiModel>): Map<String, List<LeagueUiModel>> {
        // The top-level function is imported under an alias. This call therefore reaches the
        // filter package function instead of this same-named method, which would recurse
        // endlessly.
        return groupLeagues(leagues)
    }

    interface Search : SearchAndFilterUiHelper {
        /**
         * 创建搜索请求
         * @param searchKey String
         * @return IEventsBySearchRequest?
         */
        fun createSearchRequest(searchKey: String): IEventsBySearchRequest?


        /**
         * 获取用户输入的请求
         * @param searchKey String
         * @return IEventsBySearchRequest?
         */
        fun getSearchRequest(searchKey: String): IEventsBySearchRequest?

        /**
         * 序列化Event对象
         * @param uiModel EventUiModel
         * @return Serializable
         */
        fun serializeEvent(
            uiModel: EventUiModel,
        ): Serializable
    }


}
