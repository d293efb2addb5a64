/*
 * Callback for the request to enter a chat room. On success it posts an EventShowChatBubble
 * carrying the room id of the enclosing login callback on the RxBus; on failure or exception it
 * disables chat on the fragment.
 */
package com.live.shuoqiudi.ui.fragment;

import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.event.EventShowChatBubble;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import timber.log.Timber;

class FragmentMatchChatList$28$1 implements RequestCallback<EnterChatRoomResultData> {
    public final FragmentMatchChatList$28 loginCallback;

    public FragmentMatchChatList$28$1(FragmentMatchChatList$28 loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
        Timber.d("WANGYI 进入房间成功");
        RxBus.get().post(new EventShowChatBubble(this.loginCallback.roomId));
    }

    @Override
    public void onFailed(int i) {
        // The error code is not inspected; every failure code disables chat the same way.
        this.loginCallback.fragment.disableChat();
        Timber.d("WANGYI 进入房间失败");
    }

    @Override
    public void onException(Throwable th) {
        this.loginCallback.fragment.disableChat();
        // getMessage may return null, in which case the log line ends in "null".
        Timber.d("WANGYI 进入房间失败throwable=" + th.getMessage());
    }
}
