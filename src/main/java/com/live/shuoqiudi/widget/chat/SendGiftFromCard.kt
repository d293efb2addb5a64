/*
 * Sends the selected gift to the current room's anchor. On success it deducts the gift's cost from
 * the shared ComposeUtil.yinlang balance, runs onBoxClick, and rebuilds the gift list with
 * addGiftSorted, saving it before replacing the list's contents. On failure it logs the request
 * and shows the server's message.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.blankj.utilcode.util.ToastUtils
import com.live.shuoqiudi.entity.ChatGift
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.http.NewApiSafe
import com.live.shuoqiudi.utils.XQ
import timber.log.Timber

suspend fun sendGiftFromCard(
    user: UserInfoEntry,
    onBoxClick: Runnable,
    myGift: SnapshotStateList<ChatGift>,
    currentGift: MutableState<ChatGift?>
) {
    // Throws if no gift is selected.
    val gift = currentGift.value!!
    val resp = NewApiSafe.sendGift(
        uid = user.id,
        giftId = gift.id,
        anchorName = ComposeUtil.anchorName,
        roomid = ComposeUtil.roomId,
        userLevel = user.level
    )
    if (resp.isSuccess()) {
        ComposeUtil.yinlang -= gift.gift_yinlang
        onBoxClick.run()
        val gifted = addGiftSorted(myGift, gift)
        ComposeUtil.saveMyGifts(gifted)
        // Clearing and re-adding in place keeps the same SnapshotStateList instance, so
        // composables that read it recompose.
        myGift.clear()
        myGift.addAll(gifted)
    } else {
        Timber.d("sendGift:${XQ.toJson(currentGift.value)}:${XQ.toJson(resp)}")
        ToastUtils.showShort(resp.msg)
    }
}
