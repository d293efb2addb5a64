/*
 * Lets call logic switch a call screen's speaker and microphone, show the remote side's status,
 * and close the screen.
 */
package com.renvovan.rainbowchat.logic.chat_friend.vv;

public interface IVideoActivity
{
	public void setSpeakerEnabled(boolean on);
	public void setMicrophoneEnabled(boolean on);
	public void showRemoteStatus(String text, boolean ok);
	public void finish();
}
