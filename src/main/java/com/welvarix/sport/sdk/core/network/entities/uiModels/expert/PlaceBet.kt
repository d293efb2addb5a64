/*
 * Holds a bet request as a Parcelable chain from PlaceBet to PlatformRequestInfo to OB to
 * BetInfoRequest, where ob and betInfoRequest default to null.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.expert

import android.os.Parcelable
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import kotlinx.parcelize.Parcelize

/**
 * 下注模型
 * @param platformRequestInfo 平台请求信息
 */
@Parcelize
data class PlaceBet(
  val platformRequestInfo: PlatformRequestInfo
) :Parcelable{
  /**
   * Nested types must also be Parcelable so that PlaceBet can be parceled.
   */
  @Parcelize
  data class PlatformRequestInfo(
    val ob: OB? = null
  ):Parcelable{
    /**
     * @property betInfoRequest 体育数据信息 专家推荐数据 投注信息
     */
    @Parcelize
    data class OB(val betInfoRequest: BetInfoRequest? = null):Parcelable
  }
}
