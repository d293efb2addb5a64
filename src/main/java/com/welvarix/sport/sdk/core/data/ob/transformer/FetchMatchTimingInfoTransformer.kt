/*
 * Converts a match-timing response into an OB MatchTimingInfoUiModel with one Match per entry of
 * response.data, in the same order. The request must be a MatchTimingInfoRequest.Request, or an
 * IllegalArgumentException with a localized message is thrown. The response is cast to
 * TimeInfoByMatchIdResponse, which throws ClassCastException for any other type. Each entry's ms
 * code is mapped to an EventStatus, and the remaining fields come from the entry's own helper
 * methods.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel

class FetchMatchTimingInfoTransformer : ResponseTransformer<IMatchTimingInfoRequest, Any, MatchTimingInfoUiModel> {
  override fun transform(
    request: IMatchTimingInfoRequest,
    response: Any,
    fromNetwork: Boolean
  ): MatchTimingInfoUiModel {

    // The message is built from a string resource, filled with the transformer name and the
    // request's toString.
    if (request !is MatchTimingInfoRequest.Request) throw IllegalArgumentException(
      App.context.getString(
        R.string.sdk_request_type_could_not_be_matched,
        "MatchTimingInfoTransformer",
        request.toString()
      )
    )

    response as TimeInfoByMatchIdResponse

    val matches = mutableListOf<MatchTimingInfoUiModel.Match>()

    response.data.forEach { item ->
      val eventStatus = when (item.ms) {
        // Several codes share a status: 7 and 9 both give DELAYED, 1 and 111 both give IN_PLAY,
        // and 8 and any unlisted code give UNKNOWN.
        8 -> MatchTimingInfoUiModel.Match.EventStatus.UNKNOWN
        0 -> MatchTimingInfoUiModel.Match.EventStatus.NOT_STARTED
        1 -> MatchTimingInfoUiModel.Match.EventStatus.IN_PLAY
        2 -> MatchTimingInfoUiModel.Match.EventStatus.PAUSED
        3 -> MatchTimingInfoUiModel.Match.EventStatus.FINISHED
        4 -> MatchTimingInfoUiModel.Match.EventStatus.CLOSED
        5 -> MatchTimingInfoUiModel.Match.EventStatus.CANCELED
        6 -> MatchTimingInfoUiModel.Match.EventStatus.ABANDONED
        7, 9 -> MatchTimingInfoUiModel.Match.EventStatus.DELAYED
        10 -> MatchTimingInfoUiModel.Match.EventStatus.INTERRUPTED
        110 -> MatchTimingInfoUiModel.Match.EventStatus.ABOUT_TO_START
        111 -> MatchTimingInfoUiModel.Match.EventStatus.IN_PLAY
        else -> MatchTimingInfoUiModel.Match.EventStatus.UNKNOWN
      }

      // currentScore is the first value of the first mpsc entry. It is "" when mpsc is null or
      // empty, or when that first entry has no values.
      matches.add(
        MatchTimingInfoUiModel.Match(
          eventId = item.mid,
          sportId = item.sportId(),
          sportName = SportId.OB.sportName(item.sportId()),
          periodDuration = item.mlet,
          eventStatus = eventStatus,
          eventDateTime = item.eventDateTime(),
          liveTime = item.liveTime(),
          timePart = item.timePart(),
          currentScore = item.mpsc?.firstOrNull()?.values?.firstOrNull() ?: ""
        )
      )
    }

    return MatchTimingInfoUiModel(
      matches = matches,
      platformIdentifier = PlatformIdentifier.OB
    )
  }
}
