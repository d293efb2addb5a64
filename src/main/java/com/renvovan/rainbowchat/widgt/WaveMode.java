package com.renvovan.rainbowchat.widgt;

/**
 * How VoiceWaveView lays out its bars: growing up and down from the middle line, or spreading
 * from the middle to the left and right.
 */
public enum WaveMode {
	UP_DOWN,
	LEFT_RIGHT
}
