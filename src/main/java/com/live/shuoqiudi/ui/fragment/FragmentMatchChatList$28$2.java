package com.live.shuoqiudi.ui.fragment;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Result of the history query for roomId.
 */
class FragmentMatchChatList$28$2 implements RequestCallback<List<ChatRoomMessage>> {
    public final FragmentMatchChatList$28 this$1;

    public FragmentMatchChatList$28$2(FragmentMatchChatList$28 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSuccess(List<ChatRoomMessage> list) {
        if (!this.this$1.this$0.isFragmentAlive()) {
            return;
        }
        // Without an adapter or a list view there is nowhere to show the history, so it is
        // dropped.
        if (this.this$1.this$0.chatAdapter == null || this.this$1.this$0.recyclerView == null) {
            return;
        }
        // A null list becomes an empty one, so showHistoryMessages always gets a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        Timber.d("WANGYI onSuccess chatRoomMessages SIZE=" + list.size());
        this.this$1.this$0.filterHistoryAsync(this.this$1.roomId, list);
    }

    @Override
    public void onFailed(int i) {
        // Both failure paths report through onHistoryLoadFailed.
        this.this$1.this$0.showNoMessage();
    }

    @Override
    public void onException(Throwable th) {
        this.this$1.this$0.showNoMessage();
    }
}
