/*
 * Applies the selected chat bubble to a user in two server steps: it first turns the bubble
 * feature on, then sets the bubble id. Only when both steps succeed does it update the local user
 * with the bubble's fields, persist it via saveLoginUser and run the caller's onBoxClick. A
 * failure at either step logs the bubble and the response and shows a toast that differs by step.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.runtime.MutableState
import com.blankj.utilcode.util.ToastUtils
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.Bubble
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.http.NewApiSafe
import com.live.shuoqiudi.utils.XQ
import timber.log.Timber

suspend fun editBobbleIdFromCard(
    user: UserInfoEntry,
    onBoxClick: Runnable,
    currentBubble: MutableState<Bubble?>
) {
    // Throws if no bubble is selected, so callers must set currentBubble first.
    val bubble = currentBubble.value!!
    val openResp = NewApiSafe.editOpenBobble(uid = user.id, openBobble = 1)
    if (openResp.isSuccess()) {
        // Sent only after openBobble=1 succeeded; if this step fails, the earlier enable request
        // is not undone.
        val resp = NewApiSafe.editBobbleId(
            uid = user.id,
            bobbleId = bubble.id
        )
        if (resp.isSuccess()) {
            onBoxClick.run()
            // Every field is copied before saveLoginUser so that the stored user matches what the
            // server just accepted.
            user.openBobble = 1
            user.bobbleId = bubble.id
            user.bobbleSpecimenUrl = bubble.bobble_specimen_url
            user.bobbleBackgroundUrl = bubble.bobble_background_url
            user.bobbleBackgroundAndroidUrl =
                bubble.bobble_background_android_url
            user.bobbleName = bubble.bobble_name
            user.bobbleLevel = bubble.bobble_level
            user.bobbleFrontColor = bubble.bobble_front_color
            saveLoginUser(user)
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0633))
        } else {
            // Logs currentBubble.value, which may differ from bubble if the state changed while
            // the request was suspended.
            Timber.d("editBobbleId:${XQ.toJson(currentBubble.value)}:${XQ.toJson(resp)}")
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0634))
        }
    } else {
        Timber.d("editBobbleId:${XQ.toJson(currentBubble.value)}:${XQ.toJson(openResp)}")
        ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0635))
    }
}
