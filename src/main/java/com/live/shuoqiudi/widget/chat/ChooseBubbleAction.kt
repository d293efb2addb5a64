/*
 * Confirms the selected bubble for a user by first finding it in the list through the shared id.
 * When the user's level is too low, it shows a toast and stops. Otherwise it sends the id to the
 * server, and on success it closes the card, copies the bubble's fields onto the user and saves
 * the user.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.blankj.utilcode.util.ToastUtils
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.Bubble
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.http.NewApiSafe

internal suspend fun chooseBubbleAction(
    bobbleList: SnapshotStateList<Bubble>,
    user: UserInfoEntry,
    onCloseChooseBubbleCard: () -> Unit,
    bobbleId: MutableState<Int?>
) {
    // Returns silently when nothing is selected or no bubble has that id.
    val bobble = bobbleList.firstOrNull { it.id == bobbleId.value } ?: return

    // Equal levels pass, so a level 3 user may pick a V3 bubble but not a V4 one.
    if (user.level < bobble.bobble_level) {
        ToastUtils.showShort(
            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0623)
        )
        return
    }

    val apiResult = NewApiSafe.editBobbleId(user.id, bobbleId.value)

    if (apiResult.isSuccess()) {
        onCloseChooseBubbleCard()

        user.bobbleId = bobbleId.value
        user.bobbleSpecimenUrl = bobble.bobble_specimen_url
        user.bobbleBackgroundUrl = bobble.bobble_background_url
        user.bobbleBackgroundAndroidUrl = bobble.bobble_background_android_url
        user.bobbleName = bobble.bobble_name
        user.bobbleLevel = bobble.bobble_level
        user.bobbleFrontColor = bobble.bobble_front_color

        saveLoginUser(user)
    }

}
