/*
 * Opens the favorites page by navigating through ARouter to the "/mine/myFavorite" route each time
 * it is invoked.
 */
package com.norvonor.sport.ui.pages.detail

import com.alibaba.android.arouter.launcher.ARouter

object MyCollectionClickAction : () -> Unit {
    override operator fun invoke() {
                // 我的收藏
        ARouter.getInstance()
            .build("/mine/myFavorite")
            .navigation()
    }
}
