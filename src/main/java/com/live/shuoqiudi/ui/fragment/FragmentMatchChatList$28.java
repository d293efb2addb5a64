/*
 * Callback for the chat-SDK login. On success it saves the returned account and token to
 * preferences and builds room-entry data whose nickname comes from the logged-in app user or,
 * failing that, from the nickname given to this callback. If the SDK is ready, it then issues two
 * requests one after the other: entering the room, handled by FragmentMatchChatList$28$1, and
 * pulling history, handled by FragmentMatchChatList$28$2. Login failure or exception disables
 * chat.
 */
package com.live.shuoqiudi.ui.fragment;

import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import timber.log.Timber;

class FragmentMatchChatList$28 implements RequestCallback<LoginInfo> {
    public final FragmentMatchChatList fragment;
    public final String roomId;
    public final String nickname;

    public FragmentMatchChatList$28(FragmentMatchChatList fragment, String roomId, String nickname) {
        this.fragment = fragment;
        this.roomId = roomId;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        // If the fragment is gone, nothing is saved and no room requests are made.
        if (this.fragment.isFragmentAlive()) {
            Timber.d("WANGYI login success param=" + loginInfo.toString());
            Timber.d("WANGYI login success Account=" + loginInfo.getAccount());
            Timber.d("WANGYI login success Token=***");
            SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_ACCOUNT", loginInfo.getAccount());
            SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_TOKEN", loginInfo.getToken());
            EnterChatRoomData enterChatRoomData = new EnterChatRoomData(this.roomId);
            // An app user who is logged in appears under their own nickname; otherwise the
            // nickname passed in by the caller is used.
            if (ServiceXQ.getInstance().isLoggedIn()) {
                UserInfoEntry loginUser = ServiceXQ.getInstance().getLoginUser();
                enterChatRoomData.setNick(loginUser.nickname);
                Timber.e("WANGYI 登录成功创建聊天室前，nikiname=" + loginUser.nickname);
            } else {
                enterChatRoomData.setNick(this.nickname);
                Timber.e("WANGYI 没有登录创建聊天室前，nikiname=" + this.nickname);
            }
            enterChatRoomData.setAvatar("avatar");
            // The credentials have already been saved at this point; when the SDK is not ready,
            // chat is disabled and neither the room-entry request nor the history pull is made.
            if (!this.fragment.isNimReady()) {
                Timber.w("NIM SDK not ready, skip enter chat room");
                this.fragment.disableChat();
                return;
            }
            this.fragment.enterChatRoom(enterChatRoomData, new FragmentMatchChatList$28$1(this));
            // The current time is passed as the time argument of the history query started for
            // this room.
            long currentTimeMillis = System.currentTimeMillis();
            this.fragment.pullMessageHistory(this.roomId, currentTimeMillis, new FragmentMatchChatList$28$2(this));
        }
    }

    @Override
    public void onFailed(int code) {
        this.fragment.disableChat();
        // Chat is disabled for every failure code; only code 302 gets its own log line.
        if (code == 302) {
            Timber.d("WANGYI 账号密码错误");
        }
    }

    @Override
    public void onException(Throwable th) {
        this.fragment.disableChat();
        Timber.d("WANGYI 登录失败onException");
    }
}
