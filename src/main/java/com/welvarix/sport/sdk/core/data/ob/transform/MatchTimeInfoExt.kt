/*
 * Maps each entry of a TimeInfoByMatchIdResponse's data, in order, to a
 * MatchTimingInfoUiModel.Match and returns the list tagged with PlatformIdentifier.OB. The sport
 * name, event time, live time and time part come from the entry's own helpers. Only the ms status
 * code and the score are translated here, and an empty data list yields an empty matches list.
 */
package com.welvarix.sport.sdk.core.data.ob.transform

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel

fun TimeInfoByMatchIdResponse.transformMatchTimingExt(): MatchTimingInfoUiModel {
    val matches = mutableListOf<MatchTimingInfoUiModel.Match>()
    data.forEach {
        // currentScore takes only the first value of the first mpsc element; a null or empty mpsc,
        // or an empty first element, gives "".
        matches.add(
            MatchTimingInfoUiModel.Match(
                eventId = it.mid,
                sportId = it.sportId(),
                sportName = SportId.OB.sportName(it.sportId()),
                periodDuration = it.mlet,
                eventStatus = when (it.ms) {
                    // Several codes share a status: 7 and 9 both give DELAYED, 1 and 111 both give
                    // IN_PLAY, and 8 or any unlisted code gives UNKNOWN.
                    0 -> MatchTimingInfoUiModel.Match.EventStatus.NOT_STARTED
                    1 -> MatchTimingInfoUiModel.Match.EventStatus.IN_PLAY
                    2 -> MatchTimingInfoUiModel.Match.EventStatus.PAUSED
                    3 -> MatchTimingInfoUiModel.Match.EventStatus.FINISHED
                    4 -> MatchTimingInfoUiModel.Match.EventStatus.CLOSED
                    5 -> MatchTimingInfoUiModel.Match.EventStatus.CANCELED
                    6 -> MatchTimingInfoUiModel.Match.EventStatus.ABANDONED
                    7 -> MatchTimingInfoUiModel.Match.EventStatus.DELAYED
                    8 -> MatchTimingInfoUiModel.Match.EventStatus.UNKNOWN
                    9 -> MatchTimingInfoUiModel.Match.EventStatus.DELAYED
                    10 -> MatchTimingInfoUiModel.Match.EventStatus.INTERRUPTED
                    110 -> MatchTimingInfoUiModel.Match.EventStatus.ABOUT_TO_START
                    111 -> MatchTimingInfoUiModel.Match.EventStatus.IN_PLAY
                    else -> MatchTimingInfoUiModel.Match.EventStatus.UNKNOWN
                },
                eventDateTime = it.eventDateTime(),
                liveTime = it.liveTime(),
                timePart = it.timePart(),
                currentScore = it.mpsc?.firstOrNull()?.values?.firstOrNull() ?: ""
            ))
    }
    return MatchTimingInfoUiModel(matches = matches, platformIdentifier = PlatformIdentifier.OB)
}
