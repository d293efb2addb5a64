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

/**
 * Two calls in order: enable bubbles, then set the id. If the second call fails, bubbles stay
 * enabled on the server while the local user is left unchanged.
 */
suspend fun editBobbleIdFromCard(
    user: UserInfoEntry,
    onBoxClick: Runnable,
    currentBubble: MutableState<Bubble?>
) {
    val openResp = NewApiSafe.editOpenBobble(uid = user.id, openBobble = 1)
    if (openResp.isSuccess()) {
        val resp = NewApiSafe.editBobbleId(
            uid = user.id,
            bobbleId = currentBubble.value!!.id
        )
        if (resp.isSuccess()) {
            onBoxClick.run()
            user.openBobble = 1
            user.bobbleId = currentBubble.value!!.id
            user.bobbleSpecimenUrl = currentBubble.value!!.bobble_specimen_url
            user.bobbleBackgroundUrl = currentBubble.value!!.bobble_background_url
            user.bobbleBackgroundAndroidUrl =
                currentBubble.value!!.bobble_background_android_url
            user.bobbleName = currentBubble.value!!.bobble_name
            user.bobbleLevel = currentBubble.value!!.bobble_level
            user.bobbleFrontColor = currentBubble.value!!.bobble_front_color
            // Saved only after every bubble field is copied, so the stored user holds the complete
            // new bubble.
            saveLoginUser(user)
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0633))
        } else {
            Timber.d("editBobbleId:${XQ.toJson(currentBubble.value)}:${XQ.toJson(resp)}")
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0634))
        }
    } else {
        // A different message separates a failed enable from a failed id change.
        Timber.d("editBobbleId:${XQ.toJson(currentBubble.value)}:${XQ.toJson(openResp)}")
        ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0635))
    }
}
