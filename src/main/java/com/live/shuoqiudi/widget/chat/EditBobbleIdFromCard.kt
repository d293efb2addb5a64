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
    val openResp = NewApiSafe.editOpenBobble(userId = user.id, bubble = 1)
    if (openResp.isSuccess) {
        val resp = NewApiSafe.editBobbleId(
            userId = user.id,
            bobbleId = readSelectedBubble(currentBubble)!!.id
        )
        if (resp.isSuccess) {
            onBoxClick.run()
            user.openBobble = 1
            user.bobbleId = readSelectedBubble(currentBubble)!!.id
            user.bobbleSpecimenUrl = readSelectedBubble(currentBubble)!!.bobble_specimen_url
            user.bobbleBackgroundUrl = readSelectedBubble(currentBubble)!!.bobble_background_url
            user.bobbleBackgroundAndroidUrl =
                readSelectedBubble(currentBubble)!!.bobble_background_android_url
            user.bobbleName = readSelectedBubble(currentBubble)!!.bobble_name
            user.bobbleLevel = readSelectedBubble(currentBubble)!!.bobble_level
            user.bobbleFrontColor = readSelectedBubble(currentBubble)!!.bobble_front_color
            // Saved only after every bubble field is copied, so the stored user holds the complete
            // new bubble.
            saveLoginUser(user)
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0633))
        } else {
            Timber.d("editBobbleId:${XQ.toJson(readSelectedBubble(currentBubble))}:${XQ.toJson(resp)}")
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0634))
        }
    } else {
        // A different message separates a failed enable from a failed id change.
        Timber.d("editBobbleId:${XQ.toJson(readSelectedBubble(currentBubble))}:${XQ.toJson(openResp)}")
        ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0635))
    }
}
