/*
 * Turns a payment channel config into display labels, with the gift label first and then tag texts
 * in the order their codes appear in columnTag; duplicate codes give duplicate labels.
 */
package com.mt.jxf.ui.mine.rechargewithdraw

import com.mt.jxf.data.model.rechargewithdraw.entity.response.PaySpecialConfigResBean

/**
 * 构建支付渠道展示标签：
 * 先加入赠送比例标签（giftBonus 大于 0 时），
 * 再加入 columnTag 中逗号分隔的标签代码对应的文案（未知代码忽略）
 */
fun PaySpecialConfigResBean.buildFeatureLabels(): List<String> {
    val labels = mutableListOf<String>()

    // 赠送标签（来自 giftBonus）
    giftBonus?.takeIf { it.toFloat() > 0f }?.let { labels.add("赠送${it.toFloat()}%") }

    // 标签代码到文案的映射
    val bitMap = mapOf(
        "1" to "免手续费",
        "2" to "手续费标识",
        "3" to "推荐",
        "4" to "首充送钱",
        "5" to "快速到账",
        "6" to "大额推荐",
        "7" to "VIP专用",
        "8" to "双倍积分",
        "9" to "保护渠道",
        "10" to "汇率最优",
        "11" to "手机号校验",
        "12" to "银行卡校验",
        "13" to "超高返赠",
    )

    // 解析 columnTag 中逗号分隔的标签代码，并映射到标签文案
    columnTag?.let { tag ->
        val names = tag.split(",").mapNotNull { code -> bitMap[code.trim()] }
        labels.addAll(names)
    }

    return labels
}
