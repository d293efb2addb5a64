/*
 * Feeds each shared UI model from the main view model to a HomePageCollector.
 */
package com.mt.jxf.ui.sport

private class HomePageLauncher(
    private val fragment: HomeContentFragment
) {

    suspend fun collectSharedUiModels() {
        fragment.mainVm.sharedUiModelFlow.collect(HomePageCollector(fragment))
    }
}
