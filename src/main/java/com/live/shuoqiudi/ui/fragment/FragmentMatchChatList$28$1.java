package com.live.shuoqiudi.ui.fragment;

import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.event.EventShowChatBubble;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import timber.log.Timber;

/**
 * Result of entering the chat room.
 */
class FragmentMatchChatList$28$1 implements RequestCallback<EnterChatRoomResultData> {
    public final FragmentMatchChatList$28 this$1;

    public FragmentMatchChatList$28$1(FragmentMatchChatList$28 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
        Timber.d("WANGYI 进入房间成功");
        // On success, listeners are told to show the chat bubble for this room.
        RxBus.get().post(new EventShowChatBubble(this.this$1.roomId));
    }

    @Override
    public void onFailed(int i) {
        // Failure codes and exceptions both end through onChatRoomFailed.
        this.this$1.this$0.disableChat();
        Timber.d("WANGYI 进入房间失败");
    }

    @Override
    public void onException(Throwable th) {
        this.this$1.this$0.disableChat();
        Timber.d("WANGYI 进入房间失败throwable=" + th.getMessage());
    }
}
