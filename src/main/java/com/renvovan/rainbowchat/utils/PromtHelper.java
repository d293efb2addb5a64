package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.selsatec.android.MediaPlayerHelper;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;

/**
 * 一些提示帮助
 * 
 */
public class PromtHelper
{


	/** 播放呼叫声音（audio_calling2） */
	public static MediaPlayer playCallingSoundAlt(Context context, String uid)
	{
		// Plays nothing and returns null in visitor mode or when the global tone switch is off.
		// The returned player loops until the caller stops and releases it.
		if(!YYIMManager.isVisitorMode()) {
			// 开关开启时，进入正常逻辑
			if (PreferencesToolkits.isMsgToneOpen(context)) {
				MediaPlayer mediaPlayer = MediaPlayerHelper.getInstance(context).createPlayer( R.raw.audio_calling2);
				mediaPlayer.setLooping(true);
				mediaPlayer.start();

				// 返回已启动的播放器
				return mediaPlayer;
			}
		}

		return null;
	}

	/** 播放呼叫声音（audio_calling） */
	public static MediaPlayer playCallingSound(Context context, String uid)
	{
		// Same rules as playCallingSoundAlt, so callers must handle a null return and stop the
		// looping player.
		if(!YYIMManager.isVisitorMode()) {
			// 开关开启时，进入正常逻辑
			if (PreferencesToolkits.isMsgToneOpen(context)) {
				MediaPlayer mediaPlayer = MediaPlayerHelper.getInstance(context).createPlayer( R.raw.audio_calling);
				mediaPlayer.setLooping(true);
				mediaPlayer.start();

				// 返回已启动的播放器
				return mediaPlayer;
			}
		}

		return null;
	}

	/** 播放消息提示声音 */
	public static void playMsgSound(Context context)
	{
		// Every one-shot sound below is skipped in visitor mode and follows only the global tone
		// switch, not per-friend or per-group settings.
		if (!YYIMManager.isVisitorMode()) {
			// 开关开启时，进入正常逻辑
			if (PreferencesToolkits.isMsgToneOpen(context)) {
				MediaPlayerHelper.getInstance(context).playSound(R.raw.audio_msg);
			}
		}
	}

	/** 新朋友到达提示声音 */
	public static void playNewFriendAddSound(Context context)
	{
		// "@raw/audio_new_friend_add_sucess"
		if(!YYIMManager.isVisitorMode()) {
			// 开关开启时，进入正常逻辑
			if (PreferencesToolkits.isMsgToneOpen(context)) {
				MediaPlayerHelper.getInstance(context).playSound( R.raw.audio_new_friend_add_sucess);
			}
		}
	}

	/** 播放结束提示声音 */
	public static void playEndSound(Context context)
	{
		// "@raw/audio_playend"
		if(!YYIMManager.isVisitorMode()) {
			// 开关开启时，进入正常逻辑
			if (PreferencesToolkits.isMsgToneOpen(context)) {
				MediaPlayerHelper.getInstance(context).playSound(R.raw.audio_playend);
			}
		}
	}

	/** 急促提示声音 */
	public static void playRapidSound(Context context)
	{
		// "@raw/audio_rapid_didongdidongdi"
		if(!YYIMManager.isVisitorMode()) {
			// 开关开启时，进入正常逻辑
			if (PreferencesToolkits.isMsgToneOpen(context)) {
				MediaPlayerHelper.getInstance(context).playSound(R.raw.audio_rapid_didongdidongdi);
			}
		}
	}

	/** 提示声音 */
	public static void playPromptSound(Context context)
	{
		// "@raw/audio_prompt"
		if(!YYIMManager.isVisitorMode()) {
			// 开关开启时，进入正常逻辑
			if (PreferencesToolkits.isMsgToneOpen(context)) {
				MediaPlayerHelper.getInstance(context).playSound(R.raw.audio_prompt);
			}
		}
	}

	public static void playToJifenSound(Context context)
	{
		// "@raw/audio_tojifen"
		if(!YYIMManager.isVisitorMode()) {
			// 开关开启时，进入正常逻辑
			if (PreferencesToolkits.isMsgToneOpen(context)) {
				MediaPlayerHelper.getInstance(context).playSound(R.raw.audio_tojifen);
			}
		}
	}

	/** 播放语音开始声音 */
	public static void playVoiceRecordingSound(Context context)
	{
		// "@raw/audio_voice_recording"
		if(!YYIMManager.isVisitorMode()) {
			// 开关开启时，进入正常逻辑
			if (PreferencesToolkits.isMsgToneOpen(context)) {
				MediaPlayerHelper.getInstance(context).playSound(R.raw.audio_voice_recording);
			}
		}
	}

	/** 播放语音发送声音 */
	public static void playVoiceSendSound(Context context)
	{
		// "@raw/audio_voice_send"
		if(!YYIMManager.isVisitorMode()) {
			// 开关开启时，进入正常逻辑
			if (PreferencesToolkits.isMsgToneOpen(context)) {
				MediaPlayerHelper.getInstance(context).playSound(R.raw.audio_voice_send);
			}
		}
	}

	/** 空实现，不播放任何声音 */
	public static void playPlaceholder(Context context)
	{
	}
}
