package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.media.AudioManager;

import com.selsatec.android.VoicePlayer;

/**
 * Voice-message player of the chat: the shared player, holding the audio focus
 * while a message plays so music or other sounds pause meanwhile.
 */
public class VoicePlayerEx extends VoicePlayer {

	private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
			stop();
		}
	};

	public VoicePlayerEx(Context context, boolean useSpeaker) {
		super(context, useSpeaker);
	}

	private AudioManager audioManager() {
		return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	public boolean playFile(String path) {
		boolean ok = super.playFile(path);
		if (ok) {
			AudioManager am = audioManager();
			if (am != null) {
				am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
						AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			}
		}
		return ok;
	}

	@Override
	public void stop() {
		boolean wasPlaying = mediaPlayer != null;
		super.stop();
		if (wasPlaying) {
			AudioManager am = audioManager();
			if (am != null) {
				am.abandonAudioFocus(focusListener);
			}
		}
	}
}
