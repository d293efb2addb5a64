/*
 * Turns a live-streaming URL response into a UI model that holds either a video list or an
 * animation list, depending on the request's type. When the type is "Video" (case ignored), each
 * videoUrlVOList entry becomes a one-entry map keyed by its sid. Otherwise each animation3Url
 * entry becomes a one-entry map keyed by the request's mid, or a single fallback map is built from
 * animationUrl. The list that was not selected is returned empty.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel

class FetchLiveStreamingUrlsTransformer : ResponseTransformer<ILiveStreamingUrlsRequest, LiveStreamingUrlsResponse, LiveStreamingUrlsUiModel> {

  override fun transform(
    request: ILiveStreamingUrlsRequest,
    response: LiveStreamingUrlsResponse,
    fromNetwork: Boolean
  ): LiveStreamingUrlsUiModel {

    // The request must be a LiveStreamingUrlsRequest, since the cast throws ClassCastException for
    // any other implementation.
    val liveStreamingUrlsRequest = request as LiveStreamingUrlsRequest
    val requestType = liveStreamingUrlsRequest.type
    // "video" and "VIDEO" also select the video path, and any other type, including an empty one,
    // takes the animation path.
    val isDirectStreaming = requestType.equals("Video", ignoreCase = true)

    val animationInfos = mutableListOf<HashMap<String, LiveStreamingUrlsUiModel.Info>>()
    val directStreamingInfos = mutableListOf<HashMap<String, LiveStreamingUrlsUiModel.Info>>()

    val infoMap = HashMap<String, LiveStreamingUrlsUiModel.Info>()

    if (isDirectStreaming) {
      // A null videoUrlVOList gives an empty videoList. Each item gets its own map, so items with
      // the same sid stay as separate list entries instead of overwriting each other.
      response.videoUrlVOList?.forEach { item ->
        val infoMap = HashMap<String, LiveStreamingUrlsUiModel.Info>()
        // defaultUrl prefers muUrl and falls back to flvUrl only when muUrl is null.
        infoMap[item.sid] = LiveStreamingUrlsUiModel.Info(
          type = item.sid,
          defaultUrl = item.muUrl ?: item.flvUrl,
          refer = response.referUrl,
          primary = item.flvUrl,
          m3u8 = item.muUrl,
          playStatus = item.sms,
          statusMsg = item.sts
        )
        directStreamingInfos.add(infoMap)
      }
    } else {
      // Null and empty lists both go to the fallback branch, so animationList on this path always
      // has at least one entry.
      if (!response.animation3Url.isNullOrEmpty()) {
        response.animation3Url?.forEach { item ->
          val infoMap = HashMap<String, LiveStreamingUrlsUiModel.Info>()
          // Every map here uses the same key, mid, so entries differ only in styleName and path;
          // playStatus is fixed at 1 and primary is the shared animationUrl.
          infoMap[liveStreamingUrlsRequest.mid] = LiveStreamingUrlsUiModel.Info(
            type = item.styleName,
            defaultUrl = item.path,
            refer = response.referUrl,
            primary = response.animationUrl ?: "",
            playStatus = 1,
            statusMsg = response.serverTime
          )
          animationInfos.add(infoMap)
        }
      } else {
        // With no animation3 entries, a single entry keyed by mid is built from animationUrl. sms
        // is -1 when animationUrl is null or empty.
        infoMap[liveStreamingUrlsRequest.mid] = LiveStreamingUrlsUiModel.Info(
          type = "",
          defaultUrl = response.animationUrl ?: "",
          refer = response.referUrl,
          primary = response.animationUrl ?: "",
          playStatus = if (response.animationUrl.isNullOrEmpty()) -1 else 1,
          statusMsg = response.serverTime
        )
        animationInfos.add(infoMap)
      }
    }

    return LiveStreamingUrlsUiModel(
      videoList = if (isDirectStreaming) directStreamingInfos else emptyList(),
      animationList = if (isDirectStreaming) emptyList() else animationInfos
    )
  }
}
