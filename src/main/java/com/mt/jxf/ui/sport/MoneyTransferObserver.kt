/*
 * Starts a money transfer for the model's platform only when the SDK reports a logged-in user.
 */
package com.mt.jxf.ui.sport

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

/**
 * 已登录时处理当前平台的转账
 */
fun HomeContentFragment.transferMoneyIfLoggedIn(){
    if (App.get().isLoggedIn) {
        handleMoneyTransfer(PlatformIdentifier.valueOf(model.platformName))
    }
}
