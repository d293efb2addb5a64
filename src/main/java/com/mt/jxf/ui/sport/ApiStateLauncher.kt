/*
 * Feeds each API state from the main view model to an ApiStateCollector.
 */
package com.mt.jxf.ui.sport

private class ApiStateLauncher(
    private val fragment: HomeContentFragment
) {

    suspend fun collectApiState() {
        fragment.mainVm.apiState.collect(ApiStateCollector(fragment))
    }
}
