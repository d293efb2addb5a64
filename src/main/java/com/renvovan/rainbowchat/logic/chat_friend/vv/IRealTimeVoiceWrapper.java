package com.renvovan.rainbowchat.logic.chat_friend.vv;

import android.view.ViewGroup;

public interface IRealTimeVoiceWrapper
{
	public boolean isInCall();

	public ViewGroup getOprSublayout();

	/**
	 * 开始音频通话.
	 *
	 * @param iscalled 本地是被呼叫者吗？true表示是，否则表示是主动发起者
	 * @param targetUid 对方的uid
	 * @param dwUserId 音视频SDK规定的目标用户id
	 */
	public void startCall(boolean iscalled, String targetUid, int dwUserId);
	/**
	 * Both do nothing unless a call is active; stop asks the user to confirm before ending the
	 * call.
	 */
	public void stop(boolean needSendCloseAction);
	public void stopCall(boolean needSendCloseAction);
}
