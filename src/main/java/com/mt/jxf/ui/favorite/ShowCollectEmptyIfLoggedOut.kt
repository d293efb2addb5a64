/*
 * Shows the empty-favorites state when the user is logged out; otherwise does nothing.
 */
package com.mt.jxf.ui.favorite

import com.welvarix.sport.sdk.core.App

internal fun FavoriteListFragment.showCollectEmptyIfLoggedOut() {
    // 未登录时直接显示空收藏提示
    if (!App.get().isLoggedIn) {
        showCollectEmpty()
    }
}
