/*
 * Turns an FB announcement response into an AnnouncementUiModel in one of two shapes, chosen by
 * the request's fetchTop10 flag. In top-10 mode the response must be a list of records, which are
 * joined into one numbered marquee string. Otherwise it must be a paged AnnouncementResponse,
 * whose records become announcement entries alongside page data. A response of the wrong shape
 * yields a model with an empty marquee and nothing else filled in.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.AnnouncementResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel.AnnouncementInfo.Detail
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper

class FetchAnnouncementListTransformer :
    ResponseTransformer<IAnnouncementRequest, Any, AnnouncementUiModel> {
    override fun transform(
        request: IAnnouncementRequest,
        response: Any,
        fromNetwork: Boolean
    ): AnnouncementUiModel {
        // Any IAnnouncementRequest other than AnnouncementRequest.Request makes this cast throw
        // ClassCastException.
        val request = request as AnnouncementRequest.Request
        val topString = StringBuilder()
        return if (request.fetchTop10) {
            // Because of type erasure only the List type is checked here; each element is cast
            // when its co field is read.
            val records = response as? List<AnnouncementResponse.Record>
                ?: return AnnouncementUiModel(marquee = "", platformIdentifier = PlatformIdentifier.FB)
            records.forEachIndexed { index, record ->
                val text = record.co.trim().replace("&nbsp;", " ")
                // Numbering is one-based, so records "A" and "B" give "[1]A [2]B".
                topString.append("[${index + 1}]$text")
                // Spaces go only between entries, so there is no trailing space.
                if (index != records.size - 1) topString.append(" ")
            }
            AnnouncementUiModel(
                marquee = topString.toString(),
                platformIdentifier = PlatformIdentifier.FB
            )
        } else {
            if (response !is AnnouncementResponse)
                // No detail list or paging values are set on this fallback.
                return AnnouncementUiModel(marquee = "", platformIdentifier = PlatformIdentifier.FB)
            val records =
                response.records?.map {
                    // Each record becomes one entry holding a single Detail, whose id and key both
                    // take the record id and whose time is pt passed through TimeZoneHelper; null
                    // records give an empty list.
                    AnnouncementUiModel.AnnouncementInfo(
                        id = it.id,
                        name = it.ti,
                        detail = mutableListOf(
                            Detail(
                                id = it.id,
                                content = it.co,
                                key = it.id,
                                time = TimeZoneHelper.convertTimestampToShanghaiTime((it.pt)),
                                null,
                                0
                            )
                        )
                    )
                } ?: emptyList()
            // Page count rounded up
            val totalPages =
                if (response.total % response.size == 0) (response.total / response.size) else ((response.total / response.size) + 1)
            // For example, total 25 with size 10 gives 2 plus 1, so 3 pages, while total 20 gives
            // exactly 2.
            AnnouncementUiModel(
                marquee = "",
                detail = records,
                currentPageNumber = response.current,
                totalPages = totalPages,
                pageSize = response.size,
                platformIdentifier = PlatformIdentifier.FB
            )
        }
    }
}
