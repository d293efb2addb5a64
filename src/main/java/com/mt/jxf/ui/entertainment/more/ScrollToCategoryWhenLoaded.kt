package com.mt.jxf.ui.entertainment.more

/**
 * 当内容加载完成后滚动到指定的类别
 */
internal suspend fun MoreFragment.scrollToCategoryWhenLoaded(categoryName: String) {
    // Wait for the viewmodel to load data and then scroll to the category
    vm.uiState.collect(ScrollWhenLoadedCollector(this, categoryName))
}
