/*
 * Consumes the result of chat-account creation. It records the new accid on the fragment and saves
 * the uid, accid and nickname under the "NIM_UID", "ACCID" and "NIM_NIKINAME" preference keys. It
 * then posts a FragmentMatchChatList$26$1 task to the UI thread, which logs into the room given to
 * this consumer.
 */
package com.live.shuoqiudi.ui.fragment;

import android.app.Activity;

import com.live.shuoqiudi.entity.EntryCreateNimAccount;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

class FragmentMatchChatList$26 implements Consumer<EntryCreateNimAccount> {
    public final FragmentMatchChatList fragment;
    public final String roomId;

    public FragmentMatchChatList$26(FragmentMatchChatList fragment, String roomId) {
        this.fragment = fragment;
        this.roomId = roomId;
    }

    @Override
    public void accept(EntryCreateNimAccount entryCreateNimAccount) throws Throwable {
        // When the fragment is not alive, the account is neither recorded nor saved, and no login
        // follows.
        if (this.fragment.isFragmentAlive()) {
            Timber.e("WANGYI 创建网易聊天账户成功resp=" + entryCreateNimAccount);
            this.fragment.chatAccount = entryCreateNimAccount.getAccid();
            // Concatenating with an empty string saves the uid in string form, as putString needs.
            SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_UID", "" + entryCreateNimAccount.getUid());
            SharedPreferencesUtil.putString(XQ.getApplication(), "ACCID", entryCreateNimAccount.getAccid());
            SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_NIKINAME", entryCreateNimAccount.getNickname());
            Activity activity = this.fragment.getActivity();
            // Without an activity, the account values stay saved but the chat-room login is never
            // scheduled.
            if (activity != null) {
                activity.runOnUiThread(new FragmentMatchChatList$26$1(this, entryCreateNimAccount));
            }
        }
    }
}
