package com.norvonor.sport.ui.pages.detail

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App

/**
 * Click listener for game record (complete bet record) toolbar item.
 * Routes to game record page with current platform (only if logged in).
 */
object GameRecordClickListener : (View) -> Unit {
    override fun invoke(v: View) {
        // When the user is logged out, the click does nothing, with no prompt or redirect.
        if (App.get().isLoggedIn) {
            ARouter.getInstance().build("/mine/gameRecord")
                .withString("platform_identifier", DataManager.getOrCreate().platformIdentifier.name)
                .navigation()
        }
    }
}
