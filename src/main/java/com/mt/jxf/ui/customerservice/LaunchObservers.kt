/*
 * Launches each of six observers in its own coroutine in the given scope, so they collect
 * concurrently and end when the scope is cancelled.
 */
package com.mt.jxf.ui.customerservice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CustomerServiceFragment.launchObservers(scope: CoroutineScope) {
    scope.launch { observeProblemList() }
    scope.launch { observeCommonProblemList() }
    scope.launch { observeSearchResults() }
    scope.launch { observeShowSearchPopup() }
    scope.launch { observeBannerList() }
    scope.launch { observeLoginState() }
}
