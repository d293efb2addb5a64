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
        if (!FragmentMatchChatList.isFragmentAlive(this.this$1.this$0)) {
            return;
        }
        // Without an adapter or a list view there is nowhere to show the history, so it is
        // dropped.
        if (FragmentMatchChatList.getChatAdapter(this.this$1.this$0) == null || FragmentMatchChatList.getChatRecyclerView(this.this$1.this$0) == null) {
            return;
        }
        // A null list becomes an empty one, so showHistoryMessages always gets a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        Timber.d("WANGYI onSuccess chatRoomMessages SIZE=" + list.size());
        FragmentMatchChatList.showHistoryMessages(this.this$1.this$0, this.this$1.roomId, list);
    }

    @Override
    public void onFailed(int i) {
        // Both failure paths report through onHistoryLoadFailed.
        FragmentMatchChatList.onHistoryLoadFailed(this.this$1.this$0);
    }

    @Override
    public void onException(Throwable th) {
        FragmentMatchChatList.onHistoryLoadFailed(this.this$1.this$0);
    }
}
