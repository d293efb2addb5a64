/*
 * Converts OB announcement responses into AnnouncementUiModel values tagged with
 * PlatformIdentifier.OB. The detail-list overload nests each group's entries under an
 * AnnouncementInfo and leaves the marquee empty. The list overload joins every announcement into
 * one numbered marquee string and sets no detail.
 */
package com.welvarix.sport.sdk.core.data.ob.transform

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementDetailListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementListResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar

fun AnnouncementDetailListResponse.transform(): AnnouncementUiModel {
    val result = mutableListOf<AnnouncementUiModel.AnnouncementInfo>()
    // A null nl gives an empty detail list, and a null mtl gives its group an empty detail list;
    // groups and entries keep the response order.
    nl?.forEach { entity ->
        val details = mutableListOf<AnnouncementUiModel.AnnouncementInfo.Detail>()
        entity.mtl?.forEach {
            // time is display text formatted from sendTimeOther read as milliseconds, while date
            // keeps sendTime unchanged.
            details.add(
                AnnouncementUiModel.AnnouncementInfo.Detail(
                    key = it.noticeType.toString(),
                    content = it.context,
                    id = it.id,
                    time = it.sendTimeOther.toLong().millisecondsToMMddHHmmTextByCalendar(),
                    date = it.sendTime,
                    isTop = it.isTop
                )
            )
        }
        result.add(
            AnnouncementUiModel.AnnouncementInfo(
                id = entity.net.toString(),
                name = entity.nen,
                detail = details
            )
        )
    }
    return AnnouncementUiModel(marquee = "", platformIdentifier = PlatformIdentifier.OB, detail = result)
}

fun List<AnnouncementListResponse>?.transform(): AnnouncementUiModel {
    val builder = StringBuilder()
    // Entries are joined with no separator, only a running number, so contexts "Hi" and "Go" give
    // "1.Hi2.Go"; a null or empty list gives an empty marquee.
    this?.forEachIndexed { index, response  ->
        builder.append("${index + 1}.")
        // Trimming runs before the "&nbsp;" replacement, so entities at either end become spaces
        // that stay in the text.
        response.context.trim().replace("&nbsp;", " ").let { builder.append(it) }
    }
    return AnnouncementUiModel(
        marquee = builder.toString(),
        platformIdentifier = PlatformIdentifier.OB
    )
}
