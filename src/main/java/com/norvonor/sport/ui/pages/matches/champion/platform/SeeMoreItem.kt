package com.norvonor.sport.ui.pages.matches.champion.platform

/**
 * 「更多」项
 */
data class SeeMoreItem(
    val tag: String = "更多"
)
