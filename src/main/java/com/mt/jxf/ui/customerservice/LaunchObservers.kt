package com.mt.jxf.ui.customerservice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CustomerServiceFragment.launchObservers(scope: CoroutineScope) {
    // Each collector suspends, so each gets its own launch; called in sequence, later ones would
    // wait.
    scope.launch { observeTitle() }
    scope.launch { observeMessages() }
    scope.launch { observeQuickLinks() }
    scope.launch { observeOnlineStatus() }
    scope.launch { observeBannerList() }
    scope.launch { observeLoginState() }
}
