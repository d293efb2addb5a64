/*
 * Plays chat voice messages through one VoicePlayer and tracks which Message is marked as playing,
 * storing that mark through methods a subclass supplies. setPlayingStatus marks or clears the
 * message and can refresh the adapter; playback completion, stopVoice and failure paths all clear
 * it. playVoice reads the marked message rather than its parameter, so callers mark a message
 * first and then call it. A received message with no local file is downloaded first, with progress
 * and status written onto the passed Message and shown through the adapter.
 */
package com.renvovan.rainbowchat.logic.chat_root.impl;

import android.app.Activity;
import android.content.Context;

import com.selsatec.android.HttpFileDownloadHelper;
import com.selsatec.android.VoicePlayer;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingListAdapter;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.VoicePlayerEx;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

public abstract class VoicePlayerWrapper {
	private static String TAG = "VoicePlayerWrapper";

	/**
	 * Static accessors let the anonymous download task reach these private fields via
	 * VoicePlayerWrapper.this.
	 */
	public static Activity getContext(VoicePlayerWrapper vpw)
	{
		return vpw.context;
	}

	public static AbstractChattingListAdapter getChattingListAdapter(VoicePlayerWrapper vpw)
	{
		return vpw.theChattingListAdater;
	}
	public static VoicePlayer getVoicePlayer(VoicePlayerWrapper vpw)
	{
		return vpw.voicePlayer;
	}

	private Activity context = null;
	private AbstractChattingListAdapter theChattingListAdater = null;
	private VoicePlayer voicePlayer = null;
	
	public VoicePlayerWrapper(Activity context, AbstractChattingListAdapter cla)
	{
		this.context = context;
		this.theChattingListAdater = cla;
		 
		voicePlayer = new VoicePlayerEx(context, true);
		// When playback ends the observer clears the mark and refreshes the list, so no row keeps
		// showing as playing.
		voicePlayer.setPlayCompletedObserver(new Observer()
		{
			@Override
			public void update(Observable observable, Object data)
			{
				//  播放结束后设置当前的正在播放状态为null
				clearPlayingStatus(true);
			}
		});
	}
	
	/**
	 * 清除正在播放标识。
	 * 
	 * @see #setPlayingStatus(Message, boolean)
	 */
	public void clearPlayingStatus(boolean needUpdateUI)
	{
		setPlayingStatus(null, needUpdateUI);
	}

	abstract public Message getCurrentVoicePlayingCME();
	abstract public void setCurrentVoicePlayingCME(Message currentVoicePlayingCME);

	/**
	 * 传入的消息实体是否有处于正在播放中的语音实体。
	 * 返回 true表示传入的消息实体正在播放中，否则没有播放中。
	 */
	public boolean isEntityVoicePlaying(Message voiceEntity)
	{
		// 判断当前传入消息实体是否需要处于“正在播放”的状态
		if(getCurrentVoicePlayingCME() != null && getCurrentVoicePlayingCME() == voiceEntity)
			return true;
		// The check compares by identity, so an equal but distinct Message instance counts as not
		// playing, and null returns false.
		return false;
	}
	
	/**
	 * 播放当前正在播放标识对应的语音消息，本地文件不存在时（收到的消息）先下载再播放。
	 * 
	 * @param message 语音消息实体，下载状态会更新到此实体上
	 * @param needDump 用于生成语音文件的下载地址
	 */
	public boolean playVoice(final Message message, boolean needDump)
	{
		// Only a local file that played without throwing gives true; the download branch returns
		// false at once, even if the later playback succeeds.
		boolean playVoiceSuccess = false;
		// 1. 判断是否有当前正在播放的语音消息
		if(getCurrentVoicePlayingCME() != null)
		{
			// 2. 取出语音消息的内容（文件名）
			String content = getCurrentVoicePlayingCME().getText();
			// The message text is the file name appended to the saved-voice directory, e.g. text
			// "v1" gives that directory followed by "v1"; null text returns false.
			if(content != null)
			{
				// 3. 设置语音文件的路径（完整路径）
				final String voiceFileFullPath = SendVoiceHelper.getSendVoiceSavedDirHasSlash(context)+content;

				// 4. 根据语音文件是否存在来决定播放还是下载
				// 文件存在，直接播放
				if(new File(voiceFileFullPath).exists())
				{
					try
					{
						// 开始播放
						voicePlayer.playFile(voiceFileFullPath);
						playVoiceSuccess = true;
					}
					catch (Exception e)
					{
						// Any exception from playFile ends in a warning toast and a false result.
						playVoiceSuccess = false;
						WidgetUtils.showToast(context, context.getString(R.string.sdk_chat_playvoice_play_faild), WidgetUtils.ToastType.WARN);
					}
				}
				// 语音文件不存在
				else
				{
					// 本地录音生成的语音文件不存时提示用户
					if(message.isOutgoing())
					{
						// A sent message is never downloaded; a missing file only shows an info
						// toast.
						WidgetUtils.showToast(context, context.getString(R.string.sdk_chat_playvoice_play_faild2), WidgetUtils.ToastType.INFO);
						playVoiceSuccess = false;
					}
					// 语音来自收到的消息则启动下载
					else
					{
						// 5. 先下载该语音文件，下载成功后再播放
						// 5.1 先创建文件下载对象
						new HttpFileDownloadHelper.DownloadAsyncRoot(context, SendVoiceHelper.getVoiceDownloadURL(context, content, needDump), SendVoiceHelper.getSendVoiceSavedDir(context))
						{
							// Plays the path the helper reports for the saved file, not
							// voiceFileFullPath.
							@Override
							public void onPostExecute_onSucess(String fileSavedPath)
							{
								try
								{
									// 5.2 开始播放下载的文件
									getVoicePlayer(VoicePlayerWrapper.this).playFile(fileSavedPath);
									// 5.3 更新消息的播放ui效果
									setPlayingStatus(message, false);
									
									// 5.4 【重要】更新消息实体的下载状态为下载完成
									message.getDownloadStatus().setStatus(2);
									// This refresh also shows the mark set above, which was set
									// with needUpdateUI false so the list refreshes only once.
									getChattingListAdapter(VoicePlayerWrapper.this).notifyDataSetChangedNotSelectLastLine();
								}
								catch (Exception e)
								{
									WidgetUtils.showToast(getContext(VoicePlayerWrapper.this), getContext(VoicePlayerWrapper.this).getString(R.string.sdk_chat_playvoice_play_faild3), WidgetUtils.ToastType.WARN);

									// 5.5 播放失败，清除正在播放标识
									clearPlayingStatus(true);
								}
							}
							
							@Override
							public void onProgressUpdate(Integer... progresses)
							{
								// 5.2 更新消息实体的下载进度
								message.getDownloadStatus().setProgress(progresses[0]);
								// Only the first progress value is used, and each update refreshes
								// the whole list.
								getChattingListAdapter(VoicePlayerWrapper.this).notifyDataSetChangedNotSelectLastLine();
							}

							@Override
							public void onPreExecute()
							{
								// 5.2 更新消息实体的下载状态为下载中
								message.getDownloadStatus().setStatus(1);
								getChattingListAdapter(VoicePlayerWrapper.this).notifyDataSetChangedNotSelectLastLine();
							}

							@Override
							public void onPostExecute_onException(Exception e)
							{
								WidgetUtils.showToast(VoicePlayerWrapper.getContext(VoicePlayerWrapper.this), VoicePlayerWrapper.getContext(VoicePlayerWrapper.this).getString(R.string.sdk_chat_playvoice_play_faild4), WidgetUtils.ToastType.WARN);

								// 5.2 【重要】更新消息实体的下载状态为下载失败
								message.getDownloadStatus().setStatus(3);
								// clearPlayingStatus(true) also refreshes the list, so the failed
								// status set above becomes visible.
								clearPlayingStatus(true);
							}
						}.execute();
					}
				}
			}
		}
		return playVoiceSuccess;
	}
	

	/**
	 * 设置当前正在播放中的语音标识信息。
	 * 
	 * 当语音播放结束或用户停止时都会自动执行{@link #clearPlayingStatus(boolean)}进行状态和ui的同步重置。
	 * @param needUpdateUI 是否需要立即调用ui更新
	 */
	public void setPlayingStatus(Message voiceEntity, boolean needUpdateUI)
	{
		// Null clears the mark; with needUpdateUI false the caller must refresh the adapter for
		// rows to change.
		setCurrentVoicePlayingCME(voiceEntity);
		if(needUpdateUI)
			theChattingListAdater.notifyDataSetChangedNotSelectLastLine();
	}

	public void stopVoice()
	{
		// Clearing first resets the UI even if stop throws; such exceptions are only logged.
		clearPlayingStatus(true);
		try
		{
			voicePlayer.stop();
		}
		catch (Exception e)
		{
			Logger.error(TAG, e.getMessage());
		}
	}

	/**
	 * 释放资源。当语音播放功能不再使用后应该调用此方法主动释放资源。
	 */
	public void release()
	{
		voicePlayer.release();
	}
}
