@file:JvmName("ExpertRecommendationsUiModelKt")

package com.welvarix.sport.sdk.core.network.entities.uiModels.expert

import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * 计算专家推荐的可购买时间（从开赛时间起计算）
 * @param matchStartTimestamp 比赛开赛时间戳（毫秒）
 * @param sportId 运动 ID
 * @return 剩余可购买分钟数（至少为 0）
 */
fun calculateRemainingPurchaseTime(
  matchStartTimestamp: Long,
  sportId: Int
): Long {
  if (matchStartTimestamp <= 0) return 0L

  val currentTimestamp = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli() // 当前时间戳

  // 根据运动 ID 获取最大可购买分钟数
  val maxMinutes = when (sportId) {
    1 -> 80
    2 -> 60
    else -> 0  // 未知运动默认为 0
  }

  // toMinutes truncates toward zero, so 59 min 59 s elapsed counts as 59. A start time still in
  // the future gives a negative value, e.g. 30 minutes ahead for sport 1 yields 80 + 30 = 110.
  val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(
    currentTimestamp - matchStartTimestamp
  )

  return (maxMinutes - elapsedMinutes).coerceAtLeast(0) // 至少为 0
}

/**
 * 专家预测的扩展函数
 *
 * @param betOptionList 指定的有效玩法类型（可选参数，默认包含四种基础玩法）
 * @return 过滤后的专家预测列表（若输入为 null 或空，则返回空列表）
 */
fun List<ExpertRecommendedBet>?.filterByBetOption(
  betOptionList: List<String> = listOf(
    "全场独赢", "全场让球", "全场大小", "全场让分"
  )
): List<ExpertRecommendedBet> {
  return this?.takeIf { it.isNotEmpty() }?.filter {
    it.handicapTitle in betOptionList
  } ?: emptyList()
}

/**
 * 根据比赛开始剩余时间（小时）过滤专家推荐列表
 *
 * @param minHours 最小剩余小时数（非负整数）
 * @param maxHours 最大剩余小时数（需大于等于 minHours）
 * @return 过滤后的专家推荐列表（若输入为 null 或空，返回空列表）
 *
 * @throws IllegalArgumentException 若 minHours 为负数或 maxHours < minHours
 */
fun List<ExpertRecommendedBet>?.filterByMatchStartRemainingTime(
  minHours: Int,
  maxHours: Int
): List<ExpertRecommendedBet> {
  require(minHours >= 0) { "minHours 必须非负数" }
  require(maxHours >= minHours) { "maxHours 必须大于或等于 minHours" }

  // Both bounds are inclusive: minHours=1, maxHours=2 keeps 60..120 minutes. Multiplying by 60L
  // keeps the product in Long.
  return this?.takeIf { it.isNotEmpty() }?.filter { bet ->
    bet.minutesUntilMatchStart in (minHours * 60L)..(maxHours * 60L)
  } ?: emptyList()
}
