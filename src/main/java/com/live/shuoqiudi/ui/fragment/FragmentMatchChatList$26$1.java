/*
 * Timer task that logs the fragment into the chat room using the room id held by the enclosing
 * consumer and the accid, token and nickname of the newly created account; the consumer posts it
 * through runOnUiThread, so it runs on the main thread.
 */
package com.live.shuoqiudi.ui.fragment;

import com.live.shuoqiudi.entity.EntryCreateNimAccount;

import java.util.TimerTask;

class FragmentMatchChatList$26$1 extends TimerTask {
    public final FragmentMatchChatList$26 accountConsumer;
    public final EntryCreateNimAccount account;

    public FragmentMatchChatList$26$1(FragmentMatchChatList$26 accountConsumer, EntryCreateNimAccount account) {
        this.accountConsumer = accountConsumer;
        this.account = account;
    }

    @Override
    public void run() {
        // Login is skipped when the fragment is no longer alive by the time the task runs.
        if (this.accountConsumer.fragment.isFragmentAlive()) {
            this.accountConsumer.fragment.loginChatRoom(this.accountConsumer.roomId, this.account.getAccid(), this.account.getToken(), this.account.getNickname());
        }
    }
}
