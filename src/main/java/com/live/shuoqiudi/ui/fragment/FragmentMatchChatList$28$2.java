/*
 * Callback for the chat-room history pull started after login. A successful result goes to the
 * fragment's filterHistoryAsync with the room id, and a failure or exception shows the fragment's
 * no-message state.
 */
package com.live.shuoqiudi.ui.fragment;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class FragmentMatchChatList$28$2 implements RequestCallback<List<ChatRoomMessage>> {
    public final FragmentMatchChatList$28 loginCallback;

    public FragmentMatchChatList$28$2(FragmentMatchChatList$28 loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onSuccess(List<ChatRoomMessage> list) {
        if (!this.loginCallback.fragment.isFragmentAlive()) {
            return;
        }
        // History is dropped when the adapter or list view is not yet set, since there is nothing
        // to show it in.
        if (this.loginCallback.fragment.chatAdapter == null || this.loginCallback.fragment.recyclerView == null) {
            return;
        }
        // A null result is replaced by an empty list, so the size log cannot throw and filtering
        // still runs with zero messages.
        if (list == null) {
            list = new ArrayList<>();
        }
        Timber.d("WANGYI onSuccess chatRoomMessages SIZE=" + list.size());
        this.loginCallback.fragment.filterHistoryAsync(this.loginCallback.roomId, list);
    }

    @Override
    public void onFailed(int i) {
        this.loginCallback.fragment.showNoMessage();
    }

    @Override
    public void onException(Throwable th) {
        this.loginCallback.fragment.showNoMessage();
    }
}
