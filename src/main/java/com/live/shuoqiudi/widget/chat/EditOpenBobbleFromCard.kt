/*
 * Turns the user's chat bubble off on the server (openBobble=0); on success it runs onBoxClick,
 * clears the flag locally and persists the user, otherwise it toasts and logs the response.
 */
package com.live.shuoqiudi.widget.chat

import com.blankj.utilcode.util.ToastUtils
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.http.NewApiSafe
import com.live.shuoqiudi.utils.XQ
import timber.log.Timber

suspend fun editOpenBobbleFromCard(user: UserInfoEntry, onBoxClick: Runnable) {
    val resp = NewApiSafe.editOpenBobble(uid = user.id, openBobble = 0)
    if (resp.isSuccess()) {
        onBoxClick.run()
        // Only openBobble changes; the bubble id and style fields stay as they were locally.
        user.openBobble = 0
        saveLoginUser(user)
        ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0631))
    } else {
        ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0632))
        Timber.d("editOpenBobble:${XQ.toJson(resp)}")
    }
}
