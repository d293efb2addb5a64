package com.live.shuoqiudi.ui.fragment;

import com.live.shuoqiudi.entity.EntryCreateNimAccount;

import java.util.TimerTask;

/**
 * Runnable posted to the UI thread that logs into the chat room with the newly created account.
 */
class FragmentMatchChatList$26$1 extends TimerTask {
    public final FragmentMatchChatList$26 this$1;
    public final EntryCreateNimAccount val$resp;

    public FragmentMatchChatList$26$1(FragmentMatchChatList$26 this$1, EntryCreateNimAccount entryCreateNimAccount) {
        this.this$1 = this$1;
        this.val$resp = entryCreateNimAccount;
    }

    @Override
    public void run() {
        // Skips the login if the fragment died before this ran.
        if (this.this$1.this$0.isFragmentAlive()) {
            this.this$1.this$0.loginChatRoom(this.this$1.roomId, this.val$resp.getAccid(), this.val$resp.getToken(), this.val$resp.getNickname());
        }
    }
}
