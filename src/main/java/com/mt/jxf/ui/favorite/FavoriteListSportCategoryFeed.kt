/*
 * Hands each category it is invoked with to the helper's selectSportCategory and returns nothing.
 */
package com.mt.jxf.ui.favorite

import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

/**
 * 把体育分类数据交给 [FavoriteUiHelper.feedSportCategoryUi]。
 */
internal class FavoriteListSportCategoryFeed(private val helper: FavoriteUiHelper) : (SportCategoryUiModel) -> Unit {
    override fun invoke(category: SportCategoryUiModel) {
        helper.selectSportCategory(category)

    }
}
