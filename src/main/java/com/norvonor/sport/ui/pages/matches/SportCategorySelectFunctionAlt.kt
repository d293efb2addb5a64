/*
 * Forwards a selected sport category to the helper's selectSportCategory, the same call
 * SportCategorySelectFunction makes.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

class SportCategorySelectFunctionAlt(private val helper: MatchListUiHelper) : (SportCategoryUiModel) -> Unit {
    override fun invoke(category: SportCategoryUiModel) { helper.selectSportCategory(category) }
}
