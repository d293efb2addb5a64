/*
 * Converts analysis category responses into Category UI items, and reads the first number out of a
 * bracketed pair string.
 */
@file:JvmName("MatchDataAnalysisCategoryResponseKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.Category

/**
 * [MatchAnalysisCategoryResponse] 列表的扩展函数，用于将其转换为UI模型 [Category] 的列表。
 */
fun List<MatchAnalysisCategoryResponse>?.toUiModel(): List<Category> {
    // Null and empty input both give an empty list.
    if (this.isNullOrEmpty()) {
        return emptyList()
    }
    return this.map {
        Category(
            type = it.type,
            name = it.name
        )
    }
}

// 辅助函数：从格式 "[0,20]" 中安全地提取分数
fun extractScore(s: String?): String {
    // 1. 先检查 s 是不是 null，如果为 null 就直接返回默认值 "0"
    if (s == null) {
        return "0"
    }
    // 2. 检查字符串是否是我们期望的格式，如果不是，也返回默认值 "0"
    if (!s.startsWith("[") || !s.endsWith("]")) {
        return "0"
    }
    // 3. 提取数字部分并按逗号分割
    val parts = s.trim('[', ']').split(",")
    // 4. 使用 getOrNull 安全地获取第一个数字，如果分割后列表为空，则提供默认值 "0"
    return parts.getOrNull(0)?.trim()?.takeIf { it.isNotEmpty() } ?: "0"
}
