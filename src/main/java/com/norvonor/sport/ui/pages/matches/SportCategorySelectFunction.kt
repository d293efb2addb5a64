/*
 * A function object that forwards each selected sport category UI model to the helper's
 * selectSportCategory.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

/**
 * 运动类别 UI 数据回调
 */
class SportCategorySelectFunction(private val helper: MatchListUiHelper) : (SportCategoryUiModel) -> Unit {
    override fun invoke(category: SportCategoryUiModel) {
        helper.selectSportCategory(category)
    }
}
