package com.norvonor.sport.ui.extension.android.app

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * 根據傳入的條件來切換 CollapsingToolbarLayout 的 setScrollFlags。
 *
 * @param shouldRemoveFlags 當為 true 時，移除 scrollFlags；為 false 時，設置 scrollFlags 為 SCROLL_FLAG_SCROLL、SCROLL_FLAG_EXIT_UNTIL_COLLAPSED 和 SCROLL_FLAG_SNAP。
 */
fun CollapsingToolbarLayout.toggleScrollFlags(shouldRemoveFlags: Boolean) {
    // 取得當前的 layoutParams，並確保它們是 AppBarLayout.LayoutParams 類型
    val params = this.layoutParams as AppBarLayout.LayoutParams

    // 根據 shouldRemoveFlags 設置 scrollFlags
    val flags = if (shouldRemoveFlags) {
        // SCROLL_FLAG_NO_SCROLL is zero, so this clears every flag rather than removing only the
        // three set below.
        AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
    } else {
        // EXIT_UNTIL_COLLAPSED and SNAP only work alongside SCROLL, which is why all three are set
        // together.
        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
    }

    // 設置新的 scrollFlags
    params.scrollFlags = flags

    // 重新應用 layoutParams
    this.layoutParams = params
}
