package com.welvarix.sport.sdk.core.data.ob.transformer

import androidx.collection.ArrayMap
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

    // The cast throws ClassCastException for any other ILiveStreamingUrlsRequest implementation.
    val liveStreamingUrlsRequest = request as LiveStreamingUrlsRequest
    val requestType = liveStreamingUrlsRequest.type
    // "Video" is matched case-insensitively. Any other type, including an empty one, takes the
    // animation branch.
    val isDirectStreaming = requestType.equals("Video", ignoreCase = true)

    val animationInfos = mutableListOf<Map<String, LiveStreamingUrlsUiModel.Info>>()
    val directStreamingInfos = mutableListOf<Map<String, LiveStreamingUrlsUiModel.Info>>()

    val infoMap = ArrayMap<String, LiveStreamingUrlsUiModel.Info>()

    if (isDirectStreaming) {
      // Each stream is keyed by its sid. The HLS address (muUrl) is preferred as url, and flvUrl
      // is the fallback when muUrl is null.
      response.videoUrlVOList?.forEach { item ->
        infoMap[item.sid] = LiveStreamingUrlsUiModel.Info(
          sid = item.sid,
          url = item.muUrl ?: item.flvUrl,
          refer = response.referUrl,
          flv = item.flvUrl,
          hls = item.muUrl,
          sms = item.sms,
          sts = item.sts
        )
        directStreamingInfos.add(infoMap)
      }
    } else {
      if (!response.animation3Url.isNullOrEmpty()) {
        response.animation3Url?.forEach { item ->
          infoMap[liveStreamingUrlsRequest.mid] = LiveStreamingUrlsUiModel.Info(
            sid = item.styleName,
            url = item.path,
            refer = response.referUrl,
            flv = response.animationUrl ?: "",
            sms = 1,
            sts = response.serverTime
          )
          animationInfos.add(infoMap)
        }
      } else {
        // With no animation3 entries, a single entry keyed by mid is built from animationUrl. sms
        // is -1 only when animationUrl is an empty string; null gives 1.
        infoMap[liveStreamingUrlsRequest.mid] = LiveStreamingUrlsUiModel.Info(
          sid = "",
          url = response.animationUrl ?: "",
          refer = response.referUrl,
          flv = response.animationUrl ?: "",
          sms = if (response.animationUrl?.isEmpty() == true) -1 else 1,
          sts = response.serverTime
        )
        animationInfos.add(infoMap)
      }
    }

    // Only the list matching the request type is returned; the other one is always empty.
    return LiveStreamingUrlsUiModel(
      directStreamInfos = if (isDirectStreaming) directStreamingInfos else emptyList(),
      animationInfos = if (isDirectStreaming) emptyList() else animationInfos
    )
  }
}
