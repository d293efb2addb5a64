package com.welvarix.sport.sdk.core.network.entities.uiModels.expert

import android.os.Parcelable
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import kotlinx.parcelize.Parcelize

/**
 *《专家推荐 UI 模型》
 * @param bets 专家推荐投注列表
 * @param betOption 推荐投注选项
 * @param platformIdentifier 厂商 标识
 */
@Parcelize
data class ExpertRecommendationsUiModel(
  val bets: List<ExpertRecommendedBet>? = null,
  val betOption: RecommendedBetOption? = null,
  override var platformIdentifier: PlatformIdentifier
) : Parcelable,BaseUiModel
