/*
 * Builds an AnnouncementUiModel from one of two response shapes, chosen by the request's marquee
 * flag. In marquee mode the response must be a list of announcements, which are joined into one
 * numbered string. Otherwise it must be a detail response whose groups and notices become nested
 * AnnouncementInfo and Detail items. A response of the wrong shape for the flag fails its cast.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementDetailListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementListResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar

class FetchAnnouncementListTransformer : ResponseTransformer<IAnnouncementRequest, Any, AnnouncementUiModel> {
    override fun transform(request: IAnnouncementRequest, response: Any, fromNetwork: Boolean): AnnouncementUiModel {
        if ((request as AnnouncementRequest.Request).marquee) {
            // Entries are appended with no separator, only their numbers between them: texts "A"
            // and "B" give "1.A2.B", and an empty list gives "".
            val context = StringBuilder()
            (response as List<AnnouncementListResponse>).forEachIndexed { index, it ->
                val info = "${index + 1}." + it.context.trim()
                    .replace("&nbsp;", " ")
                // "&nbsp;" is replaced after trim, so spaces it leaves at either end stay.
                context.append(info)
            }
            return AnnouncementUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                marquee = context.toString()
            )
        }

        // A null nl gives an empty detail list.
        val items = ArrayList<AnnouncementUiModel.AnnouncementInfo>().apply {
            (response as AnnouncementDetailListResponse).nl?.forEach { item ->
                val details = ArrayList<AnnouncementUiModel.AnnouncementInfo.Detail>().apply {
                    // A group with a null mtl gets no details. Each notice keeps its raw sendTime
                    // as date, while time is sendTimeOther converted to Long and formatted by
                    // millisecondsToMMddHHmmTextByCalendar.
                    item.mtl?.forEach { noticeItem ->
                        add(
                            AnnouncementUiModel.AnnouncementInfo.Detail(
                                key = noticeItem.noticeType.toString(),
                                content = noticeItem.context,
                                time = noticeItem.sendTimeOther.toLong().millisecondsToMMddHHmmTextByCalendar(),
                                date = noticeItem.sendTime,
                                id = noticeItem.id,
                                isTop = noticeItem.isTop
                            )
                        )
                    }
                }

                // Each group's id is net as a string and its name is nen, with the notices built
                // above as its details.
                add(
                    AnnouncementUiModel.AnnouncementInfo(
                        id = item.net.toString(),
                        name = item.nen,
                        detail = details,
                    )
                )
            }
        }

        return AnnouncementUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            marquee = "",
            detail = items
        )

    }
}
