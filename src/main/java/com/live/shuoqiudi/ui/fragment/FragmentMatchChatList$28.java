package com.live.shuoqiudi.ui.fragment;

import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import timber.log.Timber;

/**
 * Login callback. On success it stores the credentials, enters roomId and loads the room's
 * history.
 */
class FragmentMatchChatList$28 implements RequestCallback<LoginInfo> {
    public final FragmentMatchChatList this$0;
    public final String roomId;
    public final String val$nickname;

    public FragmentMatchChatList$28(FragmentMatchChatList fragmentMatchChatList, String str, String str2) {
        this.this$0 = fragmentMatchChatList;
        this.roomId = str;
        this.val$nickname = str2;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        if (this.this$0.isFragmentAlive()) {
            Timber.d("WANGYI login success param=" + loginInfo.toString());
            Timber.d("WANGYI login success Account=" + loginInfo.getAccount());
            // The token is stored below but never written to the log.
            Timber.d("WANGYI login success Token=***");
            SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_ACCOUNT", loginInfo.getAccount());
            SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_TOKEN", loginInfo.getToken());
            EnterChatRoomData enterChatRoomData = new EnterChatRoomData(this.roomId);
            // A logged-in app user's nickname takes precedence over the one passed in.
            if (ServiceXQ.getInstance().isLoggedIn()) {
                UserInfoEntry loginUser = ServiceXQ.getInstance().getLoginUser();
                enterChatRoomData.setNick(loginUser.nickname);
                Timber.e("WANGYI 登录成功创建聊天室前，nikiname=" + loginUser.nickname, new Object[0]);
            } else {
                enterChatRoomData.setNick(this.val$nickname);
                Timber.e("WANGYI 没有登录创建聊天室前，nikiname=" + this.val$nickname, new Object[0]);
            }
            enterChatRoomData.setAvatar("avatar");
            // When the SDK is not ready, neither the room entry nor the history query runs.
            if (!this.this$0.isNimReady()) {
                Timber.w("NIM SDK not ready, skip enter chat room");
                this.this$0.disableChat();
                return;
            }
            this.this$0.enterChatRoom(enterChatRoomData, new FragmentMatchChatList$28$1(this));
            // History is queried back from now and runs alongside entering, not after it succeeds.
            long currentTimeMillis = System.currentTimeMillis();
            this.this$0.pullMessageHistory(this.roomId, currentTimeMillis, new FragmentMatchChatList$28$2(this));
        }
    }

    @Override
    public void onFailed(int i) {
        // Every failure code reports onChatRoomFailed; only 302 gets its own log line.
        this.this$0.disableChat();
        if (i == 302) {
            Timber.d("WANGYI 账号密码错误");
        }
    }

    @Override
    public void onException(Throwable th) {
        this.this$0.disableChat();
        Timber.d("WANGYI 登录失败onException");
    }
}
